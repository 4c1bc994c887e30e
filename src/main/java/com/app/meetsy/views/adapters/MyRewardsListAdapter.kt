/*
 * Lists date entries as rows, each showing a registration number and a location. updateData copies
 * the given list into the adapter's own list and redraws everything, and each bind reads the entry
 * at its position.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.databinding.RowMyRewardsListBinding
import com.app.meetsy.repository.models.rewards.MyDateListResponse
import kotlinx.android.synthetic.main.row_my_rewards_list.view.*

class MyRewardsListAdapter(
    var context: Activity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mNotificationList = mutableListOf<MyDateListResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowMyRewardsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mNotificationList[position])
    }

    // Entries are copied, so later changes to the caller's list don't show until updateData is
    // called again.
    fun updateData(list: List<MyDateListResponse>) {
        mNotificationList.clear()
        mNotificationList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowMyRewardsListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: MyDateListResponse) {
            itemView.apply {
                // The number gets a text prefix, so a date_reg_number of 42 shows as "Reg. No :
                // 42".
                tvTitle.text = "Reg. No : ${data.date_reg_number}"
                tvSubTitle.text = data.date_location
            }
        }
    }

    // One view type per position, so a holder is reused only for the row it was made for.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
