/*
 * Pages a fixed list of Tab entries as fragments, with titles taken from each tab's name.
 * instantiateItem records each fragment the pager actually attaches, whether newly created or
 * found again in the FragmentManager. getCurrentVisibleFragment returns that recorded instance, or
 * the tab's own fragment when no page has been attached at that index yet.
 */
package com.app.meetsy.views.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.meetsy.repository.models.Tab

class TabsAdapter(
    fragmentManager: FragmentManager,
    behavior: Int = 0,
    private val tabsList: List<Tab>
) : FragmentPagerAdapter(fragmentManager, behavior) {

    /**
     * Keyed by page index; entries are added in instantiateItem and never removed here.
     */
    private val registeredFragments = HashMap<Int, Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class reuses a fragment already held by the FragmentManager and calls getItem
        // only when none exists, so after recreation this instance may not be the Tab's
        // tabFragment.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments[position] = fragment
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        // Every Tab must carry a non-null tabFragment, or this throws NullPointerException.
        return tabsList[position].tabFragment!!
    }

    override fun getCount(): Int {
        return tabsList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabsList[position].tabName
    }

    fun getCurrentVisibleFragment(currentPageIndex: Int): Fragment {
        // The index must be within tabsList, or the fallback throws IndexOutOfBoundsException.
        return registeredFragments[currentPageIndex] ?: tabsList[currentPageIndex].tabFragment!!
    }
}
