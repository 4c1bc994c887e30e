/*
 * Plays a bundled raw video as an intro and then reveals the rewards content, with a looping logo
 * animation and a button that opens MyMatchesActivity. showRewardsSplashVideo makes rlVideo
 * visible, loads the resource URI and starts playback once the video is prepared. On completion it
 * hides rlVideo and shows svRewards. The lifecycle methods share videoView: onPause pauses it,
 * onStop stops and clears it, and onResume treats a still-visible rlVideo as an unfinished intro.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.VideoView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMyRewardsBinding
import com.app.meetsy.viewmodels.BaseViewModel

class MyRewardsActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityMyRewardsBinding? = null
    private var videoView: VideoView? = null
    private var currentIndex = 0
    private val delayMillis = 100L


    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getContentId(): Int {
        return R.layout.activity_my_rewards
    }

    override fun init() {
        binding = ActivityMyRewardsBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        showRewardsSplashVideo()
        binding!!.header.tvTitle.text = ""
        val loopAnimation = AnimationUtils.loadAnimation(this, R.anim.loop_animation)

        // Apply the loop animation to the logo
        binding!!.ivLogo1.startAnimation(loopAnimation)
        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.btnChooseYourDate.setOnClickListener(this)
    }

    private fun showRewardsSplashVideo() {
        videoView = binding!!.videoView
        binding!!.rlVideo.visibility = View.VISIBLE
        // The android.resource URI combines the package name with the raw resource id so VideoView
        // can play the bundled file.
        val videoPath = "android.resource://" + packageName + "/" + R.raw.w3
        val videoURI = Uri.parse(videoPath)
        videoView?.setVideoURI(videoURI)
        // Playback waits for preparation; seekTo(0) makes it start from the beginning.
        videoView?.setOnPreparedListener { mediaPlayer ->
            videoView?.animate()?.alpha(1f)
            videoView?.seekTo(0)
            videoView?.start()

        }
        // When playback finishes, the video container is swapped for the rewards scroll view.
        videoView?.setOnCompletionListener {
            binding!!.rlVideo.visibility = View.GONE
            binding!!.svRewards.visibility = View.VISIBLE
        }


    }

    override fun observeProperties() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.btnChooseYourDate -> {
                startActivity(Intent(this, MyMatchesActivity::class.java))
                // The new screen slides in with slide_left while this one uses slide_nothing.
                overridePendingTransition(
                    R.anim.slide_left,
                    R.anim.slide_nothing
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A visible rlVideo means the intro never completed. After onStop videoView is null, so
        // the full setup runs again; after only a pause, playback resumes on the existing view.
        if (binding?.rlVideo?.visibility == View.VISIBLE) {
            if (videoView == null) showRewardsSplashVideo() else videoView?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onStop() {
        super.onStop()
        videoView?.stopPlayback()
        // Clearing the reference here sends the next onResume down the rebuild path.
        videoView = null
    }

}
