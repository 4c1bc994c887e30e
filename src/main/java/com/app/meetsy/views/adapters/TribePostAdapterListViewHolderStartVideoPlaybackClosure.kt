/*
 * Reacts to one post row's player state changes by switching that row's spinner, video surface and
 * thumbnail. Buffering shows the spinner, and shows the thumbnail only while the adapter's
 * thumbnailShowFirstTime flag is still true. Ready hides spinner and thumbnail and shows the
 * player; other states change nothing.
 */
package com.app.meetsy.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.app.meetsy.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class TribePostAdapterListViewHolderStartVideoPlaybackClosure(
    private val holder: TribePostAdapter.ListViewHolder,
    private val adapter: TribePostAdapter
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                holder.itemView.findViewById<ProgressBar>(R.id.pbVideo)
                    .visibility = View.VISIBLE

                // The flag lives on the adapter, so once any row reaches READY no row shows its
                // thumbnail during later buffering.
                if (adapter.thumbnailShowFirstTime) {
                    holder.itemView.findViewById<ImageView>(R.id.thumbnail_image)
                        .visibility = View.VISIBLE
                }
            }

            Player.STATE_READY -> {
                // Cleared before the views change so the next BUFFERING event, from this or
                // another row, skips the thumbnail.
                adapter.thumbnailShowFirstTime = false

                holder.itemView.findViewById<ProgressBar>(R.id.pbVideo)
                    .visibility = View.GONE

                holder.itemView.findViewById<PlayerView>(R.id.videoPlayer)
                    .visibility = View.VISIBLE

                holder.itemView.findViewById<ImageView>(R.id.thumbnail_image)
                    .visibility = View.GONE
            }

            else -> {}
        }
    }
}
