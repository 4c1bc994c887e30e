package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowYourRequestBinding
import com.app.meetsy.repository.models.notification.TribeNotificationListResponse
import com.app.meetsy.views.activities.YourRequestActivity
import com.app.meetsy.views.interfaces.OnNotificationClickListener
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The type is YourRequestActivity, but taps cast it to OnNotificationClickListener, so it must
 * implement that too.
 */
class YourRequestAdapter(var context: YourRequestActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mRequestList: MutableList<TribeNotificationListResponse> = ArrayList()

    /**
     * [onCreateViewHolder] to  create and initialize your RecyclerView.ViewHolder
     * style and its associated data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ListViewHolder(
            RowYourRequestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * [getItemCount] to return total list item size
     */
    override fun getItemCount(): Int {
        return mRequestList.size
    }

    /**
     * [getItemId] to return the id of the item at the given position
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * [onBindViewHolder] is called by RecyclerView to display the data
     * at the specified position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ListViewHolder).bindListView(mRequestList[position])

        // Tapping the row and tapping ivView send the same tribe id, notification id, status and
        // position.
        holder.itemView.setOnClickListener {

            (context as OnNotificationClickListener).onViewClick(
                mRequestList[position].tribe_id,
                mRequestList[position].notification_id,
                mRequestList[position].notification_status, position
            )
        }

        holder.itemView.findViewById<ImageView>(R.id.ivView).setOnClickListener {

            (context as OnNotificationClickListener).onViewClick(
                mRequestList[position].tribe_id,
                mRequestList[position].notification_id,
                mRequestList[position].notification_status, position
            )
        }

        // Delete sends only the notification id, not the position.
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {

            (context as OnNotificationClickListener).onDeleteClick(mRequestList[position].notification_id)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<TribeNotificationListResponse>?) {

        mRequestList.clear()
        mRequestList.addAll(list!!)
        // A null list throws here after the old items have already been cleared, so the list is
        // left empty.
        notifyDataSetChanged()
    }

    /**
     * [getItemViewType] to return item view type based on its position
     * in the RecyclerView
     */
    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so a holder is only reused for the same position.
        return position
    }

    /**
     * [ListViewHolder] is inner class to holds and initialize the view
     * that will be used to represent each item of a RecyclerView.
     * Every RecyclerView.ViewHolder subclass must to be wrapped a single View.
     */

    @SuppressLint("SetTextI18n")
    private inner class ListViewHolder(itemView: RowYourRequestBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: TribeNotificationListResponse) {

            itemView.findViewById<TextView>(R.id.tvTitle).text = data.tribe_title

            // The user name fills the placeholder in the request_to_join_your_tribe string.
            itemView.findViewById<TextView>(R.id.tvSubTitle).text =
                String.format(
                    itemView.context.getString(R.string.request_to_join_your_tribe),
                    data.user_name
                )

            Glide.with(itemView.context).load(data.user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.civProfile))

            // When there is no creation time, tvTime is not touched and keeps whatever text it
            // had.
            if (!data.notification_created_at.isNullOrEmpty()) {

                // The value must be a whole-number string, or toLong throws NumberFormatException.
                // DateTimeUtils then formats it.
                itemView.findViewById<TextView>(R.id.tvTime).text =
                    DateTimeUtils.getDateCurrentTimeZone(data.notification_created_at.toLong())
            }
        }
    }
}
