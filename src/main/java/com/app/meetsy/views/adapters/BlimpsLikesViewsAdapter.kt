/*
 * Lists users from BlimpsLikedUserList entries, each with a name, a profile picture and a View
 * Profile control. The host Activity fills the list through updateData. It must implement
 * OnBlimpClickListener, which receives the row's user_id when tvViewProfile is tapped.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowUserListBinding
import com.app.meetsy.repository.models.blimps.BlimpsLikedUserList
import com.app.meetsy.views.interfaces.OnBlimpClickListener
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

class BlimpsLikesViewsAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mIntoList: MutableList<BlimpsLikedUserList> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mIntoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mIntoList[position])
        // No per-position view type is declared here, so holders are recycled across rows; the
        // background and the click handler are therefore reset on every bind.
        holder.itemView.setBackgroundResource(R.drawable.drawable_color_primary_rounded_button_background)
        holder.itemView.findViewById<TextView>(R.id.tvViewProfile).setOnClickListener {
            (context as OnBlimpClickListener).onProfileClick(mIntoList[position].user_id)
        }
    }

    /**
     * A null list throws NullPointerException at the !! after the old rows have already been
     * cleared.
     */
    fun updateData(list: MutableList<BlimpsLikedUserList>?) {
        mIntoList.clear()
        mIntoList.addAll(list!!)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowUserListBinding) : RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: BlimpsLikedUserList) {
            data.apply {
                itemView.findViewById<TextView>(R.id.tvName2).text = user_name
                // When the image fails to load, ic_dummy_user is shown instead.
                Glide.with(itemView.context)
                    .load(user_profile_image)
                    .error(R.drawable.ic_dummy_user)
                    .into(itemView.findViewById<CircleImageView>(R.id.ivProfile)!!)
            }
        }
    }
}
