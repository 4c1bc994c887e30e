/*
 * Runs an intro slideshow of four welcome pages. Behind the pages, a muted video loops and changes
 * with the page. Looping music plays, and it is stopped in onStop and released in onDestroy. The
 * video follows onResume and onPause. A page button opens the login screen. On Android 13 and
 * later, the notification permission is requested once init has built the screen.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityWelcome2Binding
import com.app.meetsy.repository.models.PojoWelcome
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.views.interfaces.OnWelcomeClickListener
import unnamed.WelcomeAdapter

class WelcomeActivity : BaseActivity(), ViewPager.OnPageChangeListener, OnWelcomeClickListener {
    private var binding: ActivityWelcome2Binding? = null
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var videoView: VideoView
    /**
     * Registered as a field so it exists before the activity starts, which the Activity Result API
     * requires; the callback discards the grant result.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _: Boolean ->
        }

    override fun getContentId(): Int {
        return R.layout.activity_welcome2
    }

    override fun init() {
        binding = ActivityWelcome2Binding.inflate(layoutInflater)
        setContentView(binding!!.root)
        videoView = findViewById(R.id.video)
        // The first clip, w1, is the one onPageSelected uses for position 0.
        val videoUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.w1)
        videoView.setVideoURI(videoUri)
        // Fires each time a new source finishes preparing, including after onPageSelected sets
        // one, so every clip starts muted from its beginning.
        videoView.setOnPreparedListener { mp ->
            mp.setVolume(0f, 0f)
            videoView.animate().alpha(1f)
            videoView.seekTo(0)
            videoView.start()
        }
        // Seeking to zero and restarting on completion makes each clip loop.
        videoView.setOnCompletionListener { mp ->
            mp.setVolume(0f, 0f)
            videoView.seekTo(0)
            videoView.start()
        }
        val list = ArrayList<PojoWelcome>()
        list.add(
            PojoWelcome(
                getString(R.string.your_love_story),
                getString(R.string.begins_here),
                getString(R.string.where_your_journey_to_finding_love)
            )
        )
        list.add(
            PojoWelcome(
                getString(R.string.create_your),
                getString(R.string.own_story),
                getString(R.string.swipe_right_on_life)
            )
        )
        list.add(
            PojoWelcome(
                getString(R.string.your_meesty),
                getString(R.string.rewards),
                getString(R.string.meesty_rewards_to_unlock)
            )
        )
        list.add(
            PojoWelcome(
                getString(R.string.your_meesty),
                getString(R.string.blind_date),
                getString(R.string.get_chance_to_experience)
            )
        )

        // Four pages, in the same order as the clip list in onPageSelected.
        val adapter = WelcomeAdapter(list, this)
        binding!!.vpSlide.setAdapter(adapter)
        try {
            mediaPlayer = MediaPlayer()
            val afd = resources.openRawResourceFd(R.raw.background_music)
            mediaPlayer!!.apply {
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The caller owns the descriptor, so it can be closed once setDataSource has
                // returned.
                afd.close()
                setOnPreparedListener {
                    setVolume(0f, 0.5f)
                    isLooping = true
                    start()
                }
                setOnErrorListener { _, what, extra ->
                    Log.e(
                        "MediaPlayer",
                        "Error occurred: what=$what, extra=$extra"
                    )
                    // Returning true marks the error as handled, so no completion callback
                    // follows.
                    true
                }
                // Playback begins in the prepared listener once background preparation ends; the
                // catch only sees exceptions thrown synchronously during setup.
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding!!.dotsIndicator.setViewPager(binding!!.vpSlide)
        binding!!.vpSlide.addOnPageChangeListener(this)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
    }

    override fun onPageSelected(position: Int) {
        // Position picks a clip: 0 plays w1, 1 plays w4, 2 plays w3, 3 plays w2; getOrNull gives
        // null past 3, which leaves the current clip playing.
        val videoResource = listOf(R.raw.w1, R.raw.w4, R.raw.w3, R.raw.w2).getOrNull(position)
        videoResource?.let {
            val videoUri = Uri.parse("android.resource://" + packageName + "/" + it)
            videoView.setVideoURI(videoUri)
            videoView.start()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * The id is not read, so any button opens LoginActivity; this screen is not finished and stays
     * on the back stack.
     */
    override fun onButtonClick(id: String) {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {

    }

    override fun onResume() {
        super.onResume()
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onStop() {
        super.onStop()
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
        }
        // Clearing the field makes onStop's null check skip a released player.
        mediaPlayer = null
    }

    /*Asks for the notification permission unless it is already granted*/
    fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Already granted, nothing to do
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

}
