/*
 * Suspend function object that switches a StoryViewFragment story to image mode. It starts loading
 * blimp_url into the image view when one is present, then on the main thread pauses the shared
 * player and swaps the video views for the image view.
 */
package com.app.meetsy.views.fragments

import android.view.View
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoryViewFragmentSetDataImageClosure(
    private val data: BlimpsListResponse?, private val fragment: StoryViewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null response or an empty URL nothing is loaded, but the views below still switch
        // to image mode.
        if (!data?.blimp_url.isNullOrEmpty()) {
            fragment.binding?.blimpView?.ivBlimpsImage?.let {
                GlideImageLoaderWithRetry.loadImageWithRetry(it, data?.blimp_url ?: "")
            }
        }

        // Switch the view to image mode on the main thread
        withContext(Dispatchers.Main) {
            fragment.binding?.blimpView?.apply {
                imageLoader.visibility = View.VISIBLE
                // playWhenReady false pauses the player without releasing it.
                fragment.simplePlayer?.playWhenReady = false
                pvBlimpsVideo.visibility = View.GONE
                thumbnailImage.visibility = View.GONE
                ivBlimpsImage.visibility = View.VISIBLE
            }
        }
    }
}
