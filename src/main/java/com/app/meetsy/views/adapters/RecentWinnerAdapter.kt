/*
 * Shows recent draw winners in a RecyclerView, one row each with first name, country and a profile
 * image, using the image ic_dummy_user when loading fails. updateData replaces the whole list and
 * redraws every row. Tapping a row's avatar passes that winner's u2_user_id to the host activity
 * through OnDrawClickListener.onUserListClick, unless the id equals the signed-in user's id, so
 * the Activity given to the constructor must implement OnDrawClickListener.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowRecentViewerBinding
import com.app.meetsy.repository.models.draw.RecentWinnerData
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnDrawClickListener
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class RecentWinnerAdapter(
    var context: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled only by updateData; getItemCount and onBindViewHolder both index into it.
     */
    private val mRecentWinnerList: MutableList<RecentWinnerData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowRecentViewerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mRecentWinnerList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position becomes its own view type, so a holder is only reused for the row at the
        // same position; onCreateViewHolder ignores the type and always inflates the same row
        // layout.
        return position
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read on every bind; falls back to an empty string when no user id is stored, and the
        // winner's id is compared against that.
        val mCurrentId = HelperPreferences.get(context).userId ?: ""
        val listHolder = holder as ListViewHolder

        listHolder.bindListView(mRecentWinnerList[position])

        val mData = mRecentWinnerList[position]
        // Set again on every bind, replacing the listener of a reused holder; it captures this
        // row's data item.
        listHolder.itemView.findViewById<CircleImageView>(R.id.civUser).setOnClickListener {
            if (mData.u2_user_id != mCurrentId) {
                (context as OnDrawClickListener).onUserListClick(mData.u2_user_id)
            }
        }

    }

    /*Update list*/
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<RecentWinnerData>?) {
        mRecentWinnerList.clear()
        // The list must not be null: a null argument throws NullPointerException after the old
        // items have already been cleared.
        mRecentWinnerList.addAll(list!!)
        notifyDataSetChanged()
    }

    /*List Holders*/
    private inner class ListViewHolder(itemView: RowRecentViewerBinding) : RecyclerView.ViewHolder(itemView.root) {

        @SuppressLint("SetTextI18n")
        fun bindListView(data: RecentWinnerData) {

            // Only the text before the first space is shown, e.g. "Sam Lee" becomes "Sam"; a name
            // with no space is shown whole.
            itemView.findViewById<TextView>(R.id.tvUserName).text = data.u2_user_name.split(" ")[0]
            itemView.findViewById<TextView>(R.id.tvUserLocation).text = data.user2_country_name

            Glide.with(itemView.context)
                .load(data.user2_profile_image).error(R.drawable.ic_dummy_user).into(itemView.findViewById<CircleImageView>(R.id.civUser))

        }
    }
}
