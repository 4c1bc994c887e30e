/*
 * Shows a chat conversation in a RecyclerView, with a sent-row layout for messages whose author id
 * matches the stored user id and a received-row layout for all others. Each row switches its text,
 * image, audio and call sub-views by message type, formats times and call durations, and passes
 * image, edit and call-back clicks to the hosting Context as an OnChatClickListener. Both holders
 * share one adapter-level ExoPlayer and the lastPlayedPosition field, so only one audio message
 * has a loaded player at a time. The host fills the list through updateData, then appends with
 * updateDataNew or prepends older history with updateDataOld.
 */
package com.app.meetsy.views.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.inflate
import com.app.meetsy.repository.models.chat.ChatMessages
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnChatClickListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.android.synthetic.main.row_receiver_chat.view.*
import kotlinx.android.synthetic.main.row_sender_chat.view.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The Context must implement OnChatClickListener, because every click handler in both holders
 * casts it to that interface.
 */
class ChatAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val ROW_TYPE_SENDER_MESSAGE = 1
        private const val ROW_TYPE_RECEIVER_MESSAGE = 2
    }

    /**
     * Used for the preferences lookup, Glide loads, building the player and the listener casts.
     */
    var context = context
    /**
     * Display order, so list index equals adapter position; the update methods are the intended
     * way to change it so notifications stay in step.
     */
    var mMessageList = mutableListOf<ChatMessages>()
    /**
     * Shared by every row: starting audio in any row releases whatever this holds before building
     * a new player.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Adapter position of the row whose audio was last started, or null when no row owns the
     * player; togglePlayback compares clicks against it to choose between starting new audio and
     * pausing or resuming.
     */
    var lastPlayedPosition: Int? = null
    /**
     * Set only by updateData; received rows show just its first space-separated word.
     */
    private var mOtherUserName: String = ""
    private var mOtherUserImage: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ROW_TYPE_SENDER_MESSAGE) {
            SenderMessagesViewHolder(parent.inflate(R.layout.row_sender_chat))
        } else {
            ReceiverMessagesViewHolder(parent.inflate(R.layout.row_receiver_chat))
        }
    }

    override fun getItemCount(): Int {
        return mMessageList.size
    }

    /**
     * Reads the user id from preferences on every call, and onBindViewHolder calls this again, so
     * each bind does the lookup twice.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mMessageList[position].message_author_id == HelperPreferences
                .get(context)
                .userId
        ) {
            ROW_TYPE_SENDER_MESSAGE
        } else {
            ROW_TYPE_RECEIVER_MESSAGE
        }
    }

    /**
     * Releases the shared player only when the recycled holder is the row that owns it, then
     * clears the owner so the next click on any row starts fresh; other recycled rows leave
     * playback untouched.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AudioViewHolder && holder.layoutPosition == lastPlayedPosition) {
            holder.releasePlayer()
            lastPlayedPosition = null
        }
    }

    /**
     * The holder cast matches the type chosen in onCreateViewHolder, because both come from
     * getItemViewType for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ROW_TYPE_SENDER_MESSAGE) (holder as SenderMessagesViewHolder).bindListView(
            mMessageList[position],
            position
        ) else (holder as ReceiverMessagesViewHolder).bindListView(mMessageList[position], position)
    }

    inner class SenderMessagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        AudioViewHolder {

        private var audioUri: String? = null

        /**
         * The click handler is attached once per holder and reads adapterPosition when tapped, so
         * it follows the row currently bound rather than the position at creation.
         */
        init {
            itemView.findViewById<ConstraintLayout>(R.id.clSenderAudio)
                .findViewById<ImageView>(R.id.ivPlayRight)
                .setOnClickListener {
                    togglePlayback(itemView, adapterPosition)
                }
        }

        /**
         * Every message type hides the other sub-views explicitly, because a recycled holder may
         * still show the previous message's layout.
         */
        override fun bindListView(data: ChatMessages, position: Int) = with(itemView) {
            // edit msg
            ivMore.visibility = if (data.message_type == "text") {
                View.VISIBLE
            } else {
                View.GONE
            }

            //time
            data.message_time?.let {
                // A null or empty time leaves the previous text in place; a non-numeric value
                // makes toLong throw here, before the formatter's own try.
                if (it.isNotEmpty()) {
                    tvSenderTime.text = getDateCurrentTimeZone(it.toLong())
                }
            }
            when (data.message_type) {
                "text" -> {
                    rlSenderText.visibility = View.VISIBLE
                    cvSenderImage.visibility = View.GONE
                    clSenderAudio.visibility = View.GONE
                    clSenderCallView.visibility = View.GONE
                    tvSenderMsg.text = data.message
                    tvEdited.visibility = if (data.message_is_edited == "1") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                "audio" -> {
                    rlSenderText.visibility = View.GONE
                    cvSenderImage.visibility = View.GONE
                    clSenderAudio.visibility = View.VISIBLE
                    clSenderCallView.visibility = View.GONE
                    // Only stored here; playback begins when the user taps play, through
                    // togglePlayback.
                    audioUri = data.message // Set the audio URI here
                }
                "image" -> {
                    rlSenderText.visibility = View.GONE
                    cvSenderImage.visibility = View.VISIBLE
                    clSenderAudio.visibility = View.GONE
                    clSenderCallView.visibility = View.GONE
                    Glide.with(context).load(data.message).into(ivRightChat)
                }
                "video" -> {
                    clSenderCallView.visibility = View.VISIBLE
                    rlSenderText.visibility = View.GONE
                    cvSenderImage.visibility = View.GONE
                    clSenderAudio.visibility = View.GONE
                    civSenderCallType.setImageResource(R.drawable.ic_video_call_neww)
                    val callPickedAt = data.message_call_picked_at
                    val callEndedAt = data.message_call_ended_at
                    // Duration is shown only when both call times are present and non-empty;
                    // otherwise the call counts as unanswered.
                    if (!callPickedAt.isNullOrEmpty() && !callEndedAt.isNullOrEmpty()) {
                        tvSenderCallType.text = "Video Call"
                        tvSenderCallDuration.text = calculateCallDuration(
                            callPickedAt,
                            callEndedAt
                        )
                    } else {
                        if (data.message_author_id == HelperPreferences
                                .get(context)
                                .userId
                        ) {
                            tvSenderCallType.text = "Video Call"
                            tvSenderCallDuration.text = "No Answer"
                        }
                    }
                }
                "audiocall" -> {
                    clSenderCallView.visibility = View.VISIBLE
                    rlSenderText.visibility = View.GONE
                    cvSenderImage.visibility = View.GONE
                    clSenderAudio.visibility = View.GONE
                    tvSenderCallType.text = "Audio Call"
                    civSenderCallType.setImageResource(R.drawable.ic_outgoing_call_new)
                    val pickedAt = data.message_call_picked_at
                    val endedAt = data.message_call_ended_at
                    if (!pickedAt.isNullOrEmpty() && !endedAt.isNullOrEmpty()) {
                        val duration = calculateCallDuration(
                            pickedAt,
                            endedAt
                        )
                        tvSenderCallDuration.text = duration
                    } else {
                        tvSenderCallDuration.text = "No Answer"
                    }
                }
            }
            // Both listeners are reset on each bind so they capture the current message and
            // position.
            cvSenderImage.setOnClickListener {
                (context as OnChatClickListener).onChatImageClick(data.message)
            }
            ivMore.setOnClickListener {
                (context as OnChatClickListener).onEditMessageClick(
                    data.message_id,
                    data.message, position
                )
            }
        }

        override fun togglePlayback(itemView: View, adapterPosition: Int) {
            with(itemView) {
                // A click on a different row, or the first click ever, loads this row's audio; a
                // repeat click on the owning row only pauses or resumes the player.
                if (lastPlayedPosition == null || adapterPosition != lastPlayedPosition) {
                    // Refresh the previously played row
                    lastPlayedPosition?.let {
                        notifyItemChanged(it)
                    }
                    lastPlayedPosition = adapterPosition
                    // A null audioUri becomes an empty URI rather than skipping playback.
                    val mediaItem = MediaItem.fromUri(audioUri ?: "")
                    prepareAndPlay(mediaItem, itemView)
                } else {
                    // When the player is null, for example after onViewRecycled released it, a
                    // click on the same position does nothing.
                    exoPlayer?.let {
                        if (it.isPlaying) {
                            it.pause()
                            findViewById<ImageView>(R.id.ivPlayRight).setImageResource(R.drawable.ic_play_audio_left)
                        } else {
                            it.play()
                            findViewById<ImageView>(R.id.ivPlayRight).setImageResource(R.drawable.ic_pause_left)
                        }
                    }
                }
            }
        }

        /**
         * Releasing first keeps at most one native player alive; build, set item, prepare and play
         * must run in that order before the icon switches to pause.
         */
        private fun prepareAndPlay(mediaItem: MediaItem, itemView: View) {
            exoPlayer?.release()
            exoPlayer = SimpleExoPlayer.Builder(context).build()
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.play()

            itemView.findViewById<ImageView>(R.id.ivPlayRight)
                .setImageResource(R.drawable.ic_pause_left)

            // The listener gets the row view, the adapter and this holder, and is attached after
            // play is requested.
            exoPlayer?.addListener(ChatAdapterSenderMessagesViewHolderPrepareAndPlayClosure(itemView, this@ChatAdapter, this))
        }

        /**
         * Resets the play icon as well as freeing the player, so a rebound view does not keep
         * showing a pause icon.
         */
        override fun releasePlayer() {
            itemView.findViewById<ImageView>(R.id.ivPlayRight)
                .setImageResource(R.drawable.ic_play_audio_left)
            exoPlayer?.release()
            exoPlayer = null
        }
    }

    inner class ReceiverMessagesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), AudioViewHolder {

        private var audioUri: String? = null

        init {
            itemView.findViewById<ConstraintLayout>(R.id.clReceiverAudio).findViewById<ImageView>(
                R.id.ivPlayLeft
            ).setOnClickListener {
                togglePlayback(itemView, adapterPosition)
            }
        }

        /**
         * Same reset-all-sub-views pattern as the sender row, plus the other user's name and
         * avatar, which come from updateData rather than from the message.
         */
        override fun bindListView(data: ChatMessages, position: Int) = with(itemView) {
            // receiver profile
            val nameParts = mOtherUserName.split(" ")
            if (nameParts.isNotEmpty()) {
                tvReceiverName.text = nameParts[0]
            }
            // Falls back to the placeholder drawable when the image URL fails to load.
            Glide.with(context).load(mOtherUserImage).error(R.drawable.ic_dummy_user)
                .into(ivReceiverProfile)

            // receiver message time
            data.message_time?.let {
                if (it.isNotEmpty()) {
                    tvReceiverTime.text = getDateCurrentTimeZone(it.toLong())
                }
            }

            // Received messages never offer editing.
            ivMoreLeft.visibility = View.GONE
            when (data.message_type) {
                "text" -> {
                    clReceiverCallView.visibility = View.GONE
                    clReceiverText2.visibility = View.VISIBLE
                    cvReceiverImage.visibility = View.GONE
                    clReceiverAudio.visibility = View.GONE
                    tvReceiverText.text = data.message
                    // edited text
                    tvReceiverEdited.visibility = if (data.message_is_edited == "1") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                "audio" -> {
                    clReceiverCallView.visibility = View.GONE
                    clReceiverText2.visibility = View.GONE
                    cvReceiverImage.visibility = View.GONE
                    clReceiverAudio.visibility = View.VISIBLE
                    audioUri = data.message // Set the audio URI here
                }
                "image" -> {
                    clReceiverCallView.visibility = View.GONE
                    clReceiverText2.visibility = View.GONE
                    cvReceiverImage.visibility = View.VISIBLE
                    clReceiverAudio.visibility = View.GONE
                    Glide.with(context).load(data.message).into(ivLeftChat)
                }
                "video" -> {
                    clReceiverCallView.visibility = View.VISIBLE
                    clReceiverText2.visibility = View.GONE
                    cvReceiverImage.visibility = View.GONE
                    clReceiverAudio.visibility = View.GONE
                    val pickedAt = data.message_call_picked_at
                    val endedAt = data.message_call_ended_at
                    if (!pickedAt.isNullOrEmpty() && !endedAt.isNullOrEmpty()) {
                        tvReceiverCallType.text = "Video Call"
                        tvReceiverCallDuration.text = calculateCallDuration(
                            pickedAt,
                            endedAt
                        )
                        civCallType.setImageResource(R.drawable.ic_video_call_rcv)
                    } else {
                        tvReceiverCallType.text = "Missed Video Call"
                        tvReceiverCallDuration.text = "Tap to call"
                        civCallType.setImageResource(R.drawable.ic_missed_video_call_neww)
                        // The call-back listener receives the message type, "video" here and
                        // "audiocall" below, so the host can tell which kind of call to start.
                        clReceiverCallView.setOnClickListener {
                            (context as OnChatClickListener).onTapToCallClick(
                                data.message_type
                            )
                        }
                    }
                }
                "audiocall" -> {
                    clReceiverCallView.visibility = View.VISIBLE
                    clReceiverText2.visibility = View.GONE
                    cvReceiverImage.visibility = View.GONE
                    clReceiverAudio.visibility = View.GONE
                    val pickedAt = data.message_call_picked_at
                    val endedAt = data.message_call_ended_at
                    if (!pickedAt.isNullOrEmpty() && !endedAt.isNullOrEmpty()) {
                        tvReceiverCallType.text = "Audio Call"
                        tvReceiverCallDuration.text = calculateCallDuration(
                            pickedAt,
                            endedAt
                        )
                        civCallType.setImageResource(R.drawable.ic_incoming_call_neww)
                    } else {
                        tvReceiverCallType.text = "Missed Audio Call"
                        tvReceiverCallDuration.text = "Tap to call"
                        civCallType.setImageResource(R.drawable.ic_missed_call_neww)
                        clReceiverCallView.setOnClickListener {
                            (context as OnChatClickListener).onTapToCallClick(
                                data.message_type
                            )
                        }
                    }
                }
            }
            cvReceiverImage.setOnClickListener {
                (context as OnChatClickListener).onChatImageClick(data.message)
            }
        }

        /**
         * Same ownership logic as the sender holder, but with the left-side play button and its
         * own icon set.
         */
        override fun togglePlayback(itemView: View, adapterPosition: Int) {
            with(itemView) {
                if (lastPlayedPosition == null || adapterPosition != lastPlayedPosition) {
                    // Refresh the previously played row
                    lastPlayedPosition?.let {
                        notifyItemChanged(it)
                    }
                    lastPlayedPosition = adapterPosition
                    val mediaItem = MediaItem.fromUri(audioUri ?: "")
                    prepareAndPlay(mediaItem, itemView)
                } else {
                    exoPlayer?.let {
                        if (it.isPlaying) {
                            it.pause()
                            findViewById<ImageView>(R.id.ivPlayLeft).setImageResource(R.drawable.ic_play_audio_right)
                        } else {
                            it.play()
                            findViewById<ImageView>(R.id.ivPlayLeft).setImageResource(R.drawable.ic_pause_2)
                        }
                    }
                }
            }
        }

        /**
         * Mirrors the sender version: release the old player, build and start a new one, show
         * pause, then attach the listener.
         */
        private fun prepareAndPlay(mediaItem: MediaItem, itemView: View) {
            exoPlayer?.release()
            exoPlayer = SimpleExoPlayer.Builder(context).build()
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.play()

            itemView.findViewById<ImageView>(R.id.ivPlayLeft).setImageResource(R.drawable.ic_pause_2)

            exoPlayer?.addListener(ChatAdapterReceiverMessagesViewHolderPrepareAndPlayClosure(itemView, this@ChatAdapter, this))
        }

        override fun releasePlayer() {
            itemView.findViewById<ImageView>(R.id.ivPlayLeft)
                .setImageResource(R.drawable.ic_play_audio_right)
            exoPlayer?.release()
            exoPlayer = null
        }
    }

    /**
     * Treats the timestamp as whole seconds and multiplies by 1000 for Calendar; the result uses
     * 12-hour "hh:mm a" in the device's default zone and locale, for example 90 seconds past local
     * midnight gives "12:01 AM".
     */
    fun getDateCurrentTimeZone(timestamp: Long): String {
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp.toInt() * 1000L
            val currentTimeZone = calendar.time
            return SimpleDateFormat("hh:mm a").format(currentTimeZone)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Replaces the whole list and the other user's name and image, then rebinds every row.
     */
    fun updateData(data: MutableList<ChatMessages>, otherUser: String, otherUserImage: String) {
        mOtherUserName = otherUser
        mOtherUserImage = otherUserImage
        mMessageList.clear()
        mMessageList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends newer messages at the end; notifyDataSetChanged rebinds every row, not only the
     * added ones.
     */
    fun updateDataNew(list: MutableList<ChatMessages>) {
        mMessageList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Prepends older history at index 0 and notifies just that range, so the rows already shown
     * shift down without a full rebind.
     */
    fun updateDataOld(oldMessage: MutableList<ChatMessages>) {
        mMessageList.addAll(0, oldMessage)
        notifyItemRangeInserted(0, oldMessage.size)
    }

    /**
     * Both values are parsed with toLong, so a non-numeric string throws; the difference is taken
     * as seconds, for example 1000 and 4725 give 3725, which is 1 hour, 2 minutes and 5 seconds,
     * shown as "01:02:05".
     */
    fun calculateCallDuration(callPickedAt: String, callEndedAt: String): String {
        val startTimeInMillis = callPickedAt.toLong()
        val endTimeInMillis = callEndedAt.toLong()

        val durationInSeconds = (endTimeInMillis - startTimeInMillis)
        val hours = durationInSeconds / 3600
        val minutes = (durationInSeconds % 3600) / 60
        val seconds = durationInSeconds % 60

        return String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
    }

    /**
     * Delegating to super keeps the default RecyclerView behaviour of NO_ID, so items have no
     * stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Both holder types implement this, which lets onViewRecycled release the player without
     * knowing whether the row was sent or received.
     */
    interface AudioViewHolder {
        fun bindListView(data: ChatMessages, position: Int)
        fun togglePlayback(itemView: View, adapterPosition: Int)
        fun releasePlayer()
    }
}
