/*
 * Runs a live lucky-draw screen for one draw id: it loads the draw details through
 * RewardsViewModel, then joins a socket room and reacts to server events for the countdown, the
 * wheel spin, winner announcements, the viewer count, floating hearts and comments. Winners arrive
 * in the detail response and are stored in totalWinnerList; each "Stopped" event reveals a growing
 * prefix of that list, and "Finished" shows all of it. Looping music plays while the wheel spins
 * and is released when the wheel reaches its target or the screen pauses, stops or is destroyed.
 * The flags isRunning and isDialogShowing stop repeated status events from re-spinning the wheel
 * or stacking winner dialogs.
 */
package com.app.meetsy.views.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityLuckyDrawBinding
import com.app.meetsy.repository.models.draw.LuckyDrawCommentList
import com.app.meetsy.repository.models.draw.LuckyDrawWinnerData
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.RewardsViewModel
import com.app.meetsy.views.adapters.DrawCommentAdapter
import com.app.meetsy.views.adapters.LuckyDrawWinnerAdapter
import com.app.meetsy.views.adapters.RecentWinnerAdapter
import com.app.meetsy.views.interfaces.OnDrawClickListener
import com.app.meetsy.views.utils.KeyboardVisibilityUtil
import com.app.meetsy.views.utils.SocketHandler
import com.bluehomestudio.luckywheel.WheelItem
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import io.socket.client.Socket
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles clicks on the send, heart and close views itself, and receives user-list taps through
 * OnDrawClickListener to open a profile.
 */
class LuckyDrawActivity : BaseActivity(), View.OnClickListener, OnDrawClickListener {

    override fun getContentId(): Int {
        return R.layout.activity_lucky_draw
    }

    override fun getViewModel(): BaseViewModel? {
        // RewardsViewModel is obtained on its own through mRewardsViewModel rather than through
        // this override.
        return null
    }

    /**
     * Set by showWinningDialog and cleared by a "Started" event or when showWheel or "Finished"
     * dismisses a visible dialog; while true, further "Stopped" events do not open another winner
     * dialog.
     */
    private var isDialogShowing = false
    /**
     * Set when showWheel starts a spin and cleared by "Started", "Stopped" and "Finished", so
     * repeated "Running" events do not restart the wheel.
     */
    private var isRunning = false
    /**
     * Null whenever no music is loaded; playMusic creates it, and the wheel-target callback or
     * stopAndReleaseMediaPlayer sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var winnerDialog: Dialog? = null
    private var binding: ActivityLuckyDrawBinding? = null
    /**
     * Current user's id from preferences, or empty; it is sent to the socket with a "DR-" prefix.
     */
    private var myIdx = ""
    /**
     * Stays empty when the intent has no "drawDateId"; the detail request is then skipped, but the
     * socket emits and outgoing comments and hearts still use the empty value.
     */
    private var mDrawDateId = ""

    private val mDrawCommentAdapter by lazy { DrawCommentAdapter(this) }
    private val mRecentWinnerAdapter by lazy { RecentWinnerAdapter(this) }
    private val mLuckyDrawWinnerAdapter by lazy { LuckyDrawWinnerAdapter(this) }

    /**
     * Holds at most the newest socket comment, because it is cleared before every add.
     */
    private val mCommentList: MutableList<LuckyDrawCommentList> = ArrayList()
    /**
     * Full ordered winner list from the detail response; updateWinners copies prefixes of it and
     * "Finished" shows it whole.
     */
    private val totalWinnerList: MutableList<LuckyDrawWinnerData> = ArrayList()
    /**
     * Rebuilt on each "Stopped" event to hold the first currentCount winners.
     */
    private val oneByOneWinnerList: MutableList<LuckyDrawWinnerData> = ArrayList()

    private val mRewardsViewModel by lazy {
        ViewModelProvider(this)[RewardsViewModel::class.java]
    }

    override fun init() {
        binding = ActivityLuckyDrawBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        myIdx = HelperPreferences.get(this).userId ?: ""
        // The detail request, whose result arrives in observeProperties, is made only for a
        // non-empty draw id.
        if (intent.getStringExtra("drawDateId").isNullOrEmpty().not()) {
            mDrawDateId = intent.getStringExtra("drawDateId") ?: ""
            mRewardsViewModel.luckyDrawDetail(mDrawDateId)
        }

        // Points the shared SocketHandler at this user's token and connects, announces this client
        // to the draw's room, then registers one handler per server event; every handler posts
        // back to the main thread before touching views.
        runOnUiThread {
            val accessToken = HelperPreferences.get(this).get_access_token()
            SocketHandler.setSocket(accessToken ?: "")
            SocketHandler.establishConnection()
            SocketHandler.getSocket()?.apply {
                emit("join_reward_room", mDrawDateId)
                emit("rotation_status", mDrawDateId)
                emit("lucky_draw", "DR-$myIdx")
                // Unlike the other emits, the timer request sends a JSON object keyed by room_id
                // instead of a plain string.
                val jsonObject = JSONObject().apply { put("room_id", mDrawDateId) }
                emit("send_timer", jsonObject)
                socketError(this)
                updateShowWheel(this)
                showHeartFlowUp(this)
                updateTimerSocket(this)
                updateCurrentUser(this)
                updateCommentBySocket(this)
            }
        }

        val rotateAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.loop_animation)
        binding?.ivLogo?.startAnimation(rotateAnim)

        // Both winner strips scroll horizontally; the live comment list only gets its adapter
        // here.
        binding?.rvRecentWinners?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding?.rvRecentWinners?.adapter = mRecentWinnerAdapter
        binding?.rvWinners?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding?.rvWinners?.adapter = mLuckyDrawWinnerAdapter
        binding?.rvLiveComments?.adapter = mDrawCommentAdapter

        // Eight wheel segments alternating red and yellow
        val wheelItems: MutableList<WheelItem> = ArrayList()
        val color1 = ContextCompat.getColor(this, R.color.colorRed3)
        val color2 = ContextCompat.getColor(this, R.color.colorYellow2)
        val redBm = BitmapFactory.decodeResource(resources, R.drawable.ic_square_red)
        val yellowBm = BitmapFactory.decodeResource(resources, R.drawable.ic_square_yellow)
        // Eight segments alternate red and yellow with empty labels, so segment 1 is red and
        // segment 2 is yellow and so on.
        wheelItems.add(WheelItem(color1, redBm, ""))
        wheelItems.add(WheelItem(color2, yellowBm, ""))
        wheelItems.add(WheelItem(color1, redBm, ""))
        wheelItems.add(WheelItem(color2, yellowBm, ""))
        wheelItems.add(WheelItem(color1, redBm, ""))
        wheelItems.add(WheelItem(color2, yellowBm, ""))
        wheelItems.add(WheelItem(color1, redBm, ""))
        wheelItems.add(WheelItem(color2, yellowBm, ""))
        binding?.luckyWheelView?.addWheelItems(wheelItems)
        // Fires when the spin lands. A playing player is stopped, reset and released; the field is
        // nulled in either case so the next playMusic builds a fresh player.
        binding?.luckyWheelView?.setLuckyWheelReachTheTarget {
            try {
                mediaPlayer?.let { mp ->
                    if (mp.isPlaying) {
                        mp.stop()
                        mp.reset()
                        mp.release()
                    }
                    mediaPlayer = null
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        // When the keyboard opens, scrolls the page to the bottom so the comment box stays in
        // view; the posted block waits for the resized layout before scrolling and focusing the
        // field, while the coroutine scrolls once right away.
        KeyboardVisibilityUtil(binding?.root!!) { visible ->
            if (visible) {
                binding?.svRewards?.post {
                    binding?.svRewards?.fullScroll(View.FOCUS_DOWN)
                    binding?.etComment?.requestFocus()
                }
                lifecycleScope.launch {
                    binding?.svRewards?.fullScroll(View.FOCUS_DOWN)
                }
            } else {
                Log.d("KeyboardVisibility", "Keyboard closed")
            }
        }

        binding!!.ivSend.setOnClickListener(this)
        binding!!.ivHeart.setOnClickListener(this)
        binding!!.ivClose.setOnClickListener(this)
    }

    /**
     * Shows the draw countdown. remainingTime arrives in milliseconds; for example 3725000 becomes
     * 3725 seconds and is shown as "01:02:05". The wheel is shown only when the value is exactly
     * zero; any other value shows the timer panel.
     */
    private fun updateTimerSocket(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "receive_timer") { args ->
            runOnUiThread {
                try {
                    val data = args[0] as JSONObject
                    // Integer division truncates, so 999 ms displays as "00:00:00" while the timer
                    // panel is still visible because the raw value is not zero.
                    val formattedTime = String.format("%s", data.getInt("remainingTime") / 1000)
                    binding?.tvTimer?.text = convertSecondsToTime(formattedTime)
                    if (data.getInt("remainingTime") == 0) {
                        binding?.clWheel?.visibility = View.VISIBLE
                        binding?.clDrawTimer?.visibility = View.GONE
                    } else {
                        binding?.clWheel?.visibility = View.GONE
                        binding?.clDrawTimer?.visibility = View.VISIBLE
                    }
                    Log.d("TAG_TIMER", "receive_timer: $data, $args")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Drives the draw from "show_rotation" events: every event updates the round counter, then
     * draw_status picks the action; a status outside the four handled ones changes only the
     * counter.
     */
    private fun updateShowWheel(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "show_rotation") { args ->
            runOnUiThread {
                synchronized(this) {
                    try {
                        val data = args[0] as JSONObject
                        val drawStatus = data.optString("draw_status", "")
                        // Missing counts fall back to "0", and a current count of "0" is shown as
                        // "1" so the first round reads as round 1.
                        val maxDraw = data.optString("draw_max_count", "0")
                        val currentDraw = data.optString("draw_current_count", "0")
                        val userName = data.optString("user_name", "")
                        val image = data.optString("profile_image", "0")
                        val location = data.optString("country_name","")
                        Log.d("TAG_DRAW", "show_rotation: $drawStatus, $currentDraw, $maxDraw, $userName, $data")
                        binding?.tvCounter?.text =
                            if (currentDraw == "0") "1" else currentDraw
                        binding?.tvCounter?.visibility = View.VISIBLE
                        when (drawStatus) {
                            "Started" -> {
                                binding?.clDrawTimer?.visibility = View.VISIBLE
                                binding?.clWheel?.visibility = View.GONE
                                isRunning = false
                                isDialogShowing = false
                            }

                            "Running" -> {
                                // Only the first "Running" event of a round spins the wheel,
                                // because showWheel sets isRunning.
                                if (!isRunning) {
                                    showWheel()
                                }
                            }

                            "Stopped" -> {
                                // The dialog needs a non-empty winner name and no dialog already
                                // open; the winners strip updates even when no dialog is shown.
                                if (userName.isNotEmpty() && !isDialogShowing) {
                                    showWinningDialog(userName, image,location)
                                }
                                updateWinners(currentDraw.toInt(), maxDraw.toInt())
                                isRunning = false
                            }

                            "Finished" -> {
                                // End of the whole draw: any open winner dialog closes and the
                                // complete winner list replaces the partial one.
                                winnerDialog?.apply {
                                    if (isShowing) {
                                        dismiss()
                                        isDialogShowing = false
                                    }
                                }
                                mLuckyDrawWinnerAdapter.updateData(totalWinnerList)
                                mLuckyDrawWinnerAdapter.notifyDataSetChanged()
                                binding?.tvWinners?.visibility = View.VISIBLE
                                binding?.rvWinners?.visibility = View.VISIBLE
                                isRunning = false
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Closes any open winner dialog, swaps the timer for the wheel, starts a spin using fixed
     * target values that do not depend on the event data, marks the round as running and starts
     * the music.
     */
    private fun showWheel() {
        winnerDialog?.apply {
            if (isShowing) {
                dismiss()
                isDialogShowing = false
            }
        }
        binding?.clWheel?.visibility = View.VISIBLE
        binding?.clDrawTimer?.visibility = View.GONE
        binding?.luckyWheelView?.setTarget(3)
        binding?.luckyWheelView?.rotateWheelTo(2)
        isRunning = true
        // The coroutine runs on the main thread through lifecycleScope, and it is cancelled if the
        // activity is destroyed before it starts.
        lifecycleScope.launch {
            playMusic()
        }
        // Scrolls back to the top so the spinning wheel is in view.
        binding?.svRewards?.post { binding?.svRewards?.fullScroll(View.FOCUS_UP) }
    }

    /**
     * Makes a new looping player when none exists, or resumes an existing one that is not playing;
     * calling it while music plays has no effect.
     */
    private fun playMusic() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.draw_music).apply {
                isLooping = true
                start()
            }
        } else if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
    }

    /**
     * Shows the first currentCount winners. With five stored winners, a count of 2 shows winners 0
     * and 1; a count of 0, or 6, returns without changing the strip.
     */
    private fun updateWinners(currentCount: Int, drawMaxCount: Int) {
        if (currentCount == 0 || currentCount > totalWinnerList.size) return
        oneByOneWinnerList.clear()
        for (i in 0 until currentCount) {
            oneByOneWinnerList.add(totalWinnerList[i])
        }
        mLuckyDrawWinnerAdapter.updateData(oneByOneWinnerList)
        mLuckyDrawWinnerAdapter.notifyDataSetChanged()
        binding?.tvWinners?.visibility = View.VISIBLE
        binding?.rvWinners?.visibility = View.VISIBLE

        Log.d("LuckyDrawActivity", "Winners updated with $currentCount items.")
    }

    /**
     * Updates the live viewer count; the event's first argument is read as an Int.
     */
    private fun updateCurrentUser(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "receive_current_users") { args ->
            runOnUiThread {
                try {
                    val data = args[0] as Int
                    Log.d("TAG_DRAW", "receive_current_users: $data, $args")
                    binding?.tvLiveCount?.text = data.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each "receive_hearts" event animates one heart rising from ivHeart; the event's arguments
     * are not read.
     */
    private fun showHeartFlowUp(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "receive_hearts") {
            runOnUiThread {
                try {
                    val ivHeart = binding!!.ivHeart
                    animateHeart(ivHeart)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Adds one live comment from a socket event. Every key is read with getString, so a payload
     * missing any key throws JSONException, which is caught, and that comment is not shown.
     */
    private fun updateCommentBySocket(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "receive_reward_comment") { args ->
            runOnUiThread {
                try {
                    val data = args[0] as JSONObject
                    Log.d("TAG_SOCKET", "updateDrawBySocket: $data")
                    val commentAuthorId = data.getString("comment_author_id")
                    val commentCreatedAt = data.getString("comment_created_at")
                    val commentId = data.getString("comment_id")
                    val commentRoomId = data.getString("comment_room_id")
                    val commentText = data.getString("comment_text")
                    val userEmail = data.getString("user_email")
                    val userId = data.getString("user_id")
                    val userName = data.getString("user_name")
                    val userProfileImage = data.getString("user_profile_image")
                    val userRole = data.getString("user_role")
                    val userDisplayName = data.getString("user_display_name")
                    val cData = LuckyDrawCommentList(
                        commentAuthorId,
                        commentCreatedAt,
                        commentId,
                        commentRoomId,
                        commentText,
                        userEmail,
                        userId,
                        userName,
                        userProfileImage,
                        userRole,
                        userDisplayName
                    )
                    // Only the new comment is handed to updateDataNew; whether it is added to
                    // earlier ones depends on that adapter method.
                    mCommentList.clear()
                    mCommentList.add(cData)
                    mDrawCommentAdapter.updateDataNew(mCommentList)
                    // Scrolls the list to its end and the page to its bottom, keeping the newest
                    // comment and the comment box visible.
                    smoothScroll(binding!!.rvLiveComments)
                    binding?.svRewards?.post {
                        binding!!.svRewards.fullScroll(View.FOCUS_DOWN)
                        binding!!.etComment.requestFocus()
                    }
                    if (mCommentList.isEmpty()){
                        binding?.rvLiveComments?.visibility = View.INVISIBLE
                        binding?.tvNoComments?.visibility = View.VISIBLE
                    } else {
                        binding?.tvCommentsTitle?.visibility = View.VISIBLE
                        binding?.rvLiveComments?.visibility = View.VISIBLE
                        binding?.tvNoComments?.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Formats whole seconds as HH:MM:SS; for example 3725 gives 1 hour, 125 % 60 leaves 5 seconds
     * with 2 minutes, so "01:02:05". Hours are not wrapped at 24, so 90000 gives "25:00:00".
     */
    private fun convertSecondsToTime(secondsString: String): String {
        val totalSeconds = secondsString.toInt()
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun smoothScroll(recyclerView: RecyclerView) {
        // Posted so the scroll happens after the adapter has laid out its new items; the target is
        // the adapter's item count.
        recyclerView.post { recyclerView.smoothScrollToPosition(mDrawCommentAdapter.itemCount) }
    }

    /**
     * Shows the first argument of every socket "error" event as an error toast.
     */
    private fun socketError(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "error") { args ->
            runOnUiThread { showErrorToast(args[0].toString()) }
        }
    }

    /**
     * Builds a new transparent, cancelable dialog with the winner's photo, name and country each
     * time it is called, and skips this when the activity is finishing. If the user dismisses the
     * dialog by hand, isDialogShowing stays true until a "Started" event resets it.
     */
    private fun showWinningDialog(name: String, image: String, country: String) {
        if (isFinishing) return
        winnerDialog = Dialog(this)
        winnerDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        winnerDialog!!.setCancelable(true)
        winnerDialog!!.setContentView(R.layout.draw_winning_dialog)
        winnerDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivAnimation = winnerDialog!!.findViewById<ImageView>(R.id.ivAnimation)
        val ivBigWin = winnerDialog!!.findViewById<ImageView>(R.id.ivBigWin)
        val civUser = winnerDialog!!.findViewById<CircleImageView>(R.id.civUser)
        val tvUserName = winnerDialog!!.findViewById<TextView>(R.id.tvUserName)
        val tvLocation = winnerDialog!!.findViewById<TextView>(R.id.tvUserLocation)
        val zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_icon_animation)
        ivBigWin.startAnimation(zoomAnim)
        Glide.with(this).load(R.drawable.win_anim_gif).into(ivAnimation)
        tvUserName.text = name
        tvLocation.text = country
        // image falls back to "0" when profile_image is missing; a failed load shows
        // ic_dummy_user.
        Glide.with(this).load(image).error(R.drawable.ic_dummy_user).into(civUser)
        isDialogShowing = true
        winnerDialog!!.show()
    }

    /**
     * Applies the one-time draw detail to the screen: comments, stored winners, recent winners and
     * the viewer count, then reveals the scroll view. It also toggles the loader.
     */
    override fun observeProperties() {
        mRewardsViewModel.onGetLuckyDrawDetailSuccess().observe(this) {
            it?.let { drawDetail ->
                if (drawDetail.data.comment.isNullOrEmpty().not()) {
                    binding?.tvCommentsTitle?.visibility = View.VISIBLE
                    binding?.rvLiveComments?.visibility = View.VISIBLE
                    binding?.tvNoComments?.visibility = View.GONE
                    mDrawCommentAdapter.updateData(drawDetail.data.comment)
                    smoothScroll(binding!!.rvLiveComments)
                } else {
                    binding?.rvLiveComments?.visibility = View.INVISIBLE
                    binding?.tvNoComments?.visibility = View.VISIBLE
                }
                // Winners are only stored here; they appear when a "Stopped" or "Finished" event
                // arrives. With no winners, the strip is hidden.
                if (drawDetail.data.winnerData.isNullOrEmpty().not()) {
                    totalWinnerList.clear()
                    totalWinnerList.addAll(drawDetail.data.winnerData!!)
                } else {
                    binding?.tvWinners?.visibility = View.GONE
                    binding?.rvWinners?.visibility = View.GONE
                }
                if (drawDetail.data.recentWinners.isNullOrEmpty().not()) {
                    binding?.tvRecentWinners?.visibility = View.VISIBLE
                    binding?.rvRecentWinners?.visibility = View.VISIBLE
                    mRecentWinnerAdapter.updateData(drawDetail.data.recentWinners)
                } else {
                    binding?.tvRecentWinners?.visibility = View.GONE
                    binding?.rvRecentWinners?.visibility = View.GONE
                }
                // Gives the initial viewer count; later "receive_current_users" events overwrite
                // it.
                binding?.tvLiveCount?.text = drawDetail.data.activeUserCount.toString()
                binding?.svRewards?.visibility = View.VISIBLE
            }
        }
        mRewardsViewModel.isShowLoader_2().observe(this) {
            binding!!.pbNotification.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivSend -> {
                // Blank or whitespace-only text is ignored. The text is trimmed, sent to the room
                // and the field cleared; the shown list changes only when a
                // "receive_reward_comment" event comes in.
                if (binding!!.etComment.text.toString().trim().isNotEmpty()) {
                    val mSocket = SocketHandler.getSocket()
                    val jsonObject = JSONObject().apply {
                        put("comment_room_id", mDrawDateId)
                        put("comment_text", binding!!.etComment.text.toString().trim())
                    }
                    mSocket?.emit("add_comment", jsonObject)
                    binding!!.etComment.setText("")
                }
            }

            R.id.ivHeart -> {
                val mSocket = SocketHandler.getSocket()
                // Sends a heart to the room; this tap does not animate one by itself, only
                // "receive_hearts" events do.
                mSocket?.emit("send_hearts", mDrawDateId)
            }

            // Closing the screen takes the normal back path, so the onPause and onStop hooks
            // release the music.
            R.id.ivClose -> onBackPressed()
        }
    }

    /**
     * Adds a 60×60 heart to the heart button's parent, centred on the button because half the size
     * (30) is subtracted, then moves it by a random x from -300 to 299 and a random upward y from
     * -700 to -301, and rotates it by -45 to 44 degrees. Setting the set's duration gives every
     * child 2000 ms, the fade included.
     */
    private fun animateHeart(view: View) {
        val heart = ImageView(this)
        heart.setImageResource(R.drawable.ic_heart_4)
        val params = ViewGroup.LayoutParams(60, 60)
        heart.layoutParams = params
        val parent = view.parent as ViewGroup
        parent.addView(heart)

        heart.x = view.x + view.width / 2 - 30
        heart.y = view.y + view.height / 2 - 30

        val deltaX = Random.nextInt(-300, 300).toFloat()
        val deltaY = Random.nextInt(-700, -300).toFloat()
        val rotation = Random.nextInt(-45, 45).toFloat()

        val translateX = ObjectAnimator.ofFloat(heart, "translationX", deltaX)
        val translateY = ObjectAnimator.ofFloat(heart, "translationY", deltaY)
        val fadeOut = ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f).setDuration(300)
        val rotate = ObjectAnimator.ofFloat(heart, "rotation", 0f, rotation)

        val animSet = AnimatorSet()
        animSet.playTogether(translateX, translateY, fadeOut, rotate)
        animSet.duration = 2000
        animSet.interpolator = AccelerateDecelerateInterpolator()
        animSet.start()

        // Remove the floating heart once its animation is over
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                (heart.parent as? ViewGroup)?.removeView(heart)
            }
        })
    }

    /**
     * Music stops as soon as the screen loses focus; calling the release again in onStop or
     * onDestroy does nothing once the field is null.
     */
    override fun onPause() {
        super.onPause()
        stopAndReleaseMediaPlayer()
    }

    override fun onStop() {
        super.onStop()
        stopAndReleaseMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAndReleaseMediaPlayer()
    }

    /**
     * Stops the player if it is playing and releases it, then drops the field; an
     * IllegalStateException from the player is logged and the field is left set.
     */
    private fun stopAndReleaseMediaPlayer() {
        mediaPlayer?.let { mp ->
            try {
                if (mp.isPlaying) mp.stop()
                mp.release()
                mediaPlayer = null
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the tapped user's profile with a slide-in transition.
     */
    override fun onUserListClick(id: String) {
        startActivity(Intent(this, ViewDetailActivity::class.java).putExtra("otherUserId", id))
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }
}
