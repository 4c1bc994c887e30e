package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowGalleryBinding
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.views.interfaces.OnGalleryImagesClickListener
import com.bumptech.glide.Glide

/**
 * Shows one thumbnail per item. The host Activity must implement OnGalleryImagesClickListener,
 * because a tap casts the context to that type.
 */
class UserBlimpsListAdapter(var context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this copy of the items, and updateData replaces all of it.
     */
    private val mBestPicList: MutableList<BlimpsListResponse> = ArrayList()


    /**
     * [onCreateViewHolder] to  create and initialize your RecyclerView.ViewHolder
     * style and its associated data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ListViewHolder(
            RowGalleryBinding.inflate(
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
        return mBestPicList.size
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

        (holder as ListViewHolder).bindListView(mBestPicList[position])

        // A tap throws ClassCastException if the Activity does not implement
        // OnGalleryImagesClickListener.
        holder.itemView.setOnClickListener {

            (context as OnGalleryImagesClickListener).onViewBlimpsClick(
                mBestPicList[position].blimps_id
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<BlimpsListResponse>?) {

        mBestPicList.clear()
        // A null list throws here after the old items have already been cleared, so the list is
        // left empty.
        mBestPicList.addAll(list!!)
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
    private inner class ListViewHolder(itemView: RowGalleryBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: BlimpsListResponse) {

            // Only a blimp_type of exactly "video" shows the reel marker. Any other value, or
            // null, hides it.
            itemView.findViewById<ImageView>(R.id.ivReel).visibility =
                if (data.blimp_type == "video") View.VISIBLE else View.GONE


            // A null or empty thumbnail falls back to the full blimp URL.
            val url =
                if (data.blimp_thumbnail.isNullOrEmpty()) data.blimp_url else data.blimp_thumbnail

            // The application context ties the load to the app lifecycle instead of the
            // Activity's. ic_no_image shows when the load fails.
            Glide.with(context.applicationContext).load(url)
                .error(R.drawable.ic_no_image)
                .into(itemView.findViewById<ImageView>(R.id.ivGallery))

        }

    }
}
