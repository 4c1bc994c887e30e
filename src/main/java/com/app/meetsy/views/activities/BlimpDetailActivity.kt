/*
 * Shows blimps in a ViewPager2 with a horizontal category strip, and loads the list that matches
 * the "isFrom" extra. init reads the extras and either plays a splash video or asks for categories
 * straight away. The category result then picks the user's own list, another user's list or the
 * paged category list. The list observers pass the items to the swipe adapter with the requested
 * blimpId moved to the front. page, isLoading and isLast carry paging state between observer
 * calls, and mBlimpPosition carries the pager position from a connect or flirt tap to the
 * profile-action observer.
 */
package com.app.meetsy.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityBlimpDetailBinding
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.views.adapters.BlimpsCategoryAdapter
import com.app.meetsy.views.adapters.BlimpsSwipeAdapter
import com.app.meetsy.views.interfaces.OnBlimpClickListener
import com.app.meetsy.views.interfaces.OnCategoryListener

class BlimpDetailActivity : BaseActivity(), View.OnClickListener, OnBlimpClickListener,
    OnCategoryListener {

    private lateinit var binding: ActivityBlimpDetailBinding
    private lateinit var videoView: VideoView
    /**
     * While false, the first page is reordered so that blimpId comes first; while true, the page
     * is shown in server order.
     */
    private var isFilterApplied = false
    /**
     * Cleared whenever a non-empty page arrives; it is internal, so code outside this class in the
     * same module can read or set it.
     */
    internal var isLoading = false
    /**
     * Set when the adapter holds as many items as the server's count, or when a page comes back
     * empty.
     */
    private var isLast = false
    /**
     * Pager position of the last connect or flirt tap; the profile-action observer marks the blimp
     * at this index as connected.
     */
    private var mBlimpPosition = 0
    /**
     * One-based page number: page 1 replaces the adapter contents and any later page appends to
     * them. It is reset to 1 when a category is tapped.
     */
    internal var page = 1
    /**
     * "My" and "Other User" pick the personal or other-user list, and any other non-empty value
     * uses the paged category list; "All" also plays the splash video first.
     */
    internal var isFrom = ""
    /**
     * When this id is found in a loaded list, that item is moved to index 0 so the pager opens on
     * it.
     */
    private var blimpId = ""
    private var otherUserId = ""
    /**
     * Empty until a category is tapped; it is sent with page to getBlimpsList.
     */
    internal var mCategoryId = ""
    /**
     * Reloaded from preferences on each onResume; it is empty when nothing is stored.
     */
    private var userHasMembership = ""
    /**
     * Passed to the swipe adapter with every full update. It is cleared and refilled only by a
     * non-empty category response, so an empty response keeps the earlier categories.
     */
    private val mCategoryList: MutableList<CategoryList> = ArrayList()
    private val mBlimpsAdapter: BlimpsSwipeAdapter by lazy {
        BlimpsSwipeAdapter(this)
    }
    private val mBlimpsCategoryAdapter: BlimpsCategoryAdapter by lazy {
        BlimpsCategoryAdapter(this)
    }
    /**
     * The view models are created on first access and scoped to this activity through
     * ViewModelProvider(this).
     */
    internal val mBlimpsViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }
    private val mTermsViewModel: TermsViewModel by lazy {
        ViewModelProvider(this)[TermsViewModel::class.java]
    }
    private val mHomeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun getContentId(): Int {
        return R.layout.activity_blimp_detail
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Inflates the binding and sets its root as content. Loading starts only when a non-empty
     * "isFrom" extra is present; without one, init makes no request. Results arrive later through
     * the observers in observeProperties.
     */
    override fun init() {
        binding = ActivityBlimpDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getStringExtra("isFrom")?.isNotEmpty() == true) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
            blimpId = intent.getStringExtra("blimpId") ?: ""
            otherUserId = intent.getStringExtra("otherUserId") ?: ""
            // For "All", the category request, and with it the list load, waits until the splash
            // video completes.
            if (isFrom == "All") {
                showBlimpSplashVideo()
            } else {
                mTermsViewModel.getCategoryList("blimp")
            }
        }

        binding.vpBlimps.adapter = mBlimpsAdapter
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvCategory.adapter = mBlimpsCategoryAdapter
        // The page-change callback receives this activity, whose internal members (page,
        // isLoading, mCategoryId, mBlimpsViewModel, preloadVideo, releaseVideo) it can reach.
        setupInfiniteScroll(binding.vpBlimps)
        binding.noDataLayout.tvTitle.text = getString(R.string.no_blimps_found)
        binding.noDataLayout.tvSubTitle.text = getString(R.string.no_blimps_found_for_category)
        binding.ivClose.setOnClickListener(this)
    }

    /**
     * Plays the bundled raw video in the rlVideo overlay. Once the video is prepared it starts
     * from position 0.
     */
    private fun showBlimpSplashVideo() {
        videoView = binding.vvBlimp
        binding.rlVideo.visibility = View.VISIBLE

        // Set video source
        val videoUri = Uri.parse("android.resource://${packageName}/${R.raw.meetsy_blimps_splash_5}")
        videoView.setVideoURI(videoUri)

        // Handle video prepared
        videoView.setOnPreparedListener { mp ->
            // Start fade-in animation
            videoView.animate()
                .alpha(1f)

            videoView.seekTo(0)
            videoView.start()
        }

        // Handle video completion
        videoView.setOnCompletionListener {
            // Hiding the overlay and requesting categories here chains the splash to the normal
            // load path.
            binding.rlVideo.visibility = View.GONE
            mTermsViewModel.getCategoryList("blimp")
        }
    }

    override fun onResume() {
        super.onResume()
        // A null preference value becomes an empty string.
        userHasMembership = HelperPreferences.get(this).membership ?: ""
    }

    private fun setupInfiniteScroll(viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(BlimpDetailActivitySetupInfiniteScrollClosure(viewPager2, this))
    }

    internal fun preloadVideo(position: Int) {
        mBlimpsAdapter.preloadVideo(position)
    }

    internal fun releaseVideo(position: Int) {
        mBlimpsAdapter.releaseVideo(position)
    }

    override fun observeProperties() {
        // Example of the page-1 path with no filter: the server returns [A, B, C] and blimpId is
        // C. Index 2 is removed and reinserted at 0, giving [C, A, B]. If the server count is 3,
        // the adapter then holds 3 items and isLast becomes true.
        mBlimpsViewModel.onGetBlimpsListSuccess().observe(this) { data ->
            if (page == 1) {
                if (!data.data.data.isNullOrEmpty()) {
                    isLast = false
                    isLoading = false
                    if (!isFilterApplied) {
                        val dataList : MutableList<BlimpsListResponse> = data.data.data.toMutableList()
                        val index : Int = dataList.indexOfFirst {
                            it.blimps_id == blimpId
                        }
                        if (index != -1) {
                            val dataItem : BlimpsListResponse? = dataList.removeAt(
                                index
                            )
                            dataList.add(0, dataItem!!)
                        }
                        mBlimpsAdapter.updateData(dataList, mCategoryList)
                    } else {
                        mBlimpsAdapter.updateData(data.data.data, mCategoryList)
                    }
                    binding.vpBlimps.visibility = View.VISIBLE
                    binding.noDataLayout.root.visibility = View.GONE

                    if (data.data.count == mBlimpsAdapter.itemCount) {
                        isLast = true
                    }
                } else {
                    // An empty first page shows the no-data layout and stops further paging.
                    isLast = true
                    binding.noDataLayout.root.visibility = View.VISIBLE
                    binding.vpBlimps.visibility = View.GONE
                }
            } else {
                // Later pages are appended through updateDataNew. An empty later page only sets
                // isLast and leaves isLoading as it was.
                if (!data.data.data.isNullOrEmpty()){
                    isLoading = false
                    mBlimpsAdapter.updateDataNew(data.data.data)
                    if (data.data.count == mBlimpsAdapter.itemCount) {
                        isLast = true
                    }
                } else {
                    isLast = true
                }
            }
        }

        // The personal list is loaded in one piece. It uses the same move-to-front step and does
        // not touch isLast or isLoading.
        mBlimpsViewModel.onGetMyBlimpsListSuccess().observe(this) { data ->
            if (!data.data.isNullOrEmpty()){
                val dataList : MutableList<BlimpsListResponse> = data.data.toMutableList()
                val index : Int = dataList.indexOfFirst {
                    it.blimps_id == blimpId
                }
                if (index != -1) {
                    val dataItem : BlimpsListResponse? = dataList.removeAt(
                        index
                    )
                    dataList.add(0, dataItem!!)
                }
                mBlimpsAdapter.updateData(dataList, mCategoryList)
                binding.vpBlimps.visibility = View.VISIBLE
                binding.noDataLayout.root.visibility = View.GONE
            } else {
                binding.vpBlimps.visibility = View.GONE
                binding.noDataLayout.root.visibility = View.VISIBLE
            }
        }

        // The other user's list is handled like the personal list: the requested blimp is moved
        // first, and an empty result shows the no-data layout.
        mBlimpsViewModel.onGetOtherUserBlimpsListSuccess().observe(this) { data ->
            if (!data.data.isNullOrEmpty()){
                val dataList : MutableList<BlimpsListResponse> = data.data.toMutableList()
                val index : Int = dataList.indexOfFirst {
                    it.blimps_id == blimpId
                }
                if (index != -1) {
                    val dataItem : BlimpsListResponse? = dataList.removeAt(
                        index
                    )
                    dataList.add(0, dataItem!!)
                }
                mBlimpsAdapter.updateData(dataList, mCategoryList)
                binding.vpBlimps.visibility = View.VISIBLE
                binding.noDataLayout.root.visibility = View.GONE
            } else {
                binding.vpBlimps.visibility = View.GONE
                binding.noDataLayout.root.visibility = View.VISIBLE
            }
        }

        mBlimpsViewModel.onLikeOnBlimpsSuccess().observe(this) {
        }

        mBlimpsViewModel.onFlirtOnBlimpsSuccess().observe(this) {
        }

        // The success dialog appears only for a non-null result.
        mHomeViewModel.onSentMsgRequestSuccess().observe(this) { data ->
            data?.let {
                val message = getString(R.string.connect_request_sent)
                DialogUtils.showSuccessDialog(this, message)
            }
        }

        // Relies on mBlimpPosition set by onConnectClick or onFlirtClick. Only that page is marked
        // connected and redrawn.
        mHomeViewModel.onProfileActionSuccess().observe(this) { data ->
            data?.let {
                mBlimpsAdapter.mBlimpsList[mBlimpPosition].setUserConnected(true)
                mBlimpsAdapter.notifyItemChanged(mBlimpPosition)
            }
        }

        // Runs whether or not categories came back, so the list fetch always follows a category
        // response. Both "My" and "Other User" hide the category strip.
        mTermsViewModel.onGetCategoryListSuccess().observe(this) { data ->
            if (data.data.isNotEmpty()) {
                mCategoryList.clear()
                mCategoryList.addAll(data.data)
                mBlimpsCategoryAdapter.updateData(data.data)
            }
            if (isFrom == "My") {
                binding.rvCategory.visibility = View.GONE
                mBlimpsViewModel.getMyBlimpsList()
            } else if (isFrom == "Other User") {
                mBlimpsViewModel.getOtherUserBlimpsList(otherUserId)
                binding.rvCategory.visibility = View.GONE
            } else {
                binding.rvCategory.visibility = View.VISIBLE
                // Starts with the current page and category; on the first load these are 1 and an
                // empty id.
                mBlimpsViewModel.getBlimpsList(page, mCategoryId)
            }
        }

        // Both view models drive the same progress bar, so whichever reports last decides whether
        // it is visible.
        mBlimpsViewModel.isShowLoader_2().observe(this) { isLoading ->
            binding.pbBlimps.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        mTermsViewModel.isShowLoader_2().observe(this) { isLoading ->
            binding.pbBlimps.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> onBackPressed()
        }
    }

    override fun onBlimpClick(id: String) {
    }

    override fun onCloseClick() {
        onBackPressed()
    }

    override fun onLikeClick(id: String) {
        mBlimpsViewModel.likeBlimps(id)
    }

    override fun onDeleteBlimpClick(id: String) {
    }

    /**
     * The position is stored before the dialog opens, so the later profile-action update targets
     * this item.
     */
    override fun onConnectClick(uid: String, position: Int) {
        mBlimpPosition = position
        showRequestMsgDialog(uid)
    }

    /**
     * The dialog cannot be cancelled and closes only through the cross or the send button. Send
     * passes the trimmed text with uid, and the result comes back through onSentMsgRequestSuccess.
     */
    private fun showRequestMsgDialog(uid: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fragment_joine_request_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle : TextView = dialog.findViewById(R.id.tvTitle)
        val ivCross : ImageView = dialog.findViewById(R.id.ivCross)
        val etRequest : EditText = dialog.findViewById(R.id.etRequest)
        val btnRequest : Button = dialog.findViewById(R.id.btnRequest)

        tvTitle.text = getString(R.string.send_connect_request)
        etRequest.hint = getString(R.string.enter_text)
        btnRequest.text = getString(R.string.send)

        ivCross.setOnClickListener { dialog.dismiss() }
        btnRequest.setOnClickListener {
            dialog.dismiss()
            mHomeViewModel.sendMsgRequest(etRequest.text.toString().trim(), uid)
        }
        dialog.show()
    }

    override fun onFlirtClick(uid: String, position: Int) {
        mBlimpPosition = position
        // The position stored above is the one the profile-action observer updates.
        mBlimpsViewModel.flirtOnBlimp(uid)
    }

    override fun onViewsClick(id: String) {
    }

    override fun onProfileClick(id: String) {
        // The tapped user's id is passed as the "otherUserId" extra.
        startActivity(
            Intent(this, ViewDetailActivity::class.java)
                .putExtra("otherUserId", id)
        )
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    override fun onAddBlimpClick() {
        startActivity(Intent(this, AddBlimpsActivity::class.java))
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    /**
     * Opens the membership dialog with the premium-feature messages.
     */
    override fun onPurchaseMembership() {
        val message = getString(R.string.take_membership_for_all_features)
        val subMessage = getString(R.string.feature_exclusive_for_premium)
        DialogUtils.showMembershipDialog(this, message, subMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players held by the swipe adapter are released after the base class's onDestroy.
        mBlimpsAdapter.releasePlayers()
    }

    fun onViewBlimps(blimpsId: String) {
        mBlimpsViewModel.viewBlimps(blimpsId)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-down exit animation is applied after the back press is handled.
        overridePendingTransition(R.anim.slide_nothing, R.anim.slide_down)
    }

    /**
     * A category tap restarts at page 1 with the new id, so the page-1 observer replaces the
     * adapter contents. isLast and isLoading are updated only when that response arrives.
     */
    override fun onCategoryListClick(id: String, name: String) {
        mCategoryId = id
        page = 1
        mBlimpsViewModel.getBlimpsList(page, mCategoryId)
    }
}
