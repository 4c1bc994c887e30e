/*
 * Shows a horizontal row of pending message requests, one avatar and first name per request. The
 * host fragment fills it through updateData, which replaces the whole list and redraws every row.
 * Each row is bound by ListViewHolder, and a tap forwards that row's user id, name, image and
 * request message to the fragment, which must implement OnInboxClickListener.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowNewMatchesBinding
import com.app.meetsy.repository.models.chat.GetMsgRequestResponse
import com.app.meetsy.views.interfaces.OnInboxClickListener
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class NewMessageRequestAdapter(var context: Fragment):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows; only updateData changes it.
     */
    private var mUserList: MutableList<GetMsgRequestResponse> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowNewMatchesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mUserList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = holder as ListViewHolder
        listViewHolder.bindListView(mUserList[position])
        // The cast throws ClassCastException if the fragment passed in does not implement
        // OnInboxClickListener.
        holder.itemView.setOnClickListener {
            (context as OnInboxClickListener).onNewRequestsClick(
                mUserList[position].user_id,
                mUserList[position].user_name,
                mUserList[position].user_profile_image,
                mUserList[position].request_message,
                )
        }
    }

    /**
     * The list must not be null, because !! throws NullPointerException on null; an empty list
     * clears every row.
     */
    fun updateData(list: List<GetMsgRequestResponse>?) {
        mUserList.clear()
        mUserList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Every position becomes its own view type; onCreateViewHolder ignores viewType, so all rows
     * still inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(itemView: RowNewMatchesBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: GetMsgRequestResponse) {
            val name = data.user_name
            // Only the text before the first space is shown, so "Ana Maria" appears as "Ana".
            if (name.split(" ").isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tvName).text = name.split(" ")[0]
            }
            // The image loads with the fragment's lifecycle, and ic_dummy_user is shown when the
            // load fails.
            Glide.with(context)
                .load(data.user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.ivMatches))
        }
    }
}
