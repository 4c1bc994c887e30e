package com.app.meetsy.views.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.app.meetsy.R

object ErrorUtils {

    /** Marks [editText] as the field to fix: focus, red hint and a short shake. */
    fun triggerEditTextError(editText: EditText, context: Context) {
        editText.requestFocus()
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.colorRed))
        // Offsets in pixels swing smaller each time (20, 12, 6) and end at 0, so the field comes
        // back to where it was after 400 ms.
        ObjectAnimator.ofFloat(editText, "translationX", 0f, 20f, -20f, 12f, -12f, 6f, -6f, 0f)
            .setDuration(400)
            .start()
    }
}
