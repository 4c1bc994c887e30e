/*
 * Shows a feed of blimp posts in a RecyclerView, where each row holds either an image or a video
 * along with author details and like, flirt and connect controls. onBindViewHolder first calls
 * ListViewHolder.bindListView for the media and author fields, then attaches the ExoPlayer stored
 * for that position in mPlayerMap and wires the buttons. The buttons change the item's fields in
 * mBlimpsList and report to the hosting Activity through OnBlimpClickListener. Video players live
 * in mPlayerMap, keyed by adapter position: they are built when a video row binds or by
 * preloadVideo, paused when a row leaves the window, and all released when the adapter is detached
 * from its RecyclerView. Every player reads through one SimpleCache held in the companion object,
 * so the disk cache is shared by all adapter instances. updateData replaces the list and
 * updateDataNew appends to it.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.abdulhakeem.seemoretextview.SeeMoreTextView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowSlideBlimpsBinding
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.activities.BlimpDetailActivity
import com.app.meetsy.views.interfaces.OnBlimpClickListener
import com.app.meetsy.views.utils.CacheDataSourceFactory
import com.app.meetsy.views.utils.DateTimeUtils
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import com.app.meetsy.views.utils.ImageAnimationUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context must be an Activity that implements OnBlimpClickListener, because every button
 * handler casts it to that interface; the view-tracking call in onBindViewHolder also casts it to
 * BlimpDetailActivity.
 */
class BlimpsSwipeAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Created by whichever player setup runs first and never released in this class, so it
         * outlives any single adapter.
         */
        private var simpleCache: SimpleCache? = null
    }
    /**
     * Refreshed from preferences on each bind; empty or "0" means no membership, which sends like,
     * flirt and connect taps to the purchase prompt instead.
     */
    private var userHasMembership: String = ""

    var mCategoryList = mutableListOf<CategoryList>()
    var mBlimpsList = mutableListOf<BlimpsListResponse>()

    /**
     * Maps an adapter position to the player built for it; entries are added by bindListView and
     * preloadVideo and removed by releaseVideo, releasePlayers or a later bind of the same
     * position.
     */
    private val mPlayerMap = HashMap<Int, SimpleExoPlayer>()
    private val ioScope = CoroutineScope(Dispatchers.IO)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowSlideBlimpsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mBlimpsList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Returning the position makes each position its own view type, so RecyclerView only hands a
     * recycled holder back to the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null membership is stored as "0", so the handlers below treat it as no membership.
        userHasMembership = HelperPreferences.get(context).membership ?: "0"
        val listViewHolder = (holder as ListViewHolder)
        listViewHolder.bindListView(mBlimpsList[position])
        // Must run after bindListView, which for a video row builds and stores a fresh player at
        // this position; for an image row the map usually has no entry, so the view is left
        // without a player.
        holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).player = mPlayerMap[position]

        // The author viewing their own post gets no flirt, connect or like controls.
        if (mBlimpsList[position].user_id == HelperPreferences.get(context).userId){
            holder.itemView.findViewById<ImageView>(R.id.ivFlirt).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvFlirt).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivConnect).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivLike).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvLikeCount).visibility = View.GONE

        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivFlirt).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvFlirt).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivConnect).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivLike).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvLikeCount).visibility = View.VISIBLE
        }

        // Tapping a video row toggles whichever player the view holds at that moment, and the
        // play/pause icon is shown only while paused.
        if (mBlimpsList[position].blimp_type == "video") {
            holder.itemView.setOnClickListener {
                val player = holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).player
                player?.let {
                    if (it.isPlaying) {
                        it.pause()
                        holder.itemView.findViewById<ImageView>(R.id.ivPlayPause).visibility = View.VISIBLE
                    } else {
                        it.play()
                        holder.itemView.findViewById<ImageView>(R.id.ivPlayPause).visibility = View.GONE
                    }
                }
            }
        } else {
            // If an image was previously there, remove the click listener
            holder.itemView.setOnClickListener(null)
        }

        // Descriptions are cut to 60 characters with Read More/Read Less links; a null or empty
        // description hides the view but keeps its space, because INVISIBLE is used rather than
        // GONE.
        if (!mBlimpsList[position].blimp_description.isNullOrEmpty()) {
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).visibility = View.VISIBLE
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).setTextMaxLength(60)
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).setSeeMoreText("Read More", "Read Less")
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).toggle()
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).expandText(false)
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).setContent(mBlimpsList[position].blimp_description)
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).setSeeMoreTextColor(R.color.colorPrimary)
        } else {
            holder.itemView.findViewById<SeeMoreTextView>(R.id.tvDescription).visibility = View.INVISIBLE
        }


        // These handlers use the position captured at bind time, so they act on whatever item sits
        // at that index when tapped; connect does nothing for an item that is already "Matched".
        holder.itemView.findViewById<ImageView>(R.id.ivConnect).setOnClickListener {
            if (userHasMembership.isEmpty() || userHasMembership == "0") {
                (context as OnBlimpClickListener).onPurchaseMembership()
            } else if (mBlimpsList[position].like_status != "Matched") {
                (context as OnBlimpClickListener).onConnectClick(mBlimpsList[position].user_id, position)
            }
        }

        // Flirt toggles is_flirted locally between the strings "true" and "false" and reports
        // every tap to onFlirtClick, so the host gets the same call for both directions of the
        // toggle.
        holder.itemView.findViewById<ImageView>(R.id.ivFlirt).setOnClickListener {
            if (userHasMembership.isEmpty() || userHasMembership == "0") {
                (context as OnBlimpClickListener).onPurchaseMembership()
            } else if (mBlimpsList[position].is_flirted == "true") {
                mBlimpsList[position].is_flirted = "false"
                (context as OnBlimpClickListener).onFlirtClick(mBlimpsList[position].blimps_id, position)
                holder.itemView.findViewById<ImageView>(R.id.ivFlirt).setImageResource(R.drawable.ic_flirt)
            } else {
                mBlimpsList[position].is_flirted = "true"
                (context as OnBlimpClickListener).onFlirtClick(mBlimpsList[position].blimps_id, position)
                holder.itemView.findViewById<ImageView>(R.id.ivFlirt).setImageResource(R.drawable.ic_flirt_yellow)
                ImageAnimationUtils.animateHeartIcon(holder.itemView.findViewById(R.id.ivFlirt))
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            (context as OnBlimpClickListener).onAddBlimpClick()
        }

        holder.itemView.findViewById<ConstraintLayout>(R.id.clUserDetails).setOnClickListener {
            if (mBlimpsList[position].user_id != HelperPreferences.get(context).userId) {
                (context as OnBlimpClickListener).onProfileClick(mBlimpsList[position].user_id)
            }
        }

        // Like flips is_liked and adjusts the stored count string: with likeCount "5", liking
        // makes it "6" and unliking a liked post makes it "4"; at "0", unliking leaves it
        // unchanged. likeCount must parse as an Int, since toInt throws otherwise.
        holder.itemView.findViewById<ImageView>(R.id.ivLike).setOnClickListener {
            if (userHasMembership.isEmpty() || userHasMembership == "0") {
                (context as OnBlimpClickListener).onPurchaseMembership()
            } else if (mBlimpsList[position].is_liked == "true") {
                mBlimpsList[position].is_liked = "false"
                if (mBlimpsList[position].likeCount.toInt() != 0) {
                    mBlimpsList[position].likeCount = (mBlimpsList[position].likeCount.toInt() - 1).toString()
                    holder.itemView.findViewById<TextView>(R.id.tvLikeCount).text = mBlimpsList[position].likeCount
                }
                holder.itemView.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.ic_like_match2)
                (context as OnBlimpClickListener).onLikeClick(mBlimpsList[position].blimps_id)
            } else {
                mBlimpsList[position].is_liked = "true"
                mBlimpsList[position].likeCount = (mBlimpsList[position].likeCount.toInt() + 1).toString()
                holder.itemView.findViewById<TextView>(R.id.tvLikeCount).text = mBlimpsList[position].likeCount
                (context as OnBlimpClickListener).onLikeClick(mBlimpsList[position].blimps_id)
                holder.itemView.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.ic_like_match)
                ImageAnimationUtils.animateHeartIcon(holder.itemView.findViewById(R.id.ivLike))
            }
        }

        // Icons are set from the stored flags on every bind, so a rebound row reflects earlier
        // taps; only "true" shows the filled like icon.
        if (mBlimpsList[position].is_liked == "true") {
            holder.itemView.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.ic_like_match)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.ic_like_match2)
        }

        // Here only "false" shows the plain flirt icon, and any other value shows the yellow one.
        if (mBlimpsList[position].is_flirted == "false") {
            holder.itemView.findViewById<ImageView>(R.id.ivFlirt).setImageResource(R.drawable.ic_flirt)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivFlirt).setImageResource(R.drawable.ic_flirt_yellow)
        }

        // Matched items show the connected icon and label, and the connect handler above ignores
        // taps on them.
        if (mBlimpsList[position].like_status == "Matched") {
            holder.itemView.findViewById<ImageView>(R.id.ivConnect).setImageResource(R.drawable.ic_connected)
            holder.itemView.findViewById<TextView>(R.id.tvConnect).text = "Matched"
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivConnect).setImageResource(R.drawable.ic_add_friend)
            holder.itemView.findViewById<TextView>(R.id.tvConnect).text = "Connect"
        }

        // Reports a view only for posts by someone else that are still marked not viewed; the host
        // must be a BlimpDetailActivity for this cast to succeed.
        if (mBlimpsList[position].blimp_author_id != HelperPreferences.get(context).userId && mBlimpsList[position].isViewed == "false"){
            (context as BlimpDetailActivity).onViewBlimps(mBlimpsList[position].blimps_id)
        }


    }

     override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
         // adapterPosition can be NO_POSITION, or past the end after the list was cleared, hence
         // the guard before indexing.
         val position = holder.adapterPosition
         if (position != RecyclerView.NO_POSITION && position < mBlimpsList.size) {
             // Video rows show the PlayerView and hide the image view; image rows do the reverse.
             if (mBlimpsList[position].blimp_type == "video") {
                 holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).visibility = View.VISIBLE
                 holder.itemView.findViewById<ImageView>(R.id.ivSwipe).visibility = View.GONE
                 ioScope.launch {
                 }
             } else {
                 // If it's an image, ensure the video player is hidden and the image view is visible
                 holder.itemView.findViewById<PlayerView>(R.id.videoPlayer).visibility = View.GONE
                 holder.itemView.findViewById<ImageView>(R.id.ivSwipe).visibility = View.VISIBLE
             }
         }
    }

    /**
     * Pauses the holder's own player when the row scrolls off; the player keeps its prepared
     * media, so a later tap can resume it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val listViewHolder = holder as ListViewHolder
        listViewHolder.stopVideoPlayback()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Frees every player once the adapter leaves its RecyclerView; the shared cache is kept.
        releasePlayers()
    }

    /**
     * Also callable by the host; afterwards the map is empty, and rows get players again only when
     * they bind or are preloaded.
     */
    fun releasePlayers() {
        for (player in mPlayerMap.values) {
            player.release()
        }
        mPlayerMap.clear()
    }

    /**
     * Builds and prepares a player ahead of display, but only for a position that is in range, is
     * a video and has no player yet; any other position is ignored. It streams the item's URL
     * unchanged through the shared cache.
     */
    fun preloadVideo(position: Int) {
        if (position >= 0 && position < itemCount) {
            if (mPlayerMap[position] == null) {
                if (mBlimpsList[position].blimp_type == "video") {
                    val videoUrl = mBlimpsList[position].blimp_url

                    val player = SimpleExoPlayer.Builder(context).build()

                    // The evictor caps the cache at 100 * 1024 * 1024 = 104,857,600 bytes, but it
                    // only takes effect when this call is the one that creates the cache.
                    val cacheEvictor = LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024)
                    // Only one SimpleCache may use a folder at a time, so it is shared
                    if (simpleCache == null) {
                        simpleCache = SimpleCache(File(context.cacheDir, "media"), cacheEvictor)
                    }

                    val httpDataSourceFactory = Util.getUserAgent(context, "Meetsy").let {
                        DefaultDataSourceFactory(context, it)
                    }
                    // The custom factory is given the shared cache and the network factory; the
                    // non-null assertion holds because the cache was ensured just above.
                    val dataSourceFactory = CacheDataSourceFactory(context, simpleCache!!, httpDataSourceFactory)

                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(videoUrl))

                    player.setMediaSource(mediaSource)
                    player.prepare()

                    mPlayerMap[position] = player
                }
            }
        }
    }

    /**
     * Releasing before removing frees the player's resources; a position with no player is a
     * no-op.
     */
    fun releaseVideo(position: Int) {
        mPlayerMap[position]?.release()
        mPlayerMap.remove(position)
    }

    /**
     * list must not be null, because the assertion throws on it; both lists are cleared first so
     * the new data replaces the old rather than extending it. Entries in mPlayerMap are left in
     * place.
     */
    fun updateData(list: List<BlimpsListResponse>?, data: List<CategoryList>) {
        mCategoryList.clear()
        mBlimpsList.clear()
        mBlimpsList.addAll(list!!)
        mCategoryList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends a page; items already present keep their indices and therefore their players.
     */
    fun updateDataNew(data: List<BlimpsListResponse>) {
        mBlimpsList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * player is the holder's own reference to the player it built; it is used for pausing and is
     * released when the holder binds a new video.
     */
    inner class ListViewHolder(binding: RowSlideBlimpsBinding) : RecyclerView.ViewHolder(binding.root) {
        internal var player: SimpleExoPlayer? = null

        init {
            // At construction player is still null, so the view starts without a player until
            // onBindViewHolder attaches one.
            binding.videoPlayer.player = player
        }

        @SuppressLint("SetTextI18n")
        fun bindListView(data: BlimpsListResponse) {

            // Only the first word of the user name is shown; for a name of two words, the second
            // is dropped.
            val nameParts = data.user_name.split(" ")

            if (nameParts.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tvName).text = nameParts[0]
            }

            itemView.findViewById<TextView>(R.id.tvLikeCount).text = data.likeCount

            // The created time is a numeric string passed to DateTimeUtils.getTimeAgo; a null or
            // empty value leaves the current text in place, and a non-numeric one throws from
            // toLong.
            data.blimp_created_at?.let {
                if (it.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvCreated).text = DateTimeUtils.getTimeAgo(it.toLong())
                }
            }

            Glide.with(itemView.context)
                .load(data.user_profile_image)
                .error(R.drawable.ic_dummy_user)
                .into(itemView.findViewById<CircleImageView>(R.id.ivUser))


            // Handle video or image accordingly
            if (data.blimp_type == "video") {

                // Initialize player
                player?.let { mPlayerMap.values.remove(it); it.release() }
                // Together with the line above, this releases both the player this holder built
                // earlier and any player stored at this position, including one from preloadVideo,
                // before a new one is built.
                mPlayerMap.remove(adapterPosition)?.release()
                player = SimpleExoPlayer.Builder(itemView.context).build()
                try {
                    // The stream URL is the item's blimp_url appended to a fixed prefix, unlike
                    // preloadVideo, which uses blimp_url as is.
                    val videoUrl = "https://video-proxy.example/api/video?url=" + data.blimp_url
                    Log.d("TAG_VURL", "bindListView: " + videoUrl)

                    // Initialize ExoPlayer with Cache
                    val cacheEvictor = LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024)
                    // Only one SimpleCache may use a folder at a time, so it is shared
                    if (simpleCache == null) {
                        // Uses the same cache folder as preloadVideo, so both paths share the one
                        // cache.
                        simpleCache = SimpleCache(File(itemView.context.cacheDir, "media"), cacheEvictor)
                    }

                    val httpDataSourceFactory = Util.getUserAgent(itemView.context, "Meetsy").let {
                        DefaultDataSourceFactory(itemView.context, it)
                    }

                    val dataSourceFactory = CacheDataSourceFactory(itemView.context, simpleCache!!, httpDataSourceFactory)

                    // Prepare the player with the media item
                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(videoUrl))

                    player?.setMediaSource(mediaSource)
                    player?.prepare()

                    // Store the player in the map using adapterPosition
                    mPlayerMap[adapterPosition] = player!!
                } catch (e: Exception) {
                    // Handle any potential errors here (e.g., URI issues)
                    Log.e("ListViewHolder", "Error initializing player: ${e.message}")
                    // On failure the player is released and cleared, so the row shows no video and
                    // stopVideoPlayback becomes a no-op.
                    player?.release()
                    player = null
                }


            } else {
                // Load image with Glide if the blimp is an image
                GlideImageLoaderWithRetry.loadImageWithRetry(
                    itemView.findViewById(R.id.ivSwipe),
                    data.blimp_url
                )
            }
        }




        fun startVideoPlayback() {
            CoroutineScope(Dispatchers.Main).launch {
            }
        }

        fun stopVideoPlayback() {
            // Setting playWhenReady to false pauses playback without releasing the player;
            // ivPlayPause is not changed here.
            player?.playWhenReady = false
        }
    }




}
