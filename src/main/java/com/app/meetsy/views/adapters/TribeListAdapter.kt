/*
 * Shows a list of tribes as cards and sends the user's taps back to the owning TribeFragment. The
 * fragment fills the list with updateData, or appends to it with updateDataNew, and each call
 * rebuilds every row. On bind, ListViewHolder fills the title, time, counts and images.
 * onBindViewHolder then wires the clicks and sets the join button's look. Callbacks go out through
 * OnMeestyTribeClickListener, so the fragment must implement it; the casts are checked only when a
 * tap happens. Whether the current user is the tribe's author, read from HelperPreferences,
 * decides which buttons show and how row taps are reported.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.abdulhakeem.seemoretextview.SeeMoreTextView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribBinding
import com.app.meetsy.repository.models.tribe.TribeList
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.fragments.TribeFragment
import com.app.meetsy.views.interfaces.OnMeestyTribeClickListener
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The adapter needs TribeFragment itself, not just a Context, because it calls requireContext()
 * and casts the fragment to the click listener.
 */
class TribeListAdapter(var context: TribeFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the list that every position refers to. updateData replaces it, updateDataNew
     * appends to it, and the join button edits its items in place.
     */
    val mTribeList: MutableList<TribeList> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowTribBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mTribeList.size
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mTribeList[position])
        // If no user id is stored, it becomes an empty string, so the author checks below match
        // only items whose tribe_author_id is also empty.
        val userId = HelperPreferences.get(context.requireContext()).userId ?: ""
        // The row click uses the item as it was when bound
        val data = mTribeList[position]
        // The boolean sent to onItemClick is true when the user is the author or has joined, and
        // false for "Join". For any other status, such as "Pending" or "Rejected", a tap does
        // nothing.
        holder.itemView.setOnClickListener {
            if (data.tribe_author_id == userId) {
                (context as OnMeestyTribeClickListener).onItemClick(
                    data.tribe_id,
                    data.tribe_author_id,
                    true,
                    position
                )
            } else {
                if (data.join_status == "Joined") (context as OnMeestyTribeClickListener).onItemClick(
                    data.tribe_id,
                    data.tribe_author_id,
                    true,
                    position
                )
                else if (data.join_status == "Join") (context as OnMeestyTribeClickListener).onItemClick(
                    data.tribe_id,
                    data.tribe_author_id,
                    false,
                    position
                )
            }
        }

        // The subtitle area follows the same rules as the row tap. Unlike the row, it reads
        // mTribeList[position] when tapped, so it sees a status changed by the join button.
        holder.itemView.findViewById<View>(R.id.viewSubTitle).setOnClickListener {
            if (mTribeList[position].tribe_author_id == userId) {
                (context as OnMeestyTribeClickListener).onItemClick(
                    mTribeList[position].tribe_id,
                    mTribeList[position].tribe_author_id,
                    true,
                    position
                )
            } else {
                if (mTribeList[position].join_status == "Joined") (context as OnMeestyTribeClickListener).onItemClick(
                    mTribeList[position].tribe_id,
                    mTribeList[position].tribe_author_id,
                    true,
                    position
                )
                else if (mTribeList[position].join_status == "Join") (context as OnMeestyTribeClickListener).onItemClick(
                    mTribeList[position].tribe_id,
                    mTribeList[position].tribe_author_id,
                    false,
                    position
                )
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tvJoin).setOnClickListener {
            // Despite its name, postion holds the TribeList item itself, not an index.
            val postion = mTribeList[position]
            // Only "Join" reacts. The item is changed to "Joined" and the button gets the same
            // disabled red style as the "Joined" case below, before onJoinClick runs. The row is
            // not rebound here, so the view is updated by hand.
            if (postion.join_status == "Join") {
                postion.join_status = "Joined"
                holder.itemView.findViewById<TextView>(R.id.tvJoin).isEnabled = false
                holder.itemView.findViewById<TextView>(R.id.tvJoin).text = postion.join_status
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setTextColor(ContextCompat.getColor(context.requireContext(), R.color.white))
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setBackgroundResource(R.drawable.drawable_red_button_bg)

                (context as OnMeestyTribeClickListener).onJoinClick(postion.tribe_id, position)
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            (context as OnMeestyTribeClickListener).onDeleteClick(mTribeList[position].tribe_id)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivEdit).setOnClickListener {
            (context as OnMeestyTribeClickListener).onEditClick(mTribeList[position].tribe_id)
        }

        // This local helper sets up the description view on every bind: a 120-character limit, the
        // "Read More"/"Read Less" labels, toggle and expandText(false). It sets the content after
        // the settings and sets the label colour last.
        fun clickableSpannableString(postion: TribeList) {
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle).setTextMaxLength(120)
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle)
                .setSeeMoreText("Read More", "Read Less")
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle).toggle()
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle).expandText(false)
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle)
                .setContent(postion.tribe_description)
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle)
                .setSeeMoreTextColor(R.color.colorLightRed2)
        }
        clickableSpannableString(mTribeList[position])


        // Authors see edit and delete instead of join. Everyone else sees only join.
        if (mTribeList[position].tribe_author_id == userId) {
            holder.itemView.findViewById<TextView>(R.id.tvJoin).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvJoin).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
        }
        // A null or empty description hides the view, even though clickableSpannableString has
        // already given it content.
        if (mTribeList[position].tribe_description?.isEmpty() == true || mTribeList[position].tribe_description == null) {
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle).visibility = View.GONE

        } else {
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvSubTitle).visibility =
                View.VISIBLE
        }
        // The button shows join_status as its text. "Joined" uses white text on the red
        // background, while "Pending" and "Rejected" use the outlined style. All three are
        // disabled. Any other value, including "Join" or null, leaves it enabled with the outlined
        // style.
        when (mTribeList[position].join_status) {
            "Joined" -> {
                holder.itemView.findViewById<TextView>(R.id.tvJoin).isEnabled = false
                holder.itemView.findViewById<TextView>(R.id.tvJoin).text =
                    mTribeList[position].join_status
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setTextColor(ContextCompat.getColor(context.requireContext(), R.color.white))
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setBackgroundResource(R.drawable.drawable_red_button_bg)
            }

            "Pending" -> {
                holder.itemView.findViewById<TextView>(R.id.tvJoin).isEnabled = false
                holder.itemView.findViewById<TextView>(R.id.tvJoin).text =
                    mTribeList[position].join_status
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setTextColor(ContextCompat.getColor(context.requireContext(), R.color.colorWhite))
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setBackgroundResource(R.drawable.drawable_color_white_more_rounded_stroke)
            }

            "Rejected" -> {
                holder.itemView.findViewById<TextView>(R.id.tvJoin).isEnabled = false
                holder.itemView.findViewById<TextView>(R.id.tvJoin).text =
                    mTribeList[position].join_status
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setTextColor(ContextCompat.getColor(context.requireContext(), R.color.colorWhite))
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setBackgroundResource(R.drawable.drawable_color_white_more_rounded_stroke)
            }

            else -> {
                holder.itemView.findViewById<TextView>(R.id.tvJoin).isEnabled = true
                holder.itemView.findViewById<TextView>(R.id.tvJoin).text =
                    mTribeList[position].join_status
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setTextColor(ContextCompat.getColor(context.requireContext(), R.color.colorWhite))
                holder.itemView.findViewById<TextView>(R.id.tvJoin)
                    .setBackgroundResource(R.drawable.drawable_color_white_more_rounded_stroke)
            }

        }
    }

    /**
     * This replaces all items and rebinds everything. A null list throws NullPointerException
     * after the old items have already been cleared.
     */
    fun updateData(list: List<TribeList>?) {
        mTribeList.clear()
        mTribeList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * The timestamp is treated as seconds and multiplied by 1000 to get milliseconds: 60 becomes
     * 60000 ms. It is formatted in the device's default time zone on a 12-hour clock with an AM/PM
     * marker. Any exception is printed, and an empty string is returned.
     */
    fun getDateCurrentTimeZone(timestamp: Long): String {
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp.toInt() * 1000L
            val currenTimeZone = calendar.time
            val dateFormat = SimpleDateFormat("MM/dd/yyyy - hh:mm a").format(currenTimeZone)
            return dateFormat
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * This appends items without clearing, so repeated pages add up. It still rebinds every row.
     */
    fun updateDataNew(data: List<TribeList>) {
        this.mTribeList.addAll(data)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowTribBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: TribeList) {

            val view = itemView
            view.findViewById<TextView>(R.id.tvTitle).text = data.tribe_title
            val time = data.tribe_created_at
            // A null or empty creation time leaves tvTime as it is. Otherwise the string is parsed
            // with toLong outside getDateCurrentTimeZone's try, so a non-numeric value throws
            // here.
            if (time?.isEmpty() == true || time == null) {
            } else {
                val timstampTIme = data.tribe_created_at?.toLong()
                view.findViewById<TextView>(R.id.tvTime).text =
                    timstampTIme?.let { getDateCurrentTimeZone(it) }
            }

            // The R.string.members template is filled with the member count and the post count, in
            // that order, both as strings.
            view.findViewById<TextView>(R.id.tvMember).text =
                itemView.context.getString(
                    R.string.members,
                    data.member_count.toString(),
                    data.postCount.toString()
                )
            // If the profile image fails to load, ic_dummy_user is shown. If the cover image
            // fails, ic_no_image is shown below.
            Glide.with(view.context)
                .load(data.image)
                .error(R.drawable.ic_dummy_user)
                .into(view.findViewById<CircleImageView>(R.id.civProfile))

            Glide.with(view.context)
                .load(data.tribe_cover_image_url)
                .error(R.drawable.ic_no_image)
                .into(view.findViewById<ImageView>(R.id.ivCoverPhoto))
        }
    }
}
