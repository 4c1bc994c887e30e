/*
 * Shows another user's profile and lets the viewer like, reject, favorite, report, message and
 * browse that user's photos and blimps. The user id comes from the "otherUserId" extra. Every
 * onResume fetches the profile, and the profile observer fills the header, interests, gallery and
 * action buttons from the response. Clicks call HomeViewModel or BlimpsViewModel, and their
 * observers show dialogs, fetch the profile again, open MatchActivity or finish with a result. The
 * id, thread id, membership flag and last profile are shared fields that observers write and click
 * handlers read, and the gallery and blimps tabs swap adapters on one RecyclerView.
 */
package com.app.meetsy.views.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityViewDetailBinding
import com.app.meetsy.repository.models.PojoImagePreview2
import com.app.meetsy.repository.models.home.OtherUserBestPic
import com.app.meetsy.repository.models.home.OtherUserInterest
import com.app.meetsy.repository.models.home.OtherUserProfileResponse
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.adapters.GalleryAdapter
import com.app.meetsy.views.adapters.InterestAdapter
import com.app.meetsy.views.adapters.UserBlimpsListAdapter
import com.app.meetsy.views.fragments.currentLat
import com.app.meetsy.views.fragments.currentLong
import com.app.meetsy.views.interfaces.OnGalleryImagesClickListener
import com.app.meetsy.views.utils.CardSwipeCount
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ViewDetailActivity : BaseActivity(), View.OnClickListener, OnGalleryImagesClickListener {

    /**
     * Assigned in init, and every later access uses !!, so no view code may run before init has
     * inflated the layout.
     */
    private var binding: ActivityViewDetailBinding? = null
    /**
     * Last profile data received. It stays null until the first successful fetch, and the review
     * dialog skips filling its checkboxes while it is null.
     */
    private var mUserProfileData: OtherUserProfileResponse? = null
    /**
     * Stays empty when the "otherUserId" extra is missing or empty, and that empty id is then sent
     * to every fetch and action below.
     */
    private var userId = ""
    private var userName = ""
    /**
     * Chat thread with this user, taken from the profile with null turned into empty. Empty sends
     * the message button to the request dialog instead of ChatActivity.
     */
    private var mThreadId = ""
    private var myGender = ""
    /**
     * Re-read on every onResume, falling back to "0" when the preference is null. Only the exact
     * value "0" blocks messaging behind the membership dialog.
     */
    private var userHasMembership = ""
    /**
     * Cleared and refilled on each profile update, so it only ever holds the pictures from the
     * latest response.
     */
    private val mUserImageList = mutableListOf<OtherUserBestPic>()
    /**
     * Each adapter is built on first access and then reused. The gallery and blimps adapters take
     * turns on rvGallery when the tabs are clicked.
     */
    private val mGalleryAdapter by lazy {
        GalleryAdapter(this)
    }

    private val mInterestAdapter by lazy {
        InterestAdapter(this)
    }

    private val mUserBlimpsListAdapter by lazy {
        UserBlimpsListAdapter(this)
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same instance for the activity's
     * lifetime, so the observers and the click handlers work on one shared model.
     */
    private val mHomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    private val mBlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }

    override fun getContentId(): Int {
        return R.layout.activity_view_detail
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Only inflates the layout, reads the target id and wires views and listeners. The profile is
     * fetched in onResume, which runs after this on every start and return.
     */
    override fun init() {
        binding = ActivityViewDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        myGender = HelperPreferences.get(this).getUserGender() ?: ""
        // A missing extra and an empty extra both leave userId at its empty default.
        val otherUserId = intent.getStringExtra("otherUserId") ?: ""
        if (otherUserId.isNotEmpty()) {
            userId = intent.getStringExtra("otherUserId") ?: ""
        }

        // SET about_me AS "Read Less"
        binding!!.tvAbout2.setTextMaxLength(120)
        binding!!.tvAbout2.setSeeMoreText("Read more", "Read less")
        binding!!.tvAbout2.toggle()
        binding!!.tvAbout2.expandText(false)
        binding!!.tvAbout2.setSeeMoreTextColor(R.color.colorLightRed3)

        binding!!.rvGallery.adapter = mGalleryAdapter

        //interest rv setup
        binding!!.rvInterests.adapter = mInterestAdapter
        // Interest chips are laid out in rows, starting at the left edge.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding!!.rvInterests.layoutManager = flexboxLayoutManager

        // Two-column grid shared by the gallery and blimps adapters, because both are shown in
        // rvGallery.
        binding!!.rvGallery.layoutManager = GridLayoutManager(this, 2)
        // SET CLICK LISTENER ON VIEWS
        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivSeen.setOnClickListener(this)
        binding!!.ivSendMessage.setOnClickListener(this)
        binding!!.ivReport.setOnClickListener(this)
        binding!!.ivView.setOnClickListener(this)
        binding!!.ivLike.setOnClickListener(this)
        binding!!.ivMatch.setOnClickListener(this)
        binding!!.ivDislike.setOnClickListener(this)
        binding!!.tvGallery.setOnClickListener(this)
        binding!!.tvBlimps.setOnClickListener(this)
        binding!!.ivVideoCall.setOnClickListener(this)
        binding!!.ivAudioCall.setOnClickListener(this)
    }

    /**
     * Refetching on each resume brings back the current like status, favorite flag and thread id
     * after returning from chat, match or payment screens. Membership is read first so the message
     * button checks the current value.
     */
    override fun onResume() {
        super.onResume()
        userHasMembership = HelperPreferences.get(this@ViewDetailActivity).getMembership() ?: "0"
        Log.d("TAGSS", "onResume: $userHasMembership")
        mHomeViewModel.getOtherProfile(userId)
    }

    override fun observeProperties() {
        // Ignores a response whose data is null. Otherwise it fills the header, distance,
        // interests, gallery, favorite and like/reject state, and finally makes the scroll view
        // visible.
        mHomeViewModel.onGetOtherUserDetailSuccess().observe(this@ViewDetailActivity) {
            val data = it.data
            if (data != null) {
                binding!!.apply {
                    mUserProfileData = it.data
                    mThreadId = data.threadId ?: ""
                    userName = data.user_name
                    tvName.text = String.format("%s, %s", data.user_name, data.user_age)
                    tvProfession.text = data.user_occupation
                    tvLocation2.text = data.user_location
                    tvIdealMatch.text = data.term_name
                    Glide.with(this@ViewDetailActivity).load(data.i_image_url)
                        .into(binding!!.ivIdealMatch)

                    //set description
                    tvAbout2.text = data.user_story

                    // Distance is measured from the shared currentLat/currentLong to the user's
                    // coordinates and printed with two decimals in the default locale. For
                    // example, points one degree of latitude apart print "111.19 Km".
                    if (data.user_lat != null && data.user_lng != null) {
                        tvDistance.text = String.format(
                            "%.2f",
                            calculateDistanceInKilometer(
                                currentLat, currentLong,
                                data.user_lat!!.toDouble(), data.user_lng!!.toDouble()
                            )
                        ) + " Km"
                    } else {
                        // Without both coordinates the whole distance row is hidden. Nothing in
                        // this class shows it again for a later response.
                        llDistance.visibility = View.GONE
                    }

                    // The interest named exactly "Other" is shown as the user's own text. For
                    // example, ["Music", "Other"] with "Chess" becomes ["Music", "Chess"].
                    val modifiedList =
                        updateTermNames(
                            data.interest,
                            "Other",
                            data.user_other_interest
                        )

                    //set interest adapter
                    mInterestAdapter.updateData(modifiedList)

                    //set gallery adapter
                    mGalleryAdapter.updateDate(data.bestPics!!)

                    //set profile image
                    Glide.with(this@ViewDetailActivity)
                        .load(data.profileImage.image)
                        .error(R.drawable.ic_no_image).into(ivUserImage)

                    //update user best pics images list
                    mUserImageList.clear()
                    // bestPics is asserted non-null here and for the gallery adapter above, so a
                    // response without it throws.
                    mUserImageList.addAll(data.bestPics!!)

                    // Only an explicit true shows the filled icon and the favorited label. False
                    // and null both show the outline state.
                    if (data.isFavAdded == true)
                    {
                        binding!!.ivLike.setImageResource(R.drawable.ic_like_4)
                        binding!!.tvFavorite.text = getString(R.string.favorited)
                    }
                    else
                    {
                        binding!!.ivLike.setImageResource(R.drawable.ic_like)
                        binding!!.tvFavorite.text = getString(R.string.favorite)
                    }

                    //profile-action
                    when(data.likeStatus)
                    {
                        "0" ->
                        {
                            // "0" means rejected and "1" means liked. Both disable the like and
                            // reject buttons, and each marks only its own button as chosen.
                            ivMatch.isEnabled = false
                            ivDislike.isEnabled = false
                            tvReject.text = getString(R.string.rejected)
                            ivDislike.setImageResource(R.drawable.ic_cross_dislike)
                        }

                        "1" ->
                        {
                            ivMatch.isEnabled = false
                            ivDislike.isEnabled = false
                            tvLike.text = getString(R.string.liked)
                            ivMatch.setImageResource(R.drawable.ic_correct_2)
                        }

                        "2" ->
                        {
                            ivMatch.isEnabled = false
                            ivDislike.isEnabled = false
                            // A match also dims both buttons to 75% opacity so they read as
                            // inactive.
                            ivMatch.alpha = 0.75f
                            ivDislike.alpha = 0.75f
                            tvLike.text = getString(R.string.matched)
                            ivMatch.setImageResource(R.drawable.ic_correct_2)
                            ivDislike.setImageResource(R.drawable.ic_cross_dislike)
                        }

                        "" ->
                        {
                            // An empty status re-enables both buttons with default icons. Any
                            // other value matches no branch and leaves the buttons as the previous
                            // response set them.
                            ivMatch.isEnabled = true
                            ivDislike.isEnabled = true
                            ivMatch.setImageResource(R.drawable.ic_corret)
                            ivDislike.setImageResource(R.drawable.ic_cross_dislike)
                        }
                    }

                    nsvDetail.visibility = View.VISIBLE
                }
            }
        }

        // A null emission is ignored. Every action result first triggers a new profile fetch, so
        // the buttons reflect the new status even when another screen opens on top.
        mHomeViewModel.onProfileActionSuccess().observe(this@ViewDetailActivity){
            if (it != null)
            {
                //get updated user profile again
                mHomeViewModel.getOtherProfile(userId)

                // On a match, MatchActivity gets the thread id and both users' names and images
                // from the action response, not from this screen's fields.
                if (it.data.actionResult.likes_status == "Matched") {
                    startActivity(
                        Intent(this, MatchActivity::class.java)
                            .putExtra("threadId", it.data.threadId)
                            .putExtra("otherUserId", it.data.actionResult.likes_other_user)
                            .putExtra("myUserName", it.data.myProfileResult.user_name)
                            .putExtra("otherUserName", it.data.otherUser.user_name)
                            .putExtra("myProfileImage", it.data.myProfileResult.profile_image)
                            .putExtra("otherProfileImage", it.data.otherUser.profile_image)
                    )
                    overridePendingTransition(
                        R.anim.slide_left,
                        R.anim.slide_nothing
                    )
                } else if (it.data.actionResult.likes_status == "Reject") {
                    // A rejection hands the rejected id back as RESULT_OK and closes this screen.
                    // Only a caller that started it for a result receives the id. A like without a
                    // match only refreshes the profile.
                    val returnIntent = Intent()
                    returnIntent.putExtra("rejectedUid", it.data.actionResult.likes_other_user)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        }

        //response for get other user blimps success
        mBlimpsViewModel.onGetOtherUserBlimpsListSuccess()
            .observe(this@ViewDetailActivity) { response ->
                if (response.data?.isNotEmpty() == true) {
                    // An empty or null list goes to the "no data" branch below. Otherwise the list
                    // view is shown and the placeholder hidden.
                    binding!!.rvGallery.isVisible = true
                    binding!!.noDataLayout.root.isVisible = false

                    // At most four blimps are shown here. With seven, four are shown and "View
                    // all" appears. With exactly four, all are shown and "View all" stays hidden.
                    val list = if (response.data.size > 4) {
                        response.data.take(4)
                    } else {
                        response.data
                    }
                    mUserBlimpsListAdapter.updateData(list)

                    if (response.data.size > 4) {
                        binding!!.tvViewAll.isVisible = true
                        // The listener is set again on each response and opens the full list for
                        // the same userId.
                        binding!!.tvViewAll.setOnClickListener {
                            startActivity(
                                Intent(
                                    this@ViewDetailActivity,
                                    NewBlimpDetailActivity::class.java
                                )
                                    .putExtra("otherUserId", userId)
                                    .putExtra("isFrom", "Other User")
                            )
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                        }
                    } else {
                        binding!!.tvViewAll.isVisible = false
                    }
                    // Posting defers the scroll until the new rows are laid out, so fullScroll
                    // reaches the real bottom.
                    binding!!.nsvDetail.post {
                        binding!!.nsvDetail.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                } else {
                    binding!!.rvGallery.isVisible = false
                    binding!!.noDataLayout.root.isVisible = true
                    binding!!.noDataLayout.tvTitle.text = getString(R.string.no_blimps_found)
                    binding!!.noDataLayout.tvSubTitle.text =
                        getString(R.string.looks_like_not_added_any_blimps_yet, userName)
                    binding!!.nsvDetail.post {
                        binding!!.nsvDetail.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                    // After 200 ms the add-blimps prompt opens, but only if the activity is still
                    // alive. showAddBlimpsDialog repeats that check itself.
                    binding!!.nsvDetail.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            showAddBlimpsDialog()
                        }
                    },200)
                }
            }

        // Both view models drive the same progress view, so whichever emits last decides whether
        // it is shown.
        mBlimpsViewModel.isShowLoader_2().observe(this@ViewDetailActivity) {
            binding!!.pbDetail.root.isVisible = it
        }

        // A null likes_status in the result means the favorite was removed. Only the icon changes
        // here, and the favorite label keeps the text from the last profile response.
        mHomeViewModel.onAddToFavoriteSuccess().observe(this) {
            if (it != null)
            {
                if (it.data.likes_status == null)
                {
                    DialogUtils.showSuccessDialog(this, getString(R.string.removed_from_favorites))
                    binding!!.ivLike.setImageResource(R.drawable.ic_like)
                }
                else
                {
                    DialogUtils.showSuccessDialog(this, getString(R.string.added_to_favorites))
                    binding!!.ivLike.setImageResource(R.drawable.ic_like_4)
                }
            }
        }

        mHomeViewModel.isShowLoader_2().observe(this) {
            binding!!.pbDetail.root.isVisible = it
        }

        // These observers only confirm success. They ignore null and do not refetch the profile.
        mHomeViewModel.onReportUserSuccess().observe(this) {
            if (it != null)
                DialogUtils.showSuccessDialog(this, getString(R.string.thank_you_for_reporting))
        }

        mHomeViewModel.onSentMsgRequestSuccess().observe(this) {
            if (it != null)
                DialogUtils.showSuccessDialog(this, getString(R.string.message_request_sent))
        }

        mHomeViewModel.onAddProfileReviewSuccess().observe(this) {
            if (it != null)
                DialogUtils.showSuccessDialog(this, getString(R.string.profile_review_added_success))
        }

        // Messages from the view model are shown as toasts whenever they are non-null.
        mHomeViewModel.onGetMessage().observe(this) {
            if (it != null)
                showSuccessToast(it)
        }
    }


    /**
     * map builds a new list, and matching items are replaced by copies, so the input list and its
     * items stay unchanged. An empty input gives an empty list, and several items named oldName
     * are all renamed.
     */
    fun updateTermNames(
        interestList: List<OtherUserInterest>,
        oldName: String,
        newName: String
    ): List<OtherUserInterest> {
        return interestList.map {
            if (it.term_name == oldName) {
                it.copy(term_name = newName)
            } else {
                it
            }
        }
    }



    /**
     * The dialog cannot be cancelled, so only its three controls close it. Each control dismisses
     * it before doing anything else.
     */
    private fun showAddBlimpsDialog() {
        if (!isFinishing && !isDestroyed) {
            val layoutDialog = Dialog(this)
            layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            layoutDialog.setCancelable(false)
            layoutDialog.setContentView(R.layout.layout_add_blimp_popup_new)
            layoutDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val addBlimps = layoutDialog.findViewById<TextView>(R.id.tvAddBlimps)
            val noThanks = layoutDialog.findViewById<TextView>(R.id.tvNoThanks)
            val ivClose = layoutDialog.findViewById<ImageView>(R.id.ivClose)

            addBlimps.setOnClickListener {
                layoutDialog.dismiss()
                // An empty CardSwipeCount.userPaid leads to the verification payment popup instead
                // of AddBlimpsActivity.
                if (CardSwipeCount.userPaid.isEmpty()) {
                    showVerificationPaymentPopup()
                } else {
                    startActivity(Intent(this, AddBlimpsActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }

            noThanks.setOnClickListener {
                layoutDialog.dismiss()
            }

            ivClose.setOnClickListener {
                layoutDialog.dismiss()
            }

            layoutDialog.show()
        }
    }

    /**
     * Also non-cancelable. Verify opens VerificationPaymentActivity tagged "isFrom" = "Home", and
     * the close icon only dismisses.
     */
    private fun showVerificationPaymentPopup() {
        val layoutDialog = Dialog(this)
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        layoutDialog.setCancelable(false)
        layoutDialog.setContentView(R.layout.verify_your_profile_popup)
        layoutDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnVerify = layoutDialog.findViewById<Button>(R.id.btnVerify)
        val ivClose = layoutDialog.findViewById<ImageView>(R.id.ivClose)

        btnVerify.setOnClickListener {
            layoutDialog.dismiss()
            startActivity(
                Intent(this, VerificationPaymentActivity::class.java)
                    .putExtra("isFrom", "Home")
            )
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        ivClose.setOnClickListener {
            layoutDialog.dismiss()
        }

        layoutDialog.show()
    }

    /**
     * A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.ivView -> {
                openAboutActivity()
            }
            R.id.ivDislike -> {
                // "Reject" and "Like" are the action names sent for this user. The outcome arrives
                // through the onProfileActionSuccess observer.
                mHomeViewModel.profileAction("Reject", userId, false)
            }
            R.id.ivLike -> {
                mHomeViewModel.addToFavorites(userId)
            }
            R.id.ivMatch -> {
                mHomeViewModel.profileAction("Like", userId, false)
            }

            // Switching back to the gallery hides "View all", which only applies to blimps. It
            // restores the gallery adapter and moves the underline, without fetching anything.
            R.id.tvGallery -> {
                binding!!.tvViewAll.isVisible = false
                binding!!.rvGallery.adapter = mGalleryAdapter
                setBackgroundColor(binding!!.tvGallery, binding!!.tvBlimps)
                binding!!.rvGallery.isVisible = true
                binding!!.noDataLayout.root.isVisible = false
            }
            // Each tap fetches the list again. Whether the list or the empty placeholder shows is
            // decided by the blimps observer.
            R.id.tvBlimps -> {
                binding!!.rvGallery.adapter = mUserBlimpsListAdapter
                setBackgroundColor(binding!!.tvBlimps, binding!!.tvGallery)
                mBlimpsViewModel.getOtherUserBlimpsList(userId)

            }

            R.id.ivReport -> {
                showReportUserDialog(userId)
            }

            R.id.ivSendMessage -> {
                // Without membership a premium dialog is shown. With membership, an existing
                // thread opens the chat directly, and no thread opens the message request dialog.
                if (userHasMembership == "0") {
                    DialogUtils.showMembershipDialog(
                        this,
                        getString(R.string.take_membership_for_all_features),
                        getString(R.string.feature_exclusive_for_premium)
                    )
                } else {
                    if (mThreadId.isEmpty()) {
                        showRequestMsgDialog()
                    } else {
                        startActivity(
                            Intent(
                                this,
                                ChatActivity::class.java
                            ).putExtra("isFrom", "Chat")
                                .putExtra("threadId", mThreadId)
                        )
                        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                    }
                }
            }

            // Passes the last profile data, which may still be null if no fetch has succeeded yet.
            R.id.ivSeen -> {
                showProfileReviewDialog(mUserProfileData)
            }
        }
    }

    /**
     * Audio, video and answer details all live on AboutMeActivity, so every row for those sections
     * opens this same screen.
     */
    private fun openAboutActivity() {
        startActivity(
            Intent(
                this,
                AboutMeActivity::class.java
            )
                .putExtra("otherUserId", userId)
        )
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }


    /**
     * Each checkbox is derived from the profile. Its label opens the matching screen only while
     * the box is checked, so empty sections do nothing when tapped.
     */
    private fun showProfileReviewDialog(list: OtherUserProfileResponse?) {
        val layoutDialog = Dialog(this)
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        layoutDialog.setCancelable(false)
        layoutDialog.setContentView(R.layout.profile_review_dialog)
        layoutDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val audio = layoutDialog.findViewById<CheckBox>(R.id.cbAudioGreetings)
        val audioText = layoutDialog.findViewById<TextView>(R.id.tvAudioGreetings)
        val video = layoutDialog.findViewById<CheckBox>(R.id.cbVideoGreetings)
        val videoText = layoutDialog.findViewById<TextView>(R.id.tvVideoGreetings)
        val funnyAnswers = layoutDialog.findViewById<CheckBox>(R.id.cbFunnyAnswers)
        val answersText = layoutDialog.findViewById<TextView>(R.id.tvFunnyAnswers)
        val blimps = layoutDialog.findViewById<CheckBox>(R.id.cbBlimps)
        val blimpsText = layoutDialog.findViewById<TextView>(R.id.tvBlimps)
        val photos = layoutDialog.findViewById<CheckBox>(R.id.cbPhotos)
        val photosText = layoutDialog.findViewById<TextView>(R.id.tvPhotos)
        val ivClose = layoutDialog.findViewById<ImageView>(R.id.ivClose)

        if (list != null) {
            // Audio, video and photos count as present when their id or list is non-empty. Blimps
            // count as present when blimpCount is anything other than 0.
            audio.isChecked = !list.audioGreeting.pi_id.isNullOrEmpty()
            video.isChecked = !list.videGreeting.pi_id.isNullOrEmpty()
            photos.isChecked = !list.bestPics.isNullOrEmpty()
            blimps.isChecked = list.blimpCount != 0

            // Each pass overwrites the checkbox, so its final state comes from the last question
            // in the list. An empty list leaves it at the layout's default.
            for (i in list.questions) {
                funnyAnswers.isChecked =
                    !i.answer_text.isNullOrEmpty()
            }
        }

        audioText.setOnClickListener {
            if (audio.isChecked) {
                openAboutActivity()
            }
        }
        videoText.setOnClickListener {
            if (video.isChecked) {
                openAboutActivity()
            }
        }
        answersText.setOnClickListener {
            if (funnyAnswers.isChecked) {
                openAboutActivity()
            }
        }

        blimpsText.setOnClickListener {
            if (blimps.isChecked) {
                startActivity(
                    Intent(
                        this,
                        NewBlimpDetailActivity::class.java
                    ).putExtra("otherUserId", userId)
                        .putExtra("isFrom", "Other User")
                )
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }

        photosText.setOnClickListener {
            if (photos.isChecked) {
                // Reads bestPics from the dialog's parameter, not from mUserImageList, and
                // converts each picture into a preview item in list order.
                val photosCollection = list?.bestPics

                if (!photosCollection.isNullOrEmpty()) {
                    val imagePreviewList: ArrayList<PojoImagePreview2> = arrayListOf()
                    for (i in photosCollection.indices) {
                        imagePreviewList.add(
                            PojoImagePreview2(
                                photosCollection[i].image,
                                photosCollection[i].pi_id,
                                photosCollection[i].isLiked
                            )
                        )
                    }

                    startActivity(
                        Intent(
                            this,
                            ImagePreviewActivity::class.java
                        )
                            .putParcelableArrayListExtra("imagePreviewList", imagePreviewList)
                    )
                }
            }
        }
        ivClose.setOnClickListener {
            layoutDialog.dismiss()
        }
        layoutDialog.show()
    }

    /**
     * Shares its layout with the report dialog and relabels the title, hint and button for a
     * message request.
     */
    private fun showRequestMsgDialog() {
        val layoutDialog = Dialog(this)
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        layoutDialog.setCancelable(false)
        layoutDialog.setContentView(R.layout.fragment_joine_request_dialog)
        layoutDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val title = layoutDialog.findViewById<TextView>(R.id.tvTitle)
        val dismiss = layoutDialog.findViewById<ImageView>(R.id.ivCross)
        val reason = layoutDialog.findViewById<EditText>(R.id.etRequest)
        val submit = layoutDialog.findViewById<Button>(R.id.btnRequest)

        title.text = getString(R.string.send_msg_request)
        reason.hint = getString(R.string.enter_text_here)
        submit.text = getString(R.string.send)

        dismiss.setOnClickListener {
            layoutDialog.dismiss()
        }

        submit.setOnClickListener {
            // Blank or whitespace-only text keeps the dialog open and shows a prompt. Otherwise
            // the trimmed text is sent with userId.
            if (reason.text.toString().trim().isEmpty()) {
                showSuccessToast(getString(R.string.enter_text_here))
            } else {
                layoutDialog.dismiss()
                mHomeViewModel.sendMsgRequest(reason.text.toString().trim(), userId)
            }
        }
        layoutDialog.show()
    }

    /**
     * The parameter shadows the field of the same name. Callers pass that same field, and blank
     * reasons are rejected just as in the message dialog.
     */
    private fun showReportUserDialog(userId: String) {
        val layoutDialog = Dialog(this)
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        layoutDialog.setCancelable(false)
        layoutDialog.setContentView(R.layout.fragment_joine_request_dialog)
        layoutDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val title = layoutDialog.findViewById<TextView>(R.id.tvTitle)
        val dismiss = layoutDialog.findViewById<ImageView>(R.id.ivCross)
        val reason = layoutDialog.findViewById<EditText>(R.id.etRequest)
        val submit = layoutDialog.findViewById<Button>(R.id.btnRequest)

        title.text = getString(R.string.report_this_profile)
        reason.hint = getString(R.string.tell_report_reason)
        submit.text = getString(R.string.report)

        dismiss.setOnClickListener {
            layoutDialog.dismiss()
        }
        submit.setOnClickListener {
            if (reason.text.toString().trim().isEmpty()) {
                showSuccessToast(getString(R.string.please_enter_report_reason))
            } else {
                layoutDialog.dismiss()
                mHomeViewModel.reportUser(reason.text.toString().trim(), userId)
            }
        }
        layoutDialog.show()
    }

    /**
     * Haversine great-circle distance. a is the squared half-chord, c is the central angle in
     * radians, and multiplying by 6371 gives kilometres.
     */
    private fun calculateDistanceInKilometer(
        userLat: Double, userLng: Double,
        venueLat: Double, venueLng: Double
    ): Double {
        val latDistance = Math.toRadians(venueLat - userLat)
        val lngDistance = Math.toRadians(venueLng - userLng)
        val a = (sin(latDistance / 2) * sin(latDistance / 2)
                + (cos(Math.toRadians(userLat)) * cos(Math.toRadians(venueLat))
                * sin(lngDistance / 2) * sin(lngDistance / 2)))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // For one degree of latitude: latDistance = 0.017453, a = 7.615e-5, c = 0.017453, giving
        // 6371 × 0.017453 ≈ 111.19 km.
        return 6371 * c // Earth radius in kilometers
    }

    /**
     * Builds preview items for the whole list in order. An empty list opens nothing.
     */
    override fun onImagePreviewClick(data: List<OtherUserBestPic>, position: Int) {
        if (data.isNotEmpty()) {
            val imagePreviewList: ArrayList<PojoImagePreview2> = arrayListOf()
            for (i in data.indices) {
                imagePreviewList.add(
                    PojoImagePreview2(
                        data[i].image,
                        data[i].pi_id,
                        data[i].isLiked
                    )
                )
            }

            startActivity(
                Intent(
                    this,
                    ImagePreviewActivity::class.java
                )
                    .putParcelableArrayListExtra("imagePreviewList", imagePreviewList)
            )
        }
    }

    /**
     * Opens the chosen blimp together with the owner's id, tagged as coming from another user's
     * profile.
     */
    override fun onViewBlimpsClick(id: String) {
        startActivity(
            Intent(
                this,
                NewBlimpDetailActivity::class.java
            )
                .putExtra("blimpId", id)
                .putExtra("otherUserId", userId)
                .putExtra("isFrom", "Other User")
        )
        overridePendingTransition(
            R.anim.slide_left,
            R.anim.slide_nothing
        )
    }

    /**
     * Underlines the selected tab and clears the background of the other one.
     */
    private fun setBackgroundColor(tv1: TextView, tv2: TextView) {
        tv1.setBackgroundResource(R.drawable.drawable_bottom_color_pink_divider_stroke)
        tv2.background = null
    }

}
