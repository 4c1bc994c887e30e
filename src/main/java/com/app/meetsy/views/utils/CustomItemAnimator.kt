/*
 * Gives each added RecyclerView row a fade and slide-in: it starts transparent and offset right by
 * half its width (200 px for a 400 px row), then animates back over the add duration.
 */
package com.app.meetsy.views.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** Item animator whose new items fade and slide in from the right. */
class CustomItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.alpha = 0f
        view.translationX = view.width / 2f
        dispatchAddStarting(holder)
        view.animate().alpha(1f).translationX(0f).setDuration(addDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view's animator is shared, so its listener is cleared before the next
                    // animation reuses it.
                    view.animate().setListener(null)
                    view.alpha = 1f
                    view.translationX = 0f
                    dispatchAddFinished(holder)
                }
            }).start()
        return false
    }
}
