package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.inflate
import com.app.meetsy.repository.models.home.OtherUserInterest
import com.app.meetsy.views.activities.ViewDetailActivity
import com.bumptech.glide.Glide

class InterestAdapter(var context: ViewDetailActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInterestList: MutableList<OtherUserInterest> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(parent.inflate(R.layout.row_interest))
    }

    override fun getItemCount(): Int = mInterestList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mInterestList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<OtherUserInterest>) {
        mInterestList.clear()
        mInterestList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        fun bindListView(data: OtherUserInterest) {
            Glide.with(context).load(data.i_image_url).into(itemView.findViewById<ImageView>(R.id.ivImage))
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name
        }
    }
}
