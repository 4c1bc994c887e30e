/*
 * Shows comments and their nested replies in a RecyclerView hosted by an Activity. Each row is
 * filled by the private holder with author, text, avatar and time. Each row then gets a fresh
 * reply adapter fed with that comment's replies. Reply taps go to the Activity, which must
 * implement OnTribeCommentsClickListener. mEmoziList holds the rows; updateData replaces it,
 * updateDataNew appends to it, and both redraw the whole list.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribeCommentBinding
import com.app.meetsy.repository.models.tribe.CommentListResponse
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnTribeCommentsClickListener
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.row_tribe_comment.view.*

class TribeCommentAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mEmoziList : MutableList<CommentListResponse> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = RowTribeCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return mEmoziList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemClick = holder as ListViewHolder
        itemClick.bindListView(mEmoziList[position])

        // A new reply adapter is built on every bind, so the replies are fed again each time the
        // row is bound; it receives this adapter rather than the Activity.
        val repliedAdapter = TribeRepliedCommentAdapter(this)
        holder.itemView.rvTribeSubComment.adapter = repliedAdapter

        if (mEmoziList[position].replies.isNullOrEmpty().not()) {
            holder.itemView.rvTribeSubComment.visibility = View.VISIBLE
            repliedAdapter.updateData(mEmoziList[position].replies)
        }

        holder.itemView.tvReply.visibility = View.VISIBLE
        // The cast runs only at tap time, so a host without OnTribeCommentsClickListener fails
        // with ClassCastException when Reply is tapped, not when the list is built.
        holder.itemView?.tvReply?.setOnClickListener {
            (context as OnTribeCommentsClickListener).onReplyClick(
                mEmoziList[position].comment_id,
                mEmoziList[position].user_id,
                mEmoziList[position].user_name,
                mEmoziList[position].comment_text
            )
        }

        holder.itemView.ivUserImage
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position
    }

    fun updateData(list: List<CommentListResponse>?) {
        mEmoziList.clear()
        mEmoziList.addAll(list!!)
        notifyDataSetChanged()
    }

    fun updateDataNew(message: List<CommentListResponse>) {
        // Appends without clearing, so passing the same items twice lists them twice.
        mEmoziList.addAll(message)
        notifyDataSetChanged()
    }

    private class ListViewHolder(itemView: RowTribeCommentBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: CommentListResponse) {

            with(itemView) {

                // The author is shown as the "you" string when their id equals the user id stored
                // in HelperPreferences.
                if (data.user_id == HelperPreferences.get(itemView.context).userId.orEmpty()) {
                    tvReceiverName?.text = itemView.context.getString(R.string.you)
                } else {
                    tvReceiverName?.text = data.user_name
                }
                tvReceiverText?.text = data.comment_text

                Glide.with(itemView.context)
                    .load(data.user_profile_image)
                    .error(R.drawable.ic_dummy_user)
                    .into(ivReceiverProfile)

                data.comment_reply_created_at?.let {
                    if (it.isNotEmpty()) {
                        // The timestamp string must parse as a Long or toLong throws; empty
                        // strings are skipped just above.
                        tvReceiverTime.text = DateTimeUtils.getTimeCurrentTimeZone(it.toLong())
                    }
                }

            }
        }
    }
}
