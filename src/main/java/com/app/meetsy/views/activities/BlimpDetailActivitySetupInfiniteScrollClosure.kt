/*
 * Pages through blimps: on each page selection it fetches the next page via the activity's view
 * model when the last item is reached, then preloads adjacent videos and releases ones two pages
 * away, mutating the activity's isLoading and page fields.
 */
package com.app.meetsy.views.activities

import androidx.viewpager2.widget.ViewPager2
import com.app.meetsy.views.adapters.BlimpsSwipeAdapter

class BlimpDetailActivitySetupInfiniteScrollClosure internal constructor(
    private val viewPager2: ViewPager2,
    private val activity: BlimpDetailActivity
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The !! throws if the pager has no adapter set.
        val count = (viewPager2.adapter as BlimpsSwipeAdapter?)!!.itemCount

        val nextPosition = position + 1
        // With count 10 and position 9, nextPosition 10 triggers a fetch; isLoading blocks repeat
        // requests, and nothing here clears it.
        if (nextPosition >= count && !activity.isLoading) {
            activity.isLoading = true
            activity.page++
            when (activity.isFrom) {
                "All" -> activity.mBlimpsViewModel.getBlimpsList(activity.page, activity.mCategoryId)
            }
        }

        // Preload the neighbouring videos
        activity.preloadVideo(nextPosition)
        activity.preloadVideo(position - 1)

        // Release videos two pages away
        activity.releaseVideo(position + 2)
        // Offsets past either end, such as position - 2 on page 0, are still passed on.
        activity.releaseVideo(position - 2)
    }
}
