/*
 * Shows the replies under a comment inside TribeCommentAdapter, for display only, with no click
 * listeners. Each row gets the replier's name, or the "you" string for the current user, the reply
 * text, an avatar loaded by Glide, and a time formatted by DateTimeUtils.getTimeCurrentTimeZone
 * rather than getTimeAgo. updateData replaces the rows and updateDataNew appends to them, and both
 * redraw everything.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribeCommentBinding
import com.app.meetsy.repository.models.tribe.RepliesResult
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class TribeRepliedCommentAdapter(var context: TribeCommentAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds RepliesResult items copied in by the two update methods; nothing else changes it.
     */
    private val mEmoziList: MutableList<RepliesResult> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listView =
            RowTribeCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(listView)
    }

    override fun getItemCount(): Int = mEmoziList.size

    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mEmoziList[position])


    }

    fun updateData(list: List<RepliesResult>) {
        mEmoziList.clear()
        mEmoziList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so 4 existing replies plus 2 new ones gives 6 rows, and duplicates
     * are kept.
     */
    fun updateDataNew(message: List<RepliesResult>) {
        mEmoziList.addAll(message)
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int) = position

    private inner class ListViewHolder(itemView: RowTribeCommentBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: RepliesResult) {
            val myUserId = HelperPreferences.get(itemView.context).userId ?: ""
            // Compares user_id with the stored id, which is "" when missing.
            if (data.user_id == myUserId) {
                itemView.findViewById<TextView>(R.id.tvReceiverName).text =
                    itemView.context.getString(R.string.you)

            } else {
                itemView.findViewById<TextView>(R.id.tvReceiverName).text = data.user_name
            }



            itemView.findViewById<TextView>(R.id.tvReceiverText).text = data.comment_reply_text
            // If loading fails, ic_dummy_user is shown in place of the avatar.
            Glide.with(itemView.context).load(data.user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.ivReceiverProfile))
            // Skipped when null or empty; non-empty text is parsed with toLong, so it must be a
            // whole number or it throws.
            data.comment_reply_created_at?.let {
                if (it.isNullOrEmpty().not())
                    itemView.findViewById<TextView>(R.id.tvReceiverTime)
                        .setText(DateTimeUtils.getTimeCurrentTimeZone(it.toLong()))

            }

        }
    }
}
