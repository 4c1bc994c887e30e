/*
 * Comment list for a lucky draw. Each row shows a commenter name, the comment text and an avatar.
 * The current user's id comes from HelperPreferences on every bind, and it decides both the name
 * shown and whether the avatar can be clicked. updateData replaces the whole list, while
 * updateDataNew appends a page and tells the RecyclerView only about the new range. A click on an
 * avatar opens a user through the activity, which must implement OnDrawClickListener.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowDrawCommentsBinding
import com.app.meetsy.repository.models.draw.LuckyDrawCommentList
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnDrawClickListener
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class DrawCommentAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCommentList: MutableList<LuckyDrawCommentList> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowDrawCommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int = mCommentList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = holder as ListViewHolder
        // A missing stored id becomes an empty string, which then compares unequal to any
        // comment's user_id that is not empty.
        val myIdx = HelperPreferences.get(context).getUserId() ?: ""

        listViewHolder.bindListView(mCommentList[position], myIdx)
        val data = mCommentList[position]

        holder.itemView.findViewById<CircleImageView>(R.id.civUser).setOnClickListener {
            // Avatars of "Admin" and "subadmin" commenters, and of the current user's own
            // comments, ignore clicks. The role check uses the item bound here, while the id
            // passed is read from the list again at click time.
            if (data.user_role != "Admin" && data.user_role != "subadmin" && data.user_id != myIdx) {
                (context as OnDrawClickListener).onUserListClick(mCommentList[position].user_id)
            }
        }
    }

    fun updateData(list: List<LuckyDrawCommentList>?) {
        mCommentList.clear()
        mCommentList.addAll(list!!)
        notifyDataSetChanged()
    }

    fun updateDataNew(data: List<LuckyDrawCommentList>) {
        // The new items start at the old size. For example, with 10 existing comments and 5 new
        // ones, rows 10 to 14 are reported as inserted.
        val start = mCommentList.size
        mCommentList.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(binding: RowDrawCommentsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindListView(data: LuckyDrawCommentList, myIdx: String) {
            // Staff names use user_display_name. The current user's own comments show "You", and
            // everyone else shows only the first space-separated word of user_name, so "Ann Lee"
            // displays as "Ann".
            if (data.user_role == "Admin" || data.user_role == "subadmin") {
                itemView.findViewById<TextView>(R.id.tvUserName).text = data.user_display_name
            } else if (data.user_id == myIdx) {
                itemView.findViewById<TextView>(R.id.tvUserName).text = "You"
            } else {
                itemView.findViewById<TextView>(R.id.tvUserName).text = data.user_name.split(" ")[0]
            }

            itemView.findViewById<TextView>(R.id.tvComment).text = data.comment_text
            Glide.with(itemView.context).load(data.user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.civUser))
        }
    }
}
