/*
 * Lists tribe requests in a RecyclerView on the row_like layout, showing title, description, image
 * and creation time. The owning activity replaces the whole list through updateData. Each bind
 * fills the row through the holder and then hides the view and delete icons, so these rows have no
 * tap actions.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.databinding.RowLikeBinding
import com.app.meetsy.repository.models.tribe.MyTribeRequestListResponse
import com.app.meetsy.views.utils.DateTimeUtils
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry

import kotlinx.android.synthetic.main.row_like.view.*

class MyTribeRequestListAdapter constructor(var context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mNotificationList = mutableListOf<MyTribeRequestListResponse>()

    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    // Each position is its own view type, so a holder is reused only for the same row.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ListViewHolder(RowLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListViewHolder
        holder.bindListView(mNotificationList[position])
        holder.itemView.ivView.visibility = View.GONE
        holder.itemView.ivDelete.visibility = View.GONE

    }

    private inner class ListViewHolder(itemView: RowLikeBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: MyTribeRequestListResponse) {

            itemView.tvTitle.text = data.tribe_title
            itemView.tvSubTitle.text = data.tribe_description


            GlideImageLoaderWithRetry.loadImageWithRetry(itemView.civProfile, data.image)


            // A null or empty timestamp leaves tvTime as it was; non-numeric text makes toLong
            // throw NumberFormatException.
            if (data.tribe_created_at?.isNotEmpty() == true) {
                itemView.tvTime.text = DateTimeUtils.getDateCurrentTimeZone(data.tribe_created_at?.toLong() ?: 0L)
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<MyTribeRequestListResponse>?) {
        // A null list throws at the !!; otherwise the old items are dropped and every row is
        // redrawn.
        mNotificationList.clear()
        mNotificationList.addAll(list!!)
        notifyDataSetChanged()
    }
}
