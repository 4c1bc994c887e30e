/*
 * Suspending block that starts a list holder's player after a short pause and makes it loop by
 * rewinding whenever playback reaches its end.
 */
package com.app.meetsy.views.adapters

import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BlimpsSwipeAdapterListViewHolderStartVideoPlaybackClosure(
    private val holder: BlimpsSwipeAdapter.ListViewHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        // Both steps use safe calls, so a holder without a player turns this block into a no-op.
        holder.player?.playWhenReady = true
        holder.player?.addListener(object : Player.Listener {
            // Loops the video by rewinding it once playback has ended.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    holder.player?.seekTo(0L)
                }
            }
        })
    }
}
