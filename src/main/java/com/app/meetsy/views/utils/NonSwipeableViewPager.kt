/*
 * Provides a ViewPager whose swipes are off until setSwipeEnabled(true) is called. Both
 * setCurrentItem overloads ignore the caller's smoothScroll argument and use the stored flag,
 * which is false by default, so page changes jump unless setSmoothScrollingEnabled(true) is
 * called.
 */
package com.app.meetsy.views.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var isSwipeEnabled: Boolean = false
    private var isSmoothScrollingEnabled = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Returning false lets child views receive every touch while swiping is off.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    fun setSwipeEnabled(isEnabled: Boolean) {
        isSwipeEnabled = isEnabled
    }

    fun setSmoothScrollingEnabled(isSmoothScrollingEnabled: Boolean) {
        this.isSmoothScrollingEnabled = isSmoothScrollingEnabled
    }
    override fun setCurrentItem(item: Int) {
        // Override this method to control whether smooth scrolling is applied
        super.setCurrentItem(item, isSmoothScrollingEnabled)
    }

    /**
     * For example, setCurrentItem(2, true) still jumps straight to page 2 while
     * isSmoothScrollingEnabled is false.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // Override this method to control whether smooth scrolling is applied
        super.setCurrentItem(item, isSmoothScrollingEnabled)
    }
}
