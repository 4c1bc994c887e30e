/*
 * Shows notification categories with a count beside each, and lets the user open the screen for
 * each category. Counts are fetched through the view model's unreadNotificationCount on every
 * resume and on each pull-to-refresh. Two observers then write the counts into the labels and
 * start or stop the refresh spinner. Every tap goes through one onClick switch on the view id.
 * Most categories open YourLikeActivity with an "isFrom" extra, while the others open their own
 * screens, always with a slide animation. The binding is set in init and read with !! everywhere
 * after, so init must run before any observer fires or any click arrives.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityNotificationBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.NotificationViewModel

class NotificationActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityNotificationBinding? = null
    /**
     * Returns null because this screen does not use the base view model. It uses its own lazily
     * created NotificationViewModel instead.
     */
    override fun getViewModel(): BaseViewModel? = null

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes and keeps its LiveData.
     */
    private val mNotificationViewModel by lazy {
        ViewModelProvider(this)[NotificationViewModel::class.java]
    }

    override fun getContentId(): Int {
        return R.layout.activity_notification
    }

    override fun init() {
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.header.tvTitle.text = getString(R.string.notifications)
        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.tvMessage.setOnClickListener(this)
        binding!!.tvLike.setOnClickListener(this)
        binding!!.tvProfileView.setOnClickListener(this)
        binding!!.tvMissedCall.setOnClickListener(this)
        binding!!.tvRequest.setOnClickListener(this)
        binding!!.tvFavorites.setOnClickListener(this)
        binding!!.tvBlimps.setOnClickListener(this)
        binding!!.tvFlirt.setOnClickListener(this)
        binding!!.tvMsgRequest.setOnClickListener(this)
        binding!!.tvNotification.setOnClickListener(this)
        binding!!.tvImageLike.setOnClickListener(this)
        binding!!.tvInviteDates.setOnClickListener(this)

        // Pull-to-refresh only starts a new fetch. The spinner is stopped later by the
        // isShowLoader_2 observer, not here.
        binding!!.srlNotification.setOnRefreshListener {
            mNotificationViewModel.unreadNotificationCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the counts after the user returns from a category
        // screen that may have changed them.
        mNotificationViewModel.unreadNotificationCount()
    }

    override fun observeProperties() {
        mNotificationViewModel.onGetNotificationCountSuccess().observe(this) {
            // If a response has no data, nothing is written, so the labels keep their previous
            // counts.
            it.data?.let {
                // Each count is formatted through a string template, so a profileViewCount of 3
                // shows as "3". Message and missed-call rows have no count label here.
                binding!!.tvViewsCount.text = "${it.profileViewCount}"
                binding!!.tvLikeCount.text = "${it.likeCount}"
                binding!!.tvFavoriteCount.text = "${it.addFavCount}"
                binding!!.tvBlimpsCount.text = "${it.blimpLikeCount}"
                binding!!.tvFlirtCount.text = "${it.flirtCount}"
                binding!!.tvMsgRequestCount.text = "${it.requestCount}"
                binding!!.tvImageLikeCount.text = "${it.imageLikeCount}"
            }
        }

        mNotificationViewModel.isShowLoader_2().observe(this) {
            binding!!.srlNotification.isRefreshing = it
        }
    }

    override fun onClick(view: View?) {
        // A null view or an id not listed here matches no branch, so the tap is ignored.
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.tvMessage -> {
                openLikeActivity("Message")
            }

            R.id.tvLike -> {
                // Likes and profile views open CrushZoneActivity, unlike the other categories, and
                // each passes its own "isFrom" value.
                startActivity(
                    Intent(this, CrushZoneActivity::class.java).putExtra(
                        "isFrom",
                        "Like"
                    )
                )
                // The incoming screen slides in with slide_left, while the outgoing screen stays
                // still with slide_nothing.
                overridePendingTransition(
                    R.anim.slide_left,
                    R.anim.slide_nothing
                ) // Set transition animation
            }

            R.id.tvProfileView -> {
                startActivity(
                    Intent(this, CrushZoneActivity::class.java).putExtra(
                        "isFrom",
                        "Views"
                    )
                )
                overridePendingTransition(
                    R.anim.slide_left,
                    R.anim.slide_nothing
                ) // Set transition animation
            }

            R.id.tvMissedCall -> {
                openLikeActivity("MissedCall")
            }

            R.id.tvRequest -> {
                // Requests go to YourRequestActivity with no extra. This differs from
                // tvMsgRequest, which opens YourLikeActivity with "Request".
                startActivity(Intent(this, YourRequestActivity::class.java))
                overridePendingTransition(
                    R.anim.slide_left,
                    R.anim.slide_nothing
                ) // Set transition animation
            }

            R.id.tvFavorites -> {
                openLikeActivity("Favourites")
            }

            R.id.tvBlimps -> {
                openLikeActivity("Blimp")
            }

            R.id.tvFlirt -> {
                openLikeActivity("Flirt")
            }

            R.id.tvMsgRequest -> {
                openLikeActivity("Request")
            }

            R.id.tvImageLike -> {
                openLikeActivity("Imagelike")
            }

            R.id.tvInviteDates -> {
                startActivity(Intent(this, InviteDatesActivity::class.java))
                overridePendingTransition(
                    R.anim.slide_left,
                    R.anim.slide_nothing
                ) // Set transition animation
            }
        }
    }

    /**
     * Shared route for the categories shown by YourLikeActivity. The isFrom string is passed
     * exactly as given, so "Imagelike" and "Favourites" reach the next screen spelled and cased
     * that way.
     */
    private fun openLikeActivity(isFrom: String) {
        startActivity(Intent(this, YourLikeActivity::class.java).putExtra("isFrom", isFrom))
        overridePendingTransition(
            R.anim.slide_left,
            R.anim.slide_nothing
        ) // Set transition animation
    }

}
