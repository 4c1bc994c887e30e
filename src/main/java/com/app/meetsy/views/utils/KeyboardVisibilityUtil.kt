/*
 * Reports soft-keyboard show and hide for a view. On every global layout pass it measures how much
 * of the root height lies below the visible window frame, and it calls the callback only when that
 * visible state flips.
 */
package com.app.meetsy.views.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityUtil(rootView: View, private val onKeyboardVisibilityChanged: (Boolean) -> Unit) {

    private var isKeyboardVisible = false

    init {
        // Add a global layout listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)

                val screenHeight = rootView.rootView.height // Entire screen height
                val keypadHeight = screenHeight - rect.bottom // Height hidden below the visible frame
                // For example, a root height of 2400 px with the visible frame ending at 1500
                // leaves 900 px, which is over 200, so the keyboard counts as visible. The
                // threshold is in raw pixels.
                val keyboardVisible = keypadHeight > 200 // Adjust threshold if necessary

                if (keyboardVisible != isKeyboardVisible) {
                    isKeyboardVisible = keyboardVisible
                    onKeyboardVisibilityChanged(isKeyboardVisible)
                }
            }
        })
    }
}
