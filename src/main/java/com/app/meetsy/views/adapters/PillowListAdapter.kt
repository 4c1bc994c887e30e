/*
 * Lists other users' pillows as rows, each showing a first name, a verified badge, an avatar and a
 * pulsing call icon. Each PillowListResponse decides which image the avatar shows (video
 * thumbnail, pillow image or profile image) and which call icon appears (audio or video). The call
 * icon and the rest of the row send the same seven values to the host's onListClick through
 * OnPillowClickListeners. updateData replaces the list and updateDataNew appends to it, and both
 * redraw every row with notifyDataSetChanged.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowPilllowListBinding
import com.app.meetsy.repository.models.pillow.PillowListResponse
import com.app.meetsy.views.interfaces.OnPillowClickListeners
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import de.hdodenhof.circleimageview.CircleImageView

class PillowListAdapter(var context: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows in display order; updateData replaces them and updateDataNew adds to the end.
     */
    private var mBlimpsList = mutableListOf<PillowListResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowPilllowListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mBlimpsList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewholder = holder as ListViewHolder
        listViewholder.bindListView(mBlimpsList.get(position))

        // The call icon needs its own listener because a view with a click listener consumes the
        // tap, so the row listener below would not fire for it.
        holder.itemView.findViewById<CircleImageView>(R.id.ivCall).setOnClickListener {
            (context as OnPillowClickListeners).onListClick(
                mBlimpsList.get(position).user_id,
                mBlimpsList.get(position).user_name,
                mBlimpsList.get(position).user_profile_image,
                mBlimpsList.get(position).user_pillow_id,
                mBlimpsList.get(position).user_pillow_mode,
                mBlimpsList.get(position).pillow_type,
                (if (!mBlimpsList.get(position).pillow_url.isNullOrEmpty()) {
                    mBlimpsList.get(position).pillow_url
                } else {
                    mBlimpsList.get(position).user_profile_image
                }) ?: ""
            )
        }
        // A tap anywhere else on the row sends the same call, with the same fallback for the last
        // argument: pillow_url if it is non-empty, otherwise user_profile_image, otherwise "" when
        // that is null too.
        holder.itemView.setOnClickListener {
            (context as OnPillowClickListeners).onListClick(
                mBlimpsList.get(position).user_id,
                mBlimpsList.get(position).user_name,
                mBlimpsList.get(position).user_profile_image,
                mBlimpsList.get(position).user_pillow_id,
                mBlimpsList.get(position).user_pillow_mode,
                mBlimpsList.get(position).pillow_type,
                (if (!mBlimpsList.get(position).pillow_url.isNullOrEmpty()) {
                    mBlimpsList.get(position).pillow_url
                } else {
                    mBlimpsList.get(position).user_profile_image
                }) ?: ""
            )
        }
    }

    fun updateData(list: List<PillowListResponse>?) {
        mBlimpsList.clear()
        // Replaces the contents; a null list throws at !! after the old rows are already cleared.
        mBlimpsList.addAll(list!!)
        notifyDataSetChanged()
    }
    fun updateDataNew(data: List<PillowListResponse>) {
        // Appends without clearing, so rows from earlier calls stay and the new ones follow them;
        // a later updateData drops them all.
        mBlimpsList.addAll(data)
        notifyDataSetChanged()
    }
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(binding: RowPilllowListBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindListView(data: PillowListResponse) {
            // Keeps only the text before the first space, so "A B" shows as "A"; a name with no
            // space is shown whole.
            itemView.findViewById<TextView>(R.id.tvUserName).text = data.user_name.split(" ")[0]

            // The badge shows only for the exact string "1"; any other value, null included, hides
            // it.
            itemView.findViewById<ImageView>(R.id.ivVerified).visibility =
                if(data.user_is_verified == "1") View.VISIBLE else View.GONE
            // Every branch sets ivVideo's visibility, because a reused row view could otherwise
            // keep the badge from an earlier video item.
            if(!data.pillow_url.isNullOrEmpty()){
                // Video pillows show their thumbnail instead of the video URL and fall back to ""
                // when the thumbnail is null; other non-empty pillows load pillow_url itself.
                if(data.pillow_type == "pillow_video"){
                    itemView.findViewById<ImageView>(R.id.ivVideo).visibility = View.VISIBLE
                    GlideImageLoaderWithRetry.loadImageWithRetry(itemView.findViewById<CircleImageView>(R.id.civUser), data.user_pillow_thumbnail ?: "")
                }else{
                    itemView.findViewById<ImageView>(R.id.ivVideo).visibility = View.GONE
                    GlideImageLoaderWithRetry.loadImageWithRetry(itemView.findViewById<CircleImageView>(R.id.civUser), data.pillow_url)
                }
            }else{
                itemView.findViewById<ImageView>(R.id.ivVideo).visibility = View.GONE
                GlideImageLoaderWithRetry.loadImageWithRetry(itemView.findViewById<CircleImageView>(R.id.civUser), data.user_profile_image)
            }
            // Only "audio" selects the audio icon; "video", any other mode and null all show the
            // video icon.
            if (data.user_pillow_mode == "audio") {
                itemView.findViewById<CircleImageView>(R.id.ivCall)
                    .setImageResource(R.drawable.ic_audio_call_new)
            } else if (data.user_pillow_mode == "video") {
                itemView.findViewById<CircleImageView>(R.id.ivCall)
                    .setImageResource(R.drawable.ic_video_call_new)
            } else {
                itemView.findViewById<CircleImageView>(R.id.ivCall)
                    .setImageResource(R.drawable.ic_video_call_new)
            }
            // The animation is loaded and started again on every bind, so each rebind restarts the
            // pulse from the beginning.
            var myAnimation: Animation = AnimationUtils.loadAnimation(
                itemView.context,
                R.anim.zoom_icon_animation
            )
            itemView.findViewById<CircleImageView>(R.id.ivCall).startAnimation(myAnimation)
        }
    }
}
