/*
 * Pages through blimp stories with ViewPager2, building one StoryViewFragment for each
 * BlimpsListResponse in dataList.
 */
package com.app.meetsy.views.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.views.activities.NewBlimpDetailActivity
import com.app.meetsy.views.fragments.StoryViewFragment

class NewBlimpsPagerAdapter(
    fragment: NewBlimpDetailActivity,
    val dataList: MutableList<BlimpsListResponse> = mutableListOf()
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = dataList.size

    override fun createFragment(position: Int): Fragment {
        return StoryViewFragment.newInstance(dataList[position])
    }

    /**
     * Only appends, so existing pages keep their positions; for example, with 3 pages, adding 2
     * reports an insert at positions 3 and 4.
     */
    fun updateNewData(newData: List<BlimpsListResponse>) {
        val startPosition = dataList.size
        dataList.addAll(newData)
        notifyItemRangeInserted(startPosition, newData.size)
    }
}
