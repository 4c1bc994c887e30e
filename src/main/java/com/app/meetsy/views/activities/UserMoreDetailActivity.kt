/*
 * Shows another user's profile. init reads the "otherUserId" extra and asks HomeViewModel for that
 * profile, and its observer fills in the name, age, story, avatar and best-pics gallery. The
 * gallery, blimps and tribes tabs swap the adapter of one shared RecyclerView. Only the blimps tab
 * starts a BlimpsViewModel fetch, and that observer switches between the list and an empty-state
 * layout. Gallery taps open an image preview dialog, and blimp taps start BlimpDetailActivity with
 * the same user id.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityUserMoreDetailBinding
import com.app.meetsy.repository.models.ImagePreview
import com.app.meetsy.repository.models.home.OtherUserBestPic
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.adapters.GalleryAdapter
import com.app.meetsy.views.adapters.UserBlimpsListAdapter
import com.app.meetsy.views.dialgofragments.ImagePreviewDialogFragment
import com.app.meetsy.views.interfaces.OnGalleryImagesClickListener
import com.bumptech.glide.Glide

class UserMoreDetailActivity : BaseActivity(), View.OnClickListener, OnGalleryImagesClickListener {

    private lateinit var binding: ActivityUserMoreDetailBinding
    /**
     * Stays "" when the extra is missing or empty. In that case no profile request is made, but
     * the blimps tab still passes "" to getOtherUserBlimpsList.
     */
    private var userId = ""
    /**
     * Set only by the profile observer. If blimps arrive before the profile, the empty-state
     * subtitle is formatted with "".
     */
    private var userName = ""

    private val mGalleryAdapter: GalleryAdapter by lazy {
        GalleryAdapter(this)
    }
    private val mUserBlimpsListAdapter: UserBlimpsListAdapter by lazy {
        UserBlimpsListAdapter(this)
    }

    private val mHomeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    private val mBlimpsViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }
    override fun getContentId() = R.layout.activity_user_more_detail

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityUserMoreDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The check rules out null and empty, so the ?: "" fallback on the next line never applies
        // here.
        if (!intent.getStringExtra("otherUserId").isNullOrEmpty()) {
            userId = intent.getStringExtra("otherUserId") ?: ""
            mHomeViewModel.getOtherProfile(userId)
        }
        // Gallery is the default tab. The two-column grid is set once and is used by every adapter
        // swapped in later.
        binding.rvDetail.adapter = mGalleryAdapter
        binding.rvDetail.layoutManager = GridLayoutManager(this, 2)

        binding.ivBack.setOnClickListener(this)
        binding.tvBlimps.setOnClickListener(this)
        binding.tvTribes.setOnClickListener(this)
        binding.tvGallery.setOnClickListener(this)
    }

    override fun observeProperties() {
        mHomeViewModel.onGetOtherUserDetailSuccess().observe(this) { response ->
            response.data?.let { data ->
                userName = data.user_name
                binding.tvName.text = data.user_name
                binding.tvAge.text = String.format(getString(R.string.age_placeholder), data.user_age)
                binding.tvAbout2.text = data.user_story
                Glide.with(this).load(data.profileImage.image).into(binding.civProfile)
                val bestPics = data.bestPics!!
                // An empty list skips the adapter update, so the gallery shows nothing.
                if (bestPics.isNotEmpty()) {
                    mGalleryAdapter.updateDate(bestPics)
                }
                // The content scroll view is shown only after profile data arrives.
                binding.nsvAbout.visibility = View.VISIBLE
            }
        }
        mBlimpsViewModel.onGetOtherUserBlimpsListSuccess().observe(this) { response ->
            val data = response.data
            // A null and an empty list both lead to the empty state.
            if (!data.isNullOrEmpty()) {
                binding.rvDetail.visibility = View.VISIBLE
                binding.noDataLayout.root.visibility = View.GONE
                mUserBlimpsListAdapter.updateData(data)
            } else {
                binding.rvDetail.visibility = View.GONE
                binding.noDataLayout.root.visibility = View.VISIBLE
                binding.noDataLayout.tvTitle.text = getString(R.string.no_blimps_found)
                binding.noDataLayout.tvSubTitle.text = getString(R.string.looks_like_not_added_any_blimps_yet,userName)
            }
        }

        // Both loaders write the same progress view, so the last emission wins. For example, home
        // emitting false after blimps emitted true hides it while blimps are still loading.
        mHomeViewModel.isShowLoader_2().observe(this) { isLoading -> binding.pbAbout.root.visibility = if (isLoading) View.VISIBLE else View.GONE }
        mBlimpsViewModel.isShowLoader_2().observe(this) { isLoading -> binding.pbAbout.root.visibility = if (isLoading) View.VISIBLE else View.GONE }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvDiscover -> {}

            R.id.ivBack -> onBackPressed()

            R.id.tvGallery -> {
                // Switching back does not refetch. It re-shows the list and hides any empty state
                // left by the blimps tab.
                binding.rvDetail.adapter = mGalleryAdapter
                setBackgroundColor(binding.tvGallery, binding.tvBlimps, binding.tvTribes)
                binding.rvDetail.visibility = View.VISIBLE
                binding.noDataLayout.root.visibility = View.GONE
            }

            R.id.tvBlimps -> {
                // Every tap on this tab sends a new request. The adapter is swapped before the
                // result comes back.
                binding.rvDetail.adapter = mUserBlimpsListAdapter
                setBackgroundColor(binding.tvBlimps, binding.tvGallery, binding.tvTribes)
                mBlimpsViewModel.getOtherUserBlimpsList(userId)
            }

            R.id.tvTribes -> {
                // No fetch and no visibility reset happen here. The tab shows whatever the blimps
                // adapter and empty-state layout last held.
                binding.rvDetail.adapter = mUserBlimpsListAdapter
                setBackgroundColor(binding.tvTribes, binding.tvBlimps,binding.tvGallery)
            }

        }
    }

    override fun onImagePreviewClick(data: List<OtherUserBestPic>, position: Int) {
        if (data.isNotEmpty()) {
            // Keeps the order of the pictures, so position points at the same picture in the
            // preview list.
            val list = ArrayList<ImagePreview>()
            for (i in data.indices) {
                list.add(ImagePreview(data[i].image))
            }

            val dialog = ImagePreviewDialogFragment.newInstance(list, position)
            dialog.show(supportFragmentManager, "1")
        }

    }

    override fun onViewBlimpsClick(id: String) {
        // The receiver gets the blimp id, this profile's user id and the "Other User" source tag.
        startActivity(
            Intent(this, BlimpDetailActivity::class.java)
                .putExtra("blimpId", id)
                .putExtra("otherUserId", userId)
                .putExtra("isFrom", "Other User")
        )
        overridePendingTransition(R.anim.slide_up, R.anim.slide_nothing)
    }

    /**
     * The first view gets the pink underline as the selected tab, and the other two are cleared.
     * All three must be non-null, or !! throws.
     */
    private fun setBackgroundColor(tv1: TextView?, tv2: TextView?, tv3: TextView?) {
        tv1!!.setBackgroundResource(R.drawable.drawable_bottom_color_pink_divider_stroke)
        tv2!!.background = null
        tv3!!.background = null
    }

}
