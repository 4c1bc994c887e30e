/*
 * Adds pinch zoom and drag to a Fresco drawee through one matrix that onDraw applies to the canvas
 * before the usual drawing. Every touch goes to both gesture detectors; a pinch updates the
 * running scale and the matrix, a drag acts only above 1x, and after either the translation is
 * clamped so the image still covers the view, then a redraw is requested.
 */
package com.app.meetsy.views.utils.frescozoomabledraweeview.zoomable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.facebook.drawee.view.GenericDraweeView

/** A Fresco drawee that can be pinched to zoom (1x to 4x) and dragged while zoomed. */
class ZoomableDraweeView(context: Context, attrs: AttributeSet?) : GenericDraweeView(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val mZoomMatrix = Matrix()
    private var mScale = 1f
    private var mAllowTouchInterceptionWhileZoomed = false

    private val mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The target scale is clamped to 1–4 and divided by the current one: at 3.5 a pinch of
            // 1.5 would reach 5.25, so the step becomes 4/3.5.
            val factor = (mScale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / mScale
            mScale *= factor
            mZoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            keepInBounds()
            return true
        }
    })

    private val mPanDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (mScale <= MIN_SCALE) return false
            // Scroll distances are old minus new positions, so they are negated to follow the
            // finger.
            mZoomMatrix.postTranslate(-distanceX, -distanceY)
            keepInBounds()
            return true
        }
    })

    /** When false (the default) a zoomed image keeps its touches from scrolling parents such as a pager. */
    fun setAllowTouchInterceptionWhileZoomed(allow: Boolean) {
        mAllowTouchInterceptionWhileZoomed = allow
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleDetector.onTouchEvent(event)
        mPanDetector.onTouchEvent(event)
        if (mScale > MIN_SCALE && !mAllowTouchInterceptionWhileZoomed) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        // Consuming every event keeps the rest of each gesture coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.concat(mZoomMatrix)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    /** Keeps the zoomed image covering the view so it cannot be dragged out of sight. */
    private fun keepInBounds() {
        val values = FloatArray(9)
        mZoomMatrix.getValues(values)
        // At 2x in a 1000 px wide view the translation may range from -1000 to 0, keeping the
        // image's edges outside the view's edges.
        val minX = width * (1 - mScale)
        val minY = height * (1 - mScale)
        values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X].coerceIn(minX, 0f)
        values[Matrix.MTRANS_Y] = values[Matrix.MTRANS_Y].coerceIn(minY, 0f)
        mZoomMatrix.setValues(values)
        invalidate()
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
