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
import com.app.meetsy.repository.models.home.OtherUserBestPic
import com.app.meetsy.views.interfaces.OnGalleryImagesClickListener
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry

class GalleryAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mBestPicList: MutableList<OtherUserBestPic> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(RowGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mBestPicList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBestPicList[position])
        holder.itemView.setOnClickListener {
            (context as OnGalleryImagesClickListener).onImagePreviewClick(mBestPicList, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDate(list: List<OtherUserBestPic>) {
        mBestPicList.clear()
        mBestPicList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = position

    private inner class ListViewHolder(itemView: RowGalleryBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: OtherUserBestPic) {
            itemView.findViewById<ImageView>(R.id.ivReel).visibility =
                if (data.type == "video") View.VISIBLE else View.GONE
            GlideImageLoaderWithRetry.loadImageWithRetry(itemView.findViewById(R.id.ivGallery), data.image)
        }
    }
}
