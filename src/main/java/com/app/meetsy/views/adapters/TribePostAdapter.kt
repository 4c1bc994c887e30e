/*
 * Shows a feed of tribe posts. Each row shows the author, the text, the time, like and comment
 * counts, and either an image or a looping cached video. onBindViewHolder fills a row through
 * ListViewHolder.bindListView, then routes taps to the host Activity, which it casts to
 * OnNewTribeClickListeners for every click. Each bind of a video row builds a new ExoPlayer,
 * stores it in mPlayerMap by position and attaches it to the row's PlayerView. Playback starts
 * when the row is attached to the window and pauses when it is detached, and releasePlayers frees
 * every stored player once the adapter leaves its RecyclerView.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowNewTribePost2Binding
import com.app.meetsy.repository.models.tribe.TribeMessage
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnNewTribeClickListeners
import com.app.meetsy.views.utils.CacheDataSourceFactory
import com.app.meetsy.views.utils.CacheManager
import com.app.meetsy.views.utils.DateTimeUtils
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.HashMap

class TribePostAdapter(
    var context: Activity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set to true on each video bind; not read anywhere in this adapter.
     */
    var thumbnailShowFirstTime: Boolean = false
    var mPostList: MutableList<TribeMessage> = ArrayList()
    /**
     * Players keyed by adapter position: bindListView writes entries, onBindViewHolder reads them
     * into the PlayerView, and releasePlayers empties the map.
     */
    private val mPlayerMap: HashMap<Int, SimpleExoPlayer> = HashMap()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowNewTribePost2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mPostList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * bindListView runs first, so for a video post the map lookup below finds the player it just
     * stored for this row; for other posts the lookup gives null and the PlayerView has no player.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as ListViewHolder).bindListView(mPostList[position])
        // The delete icon shows only on the current user's own posts; a missing stored id is
        // compared as an empty string.
        holder.itemView.findViewById<ImageView>(R.id.ivDeletePost).visibility = if (mPostList[position].user_id == HelperPreferences.get(context).getUserId() ?: "") View.VISIBLE else View.GONE
        // Retrieve the player associated with the current position and bind it to the player view
        holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).player = mPlayerMap[position]

        if (mPostList[position].tc_message_type == "videopost") {


            // For video rows, a tap on the whole row toggles play and pause, and the play overlay
            // icon is shown only while paused.
            holder.itemView.setOnClickListener {

                holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).player?.let { player ->
                    if (player.isPlaying) {
                        player.pause()
                        holder.itemView.findViewById<ImageView>(R.id.ivPlayVideo).visibility = View.VISIBLE
                    } else {
                        player.play()
                        holder.itemView.findViewById<ImageView>(R.id.ivPlayVideo).visibility = View.GONE
                    }
                }
            }

        } else {
            // Clears any earlier listener so a tap on a non-video row does nothing.
            holder.itemView.setOnClickListener(null)
        }


        holder.itemView.findViewById<LinearLayout>(R.id.llComment).setOnClickListener {
            // The comment row is disabled for 700 ms after a tap so a quick second tap cannot fire
            // onCommentClick twice.
            holder.itemView.findViewById<LinearLayout>(R.id.llComment).isEnabled = false
            (context as OnNewTribeClickListeners).onCommentClick(mPostList[position].user_name, mPostList[position].user_profile_image, mPostList[position].tc_post_text, mPostList[position].tc_message,
                    mPostList[position].tc_id, mPostList[position].tc_message_created_at ?: "")
            Handler(Looper.getMainLooper()).postDelayed({
                holder.itemView.findViewById<LinearLayout>(R.id.llComment).isEnabled = true
            }, 700)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivReaction).setOnClickListener {
            (context as OnNewTribeClickListeners).onLikeClick(mPostList[position].tc_id)
        }

        holder.itemView.findViewById<TextView>(R.id.tvReaction).setOnClickListener {
            (context as OnNewTribeClickListeners).onLikeClick(mPostList[position].tc_id)
        }

        holder.itemView.findViewById<CircleImageView>(R.id.ivUserImage).setOnClickListener {
            // Opening a profile is allowed only for other users whose role is neither Admin nor
            // subadmin.
            if (mPostList[position].user_id != HelperPreferences.get(context).getUserId() && (mPostList[position].user_role != "Admin") && (mPostList[position].user_role != "subadmin")) {

                (context as OnNewTribeClickListeners).onUserClick(mPostList[position].user_id)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tvLikeCount).setOnClickListener {
            (context as OnNewTribeClickListeners).onLikedUserListClick(mPostList[position].tc_id)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivDeletePost).setOnClickListener {
            (context as OnNewTribeClickListeners).onDeletePostClick(mPostList[position].tc_id)
        }

    }

    /**
     * Replaces the whole list; a null argument throws at list!!.
     */
    fun updateData(list: List<TribeMessage>?) {
        mPostList.clear()
        mPostList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Appends to the existing list instead of replacing it, then redraws everything.
     */
    fun updateDataOld(message: List<TribeMessage>) {
        mPostList.addAll(message)
        notifyDataSetChanged()
    }

    /**
     * Each holder owns at most one player at a time; the previous one is released when the holder
     * binds a new video.
     */
    inner class ListViewHolder(itemView: RowNewTribePost2Binding) : RecyclerView.ViewHolder(itemView.root) {
        val ivLike = itemView.ivReaction
        val tvLikeCount = itemView.tvLikeCount
        val tvCommentCount = itemView.tvCommentCount
        private var player: SimpleExoPlayer? = null

        /**
         * The player is still null at construction, so this leaves the PlayerView without a player
         * until onBindViewHolder sets one.
         */
        init {
            // Set the player view's player instance
            itemView.videoPlayer.player = player
        }

        fun bindListView(data: TribeMessage) {

            // The verified badge appears only for Admin and subadmin authors.
            itemView.findViewById<ImageView>(R.id.ivVerified).visibility = if (data.user_role != "Admin" && data.user_role != "subadmin") View.GONE else View.VISIBLE

            // Only Admin authors show user_display_name; everyone else, subadmins included, shows
            // user_name.
            if (data.user_role == "Admin") {

                itemView.findViewById<TextView>(R.id.tvUserName).text = data.user_display_name
            } else {
                itemView.findViewById<TextView>(R.id.tvUserName).text = data.user_name

            }
            Glide.with(itemView.context).load(data.user_profile_image).error(R.drawable.ic_dummy_user).into(itemView.findViewById<CircleImageView>(R.id.ivUserImage))

            itemView.findViewById<TextView>(R.id.tvPostDescription).text = data.tc_post_text

            // When the value is present it must be numeric, or toLong throws.
            if (!data.tc_message_created_at.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvTime).text = DateTimeUtils.getTimeAgo(data.tc_message_created_at.toLong())
            }

            itemView.findViewById<TextView>(R.id.tvCommentCount).text = data.commentCount
            itemView.findViewById<TextView>(R.id.tvLikeCount).text = data.likeCount
            val likedUser = data.likedUser
            // A missing user id falls back to "0", and toInt throws if the stored id is not
            // numeric; likedUser holds Int ids.
            val mUserId = HelperPreferences.get(itemView.context).getUserId() ?: "0"
            if (likedUser.contains(mUserId.toInt())) {
                itemView.findViewById<ImageView>(R.id.ivReaction).setImageResource(R.drawable.ic_like_filled)

            } else {
                itemView.findViewById<ImageView>(R.id.ivReaction).setImageResource(R.drawable.ic_like_unfilled)
            }

            // Video rows show the thumbnail and a progress bar until playback begins.
            if (data.tc_message_type == "videopost") {
                Glide.with(itemView.context).load(data.tc_message_thumbnail).into(itemView.findViewById<ImageView>(R.id.thumbnail_image))
                itemView.findViewById<ImageView>(R.id.thumbnail_image).visibility = View.VISIBLE
                itemView.findViewById<ProgressBar>(R.id.pbVideo).visibility = View.VISIBLE
                thumbnailShowFirstTime = true


                // Reads go through the shared simple cache, with the default data source behind it
                // for misses; the resulting factory is kept in the adapter field and replaced on
                // every video bind.
                val cache = CacheManager.getInstance(itemView.context).simpleCache
                val defaultDataSourceFactory = DefaultDataSourceFactory(itemView.context, Util.getUserAgent(itemView.context, itemView.context.getString(R.string.app_name)))
                cacheDataSourceFactory = CacheDataSourceFactory(itemView.context, cache, defaultDataSourceFactory)

                // Playback starts once 1 s is buffered and resumes after a stall once 2 s is
                // buffered, while the buffer is kept between 5 s and 10 s.
                val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
                    5000, // Min buffer duration (in milliseconds)
                    10000, // Max buffer duration (in milliseconds)
                    1000, // Buffer for playback start (in milliseconds)
                    2000 // Buffer for playback resume (in milliseconds) after a stall
                ).build()

                // Removes the old player's map entry before releasing it, so the map never hands a
                // released player to a PlayerView.
                player?.let { old ->
                    mPlayerMap.values.remove(old)
                    old.release()
                }
                player = SimpleExoPlayer.Builder(itemView.context).setLoadControl(loadControl).build()
                val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory!!)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(data.tc_message)))


                // Passing false keeps the default playback position rather than forcing a reset.
                player?.setMediaSource(mediaSource, false)
                // The single video loops without end.
                player?.repeatMode = Player.REPEAT_MODE_ONE
                // prepare only starts loading; nothing plays until startVideoPlayback sets
                // playWhenReady.
                player?.prepare()


                // Store the player instance in the HashMap
                mPlayerMap[adapterPosition] = player!!

            } else {

                val ivPostImage = itemView.findViewById<ImageView>(R.id.ivPostImage)
                GlideImageLoaderWithRetry.loadImageWithRetry(ivPostImage, data.tc_message)
            }
        }

        /**
         * Called only for video rows from onViewAttachedToWindow; player!! throws if this holder
         * has never bound a video.
         */
        fun startVideoPlayback() {

            player?.playWhenReady = true

            // A new listener is added on every call.
            player!!.addListener(TribePostAdapterListViewHolderStartVideoPlaybackClosure(this, this@TribePostAdapter))

            // Check if the video is currently playing
            if (player!!.isPlaying) {
                Log.d("VideoStatus", "Video is playing")
                itemView.findViewById<ImageView>(R.id.thumbnail_image).visibility = View.GONE

            } else {
                Log.d("VideoStatus", "Video is paused or stopped")
            }
        }

        /**
         * Pauses without releasing, so the same player can resume when the row is attached again.
         */
        fun stopVideoPlayback() {
            player?.playWhenReady = false

        }


    }

    /**
     * Set in bindListView and read there right after it is assigned.
     */
    private var cacheDataSourceFactory: CacheDataSourceFactory? = null


    /**
     * Switches a row between video and image layout each time it appears. A holder without a valid
     * position, or one past the end of the list, is left unchanged.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION && position < mPostList.size) {
            if (mPostList[position].tc_message_type == "videopost") {
                holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.thumbnail_image).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivPostImage).visibility = View.GONE
                (holder as ListViewHolder).startVideoPlayback()
            } else {

                holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.thumbnail_image).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivPostImage).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Pauses every detached row, video or not; the call does nothing when the holder has no
     * player.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as ListViewHolder).stopVideoPlayback()
    }

    /**
     * Ties player cleanup to the adapter leaving its RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Release all players when the RecyclerView is detached
        releasePlayers()
    }

    /**
     * Releases every player still in the map, then empties the map.
     */
    fun releasePlayers() {
        mPlayerMap.values.forEach { it.release() }
        mPlayerMap.clear()
    }

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the same
     * position, which keeps holders in line with the position keys in mPlayerMap.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
