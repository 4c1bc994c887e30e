/*
 * Renders the replies under one comment in a list nested inside TribeCommentBSAdapter, which
 * receives every row action. Each bind fills the name, text, avatar, time and like state from a
 * CommentListResponseNew, then wires four listeners: heart, reply, like count and avatar.
 * updateData replaces the list while updateDataNew appends, and both redraw all rows. mCommentList
 * is public and mutable, so code that edits it directly must notify the adapter itself.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribeCommentBinding
import com.app.meetsy.repository.models.tribe.CommentListResponseNew
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class TribeRepliedBSCommentAdapter(var context: TribeCommentBSAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mCommentList: MutableList<CommentListResponseNew> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listView =
            RowTribeCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(listView)
    }

    override fun getItemCount(): Int = mCommentList.size

    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mCommentList[position])
        // Both views are made visible on every bind, whatever the data, so a reused holder never
        // keeps them hidden.
        holder.itemView.findViewById<LinearLayout>(R.id.llAction).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.tvReply).visibility = View.VISIBLE
        // Passes the parent comment id and this reply's id with the action "like"; the outer
        // adapter decides what the tap does.
        holder.itemView.findViewById<ImageView>(R.id.ivLove).setOnClickListener {
            context.onActionClick(
                mCommentList[position].comment_reply_comment_id,
                mCommentList[position].comment_reply_id, "like"
            )
        }
        // The callback gets user_name, while the label shown in the row comes from
        // comment_reply_user_name.
        holder.itemView.findViewById<ImageView>(R.id.tvReply).setOnClickListener {
            context.onRepliedReplyClick(
                mCommentList[position].comment_reply_comment_id,
                mCommentList[position].comment_reply_user_id,
                mCommentList[position].user_name, mCommentList[position].comment_reply_text
            )
        }
        // Tapping the count asks the outer adapter for the list of users who liked this reply,
        // keyed by comment_reply_id.
        holder.itemView.findViewById<TextView>(R.id.tvLoveCount).setOnClickListener {
            context.onShowLikeUserListClick(
                mCommentList[position].comment_reply_id,
                "like"
            )
        }
        // The profile tap sends user_id, not comment_reply_user_id.
        holder.itemView.findViewById<CircleImageView>(R.id.ivReceiverProfile).setOnClickListener {
            context.onViewProfileClick(
                mCommentList[position].user_id
            )
        }


    }

    fun updateData(list: List<CommentListResponseNew>) {
        mCommentList.clear()
        mCommentList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing or removing duplicates: 5 rows plus a page of 3 gives 8, and the
     * same page passed twice shows twice.
     */
    fun updateDataNew(message: List<CommentListResponseNew>) {
        mCommentList.addAll(message)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = position

    private inner class ListViewHolder(itemView: RowTribeCommentBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: CommentListResponseNew) {
            // A missing stored id becomes "", so the "you" label appears only when
            // comment_reply_user_id is also "".
            val myUserId = HelperPreferences.get(itemView.context).userId ?: ""
            if (data.comment_reply_user_id == myUserId) {
                itemView.findViewById<TextView>(R.id.tvReceiverName).text =
                    itemView.context.getString(R.string.you)

            } else {
                itemView.findViewById<TextView>(R.id.tvReceiverName).text = data.comment_reply_user_name
            }



            itemView.findViewById<TextView>(R.id.tvReceiverText).text = data.comment_reply_text
            Glide.with(itemView.context).load(data.comment_reply_user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.ivReceiverProfile))
            // Skipped when null or empty; otherwise toLong needs whole-number text, or it throws
            // NumberFormatException.
            data.comment_reply_created_at?.let {
                if (it.isNullOrEmpty().not())
                    itemView.findViewById<TextView>(R.id.tvReceiverTime)
                        .setText(DateTimeUtils.getTimeAgo(it.toLong()))

            }
            // The stored id is parsed to Int, or "0" when absent, and searched in the liked list;
            // with id "42" and likes [7, 42] the heart is filled. toInt throws if the stored id is
            // not numeric.
            if (data.comment_reply_liked_users.contains(
                    (HelperPreferences.get(itemView.context).userId ?: "0")
                        .toInt()
                )
            ) {
                itemView.findViewById<ImageView>(R.id.ivLove)
                    .setImageResource(R.drawable.ic_heart_icon_filled)
            } else {
                itemView.findViewById<ImageView>(R.id.ivLove)
                    .setImageResource(R.drawable.ic_heart_icon_new)

            }
            // The count is the list size, so [7, 42] shows "2"; an empty list hides the count with
            // GONE.
            if (data.comment_reply_liked_users.isNullOrEmpty()
                    .not()
            ) {
                itemView.findViewById<TextView>(R.id.tvLoveCount).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLoveCount).text =
                    data.comment_reply_liked_users.size.toString()
            } else {
                itemView.findViewById<TextView>(R.id.tvLoveCount).visibility = View.GONE
            }

        }
    }
}
