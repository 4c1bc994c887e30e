// Stand-in for the StoriesProgressView library (not served by any registry): only the members Meetsy calls.
package jp.shts.android.storiesprogressview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/** A row of progress bars, one per story; each fills over the story duration, then the next one starts. */
class StoriesProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext()
        /**
         * This stub never calls onPrev, since it has no reverse(); in the library, reverse() steps
         * back one story and reports that step through onPrev.
         */
        fun onPrev()
        fun onComplete()
    }

    private val mBars = ArrayList<ProgressBar>()
    private var mStoryDuration = 2000L
    private var mListener: StoriesListener? = null
    private var mCurrent = -1
    private var mAnimator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(storiesCount: Int) {
        destroy()
        removeAllViews()
        mBars.clear()
        repeat(storiesCount) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = MAX }
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            params.marginEnd = (4 * resources.displayMetrics.density).toInt()
            mBars.add(bar)
            addView(bar, params)
        }
    }

    fun setStoryDuration(duration: Long) {
        mStoryDuration = duration
    }

    fun setStoriesListener(storiesListener: StoriesListener?) {
        mListener = storiesListener
    }

    fun startStories() = startStories(0)

    fun startStories(from: Int) {
        if (mBars.isEmpty()) return
        val index = from.coerceIn(0, mBars.size - 1)
        for (i in mBars.indices) mBars[i].progress = if (i < index) MAX else 0
        play(index)
    }

    fun pause() {
        mAnimator?.pause()
    }

    fun resume() {
        mAnimator?.resume()
    }

    fun destroy() {
        mAnimator?.removeAllListeners()
        mAnimator?.removeAllUpdateListeners()
        mAnimator?.cancel()
        mAnimator = null
    }

    private fun play(index: Int) {
        destroy()
        mCurrent = index
        val bar = mBars[index]
        mAnimator = ValueAnimator.ofInt(0, MAX).apply {
            duration = mStoryDuration
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    bar.progress = MAX
                    if (mCurrent + 1 < mBars.size) {
                        mListener?.onNext()
                        play(mCurrent + 1)
                    } else {
                        mAnimator = null
                        mListener?.onComplete()
                    }
                }
            })
            start()
        }
    }

    private companion object {
        const val MAX = 1000
    }
}
