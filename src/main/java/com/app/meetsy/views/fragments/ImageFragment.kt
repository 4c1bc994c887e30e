/*
 * Shows one ImagePreview full screen, either as a zoomable Fresco image or as an ExoPlayer video.
 * newInstance packs the preview into the arguments bundle, and init reads it back once the view
 * exists and picks the view by the caption. The fragment keeps at most one player at a time in
 * videoPlayer: setVideo releases any earlier one before building a new one, and onDestroyView
 * detaches it from the PlayerView and releases it.
 */
package com.app.meetsy.views.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseFragment
import com.app.meetsy.repository.models.ImagePreview
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.views.utils.frescozoomabledraweeview.zoomable.ZoomableDraweeView
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.iceteck.silicompressorr.videocompression.MediaController

class ImageFragment : BaseFragment() {

    private lateinit var playerView: PlayerView
    private var mPlayer: SimpleExoPlayer? = null
    private var videoPlayer: ExoPlayer? = null
    var mediaControls: MediaController? = null
    companion object {
        const val BUNDLE_EXTRAS_IMAGE = "image"
        const val IMAGE_TYPE_USER_PROFILE = 1
        const val IMAGE_TYPE_USER_QUESTIONS = 2
        /**
         * The preview is passed as a Parcelable under BUNDLE_EXTRAS_IMAGE, so it is restored with
         * the fragment's arguments, and init reads it back with the same key.
         */
        fun newInstance(image: ImagePreview): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_EXTRAS_IMAGE, image)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image
    }

    override fun getVisibility(): Boolean {
        return true
    }

    override fun observeProperties() {
    }

    override fun init(savedInstanceState: Bundle?) {
        playerView = requireView().findViewById(R.id.videoPlayer)
       // Missing arguments fall back to a default-constructed ImagePreview, and nothing is loaded
       // unless its image string is non-empty.
       val images= arguments?.getParcelable<ImagePreview>(BUNDLE_EXTRAS_IMAGE) ?: ImagePreview()
       if (!images.image.isNullOrEmpty()) {

            // The URI is given to the image view before the caption is checked, so an item with an
            // empty caption still loads as an image, with the layout's default visibilities.
            setImage(images.image)

           if (images.caption.isNotEmpty())
           {
               // Only the exact caption "videopost" selects video. The same image string is then
               // used as the video URI, and the zoomable view is hidden.
               if (images.caption=="videopost") {
                   requireView().findViewById<PlayerView>(R.id.videoPlayer).visibility = View.VISIBLE
                   requireView().findViewById<ZoomableDraweeView>(R.id.zdvImage).visibility = View.GONE
                   setVideo(images.image)
               }
               else {
                   requireView().findViewById<PlayerView>(R.id.videoPlayer).visibility = View.GONE
                   requireView().findViewById<ZoomableDraweeView>(R.id.zdvImage).visibility = View.VISIBLE
                   setImage(images.image)
               }
           }
        }
    }
    private fun setVideo(image: String)
    {

        // Releasing first means a repeated call leaves only the newly built player alive, attached
        // to playerView.
        videoPlayer?.release()
        val player = ExoPlayer.Builder(requireContext()).build()
        videoPlayer = player
        playerView.player = player
        // Build the media item.
        val mediaItem = MediaItem.fromUri("${image}")
        // Set the media item to be played.
        player.setMediaItem(mediaItem)
        // Prepare the player.
        player.prepare()
        // Start the playback.
        player.play()
    }

    private fun setImage(image : String) {

        val imageView = requireView().findViewById<ZoomableDraweeView>(R.id.zdvImage)
        // Lets a parent view intercept touches even while the image is zoomed in.
        imageView!!.setAllowTouchInterceptionWhileZoomed(true)

        val draweeController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("${image}")).build()
        requireView().findViewById<ZoomableDraweeView>(R.id.zdvImage)!!.run {
            setController(draweeController)
        }

    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onDestroyView() {
        // The lateinit field is checked because init may not have run. The view is detached from
        // the player before the player is released, so it no longer refers to a released player.
        if (::playerView.isInitialized) {
            playerView.player = null
        }
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroyView()
    }
}
