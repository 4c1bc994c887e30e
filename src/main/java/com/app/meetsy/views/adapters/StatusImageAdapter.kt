/*
 * Shows a fixed list of BestPic images, one per row, each loaded by Glide into the row's
 * statusImageView.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.repository.models.registration.BestPic
import com.bumptech.glide.Glide

/**
 * The list is given once in the constructor and nothing in this class replaces it.
 */
class StatusImageAdapter(private val images: List<BestPic>) :
    RecyclerView.Adapter<StatusImageAdapter.ImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_status_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The request is tied to the row view's context, and loading into the same ImageView
        // replaces whatever request a reused holder had before.
        Glide.with(holder.itemView.context)
            .load(images[position].image)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = images.size

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, not on each bind.
         */
        val imageView: ImageView = view.findViewById(R.id.statusImageView)
    }
}
