/*
 * Listens to audio playback on a sent chat message; when playback ends, it resets the ivPlayRight
 * icon, clears the adapter's lastPlayedPosition and releases the holder's player.
 */
package com.app.meetsy.views.adapters

import android.view.View
import android.widget.ImageView
import com.app.meetsy.R
import com.google.android.exoplayer2.Player

class TribeChatAdapterSenderMessagesViewHolderPrepareAndPlayClosure(
    private val itemView: View,
    private val adapter: TribeChatAdapter,
    private val holder: TribeChatAdapter.SenderMessagesViewHolder
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        // All other playback states are ignored; only the end of playback resets this row.
        if (state == Player.STATE_ENDED) {
            itemView.findViewById<ImageView>(R.id.ivPlayRight).setImageResource(R.drawable.ic_play_audio_left)
            // null means the adapter no longer counts any row as playing.
            adapter.lastPlayedPosition = null
            holder.releasePlayer()
        }
    }
}
