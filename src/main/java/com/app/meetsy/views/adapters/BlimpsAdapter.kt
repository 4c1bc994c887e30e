/*
 * Lists blimps as cards showing a preview image, like and view counts, category and relative
 * creation time, with a play icon for videos and an expiry badge. The host Fragment fills the list
 * with updateData, which replaces it, or updateDataNew, which appends to it; both redraw every
 * row. Tapping a card reports its blimps_id to the Fragment through OnBlimpClickListener, so the
 * Fragment must implement that interface or the cast throws.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowBlimpsBinding
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.views.interfaces.OnBlimpClickListener
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BlimpsAdapter(var context: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var mBlimpsList: MutableList<BlimpsListResponse> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowBlimpsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return mBlimpsList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])
        // Visibility is set on every bind from exact string matches: only blimp_type "video" shows
        // the play icon, and only blimp_status "Expired Soon" shows tvExpire.
        holder.itemView.findViewById<ImageView>(R.id.ivPlay).visibility = if (mBlimpsList[position].blimp_type == "video") View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvExpire).visibility = if (mBlimpsList[position].blimp_status == "Expired Soon") View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            (context as OnBlimpClickListener).onBlimpClick(mBlimpsList[position].blimps_id)
        }
    }

    /**
     * Replaces the current list. A null list throws NullPointerException at the !! after the old
     * items have already been cleared.
     */
    fun updateData(list: MutableList<BlimpsListResponse>?) {
        mBlimpsList.clear()
        mBlimpsList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Adds to the end of the existing items instead of replacing them.
     */
    fun updateDataNew(data: MutableList<BlimpsListResponse>) {
        mBlimpsList.addAll(data)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowBlimpsBinding) : RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: BlimpsListResponse) {
            data.apply {
                itemView.findViewById<TextView>(R.id.tvLike).text =
                    String.format(itemView.context.getString(R.string.likes_count), data.likeCount)
                itemView.findViewById<TextView>(R.id.tvView).text =
                    String.format(itemView.context.getString(R.string.views_count), data.viewCount)
                itemView.findViewById<TextView>(R.id.tvPreview).text = data.category_name
                // The creation time is parsed as a number and shown relative to now. When it is
                // null or empty, tvTime keeps its previous text, and a non-numeric value throws
                // NumberFormatException.
                blimp_created_at.apply {
                    if (!isNullOrEmpty())
                        itemView.findViewById<TextView>(R.id.tvTime).text = DateTimeUtils.getTimeAgo(this!!.toLong())
                }

                // Glide's frame option is in microseconds, so 1000000 asks for the video frame one
                // second in. The thumbnail request loads the same URL and is shown while the main
                // load completes.
                val requestOptions = RequestOptions()
                requestOptions.frame(1000000)
                Glide.with(itemView.context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(data.blimp_url)
                    .thumbnail(Glide.with(itemView.context)
                        .load(data.blimp_url))
                    .into(itemView.findViewById<ImageView>(R.id.ivPicture)!!)
            }
        }
    }
}
