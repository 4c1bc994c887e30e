/*
 * ExoPlayer listener for StoryViewFragment that toggles the thumbnail, spinner and player view as
 * playback buffers or becomes ready, and restarts the video after errors. It shares
 * thumbnailShowFirstTime, retryCount and binding with the fragment and its data closures: the
 * video closure sets thumbnailShowFirstTime and the READY state clears it. Other states such as
 * ended or idle change nothing.
 */
package com.app.meetsy.views.fragments

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Listener for ExoPlayer to handle playback state changes and errors.
 */
class StoryViewFragmentPrepareMediaClosure(private val fragment: StoryViewFragment) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // The thumbnail covers only the first buffering; after READY, later rebuffering
                // shows just the spinner over the player.
                if (fragment.thumbnailShowFirstTime) {
                    fragment.binding!!.blimpView.thumbnailImage.setVisibility(View.VISIBLE)
                }
                fragment.binding!!.blimpView.pbBlimps.setVisibility(View.VISIBLE)
            }

            Player.STATE_READY -> {
                fragment.thumbnailShowFirstTime = false
                fragment.binding!!.blimpView.thumbnailImage.setVisibility(View.GONE)
                fragment.binding!!.blimpView.pvBlimpsVideo.setVisibility(View.VISIBLE)
                fragment.binding!!.blimpView.pbBlimps.setVisibility(View.GONE)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Log.e("ExoPlayer", "Error: " + error.message)

        // Retry playback after a short delay until the retry limit is reached
        fragment.retryCount++
        if (fragment.retryCount <= fragment.MAX_RETRY_COUNT) {
            // lifecycleScope cancels the pending restart if the fragment is destroyed during the
            // 2-second wait.
            fragment.lifecycleScope.launch {
                delay(2000)
                fragment.restartVideo()
            }
        } else {
            fragment.retryCount = 0
        }
    }
}
