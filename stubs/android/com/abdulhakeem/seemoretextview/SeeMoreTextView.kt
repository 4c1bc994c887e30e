// Stand-in for the SeeMoreTextView library (not served by any registry): only the members Meetsy calls.
package com.abdulhakeem.seemoretextview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class SeeMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private var mTextMaxLength = 250
    private var mSeeMoreText = "See more"
    private var mSeeLessText = "See less"
    private var mSeeMoreTextColorRes = 0
    private var mContent: String? = null
    private var mIsExpanded = false

    fun setTextMaxLength(maxLength: Int) {
        mTextMaxLength = maxLength
    }

    fun setSeeMoreText(seeMoreText: String, seeLessText: String) {
        mSeeMoreText = seeMoreText
        mSeeLessText = seeLessText
    }

    /** [color] is a color resource id. */
    fun setSeeMoreTextColor(color: Int) {
        mSeeMoreTextColorRes = color
        render()
    }

    fun setContent(text: String?) {
        mContent = text
        render()
    }

    fun expandText(expand: Boolean) {
        mIsExpanded = expand
        render()
    }

    fun toggle() {
        expandText(!mIsExpanded)
    }

    private fun render() {
        val content = mContent ?: return
        if (content.length <= mTextMaxLength) {
            text = content
            return
        }
        val body = if (mIsExpanded) "$content " else content.substring(0, mTextMaxLength) + "... "
        val label = if (mIsExpanded) mSeeLessText else mSeeMoreText
        val spannable = SpannableString(body + label)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = toggle()
        }, body.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (mSeeMoreTextColorRes != 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, mSeeMoreTextColorRes)),
                body.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        movementMethod = LinkMovementMethod.getInstance()
        text = spannable
    }
}
