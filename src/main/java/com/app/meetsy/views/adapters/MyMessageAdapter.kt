/*
 * Shows ten fixed row_like rows with no data bound to them. On even rows the subtitle is hidden
 * and the audio icon is shown. updateData accepts a list but only redraws, so the row count stays
 * at ten.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowLikeBinding
import com.app.meetsy.views.activities.YourLikeActivity

class MyMessageAdapter(
    var context: YourLikeActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowLikeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return 10
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {

        }

        // These are the even positions among the ten rows. Because getItemViewType returns the
        // position, each holder serves one position, so these visibility changes never carry over
        // to odd rows.
        if (position == 0 || position == 2 || position == 4 || position == 6 || position == 8) {
            holder.itemView.findViewById<TextView>(R.id.tvSubTitle).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivAudioVibes).visibility = View.VISIBLE
        }
    }

    fun updateData(list: List<String>) {
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowLikeBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: String) {

        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
