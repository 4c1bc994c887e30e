/*
 * Plays one video, whose address comes from the "videoUrl" intent extra, in a full-screen
 * ExoPlayer view and leaves the screen when playback ends. init reads the extra and builds the
 * player, which starts on its own. onStop pauses it and remembers whether it was playing, so
 * onStart resumes only in that case. onDestroy frees the player.
 */
package com.app.meetsy.views.activities

import android.net.Uri
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityPlayVideoBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class PlayVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityPlayVideoBinding
    /**
     * Keeps its initial value when the "videoUrl" extra is absent or empty.
     */
    private var videoUrl = ""
    var mPlayer: SimpleExoPlayer? = null
    /**
     * Set in onStop and cleared in onStart, so a video the user had paused is not restarted when
     * the screen comes back.
     */
    private var resumeOnStart = false

    override fun getViewModel(): BaseViewModel? = null
    override fun getContentId(): Int = R.layout.activity_play_video

    override fun init() {
        binding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is read twice; the second read only runs once the first has shown it is
        // non-empty.
        if (!intent.getStringExtra("videoUrl").isNullOrEmpty()) {
            videoUrl = intent.getStringExtra("videoUrl") ?: ""
        }
        initializePlayer(videoUrl)
    }

    override fun observeProperties() {

    }

    private fun initializePlayer(videoUrl: String) {
        // A new player is built on every init call; this field holds the only reference, which
        // onStart, onStop and onDestroy use.
        mPlayer = SimpleExoPlayer.Builder(this).build()
        binding.videoPlayer.player = mPlayer

        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, getString(R.string.app_name))
            )
        // A progressive source plays a single media file fetched over the data source above.
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
        mPlayer!!.setMediaSource(mediaSource)
        mPlayer!!.prepare()
        // Playback begins by itself once prepare has buffered enough.
        mPlayer!!.playWhenReady = true
        mPlayer!!.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Reaching the end of the video acts like a back press, so the screen closes
                // without user input.
                if (playbackState == Player.STATE_ENDED) onBackPressed()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (resumeOnStart) mPlayer?.playWhenReady = true
        resumeOnStart = false
    }

    override fun onStop() {
        super.onStop()
        mPlayer?.let {
            // The play state is saved before pausing; reading it afterwards would always give
            // false.
            resumeOnStart = it.playWhenReady
            it.playWhenReady = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's decoders and network resources.
        mPlayer!!.release()
    }
}
