/*
 * Lists the choice rows on the about-me screen. updateData replaces the list, and each PojoChoice
 * is bound as a title, with an optional icon at the left of the same TextView. Rows have a click
 * listener attached, but it does nothing.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowOtherBinding
import com.app.meetsy.repository.models.PojoChoice
import com.app.meetsy.views.activities.AboutMeActivity

class OtherAdapter(var context: AboutMeActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mOtherList: MutableList<PojoChoice> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowOtherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mOtherList.size
    }

    /**
     * The attached listener is empty, so a tap does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = holder as ListViewHolder
        listViewHolder.bindListView(mOtherList[position])
        listViewHolder.itemView.setOnClickListener {
        }
    }

    fun updateData(list: List<PojoChoice>) {
        mOtherList.clear()
        mOtherList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowOtherBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: PojoChoice) {
            // The drawable value is converted with toInt() and passed as a resource id for the
            // left icon. When it is null the call is skipped, so a recycled row can keep the icon
            // from its earlier binding.
            data.drawable?.let {
                itemView.findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(it.toInt(),0,0,0)
            }
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
        }
    }
}
