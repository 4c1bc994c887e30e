/*
 * Shows a user's best pictures, one row per OtherUserBestPic, and loads each image through
 * GlideImageLoaderWithRetry. updateData replaces the backing list and redraws every row. A tap on
 * any row passes the whole list and the tapped position to the host
 * PillowProfileDetailDialogFragment's onExpandClick.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowPillowGalleryBinding
import com.app.meetsy.repository.models.home.OtherUserBestPic
import com.app.meetsy.views.dialgofragments.PillowProfileDetailDialogFragment
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry

class PillowGalleryAdapter(var context: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only updateData changes this list; the caller's items are copied in with addAll, so later
     * changes to the caller's list don't show until updateData runs again.
     */
    private val mBestPicList = mutableListOf<OtherUserBestPic>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowPillowGalleryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mBestPicList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewholder = holder as ListViewHolder
        listViewholder.bindListView(mBestPicList.get(position))
        // The host is cast when the row is tapped, not when the adapter is built, so a Fragment
        // that isn't a PillowProfileDetailDialogFragment throws ClassCastException on the first
        // tap.
        holder.itemView.setOnClickListener {
            (context as PillowProfileDetailDialogFragment).onExpandClick(mBestPicList, position)
        }
    }

    fun updateData(list: List<OtherUserBestPic>?) {
        // Clearing first makes repeated calls replace the rows rather than append to them; a null
        // list throws at !! after the old rows are already gone.
        mBestPicList.clear()
        mBestPicList.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(binding: RowPillowGalleryBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindListView(data: OtherUserBestPic){
            GlideImageLoaderWithRetry.loadImageWithRetry(itemView.findViewById(R.id.ivGallery), data.image)
        }
    }
}
