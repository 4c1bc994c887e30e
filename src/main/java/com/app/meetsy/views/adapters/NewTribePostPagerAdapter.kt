/*
 * Pages through tribe messages with ViewPager2, one TribePostSwipeFragment per message. Item ids
 * come from each message's tc_id hash, and containsItem checks that same hash. This lets
 * FragmentStateAdapter match existing fragments to messages when pages are appended or replaced.
 */
package com.app.meetsy.views.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.meetsy.repository.models.tribe.TribeMessage
import com.app.meetsy.views.activities.NewTribeChatActivity
import com.app.meetsy.views.fragments.TribePostSwipeFragment

class NewTribePostPagerAdapter(
    fragment: NewTribeChatActivity,
    val dataList: MutableList<TribeMessage> = mutableListOf()
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment {
        return TribePostSwipeFragment.newInstance(dataList[position])
    }

    override fun getItemId(position: Int): Long {
        // Two messages whose tc_id values share a hash get the same id.
        return dataList[position].tc_id.hashCode().toLong()
    }

    /**
     * FragmentStateAdapter uses this to decide which saved fragments still belong to a message; it
     * scans the whole list on each call.
     */
    override fun containsItem(itemId: Long): Boolean {
        return dataList.any { it.tc_id.hashCode().toLong() == itemId }
    }

    fun updateNewData(newData: List<TribeMessage>) {
        val oldSize = dataList.size
        dataList.addAll(newData)
        // Messages are appended, and only the new range is notified; for example, 5 old plus 3 new
        // notifies positions 5 to 7.
        notifyItemRangeInserted(oldSize,newData.size)
    }
    fun updateItem(position: Int, updatedData: TribeMessage) {
        dataList[position] = updatedData
        notifyItemChanged(position)
    }


}
