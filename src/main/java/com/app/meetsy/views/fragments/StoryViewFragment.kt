/*
 * Displays one blimp, a video or image post passed in through the fragment arguments, with its
 * author, like count, age and description, and lets the viewer like, flirt, connect, open the
 * author's profile or add a blimp of their own. newInstance stores the post under "blimpData", and
 * onViewCreated reads it back and hands it to setData, which fills the views and, for videos,
 * starts playback from a coroutine. Video plays through one ExoPlayer per fragment that reads
 * through a cache-backed data source and is registered in BlimpPlayerManager, so any previously
 * active player is paused first. The player is released on pause, stop, hide and destroy, and
 * restartVideo rebuilds it on resume or unhide, so after any of those callbacks simplePlayer stays
 * null until the next restart. Every tap goes through the single onClick, which updates the post
 * model and icons at once while the view models send the requests.
 */
package com.app.meetsy.views.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentStoryViewBinding
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.repository.models.home.PojoMsgRequestResponse
import com.app.meetsy.repository.models.home.PojoProfileActionResponse
import com.app.meetsy.utils.ApplicationGlobal
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.activities.AddBlimpsActivity
import com.app.meetsy.views.activities.VerificationPaymentActivity
import com.app.meetsy.views.activities.ViewDetailActivity
import com.app.meetsy.views.utils.BlimpPlayerManager
import com.app.meetsy.views.utils.CacheDataSourceFactory
import com.app.meetsy.views.utils.CardSwipeCount
import com.app.meetsy.views.utils.DateTimeUtils
import com.app.meetsy.views.utils.ImageAnimationUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryViewFragment : Fragment(R.layout.fragment_story_view), View.OnClickListener {

    /**
     * Set in onViewCreated; onClick changes its is_liked, likeCount and is_flirted in place, so
     * repeated taps toggle from the current state rather than the original arguments.
     */
    private var storiesDataModel: BlimpsListResponse? = null
    /**
     * Both view models are created lazily on first use and scoped to this fragment, so the
     * observers and the click handlers share the same instances.
     */
    private val mHomeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    private val mBlimpsViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }

    /**
     * Stored in onViewCreated; restartVideo attaches the current player to it, and the play/pause
     * tap reads the player back from it.
     */
    private var playerView: PlayerView? = null
    /**
     * Null before the first initializePlayer and after every releasePlayer; restartVideo tests
     * this null to decide whether a new player must be built and prepared.
     */
    var simplePlayer: SimpleExoPlayer? = null
    /**
     * Built by initializePlayer and dereferenced by prepareMedia, so media can only be prepared
     * after the player has been initialized.
     */
    private var cacheDataSourceFactory: CacheDataSourceFactory? = null

    /**
     * Reading this property builds the player on first access instead of returning null.
     */
    private val player: SimpleExoPlayer?
        get() {
            if (simplePlayer == null) {
                initializePlayer()
            }
            return simplePlayer
        }

    var binding: FragmentStoryViewBinding? = null
    var retryCount = 0
    val MAX_RETRY_COUNT = 3

    /**
     * Copied from the post in setData and used by the like, flirt and view requests, the connect
     * dialog and the profile intent; they stay empty until setData runs.
     */
    private var mBlimpId = ""
    private var mBlimpOwner = ""
    private var userRole = ""
    /**
     * An empty value or "0" means no membership, and onClick then shows the membership dialog
     * instead of flirting or connecting.
     */
    private var userHasMembership = "0"
    private var userGender = ""

    /**
     * Set in setData before restartVideo, because the first build of the player prepares whatever
     * URL is stored here.
     */
    private var storyUrl: String? = null
    var thumbnailShowFirstTime: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoryViewBinding.inflate(inflater, container, false)

        // Read once per view creation; a missing membership falls back to "0", which counts as not
        // a member.
        userHasMembership = HelperPreferences.get(requireContext()).getMembership() ?: "0"
        userGender = HelperPreferences.get(requireContext()).getUserGender().orEmpty()

        // Observers use viewLifecycleOwner, so they stop delivering when this view is destroyed.
        observerProperties()

        // One listener serves all six views, and onClick tells them apart by view id.
        binding!!.blimpView.ivAdd.setOnClickListener(this)
        binding!!.blimpView.ivLike.setOnClickListener(this)
        binding!!.blimpView.ivFlirt.setOnClickListener(this)
        binding!!.blimpView.ivConnect.setOnClickListener(this)
        binding!!.blimpView.clUserDetails.setOnClickListener(this)
        binding!!.blimpView.pvBlimpsVideo.setOnClickListener(this)

        return binding!!.root
    }

    /**
     * The like, flirt and profile-action results are observed but ignored; only a non-null
     * message-request response shows the success dialog.
     */
    private fun observerProperties() {
        mBlimpsViewModel.onLikeOnBlimpsSuccess().observe(viewLifecycleOwner) {
        }

        mBlimpsViewModel.onFlirtOnBlimpsSuccess().observe(viewLifecycleOwner) {
        }

        mHomeViewModel.onSentMsgRequestSuccess().observe(viewLifecycleOwner) { response: PojoMsgRequestResponse? ->
            response?.let {
                DialogUtils.showSuccessDialog(
                    requireContext(),
                    getString(R.string.connect_request_sent)
                )
            }
        }

        mHomeViewModel.onProfileActionSuccess().observe(viewLifecycleOwner) { response: PojoProfileActionResponse? -> }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before setData, because the video path ends in restartVideo, which attaches
        // the player to this view.
        playerView = binding!!.blimpView.pvBlimpsVideo

        // The key matches the one written by newInstance; without a post nothing is filled and no
        // player is started.
        val blimpData: BlimpsListResponse? = arguments?.getParcelable("blimpData")
        this.storiesDataModel = blimpData

        if (blimpData != null) {
            setData(blimpData)
        } else {
            Log.e("TAG_L", "Error: storiesDataModel is null")
        }
    }

    private fun setData(data: BlimpsListResponse?) {
        // For a video, storyUrl is stored before restartVideo so that, with no player yet,
        // restartVideo builds one and prepares that URL on the main thread, after which the
        // closure runs on Main. Any other type, including a null post, goes to the image closure
        // on lifecycleScope's main dispatcher.
        if (data?.blimp_type == "video") {
            lifecycleScope.launch(Dispatchers.IO) {
                storyUrl = data.blimp_url
                restartVideo()
                withContext(
                    Dispatchers.Main,
                    StoryViewFragmentSetDataVideoClosure(data, this@StoryViewFragment)
                )
            }
        } else {
            lifecycleScope.launch(block = StoryViewFragmentSetDataImageClosure(data, this@StoryViewFragment))
        }

        // Runs right after the coroutine is launched, without waiting for it, so the text and
        // icons are filled while the video setup may still be pending.
        with(binding!!.blimpView) {
            data?.let {
                userRole = it.user_role
                mBlimpOwner = it.user_id
                mBlimpId = it.blimps_id

                // Admin Verified
                ivVerified.isVisible =
                    it.user_role == "Admin" || it.user_role == "subadmin"

                // Admin name
                if (it.user_role == "Admin") tvName.text =
                    it.user_display_name
                else {
                    // Everyone except "Admin", subadmins included, shows only the first
                    // space-separated word of user_name, e.g. "A B" gives "A".
                    val parts = it.user_name.split(" ")
                    if (parts.isNotEmpty()) {
                        tvName.text = parts[0]
                    }
                }

                // Blimps Like Count
                tvLikeCount.text = it.likeCount

                // Blimps Created date
                if (!it.blimp_created_at.isNullOrEmpty()) tvCreated.text =
                    DateTimeUtils.getTimeAgo(it.blimp_created_at.toLong())

                // User Image
                Glide.with(requireContext()).load(it.user_profile_image)
                    .error(R.drawable.ic_dummy_user)
                    .into(ivUser)

                // Like Status
                if (it.is_liked != "true")
                    // Any value other than exactly "true" shows the not-liked icon.
                    ivLike.setImageResource(R.drawable.ic_like_match2)
                else
                    ivLike.setImageResource(R.drawable.ic_like_match)

                // Flirt status
                if (it.is_flirted == "false")
                    // Only exactly "false" shows the plain icon; any other value shows the yellow,
                    // already-flirted one.
                    ivFlirt.setImageResource(R.drawable.ic_flirt)
                else
                    ivFlirt.setImageResource(R.drawable.ic_flirt_yellow)

                // Connect Status
                if (it.like_status == "Matched") {
                    // A match disables the button so no further connect request can be opened from
                    // this post.
                    ivConnect.setImageResource(R.drawable.ic_connected)
                    tvConnect.text = "Matched"
                    ivConnect.setEnabled(false)
                } else {
                    ivConnect.setImageResource(R.drawable.ic_add_friend)
                    tvConnect.text = "Connect"
                    ivConnect.setEnabled(true)
                }

                // Blimps Description
                if (!it.blimp_description.isNullOrEmpty()) {
                    tvDescription.visibility = View.VISIBLE
                    tvDescription.setTextMaxLength(90)
                    tvDescription.setSeeMoreText("Read More", "Read Less")
                    tvDescription.toggle()
                    tvDescription.expandText(false)
                    tvDescription.setContent(it.blimp_description)
                    tvDescription.setSeeMoreTextColor(R.color.colorBlack)
                } else {
                    tvDescription.visibility = View.INVISIBLE
                }

                // Mark blimps as viewed
                if (userRole != "Admin" && userRole != "subadmin") {
                    // A view is sent only when the viewer is not an admin or subadmin, is not the
                    // author by blimp_author_id, and the post is still marked "false", so each
                    // setData sends at most one request.
                    if (it.blimp_author_id != HelperPreferences.get(requireContext())
                            .getUserId() && it.isViewed == "false"
                    )
                        mBlimpsViewModel.viewBlimps(mBlimpId)
                }

                // Hide like/flirt/connect for admins and for the user's own blimps
                if (userRole == "Admin" || userRole == "subadmin" || mBlimpOwner == HelperPreferences.get(
                        requireContext()
                    ).getUserId()
                ) {
                    // These are only ever hidden here; no branch makes them visible again for this
                    // view.
                    ivFlirt.isVisible = false
                    tvFlirt.isVisible = false
                    ivConnect.isVisible = false
                    tvConnect.isVisible = false
                    ivLike.isVisible = false
                    tvLikeCount.isVisible = false
                }
            }
        }
    }

    /**
     * The null check makes repeated calls do nothing while a player exists;
     * ApplicationGlobal.simpleCache must already be set, or the !! throws.
     */
    private fun initializePlayer() {
        if (simplePlayer == null) {

            val simpleCache = ApplicationGlobal.simpleCache
            val userAgent = Util.getUserAgent(requireContext(), getString(R.string.app_name))
            val httpDataSourceFactory = DefaultDataSourceFactory(requireContext(), userAgent)

            cacheDataSourceFactory = CacheDataSourceFactory(
                requireContext(),
                simpleCache!!, httpDataSourceFactory
            )

            // The player buffers at least 5 s and at most 10 s of media, starts playing once 1.5 s
            // is buffered, and needs 2 s after a rebuffer.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 10000, 1500, 2000).build()

            simplePlayer = SimpleExoPlayer.Builder(requireContext())
                .setLoadControl(loadControl).build()
        }
    }

    private fun prepareMedia(linkUrl: String) {
        // Posts to the main thread because the player is driven from there while callers may be on
        // IO; it runs at once when already on Main and does nothing while the fragment has no
        // activity.
        activity?.runOnUiThread {

            // Pausing the shared active player first stops a video playing in another fragment
            // before this one starts.
            BlimpPlayerManager.activePlayer?.pause()
            BlimpPlayerManager.activePlayer?.playWhenReady = false

            // Stopping and clearing first means a repeated prepare replaces the media instead of
            // queuing a second item.
            simplePlayer?.stop()
            simplePlayer?.clearMediaItems()

            // If building the source fails, the error is only printed and the player stays without
            // media.
            try {
                val mediaSources = ProgressiveMediaSource.Factory(cacheDataSourceFactory!!)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(linkUrl)))

                simplePlayer?.setMediaSource(mediaSources)
                // REPEAT_MODE_ONE loops the clip endlessly until it is paused or released.
                simplePlayer?.repeatMode = Player.REPEAT_MODE_ONE
                simplePlayer?.prepare()
                simplePlayer?.playWhenReady = true
                // Registering here lets the next prepareMedia in any fragment pause this player.
                BlimpPlayerManager.activePlayer = simplePlayer
                // A listener is added on every prepare; releasePlayer discards the player together
                // with its listeners.
                simplePlayer?.addListener(StoryViewFragmentPrepareMediaClosure(this@StoryViewFragment))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With no player it builds one and prepares storyUrl, then attaches whichever player exists to
     * playerView and restarts from the default position when the fragment is resumed.
     */
    fun restartVideo() {
        activity?.runOnUiThread {
            if (simplePlayer == null) {
                initializePlayer()
                storyUrl?.let { prepareMedia(it) }
            }

            simplePlayer?.let { player ->
                playerView?.player = player
                // While not resumed, e.g. during the IO launch from setData before onResume, the
                // player is attached but not rewound or forced to play.
                if (isAdded && isResumed) { // Prevent crashes
                    player.seekToDefaultPosition()
                    player.playWhenReady = true
                } else {
                    Log.w(
                        "StoryViewFragment",
                        "Cannot restart video. Fragment is not active or ExoPlayer is null."
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false for a hidden fragment, so a hidden fragment gets no player here and
        // waits for onHiddenChanged(false).
        if (isVisible) {
            playerView?.player = this.simplePlayer
            restartVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause, stop and both destroy callbacks all release; after the first call simplePlayer is
        // null, so later calls do nothing.
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    fun pauseVideo() {
        simplePlayer?.playWhenReady = false
        simplePlayer?.pause()
    }

    /**
     * Stop, release, then null, so the next restartVideo builds a fresh player and prepares
     * storyUrl again.
     */
    fun releasePlayer() {
        simplePlayer?.stop()
        simplePlayer?.release()
        simplePlayer = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding frees the player entirely; showing again goes through restartVideo's rebuild
        // path.
        if (hidden) {
            releasePlayer()
        } else {
            restartVideo()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivFlirt -> {
                // Flirting needs a membership, with empty or "0" meaning none.
                if (userHasMembership.isEmpty() || userHasMembership == "0") {
                    showMembershipDialog()
                } else {
                    mBlimpsViewModel.flirtOnBlimp(mBlimpId)
                    // Flirting is one-way: once is_flirted is "true", later taps still send
                    // flirtOnBlimp but change no icon.
                    storiesDataModel!!.let {
                        if (it.is_flirted != "true") {
                            it.is_flirted = "true"
                            binding!!.blimpView.apply {
                                ivFlirt.setImageResource(R.drawable.ic_flirt_yellow)
                                ImageAnimationUtils.animateHeartIcon(ivFlirt)
                            }
                        }
                    }
                }
            }

            R.id.ivLike -> {
                mBlimpsViewModel.likeBlimps(mBlimpId)
                // The model and icon flip immediately: liked with "5" becomes unliked with "4",
                // unliked with "5" becomes liked with "6".
                storiesDataModel!!.let {
                    if (it.is_liked == "true") {
                        it.is_liked = "false"
                        // At "0" the count is left unchanged while the post still becomes unliked,
                        // so the count never goes below zero.
                        if (it.likeCount.toInt() != 0) {
                            it.likeCount = (it.likeCount.toInt() - 1).toString()
                            binding!!.blimpView.tvLikeCount.text = it.likeCount
                        }
                        binding!!.blimpView.ivLike.setImageResource(R.drawable.ic_like_match2)
                    } else {
                        it.is_liked = "true"
                        it.likeCount = (it.likeCount.toInt() + 1).toString()
                        binding!!.blimpView.tvLikeCount.text = it.likeCount
                        binding!!.blimpView.ivLike.setImageResource(R.drawable.ic_like_match)
                        ImageAnimationUtils.animateHeartIcon(binding!!.blimpView.ivLike)
                    }
                }
            }

            R.id.ivConnect -> {
                if (userHasMembership.isEmpty() || userHasMembership == "0") {
                    showMembershipDialog()
                } else {
                    showRequestMsgDialog(mBlimpOwner)
                }
            }

            R.id.ivAdd -> {
                // An empty userPaid opens the verification payment popup; any other value goes
                // straight to AddBlimpsActivity.
                if (CardSwipeCount.userPaid.isEmpty()) {
                    showVerificationPaymentPopup()
                } else {
                    startActivity(
                        Intent(
                            requireContext(),
                            AddBlimpsActivity::class.java
                        )
                    )
                    (activity as BaseActivity).overridePendingTransition(
                        R.anim.slide_left, R.anim.slide_nothing
                    )
                }
            }

            R.id.clUserDetails -> {
                // Tapping the details of an admin's, a subadmin's or the viewer's own post does
                // nothing; other posts open the owner's profile.
                if (userRole == "Admin" || userRole == "subadmin" || mBlimpOwner == HelperPreferences.get(
                        requireContext()
                    ).getUserId()
                ) {

                } else {
                    startActivity(
                        Intent(
                            requireContext(),
                            ViewDetailActivity::class.java
                        ).putExtra("otherUserId", mBlimpOwner)
                    )
                    (activity as BaseActivity).overridePendingTransition(
                        R.anim.slide_left, R.anim.slide_nothing
                    )
                }
            }

            // Toggles playback of whatever player is attached, showing the play/pause icon only
            // while paused; with no attached player, e.g. after a release, the tap is ignored.
            R.id.pvBlimpsVideo -> {
                binding!!.let { binding ->
                    val player = binding.blimpView.pvBlimpsVideo.player ?: return@let
                    if (player.isPlaying) {
                        player.pause()
                        binding.blimpView.ivPlayPause.visibility = View.VISIBLE
                    } else {
                        player.play()
                        binding.blimpView.ivPlayPause.visibility = View.GONE
                    }
                }
            }

            else -> {}
        }
    }

    private fun showMembershipDialog() {
        DialogUtils.showMembershipDialog(
            requireContext(),
            getString(R.string.take_membership_for_all_features),
            getString(R.string.feature_exclusive_for_premium)
        )
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so only the cross or the send button
     * closes it.
     */
    private fun showRequestMsgDialog(uid: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fragment_joine_request_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val ivCross = dialog.findViewById<ImageView>(R.id.ivCross)
        val etRequest = dialog.findViewById<EditText>(R.id.etRequest)
        val btnRequest = dialog.findViewById<Button>(R.id.btnRequest)

        // Setup UI
        tvTitle.text = getString(R.string.send_connect_request)
        etRequest.hint = getString(R.string.enter_text)
        btnRequest.text = getString(R.string.send)

        // Handle cross button click
        ivCross.setOnClickListener { dialog.dismiss() }

        // Handle send button click
        btnRequest.setOnClickListener {
            // The trimmed text is sent with the owner's id; the success dialog comes later from
            // the onSentMsgRequestSuccess observer.
            dialog.dismiss()
            mHomeViewModel.sendMsgRequest(
                etRequest.text.toString().trim(), uid
            )
        }

        dialog.show()
    }

    /**
     * Non-cancellable prompt whose verify button opens VerificationPaymentActivity with isFrom set
     * to "Home", and whose close icon just dismisses it.
     */
    private fun showVerificationPaymentPopup() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.verify_your_profile_popup)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnVerify = dialog.findViewById<Button>(R.id.btnVerify)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

        // Handle verify button click
        btnVerify.setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(requireContext(), VerificationPaymentActivity::class.java).putExtra(
                    "isFrom", "Home"
                )
            )

            (activity as BaseActivity).overridePendingTransition(
                R.anim.slide_left, R.anim.slide_nothing
            )
        }

        ivClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    companion object {

        /**
         * Puts the post under "blimpData", the same key onViewCreated reads, so the post is
         * restored when the system recreates the fragment.
         */
        fun newInstance(storiesDataModel: BlimpsListResponse): StoryViewFragment {
            val fragment = StoryViewFragment()
            val args = Bundle().apply {
                putParcelable("blimpData", storiesDataModel)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
