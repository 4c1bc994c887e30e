/*
 * Lists lucky draw winners with first name, country and profile picture, backed by a list that
 * updateData replaces. Tapping a winner's picture passes u2_user_id to the hosting Activity, which
 * must implement OnDrawClickListener. Each bind reads the user id from HelperPreferences to decide
 * whether the tap is ignored.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowRecentViewerBinding
import com.app.meetsy.repository.models.draw.LuckyDrawWinnerData
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnDrawClickListener
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class LuckyDrawWinnerAdapter (context: Activity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Activity

    init {
        this.context = context
    }

    private var mRecentWinnerList: MutableList<LuckyDrawWinnerData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowRecentViewerBinding.inflate(layoutInflater, parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mRecentWinnerList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    private inner class ListViewHolder(itemViewBinding: RowRecentViewerBinding)
        : RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bindListView(data: LuckyDrawWinnerData) {
            // Keeps only the text before the first space, so "first last" becomes "first". A name
            // without spaces is shown whole.
            itemView.findViewById<TextView>(R.id.tvUserName).text =
                data.u2_user_name.split(" ").get(0)
            itemView.findViewById<TextView>(R.id.tvUserLocation).text =
                data.user2_country_name
            // Glide loads user2_profile_image asynchronously into the circular view and falls back
            // to ic_dummy_user on error.
            Glide.with(itemView.context).load(data.user2_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.civUser))
        }

    }

    override fun onBindViewHolder(holderList: RecyclerView.ViewHolder, position: Int) {
        // Read on every bind. A null id is mapped to a non-null fallback, so the comparison below
        // needs no null check.
        val userId = HelperPreferences.get(context).userId
        val loggedInUserId = userId ?: ""

        val holder = holderList as ListViewHolder
        holder.bindListView(mRecentWinnerList[position])

        val data = mRecentWinnerList[position]

        // Tapping the logged-in user's own entry does nothing
        holderList.itemView.findViewById<CircleImageView>(R.id.civUser).setOnClickListener {
            if (data.u2_user_id != loggedInUserId) {
                (context as OnDrawClickListener).onUserListClick(data.u2_user_id)
            }
        }

    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Requires a non-null list, because !! throws NullPointerException on null. The old winners
     * are cleared first, then all rows rebind.
     */
    fun updateData(list: List<LuckyDrawWinnerData>?) {
        mRecentWinnerList.clear()
        mRecentWinnerList.addAll(list!!)
        notifyDataSetChanged()
    }

}
