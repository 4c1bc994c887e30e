/*
 * Shows blimps in a swipeable ViewPager2, taking the list from one of three sources picked by the
 * "isFrom" intent extra. For "All", init first plays a splash video, and its completion requests
 * the category list. For any other non-empty value, the category list is requested at once. The
 * category response then requests the blimp list: "My", "Other User", or a paged list filtered by
 * category. The list observers move the opened blimp to the front and build the pager adapter, or
 * show the no-data layout. The paging fields page, isLoading and isLast live on the activity,
 * which is passed to the page-change callback registered for "All".
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.VideoView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityBlimpDetailBinding
import com.app.meetsy.repository.models.home.BlimpsListResponse
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.views.adapters.BlimpsCategoryAdapter
import com.app.meetsy.views.adapters.BlimpsSwipeAdapter
import com.app.meetsy.views.adapters.NewBlimpsPagerAdapter
import com.app.meetsy.views.fragments.StoryViewFragment
import com.app.meetsy.views.interfaces.OnCategoryListener

class NewBlimpDetailActivity : BaseActivity(), View.OnClickListener, OnCategoryListener {

    /**
     * Assigned in init before anything else runs; every later use dereferences it with !!, so it
     * relies on init having run first.
     */
    var binding: ActivityBlimpDetailBinding? = null
    private val mBlimpsAdapter: BlimpsSwipeAdapter by lazy {
        BlimpsSwipeAdapter(this)
    }

    private val mBlimpsCategoryAdapter: BlimpsCategoryAdapter by lazy {
        BlimpsCategoryAdapter(this)
    }

    /**
     * Assigned only when a list response with data arrives. A later-page response calls
     * updateNewData on it, so a first page must have built it before then.
     */
    lateinit var storiesPagerAdapter: NewBlimpsPagerAdapter

    internal val mBlimpsViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }
    private val mTermsViewModel: TermsViewModel by lazy {
        ViewModelProvider(this)[TermsViewModel::class.java]
    }
    private val mHomeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    /**
     * Not private, so code holding the activity, such as the page-change callback built in
     * setupInfiniteScroll, can read and change the paging state.
     */
    var isLoading: Boolean = false
    private var isFilterApplied: Boolean = false
    /**
     * Index into mBlimpsAdapter's list of the item marked as connected when a profile action
     * succeeds.
     */
    private var mBlimpPosition: Int = 0
    private var isLast: Boolean = false
    var page: Int = 1

    /**
     * Expected to be "All", "My" or "Other User". If the extra is missing or empty, it stays empty
     * and init requests nothing at all.
     */
    var isFrom: String = ""
    private var blimpId: String = ""
    private var otherUserId: String = ""
    var mCategoryId: String = ""
    private var userHasMembership: String = ""

    private var videoView: VideoView? = null

    /**
     * Kept alongside the adapter so that category-filtered results can be passed to mBlimpsAdapter
     * together with the categories.
     */
    private var mCategoryList: MutableList<CategoryList> = mutableListOf()

    /**
     * Copy of the last unfiltered first page, with the opened blimp already moved to the front.
     */
    private val mBlimpsList: MutableList<BlimpsListResponse> = mutableListOf()

    override fun init() {
        binding = ActivityBlimpDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
            blimpId = intent.getStringExtra("blimpId") ?: ""
            otherUserId = intent.getStringExtra("otherUserId") ?: ""

            // For "All", the category request is held back until the splash video completes; other
            // sources request categories immediately.
            if (isFrom == "All") {
                showBlimpSplashVideo()
            } else {
                mTermsViewModel.getCategoryList("blimp")

            }
        }

        binding!!.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvCategory.adapter = mBlimpsCategoryAdapter


        // Only the "All" source pages on swipe; the "My" and "Other User" lists are loaded once.
        if (isFrom == "All") {
            setupInfiniteScroll(binding!!.vpBlimps)
        }



        binding!!.noDataLayout.tvTitle.text = getString(com.app.meetsy.R.string.no_blimps_found)
        binding!!.noDataLayout.tvSubTitle.text = getString(com.app.meetsy.R.string.no_blimps_found_for_category)

        binding!!.ivClose.setOnClickListener(this)
        binding!!.noDataLayout.btnAction.setOnClickListener(this)
    }

    /**
     * Plays a bundled raw video through an android.resource URI. Once prepared, it fades in,
     * rewinds to the start and plays. On completion it hides its container and requests
     * categories, which in turn starts the blimp list load.
     */
    private fun showBlimpSplashVideo() {
        videoView = binding!!.vvBlimp
        binding!!.rlVideo.visibility = View.VISIBLE
        val videoUri =
            Uri.parse("android.resource://$packageName/${com.app.meetsy.R.raw.meetsy_blimps_splash_5}")

        videoView?.setVideoURI(videoUri)
        videoView?.setOnPreparedListener {
            videoView?.animate()?.alpha(1f)
            videoView?.seekTo(0)
            videoView?.start()
        }

        videoView?.setOnCompletionListener {
            binding!!.rlVideo.visibility = View.GONE
            mTermsViewModel.getCategoryList("blimp")
        }
    }

    override fun getContentId(): Int {
        return com.app.meetsy.R.layout.activity_blimp_detail
    }

    /**
     * Returns no base view model; the three view models are created lazily and observed directly
     * in observeProperties.
     */
    override fun getViewModel(): BaseViewModel? = null


    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    /**
     * Releases the player and drops the reference, so onResume has to build the video again rather
     * than resume it.
     */
    override fun onStop() {
        super.onStop()
        videoView?.stopPlayback()
        videoView = null
    }

    override fun onResume() {
        super.onResume()

        userHasMembership = HelperPreferences.get(this).membership ?: ""

        // The container is still visible only while the splash has not completed. After onStop,
        // videoView is null and the video restarts from the beginning; after onPause alone,
        // playback simply resumes.
        if (isFrom == "All" && binding?.rlVideo?.isVisible == true) {
            if (videoView == null) showBlimpSplashVideo() else videoView?.start()
        }

    }

    /**
     * The callback receives both the pager and this activity, so all paging state stays on the
     * activity.
     */
    private fun setupInfiniteScroll(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(NewBlimpDetailActivitySetupInfiniteScrollClosure(viewPager, this))
    }

    override fun observeProperties() {

        mBlimpsViewModel.onGetBlimpsListSuccess().observe(this) {
            if (binding!!.loadMore.root.isVisible)
                binding!!.loadMore.root.visibility = View.GONE


            // Page 1 replaces whatever is shown; any later page is appended to the existing pager
            // adapter.
            if (page == 1) {
                if (!it.data.data.isNullOrEmpty()) {
                    isLast = false
                    isLoading = false

                    if (!isFilterApplied) {
                        val blimpsPojo: MutableList<BlimpsListResponse> =
                            it.data.data.toMutableList()

                        // Show the opened blimp first
                        val newBlimpIndex = blimpsPojo.indexOfFirst { it.blimps_id == blimpId }
                        // For example, if the list is [A, B, C] and blimpId matches B, the index
                        // is 1. B is removed and reinserted at 0, giving [B, A, C]. When no item
                        // matches, indexOfFirst returns -1 and the order is kept.
                        if (newBlimpIndex != -1) {
                            val newBlimp = blimpsPojo.removeAt(newBlimpIndex)
                            blimpsPojo.add(0, newBlimp)
                        }

                        mBlimpsList.clear()
                        mBlimpsList.addAll(blimpsPojo)

                        storiesPagerAdapter = NewBlimpsPagerAdapter(this, blimpsPojo)
                        binding!!.vpBlimps.adapter = storiesPagerAdapter
                    } else {
                        mBlimpsAdapter.updateData(it.data.data, mCategoryList)
                    }

                    binding!!.vpBlimps.visibility = View.VISIBLE
                    binding!!.noDataLayout.root.visibility = View.GONE

                    // The end is reached when the server's total count equals the number of items
                    // in mBlimpsAdapter.
                    if (it.data.count == mBlimpsAdapter.itemCount)
                        isLast = true
                } else {
                    isLast = true
                    binding!!.noDataLayout.root.visibility = View.VISIBLE
                    binding!!.noDataLayout.btnAction.visibility = View.VISIBLE
                    binding!!.vpBlimps.visibility = View.GONE

                    // Finds the fragment for the current page by the tag "f" plus the current
                    // item. If it is a StoryViewFragment, its player is released before the pager
                    // is hidden.
                    val fragment = supportFragmentManager.findFragmentByTag("f" + binding!!.vpBlimps.currentItem)
                    if (fragment is StoryViewFragment) {
                        fragment.releasePlayer()
                    }
                }
            } else {
                if (!it.data.data.isNullOrEmpty()) {
                    // Clearing isLoading lets the next swipe request another page.
                    isLoading = false
                    storiesPagerAdapter.updateNewData(it.data.data)
                    if (it.data.count == mBlimpsAdapter.itemCount)
                        isLast = true
                } else {
                    // An empty later page means there is nothing more to load, so isLast stops
                    // further requests.
                    isLast = true

                    val fragment = supportFragmentManager.findFragmentByTag("f" + binding!!.vpBlimps.currentItem)
                    if (fragment is StoryViewFragment) {
                        fragment.releasePlayer()
                    }
                }
            }
        }

        // The user's own list comes in a single response with no paging; it uses the same
        // reordering and empty-state handling as the first page of "All".
        mBlimpsViewModel.onGetMyBlimpsListSuccess().observe(this) { response ->
            if (!response.data.isNullOrEmpty()) {
                val blimpsPojo: MutableList<BlimpsListResponse> = response.data.toMutableList()

                val newBlimpIndex = blimpsPojo.indexOfFirst { it.blimps_id == blimpId }
                if (newBlimpIndex != -1) {
                    val newBlimp = blimpsPojo.removeAt(newBlimpIndex)
                    blimpsPojo.add(0, newBlimp)
                }
                storiesPagerAdapter = NewBlimpsPagerAdapter(this, blimpsPojo)
                binding!!.vpBlimps.adapter = storiesPagerAdapter
                binding!!.vpBlimps.visibility = View.VISIBLE
                binding!!.noDataLayout.root.visibility = View.GONE
            } else {
                binding!!.vpBlimps.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                binding!!.noDataLayout.btnAction.visibility = View.VISIBLE
            }
        }

        mBlimpsViewModel.onGetOtherUserBlimpsListSuccess().observe(this) {
            if (!it.data.isNullOrEmpty()) {


                val blimpsPojo: MutableList<BlimpsListResponse> = it.data.toMutableList()

                val newBlimpIndex = blimpsPojo.indexOfFirst { it.blimps_id == blimpId }
                if (newBlimpIndex != -1) {
                    val newBlimp = blimpsPojo.removeAt(newBlimpIndex)
                    blimpsPojo.add(0, newBlimp)
                }

                storiesPagerAdapter = NewBlimpsPagerAdapter(this, blimpsPojo)
                binding!!.vpBlimps.adapter = storiesPagerAdapter
                binding!!.vpBlimps.visibility = View.VISIBLE
                binding!!.noDataLayout.root.visibility = View.GONE
            } else {
                binding!!.vpBlimps.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                binding!!.noDataLayout.btnAction.visibility = View.VISIBLE
            }
        }

        // A non-null result marks the item at mBlimpPosition as connected and redraws only that
        // row.
        mHomeViewModel.onProfileActionSuccess().observe(this) {
            if (it != null) {
                mBlimpsAdapter.mBlimpsList[mBlimpPosition].userConnected = true
                mBlimpsAdapter.notifyItemChanged(mBlimpPosition)
            }
        }

        mTermsViewModel.onGetCategoryListSuccess().observe(this) {
            if (it.data.isNotEmpty()) {
                mCategoryList.clear()
                mCategoryList.addAll(it.data)
                mBlimpsCategoryAdapter.updateData(it.data)
            }

            // This branch runs even when the category list came back empty, so the blimp request
            // is made either way.
            when (isFrom) {
                "My" -> {
                    binding!!.rvCategory.visibility = View.GONE
                    mBlimpsViewModel.getMyBlimpsList()
                }
                "Other User" -> {
                    mBlimpsViewModel.getOtherUserBlimpsList(otherUserId)
                    binding!!.rvCategory.visibility = View.GONE
                }
                else -> {
                    binding!!.rvCategory.visibility = View.VISIBLE
                    // Covers "All" and any other value, requesting the current page for the
                    // selected category. An empty mCategoryId is sent as it is.
                    mBlimpsViewModel.getBlimpsList(page, mCategoryId)
                }
            }
        }

        // Both view models drive the same progress bar, so whichever emits last decides whether it
        // is shown.
        mBlimpsViewModel.isShowLoader_2().observe(this) {
            binding!!.pbBlimps.root.isVisible = it
        }

        // a next page that failed is asked for again at the next swipe
        mBlimpsViewModel.retrofitErrorMessageLiveData.observe(this) {
            // The page is stepped back only if a load was in progress, for example from 3 to 2, so
            // the next request asks for the same page again.
            if (isLoading) page -= 1
            isLoading = false
            binding!!.loadMore.root.visibility = View.GONE
        }

        mTermsViewModel.isShowLoader_2().observe(this) {
            binding!!.pbBlimps.root.isVisible = it
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.app.meetsy.R.id.ivClose -> {
                onBackPressed()
            }
            // The button in the no-data layout opens AddBlimpsActivity with a slide-in animation.
            com.app.meetsy.R.id.btnAction -> {
                startActivity(Intent(this, AddBlimpsActivity::class.java))
                overridePendingTransition(com.app.meetsy.R.anim.slide_left, com.app.meetsy.R.anim.slide_nothing)
            }

        }
    }

    /**
     * Resetting page to 1 sends the response through the first-page branch. That branch replaces
     * the shown list and resets isLast and isLoading for the new category.
     */
    override fun onCategoryListClick(id: String, name: String) {

        mCategoryId = id

        page = 1
        mBlimpsViewModel.getBlimpsList(page, id)
    }
}
