/*
 * Shows a fixed set of ten like-notification rows for YourLikeActivity, with no backing list.
 * Every row gets the same title. Rows at even positions (0, 2, 4, 6 and 8) also get a fixed
 * subtitle, while odd positions keep the subtitle from the layout.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowLikeBinding
import com.app.meetsy.views.activities.YourLikeActivity

class ProfileViewAdapter(var context: YourLikeActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type. As a result, a view is never
     * recycled into another position, and an odd row never shows the subtitle written for an even
     * row.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemId(position: Int): Long = super.getItemId(position)

    /**
     * The row count is the constant 10, whatever updateData receives.
     */
    override fun getItemCount() = 10

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = "Someone likes your profile "

        holder.itemView.setOnClickListener {

        }

        if (position == 0 || position == 2 || position == 4 || position == 6 || position == 8) {
            holder.itemView.findViewById<TextView>(R.id.tvSubTitle).text = "Explore to discover!"
        }
    }

    private inner class ListViewHolder(itemView: RowLikeBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: String) {

        }
    }

    fun updateData(list: List<String>) {
        notifyDataSetChanged()
    }
}
