/*
 * Suspend function object that puts a StoryViewFragment story into video mode. It loads the
 * thumbnail when one exists, attaches the fragment's simplePlayer to the player view, and shows
 * the spinner until the player listener reports READY. Its view writes are not wrapped in a
 * main-thread context, so callers must invoke it on the main thread.
 */
package com.app.meetsy.views.fragments

import android.view.View
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import kotlinx.coroutines.CoroutineScope

class StoryViewFragmentSetDataVideoClosure(
    private val data: BlimpsListResponse, private val fragment: StoryViewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Show the video thumbnail while the player is preparing
        if (!data.blimp_thumbnail.isNullOrEmpty()) {
            fragment.binding?.blimpView?.thumbnailImage?.let {
                GlideImageLoaderWithRetry.loadImageWithRetry(it, data.blimp_thumbnail ?: "")
            }
            // Lets the player listener show this thumbnail during the first buffering; without a
            // thumbnail the flag keeps its earlier value.
            fragment.thumbnailShowFirstTime = true
        }
        fragment.binding!!.blimpView.imageLoader.visibility = View.GONE
        fragment.binding!!.blimpView.pbBlimps.visibility = View.VISIBLE
        fragment.binding!!.blimpView.pvBlimpsVideo.player = fragment.simplePlayer
        fragment.binding!!.blimpView.thumbnailImage.visibility = View.VISIBLE
        fragment.binding!!.blimpView.ivBlimpsImage.visibility = View.GONE
    }
}
