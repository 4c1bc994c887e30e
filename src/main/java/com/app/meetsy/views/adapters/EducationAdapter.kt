/*
 * Single-choice checkbox list of Education terms for GetNerdyActivity. It works like the other
 * checkbox lists, except that an item arriving with isSelected set claims the selection the first
 * time it is bound. The selected row's term_name goes to onSchoolClick on binding, and a click on
 * another row moves mSelectedPosition and rebinds every row.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCheckboxBinding
import com.app.meetsy.repository.models.terms.Education
import com.app.meetsy.views.activities.GetNerdyActivity

class EducationAdapter(var context: GetNerdyActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mEducationList: MutableList<Education> = ArrayList()
    /**
     * -1 means nothing is chosen. bindListView may set it from an item's isSelected flag before
     * onBindViewHolder checks it.
     */
    var mSelectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int = mEducationList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = holder as ListViewHolder
        listViewHolder.bindListView(mEducationList[position],position)

        // On the first bind of a preselected item, bindListView has just set mSelectedPosition to
        // this position. This branch then calls onSchoolClick again for the same row.
        if (mSelectedPosition == position) {
            context.onSchoolClick(mEducationList[position].term_name)
            holder.itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_filled)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_outline)
        }

        holder.itemView.setOnClickListener {
            // Clicking the current selection is ignored. Otherwise, the new index and a full
            // refresh redraw every checkbox.
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    fun updateData(list: List<Education>) {
        mEducationList.clear()
        mEducationList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(binding: RowCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindListView(data: Education, position: Int) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name
            // The preselection flag from the data wins here, so a flagged item takes the selection
            // away from any earlier choice when its row is bound.
            if (mEducationList[position].isSelected) {
                mSelectedPosition = position
                context.onSchoolClick(mEducationList[position].term_name)
                itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_filled)
            } else {
                if (mSelectedPosition == position) {

                }
                itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_outline)
            }
            // The flag is consumed after one bind, so later rebinds rely only on
            // mSelectedPosition, and a user's new choice is not overridden when scrolling.
            mEducationList[position].isSelected = false
        }
    }
}
