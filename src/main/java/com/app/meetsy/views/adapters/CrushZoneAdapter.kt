/*
 * List of crush notifications, each shown as a user name and a profile picture. On each bind, the
 * adapter reads the membership value from HelperPreferences into userHasMembership, and the holder
 * uses that field to decide whether to blur the picture. A click on a row passes its user id,
 * notification id, status and position to the hosting activity, which must implement
 * OnCrushClickListeners.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCrushZoneViewBinding
import com.app.meetsy.repository.models.notification.NotificationListResponse
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnCrushClickListeners
import com.app.meetsy.views.utils.BlurTransformation
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class CrushZoneAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mNotificationList: MutableList<NotificationListResponse> = ArrayList()
    /**
     * Written in onBindViewHolder just before bindListView reads it. A null stored membership
     * becomes an empty string.
     */
    private var userHasMembership: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowCrushZoneViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int = mNotificationList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val membership = HelperPreferences.get(context).getMembership()
        userHasMembership = membership ?: ""
        val listViewHolder = holder as ListViewHolder
        listViewHolder.bindListView(mNotificationList[position])

        // The cast fails at click time if the activity does not implement OnCrushClickListeners.
        // The position is the one captured at bind time, and the list is read again when the click
        // happens.
        holder.itemView.setOnClickListener {
            (context as OnCrushClickListeners).onUserListClick(
                mNotificationList[position].user_id,
                mNotificationList[position].notification_id,
                mNotificationList[position].notification_status,
                position
            )
        }
    }

    fun updateData(list: List<NotificationListResponse>?) {
        mNotificationList.clear()
        // A null list throws before the current items are cleared.
        mNotificationList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so holders are never recycled across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(binding: RowCrushZoneViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindListView(data: NotificationListResponse) {
            itemView.findViewById<TextView>(R.id.tvName).text = data.user_name
            // The picture is blurred when there is no membership (an empty or "0" value) or when
            // this notification is still "Unseen". For example, a member with membership "1" still
            // sees a blurred image on an Unseen row and a clear one on a seen row.
            if (userHasMembership.isEmpty() || userHasMembership == "0" || data.notification_status == "Unseen") {
                Glide.with(itemView.context).load(data.user_profile_image)
                    .error(R.drawable.ic_dummy_user)
                    .transform(BlurTransformation(itemView.context))
                    .into(itemView.findViewById<CircleImageView>(R.id.civProfile))

            } else {
                Glide.with(itemView.context).load(data.user_profile_image)
                    .error(R.drawable.ic_dummy_user)
                    .into(itemView.findViewById<CircleImageView>(R.id.civProfile))
            }

        }
    }
}
