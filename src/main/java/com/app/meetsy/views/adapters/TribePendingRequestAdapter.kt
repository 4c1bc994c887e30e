package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.databinding.RowTribeRequestBinding
import com.app.meetsy.repository.models.tribe.PendingListResponse
import com.app.meetsy.views.interfaces.OnTribeRequestClickListener

class TribePendingRequestAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mRequestList: MutableList<PendingListResponse> = ArrayList()
    private var mRequestType = "Pending"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(RowTribeRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mRequestList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mRequestList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<PendingListResponse>, requestType: String) {
        mRequestType = requestType
        mRequestList.clear()
        mRequestList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = position

    private inner class ListViewHolder(private val binding: RowTribeRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindListView(data: PendingListResponse) {
            val isPending = mRequestType == "Pending"
            binding.clPending.visibility = if (isPending) View.VISIBLE else View.GONE
            binding.clJoined.visibility = if (isPending) View.GONE else View.VISIBLE
            binding.tvTitle.text = data.user_name
            binding.tvSubTitle.text = data.tm_request_message
            binding.tvName2.text = data.user_name

            val listener = context as OnTribeRequestClickListener
            binding.tvAccept.setOnClickListener { listener.onAcceptClick(data.tribe_id, data.tm_member_id) }
            binding.tvDecline.setOnClickListener { listener.onDeclineClick(data.tribe_id, data.tm_member_id) }
            binding.tvBlock.setOnClickListener { listener.onBlockClick(data.tribe_id, data.tm_member_id) }
        }
    }
}
