/*
 * Shows a list of date invitations, each row with a registration number, inviter, location and
 * Accept/Reject controls whose state follows the invitation's status. updateData replaces the
 * backing list and redraws. onBindViewHolder fills a row through ListViewHolder.bindListView, then
 * wires both buttons to report the row's date_id and the chosen status to the hosting Activity.
 * That Activity must implement OnInviteActionClick, because each tap casts it.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowInviteDatesBinding
import com.app.meetsy.repository.models.rewards.MyDateListResponse

class InviteDatesListAdapter(context: Activity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Activity

    init {
        this.context = context
    }

    /**
     * Backing rows in display order. Only updateData changes this list, so getItemCount and
     * binding read the same snapshot.
     */
    private val mNotificationList: MutableList<MyDateListResponse> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowInviteDatesBinding.inflate(layoutInflater, parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    private inner class ListViewHolder(itemViewBinding: RowInviteDatesBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        /**
         * The layout's original button labels, captured once per holder, so the Pending branch can
         * restore them after the holder has shown Accepted or Rejected.
         */
        private val acceptText: CharSequence =
            itemViewBinding.root.findViewById<TextView>(R.id.tvAccept).text
        private val rejectText: CharSequence =
            itemViewBinding.root.findViewById<TextView>(R.id.tvReject).text

        fun bindListView(data: MyDateListResponse) {
            itemView.findViewById<TextView>(R.id.tvTitle).text =
                "Reg. No : " + data.date_reg_number
            itemView.findViewById<TextView>(R.id.tvInvitedBy).text =
                "Invited By : " + data.user_name
            itemView.findViewById<TextView>(R.id.tvSubTitle).text =
                data.date_location

            // Only these three exact strings change the buttons; any other status leaves them as
            // inflated or as the last bind left them. Accepted and Rejected hide the other button
            // and disable the remaining one at half opacity, so it shows the outcome but no longer
            // reacts to taps.
            when (data.date_status) {
                "Rejected" -> {
                    itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvReject).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvReject).text = "Rejected"
                    itemView.findViewById<TextView>(R.id.tvReject).isEnabled = false
                    itemView.findViewById<TextView>(R.id.tvReject).alpha = 0.5f
                }
                "Accepted" -> {
                    itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvAccept).text = "Accepted"
                    itemView.findViewById<TextView>(R.id.tvAccept).alpha = 0.5f
                    itemView.findViewById<TextView>(R.id.tvAccept).isEnabled = false
                    itemView.findViewById<TextView>(R.id.tvReject).visibility = View.GONE
                }
                "Pending" -> {
                    // Pending resets every property the other two branches change, so a holder
                    // that showed a decision becomes fully actionable again.
                    itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvReject).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvReject).isEnabled = true
                    itemView.findViewById<TextView>(R.id.tvAccept).isEnabled = true
                    itemView.findViewById<TextView>(R.id.tvAccept).text = acceptText
                    itemView.findViewById<TextView>(R.id.tvReject).text = rejectText
                    itemView.findViewById<TextView>(R.id.tvAccept).alpha = 1f
                    itemView.findViewById<TextView>(R.id.tvReject).alpha = 1f
                }
            }

        }

    }

    override fun onBindViewHolder(holderList: RecyclerView.ViewHolder, position: Int) {
        val holder = holderList as ListViewHolder
        holder.bindListView(mNotificationList[position])

        // Captured by the click lambdas below. The listeners are replaced on every bind, so they
        // refer to the item currently at this position.
        val response = mNotificationList[position]

        // Both actions go through onRejectClick; the status tells which one was chosen
        holderList.itemView.findViewById<TextView>(R.id.tvAccept).setOnClickListener {
            (context as OnInviteActionClick).onRejectClick(response.date_id, "Accepted")
        }

        holderList.itemView.findViewById<TextView>(R.id.tvReject).setOnClickListener {
            (context as OnInviteActionClick).onRejectClick(response.date_id, "Rejected")
        }

    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list object is not kept.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun updateData(list: List<MyDateListResponse>) {
        mNotificationList.clear()
        mNotificationList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Implemented by the hosting Activity. id receives the invitation's date_id, and status
     * receives "Accepted" or "Rejected".
     */
    interface OnInviteActionClick {
        fun onAcceptClick(id: String, status: String)
        fun onRejectClick(id: String, status: String)
    }

}
