/*
 * Binds a tribe chat's message list to a RecyclerView as two row kinds: rows written by the
 * signed-in user and rows written by others. getItemViewType compares each message's author id
 * with the stored user id, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands the message to that holder's bindListView, which toggles reply previews, reactions, the
 * star and the text, image or audio body. Both holder kinds share one adapter-level ExoPlayer and
 * one lastPlayedPosition, so only a single audio row plays at a time. Menu taps, image taps and
 * reaction taps are forwarded to the hosting Activity, which must implement OnChatClickListener.
 * The list is filled through updateData, updateDataNew or updateDataOld.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.inflate
import com.app.meetsy.repository.models.tribe.TribeMessage
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnChatClickListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * context must be an Activity that implements OnChatClickListener, because every click handler
 * below casts the item view's context to that interface.
 */
class TribeChatAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder; any value other than the sender code inflates a receiver row.
     */
    companion object {
        private const val ROW_TYPE_SENDER_MESSAGE = 1
        private const val ROW_TYPE_RECEIVER_MESSAGE = 2
    }

    /**
     * One player shared by every row of both kinds. It is created lazily in prepareAndPlay and set
     * back to null by releasePlayer, so the next playback builds a new one.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Backing list in display order. It is read by position in binding and in click handlers, so
     * it must only change through the update methods that notify the adapter.
     */
    val mMessageList = mutableListOf<TribeMessage>()
    /**
     * Adapter position of the row whose audio was last started. Null means nothing has been played
     * yet. togglePlayback compares it with the tapped position to choose between switching tracks
     * and pause/resume.
     */
    var lastPlayedPosition: Int? = null

    /**
     * Holder for messages written by the signed-in user. Besides binding, it drives the shared
     * player for its own audio bubble.
     */
    inner class SenderMessagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        AudioViewHolder {
        /**
         * Audio source of the message last bound to this holder. It is set only in the audio
         * branch of bindListView, so a recycled holder keeps the previous value until it is bound
         * to another audio message.
         */
        private var audioUri: String? = null

        /**
         * The play listener is attached once, when the holder is created, and reads
         * adapterPosition at tap time, so it stays correct after the holder is rebound to a
         * different message.
         */
        init {
            itemView.findViewById<ConstraintLayout>(R.id.clSenderAudio).findViewById<ImageView>(R.id.ivPlayRight)
                .setOnClickListener {
                    togglePlayback(
                        itemView,
                        adapterPosition
                    )
                }
        }

        /**
         * Each bind sets visibility explicitly for every optional part (reply, reactions, body
         * kinds), because holders are recycled and would otherwise show leftovers from an earlier
         * message.
         */
        override fun bindListView(data: TribeMessage, position: Int) {
            itemView.apply {

                // The star icon follows isStar directly, so unstarring a message hides it on the
                // next bind.
                findViewById<ImageView>(R.id.ivSenderStar).isVisible = data.isStar

                // A reply preview is shown only when the replied id is non-empty and not "0"; both
                // values mean the message is not a reply.
                if(data.tc_replied_message_id.length > 0 && data.tc_replied_message_id != "0") {
                    findViewById<ConstraintLayout>(R.id.llSenderReplyText).isVisible = true
                    // When no user id is stored, the comparison is made against an empty string,
                    // so the label says "You" only when the replied author's id matches the
                    // signed-in user.
                    if (data.replied_message_user_id == (HelperPreferences.get(context).userId ?: "")) {
                        findViewById<ConstraintLayout>(R.id.llSenderReplyText).findViewById<TextView>(R.id.tvMsgUserName).text = "You"
                    } else {
                        findViewById<ConstraintLayout>(R.id.llSenderReplyText).findViewById<TextView>(R.id.tvMsgUserName).text = data.replied_message_user_name
                    }
                    // The preview depends on the replied message type: image shows a thumbnail
                    // loaded from the replied content, audio shows a mic icon, and any other type
                    // shows the replied text with the thumbnail card hidden.
                    if (data.tribe_chat_replied_message_type == "image") {
                        findViewById<ConstraintLayout>(R.id.llSenderReplyText).findViewById<TextView>(R.id.tvRepliedMsg).text = "Image File"
                        findViewById<MaterialCardView>(R.id.cvSenderRepliedImage).isVisible = true
                        Glide.with(itemView).load(data.tribe_chat_replied_message)
                            .into(findViewById<ImageView>(R.id.ivSenderRepliedImg))
                    }
                    else if (data.tribe_chat_replied_message_type == "audio") {
                        findViewById<ConstraintLayout>(R.id.llSenderReplyText).findViewById<TextView>(R.id.tvRepliedMsg).text = "Audio File"
                        findViewById<MaterialCardView>(R.id.cvSenderRepliedImage).isVisible = true
                        findViewById<ImageView>(R.id.ivSenderRepliedImg).setImageResource(R.drawable.ic_mic_new_2)
                    }
                    else {
                        // The thumbnail card is hidden here because a recycled holder may still
                        // show it from an earlier image or audio reply.
                        findViewById<MaterialCardView>(R.id.cvSenderRepliedImage).isVisible = false
                        findViewById<ConstraintLayout>(R.id.llSenderReplyText).findViewById<TextView>(R.id.tvRepliedMsg).text = data.tribe_chat_replied_message
                    }
                }
                else {
                    findViewById<ConstraintLayout>(R.id.llSenderReplyText).isVisible = false
                }

                // Reactions are shown only for a non-null, non-empty list. Only the first two
                // emotes are drawn and the rest are counted.
                if(data.react != null && data.react!!.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.llSenderReaction).isVisible = true
                    // For example, 1 reaction shows one emote, 2 show both, and 5 show the first
                    // two plus "+3" from the size minus 2.
                    when(data.react!!.size) {
                        1 -> {
                            findViewById<TextView>(R.id.tvSenderEmz1).text = data.react!![0].tc_react_emote
                            findViewById<TextView>(R.id.tvSenderEmz2).isVisible = false
                            findViewById<TextView>(R.id.tvSenderEmzExtra).isVisible = false
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tvSenderEmz1).text = data.react!![0].tc_react_emote
                            findViewById<TextView>(R.id.tvSenderEmz2).text = data.react!![1].tc_react_emote
                            findViewById<TextView>(R.id.tvSenderEmz2).isVisible = true
                            findViewById<TextView>(R.id.tvSenderEmzExtra).isVisible = false
                        }
                        else -> {
                            findViewById<TextView>(R.id.tvSenderEmz1).text = data.react!![0].tc_react_emote
                            findViewById<TextView>(R.id.tvSenderEmz2).text = data.react!![1].tc_react_emote
                            findViewById<TextView>(R.id.tvSenderEmz2).isVisible = true
                            findViewById<TextView>(R.id.tvSenderEmzExtra).text = "+${data.react!!.size - 2}"
                            findViewById<TextView>(R.id.tvSenderEmzExtra).isVisible = true
                        }
                    }
                }
                else {
                    findViewById<LinearLayout>(R.id.llSenderReaction).isVisible = false
                }

                // tc_message carries the body for every type: plain text for "text", an image
                // location for "image" and an audio URI for "audio". Exactly one of the three body
                // views is left visible. A type matching none of the branches leaves the body
                // views as they were.
                when(data.tc_message_type) {
                    "text" -> {
                        findViewById<ConstraintLayout>(R.id.rlSenderText).isVisible = true
                        findViewById<CardView>(R.id.cvSenderImage).isVisible = false
                        findViewById<ConstraintLayout>(R.id.clSenderAudio).isVisible = false
                        findViewById<TextView>(R.id.tvSenderMsg).text = data.tc_message
                        // tc_message_created_at must be non-null and numeric; the !! and toLong
                        // throw otherwise. The value is passed as seconds to
                        // getDateCurrentTimeZone.
                        findViewById<TextView>(R.id.tvSenderTime).text = getDateCurrentTimeZone(data.tc_message_created_at!!.toLong())
                        // The edited marker appears only when the flag is exactly "1".
                        findViewById<TextView>(R.id.tvEdited).isVisible = data.tc_is_edited == "1"

                        // The menu listener is replaced on every bind, so it always matches this
                        // row's current message type: text rows get the menu with edit, and image
                        // and audio rows get the one without.
                        findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                            PopupMenu(itemView.context, findViewById<ImageView>(R.id.ivMore)).apply {
                                menuInflater.inflate(R.menu.self_message_actions, menu)
                                setOnMenuItemClickListener {
                                    // The position is read when a menu item is picked, not when
                                    // the row was bound, so the callbacks receive the message that
                                    // is in this slot now, even if rows were inserted above it
                                    // since.
                                    val position = adapterPosition
                                    when (it.itemId) {
                                        R.id.tvReply -> {
                                            (itemView.context as OnChatClickListener).onOtherChatReply(
                                                mMessageList[position].tc_id,
                                                mMessageList[position].user_id,
                                                mMessageList[position].user_name,
                                                mMessageList[position].tc_message,
                                                mMessageList[position].tc_message_type,
                                                position
                                            )
                                        }
                                        R.id.tvStar -> {
                                            (itemView.context as OnChatClickListener).onOtherChatStar(
                                                mMessageList[position].tc_id,
                                                position
                                            )
                                        }
                                        R.id.tvEdit -> {
                                            (itemView.context as OnChatClickListener).onEditMessageClick(
                                                mMessageList[position].tc_id,
                                                mMessageList[position].tc_message,
                                                position
                                            )
                                        }
                                    }
                                    // Returning true marks the click as handled for every item,
                                    // including ids not matched above.
                                    true
                                }
                                show()
                            }
                        }
                    }
                    "image" -> {
                        // An image message hides the text and audio views and loads tc_message
                        // into the image bubble through Glide.
                        findViewById<ConstraintLayout>(R.id.rlSenderText).isVisible = false
                        findViewById<CardView>(R.id.cvSenderImage).isVisible = true
                        findViewById<ConstraintLayout>(R.id.clSenderAudio).isVisible = false
                        Glide.with(itemView.context).load(data.tc_message)
                            .into(findViewById<ImageView>(R.id.ivRightChat))
                        findViewById<TextView>(R.id.tvSenderTime).text = getDateCurrentTimeZone(data.tc_message_created_at!!.toLong())

                        findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                            PopupMenu(itemView.context, findViewById<ImageView>(R.id.ivMore)).apply {
                                // Image and audio rows offer only reply and star; the edit action
                                // exists only in the text branch.
                                menuInflater.inflate(R.menu.self_message_image_audio_actions, menu)
                                setOnMenuItemClickListener {
                                    val position = adapterPosition
                                    when (it.itemId) {
                                        R.id.tvReply -> {
                                            (itemView.context as OnChatClickListener).onOtherChatReply(
                                                mMessageList[position].tc_id,
                                                mMessageList[position].user_id,
                                                mMessageList[position].user_name,
                                                mMessageList[position].tc_message,
                                                mMessageList[position].tc_message_type,
                                                position
                                            )
                                        }
                                        R.id.tvStar -> {
                                            (itemView.context as OnChatClickListener).onOtherChatStar(
                                                mMessageList[position].tc_id,
                                                position
                                            )
                                        }
                                    }
                                    true
                                }
                                show()
                            }
                        }
                    }
                    "audio" -> {
                        // For audio, the bind only stores the URI and shows the audio bubble.
                        // Playback starts only when the play button's listener from init calls
                        // togglePlayback.
                        findViewById<ConstraintLayout>(R.id.rlSenderText).isVisible = false
                        findViewById<CardView>(R.id.cvSenderImage).isVisible = false
                        findViewById<ConstraintLayout>(R.id.clSenderAudio).isVisible = true
                        // The stored URI is what prepareAndPlay later receives, so it must be set
                        // before the user can tap play on this row.
                        audioUri = data.tc_message
                        findViewById<TextView>(R.id.tvSenderTime).text = getDateCurrentTimeZone(data.tc_message_created_at!!.toLong())

                        findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                            PopupMenu(itemView.context, findViewById<ImageView>(R.id.ivMore)).apply {
                                menuInflater.inflate(R.menu.self_message_image_audio_actions, menu)
                                setOnMenuItemClickListener {
                                    val position = adapterPosition
                                    when (it.itemId) {
                                        R.id.tvReply -> {
                                            (itemView.context as OnChatClickListener).onOtherChatReply(
                                                mMessageList[position].tc_id,
                                                mMessageList[position].user_id,
                                                mMessageList[position].user_name,
                                                mMessageList[position].tc_message,
                                                mMessageList[position].tc_message_type,
                                                position
                                            )
                                        }
                                        R.id.tvStar -> {
                                            (itemView.context as OnChatClickListener).onOtherChatStar(
                                                mMessageList[position].tc_id,
                                                position
                                            )
                                        }
                                    }
                                    true
                                }
                                show()
                            }
                        }
                    }
                }

                // The image card's click passes the bound tc_message, which is the image location
                // whenever the card is visible.
                findViewById<CardView>(R.id.cvSenderImage).setOnClickListener {
                    (itemView.context as OnChatClickListener).onChatImageClick(data.tc_message)
                }
                // The reaction list is fetched by adapterPosition at tap time and unwrapped with
                // !!. The row is tappable only while the reaction strip is visible, which requires
                // a non-null list at bind time.
                findViewById<LinearLayout>(R.id.llSenderReaction).setOnClickListener {
                    (itemView.context as OnChatClickListener).onShowReactionUserList(mMessageList[adapterPosition].react!!)
                }

            }
        }

        /**
         * It has two paths: tapping a row other than the last played one starts that row's audio
         * from its URI, and tapping the same row again pauses or resumes the shared player and
         * swaps the play/pause icon to match.
         */
        override fun togglePlayback(itemView: View, adapterPosition: Int) {
            // The first tap in the adapter (null) counts as a new track, as does a tap on any
            // other position.
            if (lastPlayedPosition == null || adapterPosition != lastPlayedPosition) {
                // The previously playing row is rebound so its view is refreshed before the new
                // row takes over the shared player.
                lastPlayedPosition?.let { notifyItemChanged(it) }
                lastPlayedPosition = adapterPosition
                // A null audioUri becomes an empty-string URI, which still reaches the player.
                val mediaItem =
                    MediaItem.fromUri(audioUri ?: "") // Provide a default URI if audioUri is null
                prepareAndPlay(mediaItem, itemView)

            } else {
                // With no player yet (for example after releasePlayer) a second tap on the same
                // row does nothing.
                exoPlayer?.let {
                    if (it.isPlaying) {
                        it.pause()
                        itemView.findViewById<ImageView>(R.id.ivPlayRight).setImageResource(R.drawable.ic_play_audio_left)
                    } else {
                        it.play()
                        itemView.findViewById<ImageView>(R.id.ivPlayRight).setImageResource(R.drawable.ic_pause_left)
                    }
                }
            }
        }

        /**
         * It stops whatever the shared player was doing, builds the player on first use, loads and
         * starts the new item, shows the pause icon on this row, and then registers a listener
         * built from this row's view, the adapter and this holder.
         */
        private fun prepareAndPlay(mediaItem: MediaItem, itemView: View) {
            // The stop comes before setMediaItem so the old track from another row does not keep
            // playing while the new one is prepared.
            exoPlayer?.stop()
            if(exoPlayer == null) {
                exoPlayer = SimpleExoPlayer.Builder(context).build()
            }
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.play()
            itemView.findViewById<ImageView>(R.id.ivPlayRight).setImageResource(R.drawable.ic_pause_left)

            // addListener is called on each new playback, so every started track adds one more
            // listener to the same player.
            exoPlayer?.addListener(TribeChatAdapterSenderMessagesViewHolderPrepareAndPlayClosure(itemView, this@TribeChatAdapter, this))
        }

        /**
         * Frees the shared player for both holder kinds, not just this row's; the next
         * prepareAndPlay creates a fresh one.
         */
        fun releasePlayer() {
            exoPlayer?.release()
            exoPlayer = null
        }

    }

    /**
     * Holder for messages from other members. It adds the author's first name and avatar, and
     * offers a react action instead of edit.
     */
    inner class ReceiverMessagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        AudioViewHolder {
        /**
         * Same role as in the sender holder: the last bound audio URI, which is overwritten only
         * by audio messages.
         */
        private var audioUri: String? = null

        /**
         * As in the sender holder, the play tap reads adapterPosition at click time instead of
         * capturing the bind position.
         */
        init {
            itemView.findViewById<ConstraintLayout>(R.id.clReceiverAudio).findViewById<ImageView>(
                R.id.ivPlayLeft
            )
                .setOnClickListener {
                    togglePlayback(
                        itemView,
                        adapterPosition
                    )
                }
        }

        /**
         * Follows the same reply, reaction and body-type rules as the sender bind, using the
         * receiver layout's view ids and icons.
         */
        override fun bindListView(data: TribeMessage, position: Int) {
            itemView.apply {

                // split always returns at least one element, so the first token is shown. A name
                // without spaces is shown whole, and an empty name gives an empty label.
                val nameParts = data.user_name.split(" ")
                if (nameParts.isNotEmpty()) {
                    findViewById<TextView>(R.id.tvReceiverName).text = nameParts[0]
                }

                // A missing or failed avatar load falls back to the placeholder user drawable.
                Glide.with(itemView.context).load(data.user_profile_image)
                    .error(R.drawable.ic_dummy_user)
                    .into(findViewById<CircleImageView>(R.id.ivReceiverProfile))

                findViewById<ImageView>(R.id.ivStar).isVisible = data.isStar

                // A reply preview is shown only for a non-empty replied id other than "0", as in
                // the sender row.
                if(data.tc_replied_message_id.length > 0 && data.tc_replied_message_id != "0") {
                    findViewById<ConstraintLayout>(R.id.llReceiverReplyText).isVisible = true
                    if (data.replied_message_user_id == (HelperPreferences.get(context).userId ?: "")) {
                        findViewById<ConstraintLayout>(R.id.llReceiverReplyText).findViewById<TextView>(R.id.tvReceiverMsgUserName).text = "You"
                    } else {
                        findViewById<ConstraintLayout>(R.id.llReceiverReplyText).findViewById<TextView>(R.id.tvReceiverMsgUserName).text = data.replied_message_user_name
                    }
                    if (data.tribe_chat_replied_message_type == "image") {
                        findViewById<ConstraintLayout>(R.id.llReceiverReplyText).findViewById<TextView>(R.id.tvReceiverRepliedMsg).text = "Image File"
                        findViewById<MaterialCardView>(R.id.cvReceiverRepliedImage).isVisible = true
                        Glide.with(itemView).load(data.tribe_chat_replied_message)
                            .into(findViewById<ImageView>(R.id.ivReceiverRepliedImg))
                    }
                    else if (data.tribe_chat_replied_message_type == "audio") {
                        findViewById<ConstraintLayout>(R.id.llReceiverReplyText).findViewById<TextView>(R.id.tvReceiverRepliedMsg).text = "Audio File"
                        findViewById<MaterialCardView>(R.id.cvReceiverRepliedImage).isVisible = true
                        findViewById<ImageView>(R.id.ivReceiverRepliedImg).setImageResource(R.drawable.ic_mic_new_2)
                    }
                    else {
                        findViewById<MaterialCardView>(R.id.cvReceiverRepliedImage).isVisible = false
                        findViewById<ConstraintLayout>(R.id.llReceiverReplyText).findViewById<TextView>(R.id.tvReceiverRepliedMsg).text = data.tribe_chat_replied_message
                    }
                }
                else {
                    findViewById<ConstraintLayout>(R.id.llReceiverReplyText).isVisible = false
                }

                // Reaction strip rules match the sender row: up to two emotes, and for three or
                // more a "+n" count, where n is the size minus 2.
                if(data.react != null && data.react!!.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.llRcvReaction).isVisible = true
                    when(data.react!!.size) {
                        1 -> {
                            findViewById<TextView>(R.id.ivRcvEmz1).text = data.react!![0].tc_react_emote
                            findViewById<TextView>(R.id.ivRcvEmz2).isVisible = false
                            findViewById<TextView>(R.id.tvRcvEmzExtra).isVisible = false
                        }
                        2 -> {
                            findViewById<TextView>(R.id.ivRcvEmz1).text = data.react!![0].tc_react_emote
                            findViewById<TextView>(R.id.ivRcvEmz2).text = data.react!![1].tc_react_emote
                            findViewById<TextView>(R.id.ivRcvEmz2).isVisible = true
                            findViewById<TextView>(R.id.tvRcvEmzExtra).isVisible = false
                        }
                        else -> {
                            findViewById<TextView>(R.id.ivRcvEmz1).text = data.react!![0].tc_react_emote
                            findViewById<TextView>(R.id.ivRcvEmz2).text = data.react!![1].tc_react_emote
                            findViewById<TextView>(R.id.ivRcvEmz2).isVisible = true
                            findViewById<TextView>(R.id.tvRcvEmzExtra).text = "+${data.react!!.size - 2}"
                            findViewById<TextView>(R.id.tvRcvEmzExtra).isVisible = true
                        }
                    }
                }
                else {
                    findViewById<LinearLayout>(R.id.llRcvReaction).isVisible = false
                }

                // Unlike the sender branches, these branches set no menu. The single "more" menu
                // below is attached for every message type.
                when (data.tc_message_type) {
                    "text" -> {
                        findViewById<ConstraintLayout>(R.id.clReceiverText2).isVisible = true
                        findViewById<CardView>(R.id.cvReceiverImage).isVisible = false
                        findViewById<ConstraintLayout>(R.id.clReceiverAudio).isVisible = false
                        findViewById<TextView>(R.id.tvReceiverText).text = data.tc_message
                        findViewById<TextView>(R.id.tvReceiverTime).text =
                            getDateCurrentTimeZone(data.tc_message_created_at!!.toLong())
                        findViewById<TextView>(R.id.tvReceiverEdited).isVisible = data.tc_is_edited == "1"

                    }

                    "image" -> {
                        findViewById<ConstraintLayout>(R.id.clReceiverText2).isVisible = false
                        findViewById<CardView>(R.id.cvReceiverImage).isVisible = true
                        findViewById<ConstraintLayout>(R.id.clReceiverAudio).isVisible = false
                        Glide.with(itemView.context).load(data.tc_message)
                            .into(findViewById<ImageView>(R.id.ivLeftChat))
                        findViewById<TextView>(R.id.tvReceiverTime).text =
                            getDateCurrentTimeZone(data.tc_message_created_at!!.toLong())
                    }

                    "audio" -> {
                        findViewById<ConstraintLayout>(R.id.clReceiverText2).isVisible = false
                        findViewById<CardView>(R.id.cvReceiverImage).isVisible = false
                        findViewById<ConstraintLayout>(R.id.clReceiverAudio).isVisible = true
                        // The audio URI is stored for togglePlayback; nothing plays until the play
                        // button is tapped.
                        audioUri = data.tc_message
                        findViewById<TextView>(R.id.tvReceiverTime).text =
                            getDateCurrentTimeZone(data.tc_message_created_at!!.toLong())
                    }
                }

                // The image tap forwards the bound tc_message, the image location while the card
                // is visible.
                findViewById<CardView>(R.id.cvReceiverImage).setOnClickListener {
                    (itemView.context as OnChatClickListener).onChatImageClick(data.tc_message)
                }
                findViewById<LinearLayout>(R.id.llRcvReaction).setOnClickListener {
                    (itemView.context as OnChatClickListener).onShowReactionUserList(mMessageList[adapterPosition].react!!)
                }
                // One menu serves all receiver message types, with reply, star and react actions
                // resolved against the row's position at tap time.
                findViewById<ImageView>(R.id.ivMoreLeft).setOnClickListener {
                    PopupMenu(itemView.context, findViewById<ImageView>(R.id.ivMoreLeft)).apply {
                        menuInflater.inflate(R.menu.message_actions, menu)
                        setOnMenuItemClickListener {
                            val position = adapterPosition
                            when (it.itemId) {
                                // Here the reply passes tc_author_id as the replied author,
                                // whereas the sender rows pass user_id.
                                R.id.tvReply -> {
                                    (itemView.context as OnChatClickListener).onOtherChatReply(
                                        mMessageList[position].tc_id,
                                        mMessageList[position].tc_author_id,
                                        mMessageList[position].user_name,
                                        mMessageList[position].tc_message,
                                        mMessageList[position].tc_message_type,
                                        position
                                    )
                                }
                                R.id.tvStar -> {
                                    (itemView.context as OnChatClickListener).onOtherChatStar(
                                        mMessageList[position].tc_id,
                                        position
                                    )
                                }
                                // React is offered only on other members' messages; the sender
                                // menus have no such item.
                                R.id.tvReact -> {
                                    (itemView.context as OnChatClickListener).onOtherChatReactClick(
                                        mMessageList[position].tc_id,
                                        position
                                    )
                                }
                            }
                            true
                        }
                        show()
                    }
                }
            }
        }

        /**
         * Same switch-or-toggle logic as the sender holder. It shares lastPlayedPosition and the
         * player with it, so starting audio in a receiver row also takes over from a sender row.
         */
        override fun togglePlayback(itemView: View, adapterPosition: Int) {
            if (lastPlayedPosition == null || adapterPosition != lastPlayedPosition) {
                lastPlayedPosition?.let { notifyItemChanged(it) }
                lastPlayedPosition = adapterPosition
                val mediaItem =
                    MediaItem.fromUri(audioUri ?: "") // Provide a default URI if audioUri is null
                prepareAndPlay(mediaItem, itemView)

            } else {
                exoPlayer?.let {
                    if (it.isPlaying) {
                        it.pause()
                        itemView.findViewById<ImageView>(R.id.ivPlayLeft)
                            .setImageResource(R.drawable.ic_play_audio_right)
                    } else {
                        it.play()
                        itemView.findViewById<ImageView>(R.id.ivPlayLeft)
                            .setImageResource(R.drawable.ic_pause_2)
                    }
                }
            }
        }

        /**
         * Same sequence as the sender version (stop, build lazily, load, play, then add a
         * listener), but it updates the receiver play button and uses the receiver closure.
         */
        private fun prepareAndPlay(mediaItem: MediaItem, itemView: View) {
            exoPlayer?.stop()
            if(exoPlayer == null) {
                exoPlayer = SimpleExoPlayer.Builder(context).build()
            }
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.play()
            itemView.findViewById<ImageView>(R.id.ivPlayLeft)
                .setImageResource(R.drawable.ic_pause_2)

            exoPlayer?.addListener(TribeChatAdapterReceiverMessagesViewHolderPrepareAndPlayClosure(itemView, this@TribeChatAdapter, this))
        }

        /**
         * Releases the adapter-wide player, so it also stops playback started from sender rows.
         */
        fun releasePlayer() {
            exoPlayer?.release()
            exoPlayer = null
        }

    }

    /**
     * Any view type other than the sender code gets a receiver row, so getItemViewType must return
     * only these two codes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ROW_TYPE_SENDER_MESSAGE) {
            val view = parent.inflate(R.layout.row_sender_chat)
            SenderMessagesViewHolder(view)
        } else {
            val view = parent.inflate(R.layout.row_receiver_chat)
            ReceiverMessagesViewHolder(view)
        }
    }

    override fun getItemCount(): Int = mMessageList.size

    /**
     * The row kind is decided per message on each call by comparing the author id with the stored
     * user id. If no user id is stored, a non-null author id never matches, so those rows are
     * shown as received.
     */
    override fun getItemViewType(position: Int): Int {

        val message = mMessageList[position]

        // The user id is read from preferences for every position, so a change of signed-in user
        // is picked up on the next layout pass.
        return if (message.tc_author_id == HelperPreferences.get(context).userId) {
            ROW_TYPE_SENDER_MESSAGE // Sender message
        } else {
            ROW_TYPE_RECEIVER_MESSAGE // Receiver message
        }
    }

    /**
     * Delegates to the default; without stable ids enabled it returns RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long = super.getItemId(position)

    /**
     * The view type is recomputed here and the holder is cast to the matching class; this relies
     * on getItemViewType giving the same answer it gave when the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ROW_TYPE_SENDER_MESSAGE) {
            (holder as SenderMessagesViewHolder).bindListView(mMessageList[position], position)
        } else {
            (holder as ReceiverMessagesViewHolder).bindListView(mMessageList[position], position)
        }
    }

    /**
     * Turns a timestamp in seconds into a 12-hour time with an AM/PM marker, in the device's
     * default time zone and locale. Any exception during conversion or formatting is printed and
     * gives an empty string.
     */
    fun getDateCurrentTimeZone(timestamp: Long): String {
        try {
            val calendar = Calendar.getInstance()
            // Seconds become milliseconds here, for example 90 becomes 90000; the 1000L makes the
            // product a Long.
            calendar.timeInMillis = timestamp.toInt() * 1000L
            val currenTimeZone = calendar.time as Date
            // The pattern has hours, minutes and a marker only, so messages from different days
            // show just their time of day.
            val sdf = SimpleDateFormat("hh:mm a")
            return sdf.format(currenTimeZone)
        } catch (e: Exception) {
            // Formatting errors are only logged, so the row still binds with a blank time.
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Replaces the whole list and redraws everything. A null argument throws at the !!, so callers
     * must pass a list, possibly empty.
     */
    fun updateData(data: MutableList<TribeMessage>?) {
        mMessageList.clear()
        // clear comes first so the new data replaces the old contents instead of being appended to
        // them.
        mMessageList.addAll(data!!)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current last message and redraws every row. Duplicates are not filtered,
     * so passing messages already in the list shows them twice.
     */
    fun updateDataNew(list: MutableList<TribeMessage>) {
        mMessageList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Prepends older messages and reports only the inserted range, so existing rows move down
     * without a full redraw. For example, 20 older messages take positions 0 to 19 and the
     * previous first message moves to 20. lastPlayedPosition is not shifted by this insert.
     */
    fun updateDataOld(list: MutableList<TribeMessage>) {
        mMessageList.addAll(0, list)
        // The range starts at 0 and covers exactly the inserted count, which keeps RecyclerView's
        // positions in step with mMessageList.
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * Contract that both holder kinds implement: a bind step for one message, and a playback
     * toggle that receives the row's view and its adapter position at tap time.
     */
    interface AudioViewHolder {
        fun bindListView(data: TribeMessage, position: Int)
        fun togglePlayback(itemView: View, adapterPosition: Int)
    }

}
