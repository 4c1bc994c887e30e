/*
 * Shows a list of notifications about other users as row_like rows and passes taps back to
 * YourLikeActivity. The activity hands a list and a type string to updateData, which replaces the
 * rows and redraws them. Each bind then reloads the membership flag from HelperPreferences and
 * lets ListViewHolder fill in name, subtitle, picture and time for that type. Users with a
 * membership see the picture plain, and others see it blurred through Glide. Row taps, the profile
 * link and the delete icon all report to the activity, which must implement
 * OnNotificationClickListener.
 */
package com.app.meetsy.views.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowLikeBinding
import com.app.meetsy.repository.models.notification.NotificationListResponse
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.activities.YourLikeActivity
import com.app.meetsy.views.interfaces.OnNotificationClickListener
import com.app.meetsy.views.utils.BlurTransformation
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.row_like.view.*

class MyLikeAdapter(
    var context: YourLikeActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Rows in display order. Only updateData replaces its contents, and every click callback reads
    // its entry by the bound position.
    val mNotificationList = mutableListOf<NotificationListResponse>()
    // Type string from the last updateData call, which picks the branch in bindListView. An
    // unknown value, such as the initial empty string, falls to the else branch.
    private var isFrom: String = ""
    // Membership value from preferences, refreshed on each bind. An empty string or "0" counts as
    // no membership.
    private var userHasMembership: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowLikeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    // Returns the default id, so rows carry no stable ids.
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read before bindListView, so a change to the membership in preferences applies to every
        // row as it is bound again, for example after updateData redraws the list.
        userHasMembership = HelperPreferences.get(context).membership ?: ""
        (holder as ListViewHolder).bindListView(mNotificationList[position])
        // Tapping the row or tvViewProfile reports the same user, notification, status and
        // position to the activity. The cast throws ClassCastException at tap time if the activity
        // does not implement OnNotificationClickListener.
        holder.itemView.setOnClickListener {
            (context as OnNotificationClickListener).onViewClick(
                mNotificationList[position].user_id,
                mNotificationList[position].notification_id,
                mNotificationList[position].notification_status,
                position
            )
        }
        holder.itemView.findViewById<TextView>(R.id.tvViewProfile)
            .setOnClickListener {
                (context as OnNotificationClickListener).onViewClick(
                    mNotificationList[position].user_id,
                    mNotificationList[position].notification_id,
                    mNotificationList[position].notification_status,
                    position
                )
            }

        // Delete only reports the notification id. The row stays until the activity passes a new
        // list to updateData.
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            (context as OnNotificationClickListener).onDeleteClick(mNotificationList[position].notification_id)
        }
    }

    // Replaces all rows and redraws the whole list. The list must not be null: the !! throws
    // NullPointerException, and by then the old rows have already been cleared.
    fun updateData(list: List<NotificationListResponse>?, isFrom: String) {
        this.isFrom = isFrom
        mNotificationList.clear()
        mNotificationList.addAll(list!!)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowLikeBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: NotificationListResponse) {
            itemView.apply {
                // Each known type sets the user name as title plus a subtitle string, with "Blimp"
                // using explore_to_connect and the others explore_to_discover. A membership of "1"
                // loads the picture plain, while "" or "0" loads it blurred. Any other type only
                // loads the unblurred picture and leaves title and subtitle as the layout has
                // them.
                when (isFrom) {
                    "Request" -> {
                        tvTitle.text = data.user_name
                        tvSubTitle.text =
                            context.getString(R.string.explore_to_discover)
                        if (userHasMembership.isNotEmpty() && userHasMembership != "0") {
                            setImageWithoutBlur(civProfile, data.user_profile_image)
                        } else {
                            setImageWithBlur(civProfile, data.user_profile_image)
                        }
                    }

                    "Favourites" -> {
                        tvTitle.text = data.user_name
                        tvSubTitle.text =
                            context.getString(R.string.explore_to_discover)
                        if (userHasMembership.isNotEmpty() && userHasMembership != "0") {
                            setImageWithoutBlur(civProfile, data.user_profile_image)
                        } else {
                            setImageWithBlur(civProfile, data.user_profile_image)
                        }
                    }

                    "Blimp" -> {
                        tvTitle.text = data.user_name
                        tvSubTitle.text =
                            context.getString(R.string.explore_to_connect)
                        if (userHasMembership.isNotEmpty() && userHasMembership != "0") {
                            setImageWithoutBlur(civProfile, data.user_profile_image)
                        } else {
                            setImageWithBlur(civProfile, data.user_profile_image)
                        }
                    }

                    "Flirt" -> {
                        tvTitle.text = data.user_name
                        tvSubTitle.text =
                            context.getString(R.string.explore_to_discover)
                        if (userHasMembership.isNotEmpty() && userHasMembership != "0") {
                            setImageWithoutBlur(civProfile, data.user_profile_image)
                        } else {
                            setImageWithBlur(civProfile, data.user_profile_image)
                        }
                    }

                    "Imagelike" -> {
                        tvTitle.text = data.user_name
                        tvSubTitle.text =
                            context.getString(R.string.explore_to_discover)
                        if (userHasMembership.isNotEmpty() && userHasMembership != "0") {
                            setImageWithoutBlur(civProfile, data.user_profile_image)
                        } else {
                            setImageWithBlur(civProfile, data.user_profile_image)
                        }
                    }

                    "Like" -> {
                        tvTitle.text = data.user_name
                        tvSubTitle.text =
                            context.getString(R.string.explore_to_discover)
                        if (userHasMembership.isNotEmpty() && userHasMembership != "0") {
                            setImageWithoutBlur(civProfile, data.user_profile_image)
                        } else {
                            setImageWithBlur(civProfile, data.user_profile_image)
                        }
                    }

                    "Profile" -> {
                        tvTitle.text = data.user_name
                        tvSubTitle.text =
                            context.getString(R.string.explore_to_discover)
                        if (userHasMembership.isNotEmpty() && userHasMembership != "0") {
                            setImageWithoutBlur(civProfile, data.user_profile_image)
                        } else {
                            setImageWithBlur(civProfile, data.user_profile_image)
                        }
                    }

                    else -> Glide.with(itemView.context).load(data.user_profile_image)
                        .error(R.drawable.ic_dummy_user)
                        .into(civProfile)
                }


                // A null or empty timestamp leaves tvTime unset. Otherwise the string must parse
                // as a Long, since toLong throws NumberFormatException on input like "12:30", and
                // DateTimeUtils turns the number into the shown text.
                val timeStamp = data.notification_created_at
                if (!(timeStamp.isNullOrEmpty())) {
                    val currentDate =
                        DateTimeUtils.getDateCurrentTimeZone(timeStamp.toLong())
                    tvTime.text = currentDate
                }
            }
        }
    }

    // Bolds the first place where name appears in text, from startIndex to startIndex +
    // name.length. For example, text "Sam liked you" with name "Sam" bolds characters 0 to 3. If
    // name is absent, indexOf gives -1 and the text comes back with no span.
    private fun createBoldNameSpannable(text: String, name: String): SpannableString {
        val spannable = SpannableString(text)
        val startIndex = text.indexOf(name)
        if (startIndex >= 0) {
            val endIndex = startIndex + name.length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    // Loads image into the circle view through Glide bound to the activity and shows ic_dummy_user
    // if loading fails. civProfile must not be null, or the !! throws.
    private fun setImageWithoutBlur(civProfile: CircleImageView?, image: String?) {
        Glide.with(context).load(image).error(R.drawable.ic_dummy_user)
            .into(civProfile!!)
    }

    // Used for users without a membership: the profile picture is shown blurred
    private fun setImageWithBlur(civProfile: CircleImageView?, image: String?) {
        // Same load and error fallback as setImageWithoutBlur, with BlurTransformation applied to
        // the loaded picture.
        Glide.with(context).load(image).error(R.drawable.ic_dummy_user)
            .transform(BlurTransformation(context))
            .into(civProfile!!)
    }

    // Each position is its own view type, so RecyclerView reuses a holder only for that same
    // position and never shares one between rows.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
