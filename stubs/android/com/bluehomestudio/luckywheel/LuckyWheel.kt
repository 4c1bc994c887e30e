// Stand-in for the LuckyWheel library's LuckyWheel view (not served by any registry): only the members Meetsy calls.
package com.bluehomestudio.luckywheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * A wheel of coloured slices with a pointer at the top. [rotateWheelTo] spins it until the slice with that
 * 1-based number stops under the pointer; a swipe spins it to the number given to [setTarget].
 */
class LuckyWheel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mItems = ArrayList<WheelItem>()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mOval = RectF()
    private val mPointer = Path()
    private var mWheelRotation = 0f
    private var mTarget = -1
    private var mIsRotating = false
    private var mDownY = 0f
    private var mListener: OnLuckyWheelReachTheTarget? = null

    fun addWheelItems(wheelItems: List<WheelItem>) {
        mItems.addAll(wheelItems)
        invalidate()
    }

    fun setTarget(target: Int) {
        mTarget = target
    }

    fun setLuckyWheelReachTheTarget(listener: OnLuckyWheelReachTheTarget?) {
        mListener = listener
    }

    fun rotateWheelTo(number: Int) {
        if (mItems.isEmpty() || mIsRotating) return
        val sweep = 360f / mItems.size
        val stopAt = (360f - (number - 1 + 0.5f) * sweep).mod(360f)
        val from = mWheelRotation.mod(360f)
        val to = from + FULL_TURNS * 360f + (stopAt - from).mod(360f)
        mIsRotating = true
        ValueAnimator.ofFloat(from, to).apply {
            duration = SPIN_MILLIS
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                mWheelRotation = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mIsRotating = false
                    mListener?.onReachTarget()
                }
            })
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mDownY = event.y
            MotionEvent.ACTION_UP -> {
                if (Math.abs(event.y - mDownY) > SWIPE_MIN_PX && mTarget != -1) rotateWheelTo(mTarget)
                else performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = Math.min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = size / 2f
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        if (mItems.isNotEmpty()) {
            val sweep = 360f / mItems.size
            canvas.save()
            canvas.rotate(mWheelRotation, cx, cy)
            mItems.forEachIndexed { i, item ->
                mPaint.color = item.color
                canvas.drawArc(mOval, -90f + i * sweep, sweep, true, mPaint)
                val bitmap = item.bitmap ?: return@forEachIndexed
                val angle = Math.toRadians((-90f + (i + 0.5f) * sweep).toDouble())
                val half = radius / 8f
                val bx = cx + (radius * 0.65f * Math.cos(angle)).toFloat()
                val by = cy + (radius * 0.65f * Math.sin(angle)).toFloat()
                canvas.drawBitmap(bitmap, null, RectF(bx - half, by - half, bx + half, by + half), null)
            }
            canvas.restore()
        }
        val tip = radius / 8f
        mPointer.reset()
        mPointer.moveTo(cx - tip / 2f, cy - radius)
        mPointer.lineTo(cx + tip / 2f, cy - radius)
        mPointer.lineTo(cx, cy - radius + tip)
        mPointer.close()
        mPaint.color = Color.WHITE
        canvas.drawPath(mPointer, mPaint)
    }

    private companion object {
        const val FULL_TURNS = 5
        const val SPIN_MILLIS = 4000L
        const val SWIPE_MIN_PX = 50f
    }
}
