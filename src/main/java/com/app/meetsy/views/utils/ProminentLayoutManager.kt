/*
 * A horizontal layout manager that rescales its visible children after each layout pass and each
 * horizontal scroll, shrinking each by up to 30 percent according to how far its centre lies from
 * the list's centre.
 */
package com.app.meetsy.views.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/** Horizontal list whose centred item is shown full size and the others smaller the further they are. */
class ProminentLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val center = width / 2f
        if (center <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs((child.left + child.right) / 2f - center)
            // In a 1000 px list the centre is 500, so a child 375 px off-centre gets 1 - 0.3 ×
            // 375/750 = 0.85; at 750 px or more it bottoms out at 0.7.
            val scale = 1f - SCALE_DOWN_BY * (distance / (MIN_SCALE_DISTANCE_FACTOR * center)).coerceAtMost(1f)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val SCALE_DOWN_BY = 0.3f
        const val MIN_SCALE_DISTANCE_FACTOR = 1.5f
    }
}
