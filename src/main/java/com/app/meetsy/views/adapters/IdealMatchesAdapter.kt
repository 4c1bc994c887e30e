package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.inflate
import com.app.meetsy.repository.models.terms.IdealItem
import com.app.meetsy.views.activities.IdealMatchActivity

class IdealMatchesAdapter(var context: IdealMatchActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mIdealList: MutableList<IdealItem> = ArrayList()
    var mSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(parent.inflate(R.layout.row_ideal_match))
    }

    override fun getItemCount(): Int = mIdealList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mIdealList[position], position)
        holder.itemView.setOnClickListener {
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<IdealItem>?) {
        val items = ArrayList(list.orEmpty())
        mIdealList.clear()
        mIdealList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = position

    private inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindListView(data: IdealItem, position: Int) {
            // The preselected flag only applies once; afterwards mSelectedPosition drives the state
            if (data.isSelected) {
                mSelectedPosition = position
                data.isSelected = false
            }
            itemView.findViewById<TextView>(R.id.tvIdealMatch).text = data.term_name
            if (mSelectedPosition == position) {
                context.onItemClick(data.term_id)
                itemView.setBackgroundResource(R.drawable.drawable_white_stroke_red_bg)
            } else {
                itemView.setBackgroundResource(R.drawable.drawable_edit_text_bg)
            }
        }
    }
}
