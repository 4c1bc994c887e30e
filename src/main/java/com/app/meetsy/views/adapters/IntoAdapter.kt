package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowIntoBinding
import com.app.meetsy.repository.models.terms.Interest
import com.app.meetsy.views.activities.IntoActivity

class IntoAdapter(var context: IntoActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInterestList: MutableList<Interest> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(RowIntoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mInterestList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mInterestList[position]
        (holder as ListViewHolder).bindListView(data)
        holder.itemView.setOnClickListener {
            data.isSelected = !data.isSelected
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<Interest>) {
        val items = ArrayList(list)
        mInterestList.clear()
        mInterestList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = position

    private inner class ListViewHolder(itemView: RowIntoBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: Interest) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name
            itemView.setBackgroundResource(
                if (data.isSelected) R.drawable.drawable_white_stroke_red_bg else R.drawable.drawable_edit_text_bg
            )
            context.onHobbiesClick(data.term_id, data.isSelected)
        }
    }
}
