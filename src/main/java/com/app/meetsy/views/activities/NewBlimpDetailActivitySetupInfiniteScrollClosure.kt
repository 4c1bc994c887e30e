/*
 * Loads more blimps as the ViewPager2 nears its end and keeps only the selected story's video
 * running. When a page is selected within two of the last item, and isFrom is "All", it marks the
 * activity as loading, shows the load-more view, bumps the page counter and asks the view model
 * for that page with mCategoryId. It then restarts the selected StoryViewFragment's video and
 * releases players in the others.
 */
package com.app.meetsy.views.activities

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.app.meetsy.views.adapters.NewBlimpsPagerAdapter
import com.app.meetsy.views.fragments.StoryViewFragment

class NewBlimpDetailActivitySetupInfiniteScrollClosure internal constructor(private val viewPager2: ViewPager2, private val activity: NewBlimpDetailActivity): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val totalItemCount = (viewPager2.adapter as NewBlimpsPagerAdapter).itemCount
        Log.d("TAG_S", "onPageSelected: $position, $totalItemCount")

        // Load the next page when nearing the end of the list
        if (position + 2 >= totalItemCount && !activity.isLoading && activity.isFrom == "All") {
            activity.isLoading = true
            activity.binding!!.loadMore.root.visibility = View.VISIBLE
            activity.page += 1
            activity.mBlimpsViewModel.getBlimpsList(activity.page, activity.mCategoryId)
        }

        // Check if the current fragment is StoryViewFragment
        val currentFragment = activity.supportFragmentManager.findFragmentByTag("f$position")
        if (currentFragment is StoryViewFragment) {
            currentFragment.restartVideo()
        }
        // Release players from all other StoryViewFragments
        for (i in 0 until activity.storiesPagerAdapter.itemCount) {
            if (i != position) {
                val fragment =
                    activity.supportFragmentManager.findFragmentByTag("f$i")
                if (fragment is StoryViewFragment) {
                    fragment.releasePlayer()
                }
            }
        }
    }
}
