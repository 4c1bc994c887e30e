/*
 * Shows one tribe post, received as a parcelable argument, either as an image or as a looping
 * video, and forwards taps to the host activity through OnNewTribeClickListeners. newInstance
 * stores the post, onCreateView reads it back and binds it in setData. The fragment lifecycle
 * drives the ExoPlayer: onResume plays, onPause pauses, and onDestroyView releases it and drops
 * the binding.
 */
package com.app.meetsy.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.meetsy.R
import com.app.meetsy.databinding.RowNewTribePost2Binding
import com.app.meetsy.repository.models.tribe.TribeMessage
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnNewTribeClickListeners
import com.app.meetsy.views.utils.DateTimeUtils
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class TribePostSwipeFragment : Fragment() {

    private var binding: RowNewTribePost2Binding? = null
    private var mPost: TribeMessage? = null
    private var mPlayer: ExoPlayer? = null

    companion object {
        const val ARG_POST = "tribePost"

        /**
         * Build through this factory so the post is in the arguments bundle that onCreateView
         * reads; without it setData never runs and the row stays unfilled.
         */
        fun newInstance(post: TribeMessage): TribePostSwipeFragment {
            val fragment = TribePostSwipeFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_POST, post) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RowNewTribePost2Binding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        mPost = arguments?.getParcelable(ARG_POST)
        mPost?.let { setData(it) }
        return binding!!.root
    }

    private fun setData(data: TribeMessage) {
        val myUserId = HelperPreferences.get(requireContext()).getUserId() ?: ""
        // Both roles get the verified badge and block profile taps, but only "Admin" shows
        // user_display_name instead of user_name.
        val isAdmin = data.user_role == "Admin" || data.user_role == "subadmin"
        binding!!.ivVerified.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding!!.tvUserName.text = if (data.user_role == "Admin") data.user_display_name else data.user_name
        Glide.with(this).load(data.user_profile_image).error(R.drawable.ic_dummy_user).into(binding!!.ivUserImage)
        binding!!.tvPostDescription.text = data.tc_post_text
        if (!data.tc_message_created_at.isNullOrEmpty()) {
            // tc_message_created_at must hold a numeric string, since toLong throws on anything
            // else; null or empty leaves the time text untouched.
            binding!!.tvTime.text = DateTimeUtils.getTimeAgo(data.tc_message_created_at.toLong())
        }
        binding!!.tvCommentCount.text = data.commentCount
        binding!!.tvLikeCount.text = data.likeCount
        // The filled icon needs the stored id to parse as an Int that is found in likedUser. For
        // example, id "42" with 42 in the list gives the filled icon, and a non-numeric id always
        // gives the unfilled one.
        binding!!.ivReaction.setImageResource(
            if (myUserId.toIntOrNull()?.let { data.likedUser.contains(it) } == true) R.drawable.ic_like_filled else R.drawable.ic_like_unfilled
        )
        binding!!.ivDeletePost.visibility = if (data.user_id == myUserId) View.VISIBLE else View.GONE

        if (data.tc_message_type == "videopost") {
            binding!!.ivPostImage.visibility = View.GONE
            binding!!.videoPlayer.visibility = View.VISIBLE
            binding!!.thumbnailImage.visibility = View.VISIBLE
            Glide.with(this).load(data.tc_message_thumbnail).into(binding!!.thumbnailImage)
            // The player is only prepared here; playback starts in onResume, and REPEAT_MODE_ONE
            // loops the clip.
            mPlayer = ExoPlayer.Builder(requireContext()).build().also {
                it.setMediaItem(MediaItem.fromUri(data.tc_message))
                it.repeatMode = Player.REPEAT_MODE_ONE
                it.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // binding is read with safe calls, so events arriving after onDestroyView
                        // has cleared it do nothing.
                        binding?.pbVideo?.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                        if (playbackState == Player.STATE_READY) binding?.thumbnailImage?.visibility = View.GONE
                    }
                })
                it.prepare()
            }
            binding!!.videoPlayer.player = mPlayer
            // Tapping anywhere on the row toggles playback, and ivPlayVideo shows while the player
            // is paused.
            binding!!.root.setOnClickListener {
                mPlayer?.let { player ->
                    if (player.isPlaying) player.pause() else player.play()
                    binding!!.ivPlayVideo.visibility = if (player.isPlaying) View.GONE else View.VISIBLE
                }
            }
        } else {
            binding!!.videoPlayer.visibility = View.GONE
            binding!!.thumbnailImage.visibility = View.GONE
            binding!!.pbVideo.visibility = View.GONE
            binding!!.ivPostImage.visibility = View.VISIBLE
            GlideImageLoaderWithRetry.loadImageWithRetry(binding!!.ivPostImage, data.tc_message)
        }

        // The host activity must implement OnNewTribeClickListeners. Otherwise setData returns
        // here and no comment, like, delete or profile taps are wired, though the video tap above
        // still works.
        val listener = activity as? OnNewTribeClickListeners ?: return
        binding!!.llComment.setOnClickListener {
            listener.onCommentClick(
                data.user_name, data.user_profile_image, data.tc_post_text, data.tc_message,
                data.tc_id, data.tc_message_created_at ?: ""
            )
        }
        binding!!.ivReaction.setOnClickListener { listener.onLikeClick(data.tc_id) }
        binding!!.tvReaction.setOnClickListener { listener.onLikeClick(data.tc_id) }
        binding!!.tvLikeCount.setOnClickListener { listener.onLikedUserListClick(data.tc_id) }
        binding!!.ivDeletePost.setOnClickListener { listener.onDeletePostClick(data.tc_id) }
        binding!!.ivUserImage.setOnClickListener {
            // Taps on the viewer's own picture or on an admin's picture are ignored.
            if (data.user_id != myUserId && !isAdmin) listener.onUserClick(data.user_id)
        }
    }

    override fun onResume() {
        super.onResume()
        mPlayer?.play()
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling mPlayer after release means a later onResume or onPause only reaches a player
        // built for a recreated view, or none for image posts.
        mPlayer?.release()
        mPlayer = null
        binding = null
    }
}
