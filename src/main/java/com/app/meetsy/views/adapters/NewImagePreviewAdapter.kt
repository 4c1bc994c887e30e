/*
 * Shows image previews in a RecyclerView, with like and expand buttons on each row that report to
 * ImagePreviewActivity. updateData replaces the items. Each bind loads the image through the
 * holder, sets the like icon from the item's isLiked flag and wires both buttons. The like state
 * is stored both in the item's isLiked and in a flag local to each bind, so a toggled like
 * survives a rebind.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowNewImagePreviewBinding
import com.app.meetsy.repository.models.PojoImagePreview2
import com.app.meetsy.views.activities.ImagePreviewActivity
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry

import kotlinx.android.synthetic.main.row_new_image_preview.view.*

class NewImagePreviewAdapter constructor(var context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mProductList = mutableListOf<PojoImagePreview2>()

    override fun getItemCount(): Int {
        return mProductList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ListViewHolder(RowNewImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListViewHolder
        holder.bindListView(mProductList[position])

        // Tracks the like state shown for this row; only liking is reported to the activity
        var selected = false
        // The lambda captures selected by reference, so the value assigned below, after the
        // listener is set, is what the first tap reads.
        holder.itemView.ivLike.setOnClickListener {
            // For example, on a row bound with isLiked false, the first tap sets it true and shows
            // ic_like_match, and a second tap reverts both.
            selected = if (!selected) {
                mProductList[position].isLiked = true
                holder.itemView.ivLike.setImageResource(R.drawable.ic_like_match)
                (context as ImagePreviewActivity).onLikeClick(mProductList[position].imageId)
                true
            } else {
                mProductList[position].isLiked = false
                holder.itemView.ivLike.setImageResource(R.drawable.ic_like_outline)
                false
            }
        }

        if (mProductList[position].isLiked) {
            selected = true
            holder.itemView.ivLike.setImageResource(R.drawable.ic_like_match)
        } else {
            selected = false
            holder.itemView.ivLike.setImageResource(R.drawable.ic_like_outline)
        }

        // The context must be an ImagePreviewActivity or the tap throws ClassCastException; the
        // position passed is the one captured at bind time.
        holder.itemView.ivExpand.setOnClickListener {
            (context as ImagePreviewActivity).onExpandClick(mProductList[position].image, position)
        }
    }

    private inner class ListViewHolder(itemView: RowNewImagePreviewBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: PojoImagePreview2) {

            GlideImageLoaderWithRetry.loadImageWithRetry(itemView.ivPreview, data.image)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<PojoImagePreview2>) {
        // Old items are dropped and every row is redrawn, so like icons come only from the new
        // items' isLiked values.
        mProductList.clear()
        mProductList.addAll(list)
        notifyDataSetChanged()
    }
}
