/*
 * Shows the user's own blimps as tiles with like and view counts, a category, a preview image, an
 * age label and an expiry badge. Taps on the tile, the counts and the delete control go to the
 * hosting activity. updateData replaces the list. onBindViewHolder first fills the content through
 * ListViewHolder, then sets visibility and tap handlers for the same item. The activity must
 * implement OnBlimpClickListener, because every handler casts it to that interface.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowBlimpsBinding
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.views.interfaces.OnBlimpClickListener
import com.app.meetsy.views.utils.DateTimeUtils
import com.bumptech.glide.Glide

class MyBlimpAdapter(
    var context: Activity
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mBlimpsList: MutableList<BlimpsListResponse> = mutableListOf()

    inner class ListViewHolder(itemView: RowBlimpsBinding): RecyclerView.ViewHolder(itemView.root){

        fun bindListView(data: BlimpsListResponse){
            itemView.apply {
               // The likes_count and views_count resources are used as format patterns, and
               // Kotlin's String.format puts the count into their placeholder.
               findViewById<TextView>(R.id.tvLike).text =
                    context.getString(R.string.likes_count).format(
                        data.likeCount
                    )
                findViewById<TextView>(R.id.tvView).text =
                    context.getString(R.string.views_count).format(
                        data.viewCount
                    )

                findViewById<TextView>(R.id.tvPreview).text = data.category_name

                // A blimp whose type is exactly "video" shows its thumbnail and falls back to
                // blimp_url when the thumbnail is empty. blimp_thumbnail must be non-null for
                // videos, or the !! throws. Any other type loads blimp_url directly.
                val blimpUrl = if (data.blimp_type == "video") {
                    data.blimp_thumbnail!!.ifEmpty {
                         data.blimp_url
                    }
                } else data.blimp_url

                // ic_no_image replaces the picture when the load fails.
                Glide.with(context)
                    .load(blimpUrl)
                    .error(R.drawable.ic_no_image)
                    .into(findViewById<ImageView>(R.id.ivPicture))

                // The time label is set only when blimp_created_at is present, and that text must
                // parse as a Long, or toLong throws NumberFormatException. The parsed number goes
                // to DateTimeUtils.getTimeAgo. When the value is absent, the label keeps whatever
                // text it already had.
                if(!data.blimp_created_at.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvTime).text =
                        DateTimeUtils.getTimeAgo(data.blimp_created_at!!.toLong())
                }

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowBlimpsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mBlimpsList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ListViewHolder).bindListView(mBlimpsList[position])

        holder.itemView.apply {

            // The delete view and label are made visible on every row this adapter binds.
            findViewById<View>(R.id.viewDelete).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDelete).visibility = View.VISIBLE

            // The play icon needs blimp_type to be exactly "video", and the expiry badge needs
            // blimp_status to be exactly "Expired Soon". Any other value sets GONE, so the hidden
            // view takes no space.
            findViewById<ImageView>(R.id.ivPlay).visibility = if(mBlimpsList[position].blimp_type == "video") View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvExpire).visibility = if(mBlimpsList[position].blimp_status == "Expired Soon") View.VISIBLE else View.GONE

            // The tile, the view count, the like count and the delete label each report the same
            // blimps_id, each through a different OnBlimpClickListener method. The position used
            // is the one captured at bind time.
            setOnClickListener {
                (this@MyBlimpAdapter.context as OnBlimpClickListener).onBlimpClick(mBlimpsList[position].blimps_id)
            }

            findViewById<TextView>(R.id.tvView).setOnClickListener {
                (this@MyBlimpAdapter.context as OnBlimpClickListener).onViewsClick(mBlimpsList[position].blimps_id)
            }

            findViewById<TextView>(R.id.tvLike).setOnClickListener {
                (this@MyBlimpAdapter.context as OnBlimpClickListener).onLikeClick(mBlimpsList[position].blimps_id)
            }

            findViewById<TextView>(R.id.tvDelete).setOnClickListener {
                (this@MyBlimpAdapter.context as OnBlimpClickListener).onDeleteBlimpClick(mBlimpsList[position].blimps_id)
            }
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateData(
        list: List<BlimpsListResponse>?
    ){
        mBlimpsList.clear()
        // The list must be non-null: the !! throws NullPointerException after the old items have
        // already been cleared.
        mBlimpsList.addAll(list!!)

        notifyDataSetChanged()
    }
}
