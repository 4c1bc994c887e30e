package com.app.meetsy.views.utils

import android.view.View

object ImageAnimationUtils {

    /** A short "pop" of a heart icon after a like or flirt. */
    fun animateHeartIcon(view: View) {
        // Stops a running pop, so a quick second tap starts over instead of adding to the scale
        // already reached.
        view.animate().cancel()
        // 150 ms up to 1.4x, then 150 ms back to normal size.
        view.animate().scaleX(1.4f).scaleY(1.4f).setDuration(150).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }.start()
    }
}
