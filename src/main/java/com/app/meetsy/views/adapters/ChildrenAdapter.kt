/*
 * Single-choice checkbox list of Children terms for ChildrenActivity. updateData fills the list,
 * and mSelectedPosition records the one chosen row. Each bind draws the checkbox from that index.
 * Binding the selected row also reports its term_name to the activity through onChildrenClick. A
 * click on another row moves the index and rebinds every row, which redraws all checkboxes and
 * sends the callback again.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCheckboxBinding
import com.app.meetsy.repository.models.terms.Children
import com.app.meetsy.views.activities.ChildrenActivity

class ChildrenAdapter(var context: ChildrenActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mChildrenList: MutableList<Children> = ArrayList()
    /**
     * -1 means no row is chosen. updateData does not reset it, so after a refresh it points at
     * whatever item now sits at that index.
     */
    var mSelectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int = mChildrenList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = holder as ListViewHolder
        listViewHolder.bindListView(mChildrenList[position])

        // This fires on every bind of the selected row, including rebinds during scrolling, not
        // only on the first click.
        if (mSelectedPosition == position) {
            context.onChildrenClick(mChildrenList[position].term_name)
            holder.itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_filled)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_outline)
        }

        holder.itemView.setOnClickListener {
            // A click on the row that is already selected does nothing. Any other row becomes the
            // selection, and the full refresh clears the old checkbox and fills the new one.
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    fun updateData(list: List<Children>?) {
        mChildrenList.clear()
        // A null list throws here, before the old data is replaced.
        mChildrenList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so holders are never recycled across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(binding: RowCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindListView(data: Children) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name
        }
    }
}
