/*
 * Player listener for the audio in a sent message row. When playback reaches the ended state, it
 * resets the row's ivPlayRight icon, clears the adapter's last played position and releases the
 * holder's player.
 */
package com.app.meetsy.views.adapters

import android.view.View
import android.widget.ImageView
import com.app.meetsy.R
import com.google.android.exoplayer2.Player

class ChatAdapterSenderMessagesViewHolderPrepareAndPlayClosure internal constructor(
    private val itemView: View,
    private val adapter: ChatAdapter,
    private val holder: ChatAdapter.SenderMessagesViewHolder
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            itemView.findViewById<ImageView>(R.id.ivPlayRight).setImageResource(R.drawable.ic_play_audio_left)
            adapter.lastPlayedPosition = null
            holder.releasePlayer()
        }
    }
}
