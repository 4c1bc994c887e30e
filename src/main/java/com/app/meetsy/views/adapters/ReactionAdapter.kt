/*
 * Shows reaction strings one per row and reports a tapped reaction to TribeChatActivity.
 * updateData replaces the list and redraws. onBindViewHolder puts the string into tvEmozi and
 * attaches a click listener that calls onReactionClick on the host with that row's string.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowReactionListBinding
import com.app.meetsy.views.activities.TribeChatActivity

class ReactionAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mEmoziList: MutableList<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowReactionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount() = mEmoziList.size

    /**
     * One view type per position, so a row's view is never recycled into another position.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mEmoziList[position])
        // The listener reads the list at the position captured at bind time. The host must be a
        // TribeChatActivity, or the cast throws ClassCastException.
        holder.itemView.setOnClickListener {
            (context as TribeChatActivity).onReactionClick(mEmoziList[position])
        }
    }

    private inner class ListViewHolder(itemView: RowReactionListBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: String) {
            itemView.findViewById<TextView>(R.id.tvEmozi).text = data
        }
    }

    /**
     * Clears the list before adding, so a repeated call replaces the reactions rather than
     * appending to them.
     */
    fun updateData(list: List<String>) {
        mEmoziList.clear()
        mEmoziList.addAll(list)
        notifyDataSetChanged()
    }
}
