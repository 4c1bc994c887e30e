/*
 * Shows a horizontally snapping gallery of images passed in the launching intent and advances
 * through them automatically. init fills data from the intent and hands it to the adapter, then
 * starts a Timer. Each Timer tick posts a Runnable to the main looper, which moves currentPage and
 * scrolls the list. Touching the list cancels the Timer, and lifting the finger starts a new one
 * from startAutoScroll. The adapter calls back into onLikeClick and onExpandClick.
 */
package com.app.meetsy.views.activities

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityImagePreviewBinding
import com.app.meetsy.repository.models.ImagePreview
import com.app.meetsy.repository.models.PojoImagePreview2
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.views.adapters.NewImagePreviewAdapter
import com.app.meetsy.views.dialgofragments.ImagePreviewDialogFragment
import com.app.meetsy.views.utils.ProminentLayoutManager
import java.util.Timer
import java.util.TimerTask

class ImagePreviewActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityImagePreviewBinding? = null

    /**
     * Position last scrolled to; both auto-scroll runnables read and change it.
     */
    private var currentPage = 0
    private var timer: Timer? = null
    /**
     * Direction flag, used only by the scroller started in init.
     */
    private var isForward = true
    private val delayMilliSecond: Long = 3000
    private val periodMilliSecond: Long = 3000

    /**
     * Kept in the same order as the intent's list, so adapter positions and currentPage index into
     * it alike.
     */
    val data = mutableListOf<PojoImagePreview2>()

    private val mPremiumAdapter by lazy { NewImagePreviewAdapter(this) }

    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {
    }

    override fun getContentId(): Int {
        return R.layout.activity_image_preview
    }

    override fun init() {
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // When the extra is missing, data stays empty and no auto-scroll or touch listener is set
        // up.
        val imgList = intent.getParcelableArrayListExtra<PojoImagePreview2>("imagePreviewList")
        if (imgList != null) {
            data.clear()
            data.addAll(imgList)
        }

        binding!!.rvImage.adapter = mPremiumAdapter
        binding!!.rvImage.layoutManager = ProminentLayoutManager(this)
        val snapHelper: SnapHelper = LinearSnapHelper()
        // LinearSnapHelper settles each fling on a single item.
        snapHelper.attachToRecyclerView(binding!!.rvImage)

        mPremiumAdapter.updateData(data)

        // Auto Scroll Start
        if (data.isNotEmpty()) {
            // TimerTask runs on the Timer's own thread, so view work must be posted here to the
            // main thread.
            val handler = Handler(Looper.getMainLooper())
            // Bounces between the ends. With 3 images and currentPage 0, ticks scroll to 1 and
            // then 2. The next tick only flips isForward and scrolls to 2 again. Then come 1 and
            // 0, and another flip.
            val update = Runnable {
                if (isForward) {
                    if (currentPage < data.size - 1) {
                        currentPage++
                    } else {
                        isForward = false
                    }
                } else {
                    if (currentPage > 0) {
                        currentPage--
                    } else {
                        isForward = true
                    }
                }
                binding!!.rvImage.smoothScrollToPosition(currentPage)
            }
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }
            }, delayMilliSecond, periodMilliSecond)
            // DOWN stops scrolling while the user drags, and UP or CANCEL restarts it.
            binding!!.rvImage.setOnTouchListener { _: View, event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> stopAutoScroll()
                    MotionEvent.ACTION_UP -> startAutoScroll()
                    MotionEvent.ACTION_CANCEL -> startAutoScroll()
                }
                // Returning false leaves the event to the RecyclerView, so manual scrolling and
                // snapping still work.
                false
            }
        }
        binding!!.header.tvTitle.text = getString(R.string.gallery)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    private fun stopAutoScroll() {
        timer?.cancel()
    }

    /**
     * Replaces the timer with one that wraps instead of bouncing. Post-increment scrolls to
     * currentPage first, then advances it. From 1 with 3 images, ticks go to 1 and 2. Then
     * currentPage equals 3 and resets, so the next scroll is to 0.
     */
    private fun startAutoScroll() {
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            if (currentPage == data.size) {
                currentPage = 0
            }
            binding!!.rvImage.smoothScrollToPosition(currentPage++)
        }
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, delayMilliSecond, periodMilliSecond)
    }

    /**
     * Cancelling here keeps the timer thread from posting scrolls after the views are gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
        }
    }

    fun onLikeClick(image: String) {
        mImageViewModel.likeImage(image)
    }

    /**
     * Wraps the single tapped image in a list and passes the adapter position on unchanged.
     */
    fun onExpandClick(image: String, position: Int) {
        val mImage = ArrayList<ImagePreview>()
        mImage.add(ImagePreview(image))
        ImagePreviewDialogFragment
            .newInstance(
                mImage, position
            ).show(
                supportFragmentManager, "1"
            )
    }
}
