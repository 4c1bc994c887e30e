/*
 * Displays like notifications with the liker's name and profile picture, backed by a list that
 * updateData replaces wholesale. onBindViewHolder first lets ListViewHolder fill the row from the
 * item. It then writes fixed title and subtitle text and wires the view icon to the hosting
 * Activity, which must implement OnNotificationClickListener.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowLikeBinding
import com.app.meetsy.repository.models.notification.NotificationListResponse
import com.app.meetsy.views.interfaces.OnNotificationClickListener
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class LikesBlimpAdapter(context: Activity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Activity

    init {
        this.context = context
    }

    private val mNotificationList: MutableList<NotificationListResponse> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowLikeBinding.inflate(layoutInflater, parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    private inner class ListViewHolder(itemViewBinding: RowLikeBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        /**
         * String.format substitutes user_name into the likes_your_profile resource. Glide loads
         * the profile image asynchronously and shows ic_dummy_user if loading fails.
         */
        fun bindListView(data: NotificationListResponse) {
            itemView.findViewById<TextView>(R.id.tvTitle).text =
                String.format(
                    itemView.context.getString(R.string.likes_your_profile),
                    data.user_name
                )
            Glide.with(itemView.context).load(data.user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.civProfile))
        }

    }

    override fun onBindViewHolder(holderList: RecyclerView.ViewHolder, position: Int) {
        val holder = holderList as ListViewHolder
        holder.bindListView(mNotificationList[position])

        // This runs after bindListView, so this text replaces the formatted title on every row.
        holderList.itemView.findViewById<TextView>(R.id.tvTitle).text =
            "Vix 3 likes your blimp"
        holderList.itemView.findViewById<TextView>(R.id.tvSubTitle).text =
            "Explore to connect"

        // position is the value from this bind. On a tap, the listener reads the list at that
        // index and passes user_id, notification_id, notification_status and the position to the
        // Activity.
        holderList.itemView.findViewById<ImageView>(R.id.ivView).setOnClickListener {
            (context as OnNotificationClickListener).onViewClick(
                mNotificationList[position].user_id,
                mNotificationList[position].notification_id,
                mNotificationList[position].notification_status,
                position
            )

        }

    }

    /**
     * One view type per position, so holders are reused only at the position that created them.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The list must be non-null, because !! throws NullPointerException otherwise. Each call drops
     * the previous rows before adding the new ones and rebinding.
     */
    fun updateData(list: List<NotificationListResponse>?) {
        mNotificationList.clear()
        mNotificationList.addAll(list!!)
        notifyDataSetChanged()
    }
}
