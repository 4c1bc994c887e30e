/*
 * Shows a row of picture slots that are filled in order. Each slot either displays an uploaded
 * image with a delete button, or an empty upload placeholder that can be tapped. The host Activity
 * supplies the slots through updateData, which replaces the whole list and redraws it. The
 * Activity must also implement OnBestImagesClickListener, because every tap is forwarded to it by
 * casting context. Binding first styles the row from the slot's isImage flag, then attaches delete
 * and upload handlers that report the row position.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowBestPictureBinding
import com.app.meetsy.repository.models.PojoBestImages
import com.app.meetsy.views.interfaces.OnBestImagesClickListener
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry

/**
 * context is cast to OnBestImagesClickListener on every tap, so an Activity that does not
 * implement it throws ClassCastException as soon as a row is tapped.
 */
class BestPictureAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mImageList: MutableList<PojoBestImages> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowBestPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    /**
     * Each position is its own view type, so a holder created for one slot is only reused for that
     * same slot.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount(): Int {
        return mImageList.size
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mImageList[position])
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            (context as OnBestImagesClickListener).onDeleteClick(mImageList[position].id,position)
        }
        // Filled slots have cvImage disabled in bindListView, so this handler only reacts for
        // empty slots. For example, position 2 reports onUploadClick(2) only when slot 1 has
        // isImage true.
        holder.itemView.findViewById<CardView>(R.id.cvImage).setOnClickListener {
            // A slot can only be filled once the slot before it holds an image
            if (position == 0)
                (context as OnBestImagesClickListener).onUploadClick(position)
            else
                if (mImageList[position - 1].isImage)
                    (context as OnBestImagesClickListener).onUploadClick(position)
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not appear until updateData is called again.
     */
    fun updateData(list: MutableList<PojoBestImages>) {
        mImageList.clear()
        mImageList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowBestPictureBinding) : RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: PojoBestImages) {
            data.apply {
                if (isImage) {
                    GlideImageLoaderWithRetry.loadImageWithRetry(itemView.findViewById(R.id.ivPicture), image)
                    itemView.findViewById<CardView>(R.id.cvImage).foreground = null
                    itemView.findViewById<CardView>(R.id.cvImage).isEnabled = false
                    itemView.findViewById<ImageView>(R.id.ivUpload).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.ivPicture).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<CardView>(R.id.cvImage).foreground = ContextCompat.getDrawable(itemView.context,R.drawable.drawable_gap_rounded_bg)
                    itemView.findViewById<CardView>(R.id.cvImage).isEnabled = true
                    itemView.findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.ivPicture).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
                }
            }
        }
    }

}
