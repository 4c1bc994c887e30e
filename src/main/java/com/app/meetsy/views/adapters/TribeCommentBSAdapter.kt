/*
 * Shows the same comment-and-replies list as the Activity adapter, but is hosted by a Fragment and
 * uses CommentListResponseNew, which also carries liked-user ids and a cached reply adapter.
 * onBindViewHolder fills the row through the holder and reuses or creates the reply adapter stored
 * on the comment. It also wires taps on reply, avatar, heart and counts to the Fragment, which
 * must implement OnTribeCommentsClickListener. The forwarding methods at the bottom send events
 * from replies along the same route, tagging reaction lists "child" where row taps use "main".
 * updateData replaces the list and updateDataNew appends, and both redraw everything.
 */
package com.app.meetsy.views.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribeCommentBinding
import com.app.meetsy.repository.models.tribe.CommentListResponseNew
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnTribeCommentsClickListener
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.row_tribe_comment.view.*

class TribeCommentBSAdapter(var context: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mCommentList : MutableList<CommentListResponseNew> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = RowTribeCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return mCommentList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemClick = holder as ListViewHolder
        itemClick.bindListView(mCommentList[position])

        // Reuse the reply adapter stored on the comment
        val clrn = mCommentList[position]
        // Keeping the reply adapter on the model means a rebound comment reuses the same adapter
        // instance instead of building a new one each time.
        if (clrn.childAdapter == null) {
            clrn.childAdapter = TribeRepliedBSCommentAdapter(this)
        }

        holder.itemView.rvTribeSubComment.adapter = clrn.childAdapter

        Log.d("TAG_BS", "onBindViewHolder: ${clrn.reply}")

        // The else branch sets GONE, so a comment without replies shows no nested list.
        if (clrn.reply.isNullOrEmpty().not()) {
            holder.itemView.rvTribeSubComment.visibility = View.VISIBLE
            clrn.childAdapter!!.updateData(clrn.reply)
        } else {
            holder.itemView.rvTribeSubComment.visibility = View.GONE
        }


        holder.itemView?.tvReply?.setOnClickListener {
            (context as OnTribeCommentsClickListener).onReplyClick(
                mCommentList[position].comment_id,
                mCommentList[position].user_id,
                mCommentList[position].user_name,
                mCommentList[position].comment_text
            )
        }

        holder.itemView.ivReceiverProfile?.setOnClickListener {
            // Avatar taps open a profile only for other users; tapping your own avatar does
            // nothing.
            if (HelperPreferences.get(context.requireContext()).userId
                != mCommentList[position].user_id) {
                (context as OnTribeCommentsClickListener).onUserClick(
                    mCommentList[position].user_id
                )
            }
        }

        // The heart sends the fixed action "like" with the comment id and its tribe id; whether
        // the heart is drawn filled is decided in bindListView.
        holder.itemView.ivLove?.setOnClickListener {
            (context as OnTribeCommentsClickListener).onActionClick(
                mCommentList[position].comment_id,
                "like",
                mCommentList[position].comment_tribe_id
            )
        }

        // Count taps ask for the reaction list of a top-level comment, marked "main", for the
        // tapped reaction kind.
        holder.itemView.tvLoveCount?.setOnClickListener {
            (context as OnTribeCommentsClickListener).onShowReactionsList(
                "main",mCommentList[position].comment_id, "like"
            )
        }

        holder.itemView.tvDislikeCount?.setOnClickListener {
            (context as OnTribeCommentsClickListener).onShowReactionsList(
                "main",mCommentList[position].comment_id, "dislike")
        }

    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateData(list: List<CommentListResponseNew>) {
        mCommentList.clear()
        mCommentList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateDataNew(message: List<CommentListResponseNew>) {
        mCommentList.addAll(message)
        notifyDataSetChanged()
    }

    // This method and the three after it only cast the Fragment to OnTribeCommentsClickListener
    // and forward; the reply adapter created in onBindViewHolder holds this adapter, which gives
    // it this route.
    fun onActionClick(commentId: String, commentReplyId: String, action: String) {
        (context as OnTribeCommentsClickListener).onRepliedCommentActions(commentId, commentReplyId, action)
    }

    fun onViewProfileClick(userId: String) {
        (context as OnTribeCommentsClickListener).onUserClick(userId)
    }

    fun onRepliedReplyClick(commentReplyCommentId: String, userId: String, userName: String, commentReplyText: String) {
        (context as OnTribeCommentsClickListener).onReplyClick(commentReplyCommentId, userId, userName, commentReplyText)
    }

    // s fills the slot that takes "like" or "dislike" for top-level comments, here with scope
    // "child" for a reply.
    fun onShowLikeUserListClick(
        commentReplyId: String,
        s: String
    ) {
        (context as OnTribeCommentsClickListener).onShowReactionsList(
            "child", commentReplyId, s)
    }

    private class ListViewHolder(itemView: RowTribeCommentBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: CommentListResponseNew) {

            with(itemView) {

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

                data.comment_created_at?.let {
                    if (it.isNotEmpty()) {
                        // The time is formatted with getTimeAgo rather than
                        // getTimeCurrentTimeZone; the string must parse as a Long or toLong
                        // throws.
                        tvReceiverTime.text = DateTimeUtils.getTimeAgo(it.toLong())
                    }
                }

                data.likedUsers?.let {
                    if (it.isNotEmpty()) {
                        val getReactionIds = data.likedUsers
                        // With no stored id "0" is used, and a stored id that is not numeric makes
                        // toInt throw. Example: likedUsers [12, 40] with stored id "40" gives the
                        // filled heart, and stored id "7" gives the empty one.
                        val myId =
                            HelperPreferences.get(itemView.context).userId ?: "0"
                        if (getReactionIds.contains(myId.toInt())) {
                            ivLove.setImageResource(R.drawable.ic_heart_icon_filled)
                        } else {
                            ivLove.setImageResource(R.drawable.ic_heart_icon_new)
                        }
                    } else {
                        ivLove.setImageResource(R.drawable.ic_heart_icon_new)
                    }
                } ?: run {
                    ivLove.setImageResource(R.drawable.ic_heart_icon_new)
                }

                // The count shows how many users liked the comment, so two ids display "2"; with
                // none the count view is hidden.
                if (data.likedUsers.isNotEmpty()) {
                    tvLoveCount.visibility = View.VISIBLE
                    tvLoveCount.text = data.likedUsers.size.toString()
                } else {
                    tvLoveCount.visibility = View.GONE
                }

            }
        }
    }
}
