/*
 * Shows the user's own tribes in a RecyclerView, each row with title, creation time, member count,
 * profile image, and edit and delete icons. MyTribeActivity fills the rows through updateData.
 * Each bind first fills the row through the holder, then adjusts which row views are visible. Row,
 * edit and delete taps go back to the activity with the tribe id.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribBinding
import com.app.meetsy.repository.models.tribe.MyTribeListSuccess
import com.app.meetsy.views.activities.MyTribeActivity
import com.app.meetsy.views.interfaces.OnMyTribeClickListener
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.row_trib.view.*

class MyTribeAdapter constructor(var context: MyTribeActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing list for every row; only updateData changes its contents.
    private val mTribeList = mutableListOf<MyTribeListSuccess>()

    override fun getItemCount(): Int {
        return mTribeList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    // Returning the position gives each row its own view type, so RecyclerView reuses a holder
    // only for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ListViewHolder(RowTribBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListViewHolder
        holder.bindListView(mTribeList[position])
        // The row layout is shared: this list hides the join label and description and shows the
        // edit and delete icons, so the description set in bindListView stays hidden.
        holder.itemView.tvJoin.visibility = View.GONE
        holder.itemView.tvSubTitle.visibility = View.GONE
        holder.itemView.ivDelete.visibility = View.VISIBLE
        holder.itemView.ivEdit.visibility = View.VISIBLE


        // Each tap casts the activity to OnMyTribeClickListener, so MyTribeActivity must implement
        // it or the tap throws ClassCastException; the position used is the one captured at bind
        // time.
        holder.itemView.setOnClickListener {
            (context as OnMyTribeClickListener).onItemClick(mTribeList[position].tribe_id)
        }

        holder.itemView.ivDelete.setOnClickListener {
            (context as OnMyTribeClickListener).onDeleteClick(mTribeList[position].tribe_id)
        }

        holder.itemView.ivEdit.setOnClickListener {
            (context as OnMyTribeClickListener).onEditClick(mTribeList[position].tribe_id)
        }
    }

    private inner class ListViewHolder(itemView: RowTribBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: MyTribeListSuccess) {

            itemView.tvTitle.text = data.tribe_title
            itemView.tvSubTitle.text = data.tribe_description

            // A null or empty timestamp leaves tvTime unchanged, and non-numeric text makes toLong
            // throw NumberFormatException.
            if (data.tribe_created_at?.isNotEmpty() == true) {
                itemView.tvTime.text = DateTimeUtils.getDateCurrentTimeZone(data.tribe_created_at?.toLong() ?: 0L)
            }

            // The members string resource acts as the format pattern, with member_count inserted
            // as text.
            itemView.tvMember.text = String.format(
                itemView.context.getString(R.string.members), "${data.member_count}"
            )

            // Load profile image, falling back to a placeholder on error
            Glide.with(itemView.context)
                .load(data.image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.civProfile)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<MyTribeListSuccess>?) {
        // A null list throws at the !!; otherwise all old items are dropped and every row is
        // redrawn.
        mTribeList.clear()
        mTribeList.addAll(list!!)
        notifyDataSetChanged()
    }
}
