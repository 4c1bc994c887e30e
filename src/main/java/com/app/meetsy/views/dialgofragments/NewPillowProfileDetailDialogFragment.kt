/*
 * Shows the pictures from the view model's getProfile() result as a slideshow that advances by
 * itself, inside a dialog styled as a bottom sheet, with buttons to start an audio or video call.
 * onCreateView reads the user and pillow arguments, requests the profile and registers observers.
 * When the profile arrives, its pictures fill a pager that cannot be swiped, and
 * StoriesProgressView moves through them every five seconds by calling onNext and onComplete. Taps
 * on the left and right areas step back or forward, and holding a finger on either area pauses the
 * progress. Each call button checks the stored coin count and then either opens a purchase prompt
 * or starts the call activity and dismisses this dialog.
 */
package com.app.meetsy.views.dialgofragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentNewPillowProfileDetailDialogBinding
import com.app.meetsy.repository.models.registration.BestPic
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.activities.AudioCallActivity
import com.app.meetsy.views.activities.PurchaseCoinsActivity
import com.app.meetsy.views.activities.UpgradePremiumActivity
import com.app.meetsy.views.activities.VideoCallActivity
import com.app.meetsy.views.adapters.StatusImageAdapter
import com.google.android.exoplayer2.SimpleExoPlayer
import jp.shts.android.storiesprogressview.StoriesProgressView

class NewPillowProfileDetailDialogFragment : DialogFragment(),
    StoriesProgressView.StoriesListener, View.OnTouchListener {
    /**
     * Assigned in onCreateView and read with !! everywhere else, so it may only be used after the
     * view has been inflated.
     */
    private var binding: FragmentNewPillowProfileDetailDialogBinding? = null
    /**
     * Becomes true on ACTION_DOWN and false on ACTION_UP over either tap area.
     */
    private var isUserInteracting = false
    private lateinit var imageAdapter: StatusImageAdapter
    /**
     * Position of the picture on screen. onNext and onPrev keep it within 0..images.size-1, and
     * every startStories call begins from it.
     */
    private var currentIndex = 0
    /**
     * The adapter is given this same list, which is cleared and refilled on each profile result
     * that has pictures.
     */
    private val images: MutableList<BestPic> = ArrayList<BestPic>()
    private val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this).get(LoginRegisterViewModel::class.java)
    }
    private var mUserId = ""
    private var mUserName = ""
    private var mUserImage = ""
    private var mPillowId = ""
    /**
     * Holds the coin count from the profile. It stays empty until the profile arrives, so a call
     * button pressed before then shows the purchase dialog.
     */
    private var coinsCount = ""
    /**
     * Expected to be "audio", "video" or "both". Any other value leaves the call buttons as the
     * layout defines them.
     */
    private var mPillowMode = ""
    private var mPillowProfileType = ""
    private var mPillowProfileUrl = ""
    private var simplePlayer: SimpleExoPlayer? = null

    /**
     * Set by onComplete after the last picture's time runs out. A left tap then restarts the
     * progress at the current picture instead of stepping back.
     */
    private var isCompleted = false

    private lateinit var storiesProgressView: StoriesProgressView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPillowProfileDetailDialogBinding.inflate(inflater, container, false)

        storiesProgressView = binding!!.storiesProgressView

        // Arguments that are missing become empty strings through orEmpty, and if there is no
        // arguments bundle at all, every field keeps "".
        arguments?.let {
            mUserId = it.getString(PillowProfileDetailDialogFragment.ARG_UID).orEmpty()
            mUserName = it.getString(PillowProfileDetailDialogFragment.ARG_USER_NAME).orEmpty()
            mUserImage = it.getString(PillowProfileDetailDialogFragment.ARG_USER_IMAGE).orEmpty()
            mPillowId = it.getString(PillowProfileDetailDialogFragment.ARG_PILLOW_ID).orEmpty()
            mPillowMode = it.getString(PillowProfileDetailDialogFragment.ARG_PILLOW_MODE).orEmpty()
        }

        // The request is sent before the observers exist. LiveData passes its latest value to an
        // observer when the observer becomes active, so the result is still received.
        mLoginRegisterViewModel.getProfile()

        observer()

        // Example of a left tap that is not after completion: at index 2, onPrev moves to 1, the
        // running progress is destroyed, and startStories(1) begins the bars again from that
        // picture.
        binding!!.leftTapArea.setOnClickListener {
            if (isCompleted) {
                isCompleted = false
                storiesProgressView?.startStories(currentIndex)
            } else {
                onPrev()
                storiesProgressView?.destroy()
                storiesProgressView?.startStories(currentIndex)
            }
        }

        // At the last index onNext changes nothing, so a right tap restarts the progress on the
        // last picture.
        binding!!.rightTapArea.setOnClickListener {
            onNext()
            storiesProgressView.startStories(currentIndex)
        }

        // onTouch returns false, so these same taps still reach the click listeners above after
        // pausing and resuming the progress.
        binding!!.rightTapArea.setOnTouchListener(this)
        binding!!.leftTapArea.setOnTouchListener(this)

        return binding!!.root
    }

    /**
     * Called by StoriesProgressView when a picture's time ends, and by the right tap. For example,
     * with 3 images the index stops at 2.
     */
    override fun onNext() {
        if (currentIndex < images.size - 1) {
            currentIndex++
            binding!!.statusViewPager.setCurrentItem(currentIndex)
        }
    }

    /**
     * The index stops at 0, so tapping left on the first picture only restarts that picture.
     */
    override fun onPrev() {
        if (currentIndex > 0) {
            currentIndex--
            binding!!.statusViewPager.setCurrentItem(currentIndex)
        }
    }

    override fun onComplete() {
        isCompleted = true
        Toast.makeText(requireContext(), "completed", Toast.LENGTH_SHORT).show()
    }

    private fun observer() {
        // Every non-null result updates coinsCount. The pictures are replaced only when bestPics
        // is non-empty, otherwise the pager keeps its earlier contents.
        mLoginRegisterViewModel.onGetProfileSuccess().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                coinsCount = it.data!!.coinCount

                if (!it.data.bestPics.isNullOrEmpty()) {
                    images.clear()
                    images.addAll(it.data.bestPics!!)
                    imageAdapter = StatusImageAdapter(images)

                    binding!!.statusViewPager.adapter = imageAdapter
                    // Swiping is disabled, so the pager only moves through setCurrentItem calls
                    // made in onNext and onPrev.
                    binding!!.statusViewPager.setUserInputEnabled(false)

                    storiesProgressView?.setStoriesCount(images.size)
                    // Each picture stays on screen for 5 seconds before onNext is called.
                    storiesProgressView?.setStoryDuration(5_000L)
                    storiesProgressView?.setStoriesListener(this)

                    storiesProgressView.startStories(currentIndex)
                }
            }
        })

        // A null value is ignored. true shows the pbPillow overlay and false hides it.
        mLoginRegisterViewModel.isShowLoader_2().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding!!.pbPillow.root.isVisible = it == true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In "audio" mode divider1 is hidden, and in "video" mode divider2 is hidden.
        when(mPillowMode){
            "audio" -> {
                binding!!.ivAudioCall.visibility = View.VISIBLE
                binding!!.ivVideoCall.visibility = View.GONE
                binding!!.divider1.visibility = View.GONE
            }
            "video" -> {
                binding!!.ivAudioCall.visibility = View.GONE
                binding!!.divider2.visibility = View.GONE
                binding!!.ivVideoCall.visibility = View.VISIBLE
            }
            "both" -> {
                binding!!.ivAudioCall.visibility = View.VISIBLE
                binding!!.ivVideoCall.visibility = View.VISIBLE
            }
        }

        binding!!.ivAudioCall.setOnClickListener {
            // An empty count, "0", or any text containing "-" counts as having no coins. For
            // example, "12" starts the call and "-5" opens the purchase dialog.
            if (coinsCount.isEmpty() || coinsCount == "0" || coinsCount.contains("-")) showPurchaseDialog()
            else {
                simplePlayer?.release()
                openCallActivity(AudioCallActivity::class.java, mUserId, mUserName, mUserImage, mPillowId, "")
                dismiss()
            }
        }

        binding!!.ivVideoCall.setOnClickListener {
            if (coinsCount.isEmpty() || coinsCount == "0" || coinsCount.contains("-")) showPurchaseDialog()
            else {
                simplePlayer?.release()
                openCallActivity(VideoCallActivity::class.java, mUserId, mUserName, mUserImage, mPillowId, "")
                dismiss()
            }
        }

        binding!!.ivClose.setOnClickListener {
            dismiss()
            simplePlayer?.release()
        }
    }

    override fun onDestroy() {
        // Very important !
        storiesProgressView.destroy()
        super.onDestroy()
        simplePlayer?.release()
    }

    override fun onStop() {
        super.onStop()
        simplePlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        simplePlayer?.release()
    }

    /**
     * Only uid, name, image and callId are placed in the extras, together with the fixed connect
     * type "pillow" and the coin count held at the moment of launch.
     */
    private fun openCallActivity(clazz: Class<*>, uid: String, name: String, image: String, callId: String, type: String) {
        val intent = Intent(requireContext(), clazz)
        intent.putExtra("otherUserId", uid)
        intent.putExtra("otherUserName", name)
        intent.putExtra("otherProfileImage", image)
        intent.putExtra("callConnectType", "pillow")
        intent.putExtra("pillowId", callId)
        intent.putExtra("totalCoins", coinsCount)
        startActivity(intent)
        startActivityWithAnimation()
    }

    /**
     * Casts the host activity to BaseActivity and replaces the transition of the activity that was
     * just started with the slide animations.
     */
    private fun startActivityWithAnimation() {
        (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its three controls. Both the
     * purchase row and the continue button dismiss it before starting their activity with isFrom
     * set to "Other".
     */
    private fun showPurchaseDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_coin_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val llPurchaseCoin = dialog.findViewById(R.id.llPurchaseCoin) as LinearLayout
        val btnContinue = dialog.findViewById(R.id.btnContinue) as Button
        val ivClose = dialog.findViewById(R.id.ivClose) as ImageView

        llPurchaseCoin.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), PurchaseCoinsActivity::class.java).putExtra("isFrom", "Other"))
            startActivityWithAnimation()
        }

        btnContinue.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), UpgradePremiumActivity::class.java).putExtra("isFrom", "Other"))
            startActivityWithAnimation()
        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Both tap areas behave the same way: the progress pauses while a finger is down and resumes
     * when it lifts. Other actions, such as ACTION_CANCEL, are ignored.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.leftTapArea -> when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserInteracting = true
                    storiesProgressView!!.pause()
                }
                MotionEvent.ACTION_UP -> {
                    isUserInteracting = false
                    storiesProgressView!!.resume()
                }
            }

            R.id.rightTapArea -> when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserInteracting = true
                    storiesProgressView!!.pause()
                }
                MotionEvent.ACTION_UP -> {
                    isUserInteracting = false
                    storiesProgressView!!.resume()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the click listeners still receive the
        // tap.
        return false
    }
}
