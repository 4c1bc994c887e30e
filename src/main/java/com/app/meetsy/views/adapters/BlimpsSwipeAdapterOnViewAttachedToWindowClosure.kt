/*
 * Suspending block that starts video playback on a swipe-adapter holder by handing off to its
 * startVideoPlayback.
 */
package com.app.meetsy.views.adapters

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

internal class BlimpsSwipeAdapterOnViewAttachedToWindowClosure(
    private val holder: RecyclerView.ViewHolder
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast throws ClassCastException if the holder is of any other type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (holder as BlimpsSwipeAdapter.ListViewHolder).startVideoPlayback()
    }
}
