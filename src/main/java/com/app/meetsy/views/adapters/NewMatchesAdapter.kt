/*
 * Shows recent matches inside MessageFragment as a RecyclerView of first names and profile images.
 * The fragment replaces the items through updateData. Tapping a row calls onListClick on the
 * fragment with that match's thread id.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowNewMatchesBinding
import com.app.meetsy.repository.models.chat.RecentInboxMatches
import com.app.meetsy.views.fragments.MessageFragment
import com.app.meetsy.views.interfaces.OnInboxClickListener
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.row_new_matches.view.*

class  NewMatchesAdapter constructor(var context: MessageFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mUserList = mutableListOf<RecentInboxMatches>()

    override fun getItemCount(): Int {
        return mUserList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    // Each position is its own view type, so holders are reused only for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowNewMatchesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListViewHolder
        holder.bindListView(mUserList[position])

        // MessageFragment must implement OnInboxClickListener or the tap throws
        // ClassCastException; the position is the one captured at bind time.
        holder.itemView.setOnClickListener {
            (context as OnInboxClickListener).onListClick(mUserList[position].threadId, "","")
        }
    }

    private inner class ListViewHolder(itemView: RowNewMatchesBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: RecentInboxMatches) {

            // Show only the first name
            val name = data.user_name.split(" ")
            // For example, "Ana Maria" shows "Ana", while a name with a leading space yields an
            // empty first part and a blank tvName.
            if (name.isNotEmpty()) {
                itemView.tvName.text = name[0]
            }

            // Loading through the fragment ties the request to the fragment's lifecycle; a failed
            // load shows ic_dummy_user.
            Glide.with(context)
                .load(data.user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.ivMatches)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<RecentInboxMatches>?) {
        // A null list throws at the !!; otherwise all entries are replaced and every row is
        // redrawn.
        mUserList.clear()
        mUserList.addAll(list!!)
        notifyDataSetChanged()
    }
}
