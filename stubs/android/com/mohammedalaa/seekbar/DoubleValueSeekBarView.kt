// Stand-in for the RangeSeekBar library's DoubleValueSeekBarView (not served by any registry): only the members Meetsy calls.
package com.mohammedalaa.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal bar with two thumbs choosing a range of whole values; dragging a thumb reports the range.
 * The range is Meetsy's age range, 18 to 100, which its layouts gave the library view.
 */
class DoubleValueSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mMinValue = 18
    private val mMaxValue = 100
    private var mCurrentMin = mMinValue
    private var mCurrentMax = mMaxValue

    private val mDensity = resources.displayMetrics.density
    private val mThumbRadius = 10 * mDensity
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * mDensity }
    private var mListener: OnDoubleValueSeekBarChangeListener? = null
    private var mDraggingMin: Boolean? = null

    fun setOnRangeSeekBarViewChangeListener(listener: OnDoubleValueSeekBarChangeListener?) {
        mListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((mThumbRadius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private fun left() = paddingLeft + mThumbRadius
    private fun right() = width - paddingRight - mThumbRadius
    private fun xOf(value: Int) = left() + (right() - left()) * (value - mMinValue) / (mMaxValue - mMinValue).coerceAtLeast(1)
    private fun valueAt(x: Float): Int {
        val fraction = ((x - left()) / (right() - left()).coerceAtLeast(1f)).coerceIn(0f, 1f)
        return mMinValue + Math.round(fraction * (mMaxValue - mMinValue))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        mPaint.color = Color.LTGRAY
        canvas.drawLine(left(), cy, right(), cy, mPaint)
        mPaint.color = THUMB_COLOR
        canvas.drawLine(xOf(mCurrentMin), cy, xOf(mCurrentMax), cy, mPaint)
        canvas.drawCircle(xOf(mCurrentMin), cy, mThumbRadius, mPaint)
        canvas.drawCircle(xOf(mCurrentMax), cy, mThumbRadius, mPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                mDraggingMin = Math.abs(event.x - xOf(mCurrentMin)) <= Math.abs(event.x - xOf(mCurrentMax))
                mListener?.onStartTrackingTouch(this, mCurrentMin, mCurrentMax)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveThumb(event.x)
                mDraggingMin = null
                mListener?.onStopTrackingTouch(this, mCurrentMin, mCurrentMax)
                if (event.action == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveThumb(x: Float) {
        val draggingMin = mDraggingMin ?: return
        val value = valueAt(x)
        if (draggingMin) {
            val newMin = value.coerceAtMost(mCurrentMax)
            if (newMin == mCurrentMin) return
            mCurrentMin = newMin
        } else {
            val newMax = value.coerceAtLeast(mCurrentMin)
            if (newMax == mCurrentMax) return
            mCurrentMax = newMax
        }
        invalidate()
        mListener?.onValueChanged(this, mCurrentMin, mCurrentMax, true)
    }

    private companion object {
        val THUMB_COLOR = Color.parseColor("#E94057")
    }
}
