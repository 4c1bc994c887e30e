/*
 * Shows another user's pillow profile in a dialog-styled fragment: a photo or a looping video, a
 * horizontal gallery of their best pictures, and audio or video call buttons. The arguments packed
 * by newInstance are copied into fields in onCreateView. The viewer's own profile is fetched
 * first; only when it arrives with a coin count is the other user's detail requested, which fills
 * the gallery and the verified badge. Call buttons open a call screen only when the coin count
 * passes a check, otherwise they show a purchase dialog. An ExoPlayer, created only for video
 * profiles, follows the fragment's pause, resume and destroy callbacks.
 */
package com.app.meetsy.views.dialgofragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentPillowProfileDetailDialogBinding
import com.app.meetsy.repository.models.PojoImagePreview2
import com.app.meetsy.repository.models.home.OtherUserBestPic
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.activities.AudioCallActivity
import com.app.meetsy.views.activities.ImagePreviewActivity
import com.app.meetsy.views.activities.PurchaseCoinsActivity
import com.app.meetsy.views.activities.UpgradePremiumActivity
import com.app.meetsy.views.activities.VideoCallActivity
import com.app.meetsy.views.adapters.PillowGalleryAdapter
import com.app.meetsy.views.utils.CustomItemAnimator
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class PillowProfileDetailDialogFragment: DialogFragment() {
    /**
     * Set in onCreateView; later code reaches views through safe calls on it.
     */
    private var binding : FragmentPillowProfileDetailDialogBinding ? = null
    /**
     * These strings are filled from the arguments bundle in onCreateView, and a missing key
     * becomes an empty string through orEmpty.
     */
    private var mUserId: String = ""
    private var mUserName: String = ""
    private var mUserImage: String = ""

    private var mPillowId: String = ""

    /**
     * Matched against "video", "audio" and "both"; any other value leaves the call icons and
     * dividers at their layout defaults.
     */
    private var mPillowMode: String = ""
    /**
     * Empty shows mUserImage, "pillow_image" shows mPillowProfileUrl as a picture, and any other
     * non-empty value plays mPillowProfileUrl as a video.
     */
    private var mPillowProfileType: String = ""
    private var mPillowProfileUrl: String = ""
    /**
     * Stays empty until the own-profile request succeeds; it gates both call buttons and is
     * forwarded to the call screen as "totalCoins".
     */
    private var coinsCount: String = ""

    /**
     * Built on first access, which happens when onCreateView attaches it to the gallery list.
     */
    private val mPillowGalleryAdapter by lazy {
        PillowGalleryAdapter(this@PillowProfileDetailDialogFragment)
    }

    // exoplayer
    private var simplePlayer : SimpleExoPlayer? = null

    /**
     * ViewModelProvider(this) keys both view models to this fragment's own store rather than the
     * host activity's.
     */
    private val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    private val mHomeViewModel : HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is already set when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPillowProfileDetailDialogBinding.inflate(inflater,container,false)

        // The own-profile request goes out first, and its success observer then requests the other
        // user's detail.
        mLoginRegisterViewModel.getProfile()

        observer()

        // mUserId must be set before the profile observer can run, because that observer passes it
        // to getOtherProfile; LiveData observers only receive values once the view lifecycle is
        // started, after this method returns.
        arguments?.let {
            mUserId = it.getString(ARG_UID).orEmpty()
            mUserName = it.getString(ARG_USER_NAME).orEmpty()
            mUserImage = it.getString(ARG_USER_IMAGE).orEmpty()
            mPillowId = it.getString(ARG_PILLOW_ID).orEmpty()
            mPillowMode = it.getString(ARG_PILLOW_MODE).orEmpty()
            mPillowProfileType = it.getString(ARG_PILLOW_PROFILE_TYPE).orEmpty()
            mPillowProfileUrl = it.getString(ARG_PILLOW_PROFILE_URL).orEmpty()
        }


        binding?.rvGallery?.apply {
            binding?.rvGallery?.adapter = mPillowGalleryAdapter
            binding?.rvGallery?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
            // Lays the gallery out as one horizontal row.
            binding?.rvGallery?.itemAnimator = CustomItemAnimator()
        }
        return binding!!.root
    }

    private fun observer() {

        // Each own-profile success stores the coin count and then issues a fresh getOtherProfile
        // request for mUserId, so the two calls always run in that order.
        mLoginRegisterViewModel.onGetProfileSuccess().observe(viewLifecycleOwner){
            if (it != null) {
                coinsCount = it.data!!.coinCount
                mHomeViewModel.getOtherProfile(mUserId)
            }
        }

        mHomeViewModel.onGetOtherUserDetailSuccess().observe(viewLifecycleOwner){
            // The gallery is made visible only when there is at least one best picture; otherwise
            // it keeps the visibility set in the layout.
            if (!it.data!!.bestPics.isNullOrEmpty()){
                mPillowGalleryAdapter.updateData(it.data!!.bestPics)
                binding?.rvGallery?.visibility = View.VISIBLE
            }

            // Only the exact string "1" shows the badge; "0", "true" or an empty value hides it.
            binding?.ivVerified?.visibility = if (it.data!!.user_is_verified == "1"){
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        mLoginRegisterViewModel.isShowLoader_2().observe(viewLifecycleOwner){
            if (it != null) {
                // The loader view tracks the boolean from isShowLoader_2, and null values leave it
                // unchanged.
                binding?.pbPillow?.root?.isVisible = it
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvName?.text = mUserName

        if (mPillowProfileType.isEmpty()){
            binding?.exoPlayer?.visibility = View.GONE
            binding?.ivPillowProfile?.visibility = View.VISIBLE
            Glide.with(this)
                .load(mUserImage)
                .error(R.drawable.ic_no_image)
                .into(binding!!.ivPillowProfile)

        } else {
            if (mPillowProfileType == "pillow_image"){
                binding?.exoPlayer?.visibility = View.GONE
                binding?.ivPillowProfile?.visibility = View.VISIBLE
                Glide.with(this)
                    .load(mPillowProfileUrl)
                    .error(R.drawable.ic_no_image)
                    .into(binding!!.ivPillowProfile)
            } else {
                binding?.exoPlayer?.visibility = View.VISIBLE
                binding?.ivPillowProfile?.visibility = View.GONE

                // The player is attached to the player view, loops its single item with
                // REPEAT_MODE_ALL, and starts as soon as it is prepared because playWhenReady is
                // true.
                simplePlayer = SimpleExoPlayer.Builder(requireContext()).build()
                binding?.exoPlayer?.player = simplePlayer

                val mediaItem = MediaItem.fromUri(Uri.parse(mPillowProfileUrl))

                simplePlayer?.setMediaItem(mediaItem)
                simplePlayer?.repeatMode = Player.REPEAT_MODE_ALL
                simplePlayer?.prepare()
                simplePlayer?.playWhenReady = true
            }
        }

        // Video-only hides the audio icon and divider2, audio-only hides the video icon and
        // divider1, and "both" shows both icons.
        when (mPillowMode) {
            "video" -> {
                binding?.ivAudioCall?.visibility = View.GONE
                binding?.divider2?.visibility = View.GONE
                binding?.ivVideoCall?.visibility = View.VISIBLE
            }
            "audio" -> {
                binding?.ivAudioCall?.visibility = View.VISIBLE
                binding?.ivVideoCall?.visibility = View.GONE
                binding?.divider1?.visibility = View.GONE
            }
            "both" -> {
                binding?.ivAudioCall?.visibility = View.VISIBLE
                binding?.ivVideoCall?.visibility = View.VISIBLE
            }
        }

        binding?.ivAudioCall?.setOnClickListener {
            // For example, "", "0" or "-5" open the purchase dialog, while "12" lets the call
            // start.
            if (coinsCount.isEmpty() || coinsCount == "0" || coinsCount.contains("-")){
                showPurchaseDialog()
            } else {
                // The player is released before the call screen opens so the looping video stops
                // playing; the dialog is dismissed after the activity starts.
                simplePlayer?.release()
                openCallActivity(AudioCallActivity::class.java,mUserId,mUserName,mUserImage, mPillowId, "")
                dismiss()
            }
        }

        binding?.ivVideoCall?.setOnClickListener {
            if (coinsCount.isEmpty() || coinsCount == "0" || coinsCount.contains("-")){
                showPurchaseDialog()
            } else {
                simplePlayer?.release()
                openCallActivity(VideoCallActivity::class.java,mUserId,mUserName,mUserImage, mPillowId, "")
                dismiss()
            }
        }

        binding?.ivClose?.setOnClickListener {
            // Dismisses first, then releases the player if one was created.
            dismiss()
            simplePlayer?.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        simplePlayer?.release()
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses in both onPause and onStop, and onResume turns it back on, so the video
        // only plays while the dialog is in the foreground.
        simplePlayer?.playWhenReady = false
    }

    override fun onPause() {
        super.onPause()
        simplePlayer?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        simplePlayer?.playWhenReady = true
    }

    private fun openCallActivity(
        activity: Class<*>, userId: String, userName: String, userImage: String, pillowId: String, forUser: String) {
        // Every call screen gets the same extras: the other user's id, name and image, the pillow
        // id, the fixed connect type "pillow" and the current coin count.
        val intent = Intent(requireContext(), activity)
        intent.putExtra("otherUserId", userId)
        intent.putExtra("otherUserName", userName)
        intent.putExtra("otherProfileImage", userImage)
        intent.putExtra("callConnectType", "pillow")
        intent.putExtra("pillowId", pillowId)
        intent.putExtra("totalCoins",coinsCount)
        startActivity(intent)
        startActivityWithAnimation()
    }

    private fun startActivityWithAnimation() {
        (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    private fun showPurchaseDialog() {
        // Ensure the fragment is still attached to the activity before proceeding
        if (!isAdded) return

        context?.let { ctx ->
            val dialog = Dialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so back presses and outside taps do not close it; only the three
            // handlers below do.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.purchase_coin_dialog)
            val window = dialog.window
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val llPurchaseCoin: LinearLayout = dialog.findViewById(R.id.llPurchaseCoin)
            val btnContinue: Button = dialog.findViewById(R.id.btnContinue)
            val ivClose: ImageView = dialog.findViewById(R.id.ivClose)

            // The coin row leads to PurchaseCoinsActivity and the continue button to
            // UpgradePremiumActivity, both tagged with isFrom "Other", and each closes this popup
            // first.
            llPurchaseCoin.setOnClickListener {
                dialog.dismiss()
                startActivity(Intent(requireContext(), PurchaseCoinsActivity::class.java).putExtra("isFrom","Other"))
                startActivityWithAnimation()
            }

            btnContinue.setOnClickListener {
                dialog.dismiss()
                startActivity(Intent(requireContext(), UpgradePremiumActivity::class.java).putExtra("isFrom","Other"))
                startActivityWithAnimation()
            }

            ivClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Copies each best picture's image, pi_id and isLiked into a PojoImagePreview2 list in the
     * same order and opens the preview screen with it; an empty list opens nothing.
     */
    fun onExpandClick(image : List<OtherUserBestPic>, position: Int) {
        if (image.isNotEmpty()){
            val imagePreviewList: ArrayList<PojoImagePreview2>  = ArrayList()

            for (i in image.indices) {
                imagePreviewList.add(
                    PojoImagePreview2(
                        image = image[i].image,
                        pi_id = image[i].pi_id,
                        isLiked = image[i].isLiked
                    )
                )
            }
            val startPreviewActivity = Intent(requireContext(), ImagePreviewActivity::class.java)
            startPreviewActivity.putParcelableArrayListExtra("imagePreviewList", imagePreviewList)
            startActivity(startPreviewActivity)
        }
    }

    companion object {
        const val ARG_UID = "uid"
        const val ARG_USER_NAME = "name"
        const val ARG_USER_IMAGE = "image"
        const val ARG_PILLOW_ID = "pillowId"
        const val ARG_PILLOW_MODE = "pillowMode"
        const val ARG_PILLOW_PROFILE_TYPE = "pillowProfileType"
        const val ARG_PILLOW_PROFILE_URL = "pillowProfileUrl"

        /**
         * Packs the seven strings under the ARG_ keys that onCreateView reads back; because they
         * live in the arguments bundle, they are restored when the system recreates the fragment.
         */
        fun newInstance(
            uid: String,
            name: String,
            image: String,
            pillowId: String,
            pillowMode: String,
            pillowProfileType: String,
            pillowProfileUrl: String): PillowProfileDetailDialogFragment {
            val fragment = PillowProfileDetailDialogFragment()
            val args = Bundle()
            args.putString(ARG_UID, uid)
            args.putString(ARG_USER_NAME, name)
            args.putString(ARG_USER_IMAGE, image)
            args.putString(ARG_PILLOW_ID, pillowId)
            args.putString(ARG_PILLOW_MODE, pillowMode)
            args.putString(ARG_PILLOW_PROFILE_TYPE, pillowProfileType)
            args.putString(ARG_PILLOW_PROFILE_URL, pillowProfileUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
