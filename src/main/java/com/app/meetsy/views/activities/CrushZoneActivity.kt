/*
 * Shows two tabs of notifications, likes and profile views, fetched from NotificationViewModel and
 * listed by CrushZoneAdapter. init picks the starting tab from the "isFrom" extra. Each tab switch
 * restyles the headers and requests a list by type string, and the list observer either fills the
 * adapter or shows an empty state worded for the current tabType. Tapping an item marks it read
 * when it is unseen, then opens the other user's details or shows a membership dialog, depending
 * on the membership value read in onResume. mNotificationPosition links each tap to the later
 * read-success callback.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityCrushZoneBinding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.NotificationViewModel
import com.app.meetsy.views.adapters.CrushZoneAdapter
import com.app.meetsy.views.interfaces.OnCrushClickListeners

class CrushZoneActivity : BaseActivity(), View.OnClickListener, OnCrushClickListeners {
    private lateinit var binding: ActivityCrushZoneBinding
    /**
     * Index of the last tapped row, which the read-success observer updates. A second tap before
     * the first read returns moves it to the newer row.
     */
    private var mNotificationPosition = 0
    private var isFrom = ""
    /**
     * Holds "Like" or "View". It is set before each list request so the empty-state title matches
     * the tab that asked.
     */
    private var tabType = ""
    /**
     * Refreshed in every onResume, so a membership stored while another screen was open counts
     * once the user comes back here.
     */
    private var userHasMembership = ""


    private val mCrushZoneAdapter: CrushZoneAdapter by lazy {
        CrushZoneAdapter(this)
    }

    private val mNotificationViewModel: NotificationViewModel by lazy {
        ViewModelProvider(this)[NotificationViewModel::class.java]
    }

    @LayoutRes
    override fun getContentId(): Int {
        return R.layout.activity_crush_zone
    }

    override fun getViewModel(): BaseViewModel {
        return mNotificationViewModel
    }

    override fun init() {
        binding = ActivityCrushZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a non-empty extra replaces the default "". Any value other than "Like", including
        // none, opens the views tab.
        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }

        if (isFrom == "Like") {
            tabType = "Like"
            onLikeClick()
        } else {
            tabType = "View"
            onViewsClick()
        }

        binding.header.tvTitle.text = getString(R.string.crush_zone2)
        binding.rvView.adapter = mCrushZoneAdapter

        binding.tvLike.setOnClickListener(this)
        binding.tvViews.setOnClickListener(this)
        binding.header.ivBack.setOnClickListener(this)
        binding.ivPremiumImage.setOnClickListener(this)
    }


    override fun onResume() {
        super.onResume()
        userHasMembership = HelperPreferences.get(this).membership ?: ""
    }

    override fun observeProperties() {
        mNotificationViewModel.onGetNotificationListSuccess().observe(this) {
            // A null or empty list goes to the empty state, so the `!!` in the non-empty branch
            // cannot fail.
            it.data.let { list ->
                if (list?.isNotEmpty() == true) {
                    binding.rvView.visibility = View.VISIBLE
                    binding.noDataLayout.root.visibility = View.GONE
                    mCrushZoneAdapter.updateData(it.data!!)
                } else {
                    binding.rvView.visibility = View.GONE
                    binding.noDataLayout.root.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the subtitle's space in the empty layout.
                    binding.noDataLayout.tvSubTitle.visibility = View.INVISIBLE
                    if (tabType == "Like") {
                        binding.noDataLayout.tvTitle.text = getString(R.string.no_likes_yet)
                    } else {
                        binding.noDataLayout.tvTitle.text = getString(R.string.no_views_yet)
                    }
                }
            }
        }
        mNotificationViewModel.onReadNotificationSuccess().observe(this) {
            it?.let {
                // Marks the row "Seen" locally and redraws only that row instead of fetching the
                // list again.
                mCrushZoneAdapter.mNotificationList[mNotificationPosition].notification_status = "Seen"
                mCrushZoneAdapter.notifyItemChanged(mNotificationPosition)
            }
        }

        /**
         *  Set ViewModel observer
         */
        mNotificationViewModel.isShowLoader_2().observe(this) {
            binding.pbCrush.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.tvLike -> {
                tabType = "Like"
                onLikeClick()
            }

            R.id.tvViews -> {
                tabType = "View"
                onViewsClick()
            }

            // Opens the upgrade screen with "Crush Zone" as the source and the same slide
            // animation used for detail screens.
            R.id.ivPremiumImage -> {
                startActivity(
                    Intent(this, UpgradePremiumActivity::class.java).putExtra(
                        "isFrom",
                        "Crush Zone"
                    )
                )
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
    }


    /**
     * The views tab gets the semibold pink label and its divider, and the likes label is reset to
     * medium white. It then requests the "Viewprofile" notifications.
     */
    private fun onViewsClick() {
        val fontBold: Typeface? =
            ResourcesCompat.getFont(this@CrushZoneActivity, R.font.montserrat_semibold)

        val fontRegular: Typeface? =
            ResourcesCompat.getFont(this@CrushZoneActivity, R.font.montserrat_medium)

        binding.tvViews.typeface = fontBold
        binding.tvLike.typeface = fontRegular

        binding.dividerLike.visibility = View.GONE
        binding.dividerViews.visibility = View.VISIBLE

        binding.tvViews.setTextColor(
            ContextCompat.getColor(
                this@CrushZoneActivity,
                R.color.colorPink
            )
        )

        binding.tvLike.setTextColor(
            ContextCompat.getColor(
                this@CrushZoneActivity,
                R.color.white
            )
        )

        binding.rvView.visibility = View.VISIBLE
        binding.tvSubTitle.visibility = View.VISIBLE
        binding.tvTitle1.text = getString(R.string.discover_all_your_admirers)
        mNotificationViewModel.getNotificationList("Viewprofile")
    }


    /**
     * Mirrors onViewsClick for likes, except that it hides the list until results arrive. The list
     * observer shows the list again only when items exist.
     */
    private fun onLikeClick() {
        val fontBold: Typeface? =
            ResourcesCompat.getFont(this@CrushZoneActivity, R.font.montserrat_semibold)

        val fontRegular: Typeface? =
            ResourcesCompat.getFont(this@CrushZoneActivity, R.font.montserrat_medium)

        binding.tvLike.typeface = fontBold
        binding.tvViews.typeface = fontRegular

        binding.dividerLike.visibility = View.VISIBLE
        binding.dividerViews.visibility = View.GONE

        binding.tvLike.setTextColor(
            ContextCompat.getColor(
                this@CrushZoneActivity,
                R.color.colorPink
            )
        )

        binding.tvViews.setTextColor(
            ContextCompat.getColor(
                this@CrushZoneActivity,
                R.color.white
            )
        )


        binding.rvView.visibility = View.GONE
        binding.tvSubTitle.visibility = View.VISIBLE
        binding.tvTitle1.text =
            getString(R.string.welcome_to_the_romantic_hide_and_seek_zone_time)
        mNotificationViewModel.getNotificationList("Like")
    }


    /**
     * The position is stored before the read request so the success callback updates the tapped
     * row. Only a status of "Unseen" sends a read request.
     */
    override fun onUserListClick(
        uid: String,
        notificationId: String,
        status: String,
        position: Int
    ) {
        mNotificationPosition = position

        if (status == "Unseen") {
            mNotificationViewModel.readNotification(notificationId)
        }


        // An empty or "0" membership means no premium, so the dialog is shown; for example, ""
        // before preferences hold a value. Any other value opens ViewDetailActivity with uid
        // passed as "otherUserId".
        if (userHasMembership.isEmpty() || userHasMembership == "0") {
            DialogUtils.showMembershipDialog(
                this,
                getString(R.string.take_membership_for_all_features),
                getString(R.string.feature_exclusive_for_premium)
            )
        } else {
            startActivity(
                Intent(this, ViewDetailActivity::class.java).putExtra(
                    "otherUserId",
                    uid
                )
            )
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
    }
}
