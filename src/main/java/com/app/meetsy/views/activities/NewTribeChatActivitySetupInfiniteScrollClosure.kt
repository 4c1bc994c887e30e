/*
 * Requests the next page of tribe posts through the activity's view model when the ViewPager2
 * reaches its last item, unless a load is already flagged.
 */
package com.app.meetsy.views.activities

import androidx.viewpager2.widget.ViewPager2
import com.app.meetsy.views.adapters.TribePostAdapter

/**
 * Loads the next page of tribe posts once the last page is selected.
 */
class NewTribeChatActivitySetupInfiniteScrollClosure internal constructor(
    private val viewPager2: ViewPager2,
    private val activity: NewTribeChatActivity
) : ViewPager2.OnPageChangeCallback() {


    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val adapter = viewPager2.adapter as TribePostAdapter

        // With five items, position 4 gives 5 >= 5, so only the last page triggers a fetch.
        if (position + 1 >= adapter.itemCount) {
            if(!activity.isLoading){
                // Setting the flag before the request makes reselecting the last page skip
                // duplicate requests.
                activity.isLoading = true
                activity.page++
                activity.mTribeViewModel.tribeDetail("Other", activity.mTribeId, activity.page)
            }
        }
    }
}
