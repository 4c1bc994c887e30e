/*
 * Shows one filtered list of notifications about the user, such as likes, favourites, profile
 * views or messages, chosen by the "isFrom" extra. That extra sets the header, the empty-state
 * text and the query string sent to NotificationViewModel. init() wires the binding and adapter
 * and requests the first list, and observeProperties() reacts to the list, read, delete and loader
 * LiveData. Row taps return through onViewClick and onDeleteClick. A tap records the row position,
 * asks for an unseen item to be marked read, then opens the profile or shows a membership dialog,
 * using the flag reread in onResume.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityYourLikeBinding
import com.app.meetsy.repository.models.notification.NotificationListResponse
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.NotificationViewModel
import com.app.meetsy.views.adapters.MyLikeAdapter
import com.app.meetsy.views.interfaces.OnNotificationClickListener

class YourLikeActivity : BaseActivity(), View.OnClickListener, OnNotificationClickListener {
    private var binding: ActivityYourLikeBinding? = null
    private val mMYLikeAdapter by lazy { MyLikeAdapter(this) }
    /**
     * Index of the last tapped row. The read-success observer patches this index, so a second tap
     * before the first read result arrives moves the patch to the newer row.
     */
    private var mNotificationPosition = 0
    /**
     * Server filter for the current isFrom value, kept so that a delete can reload the same list.
     */
    private var query: String = ""
    private var isFrom : String = ""
    /**
     * Empty or "0" is treated as no membership by onViewClick.
     */
    private var userHasMembership: String = ""

    private val mNotificationViewModel: NotificationViewModel by lazy {
        ViewModelProvider(this).get(NotificationViewModel::class.java)
    }

    override fun getContentId(): Int {
        return R.layout.activity_your_like
    }

    override fun init() {

        binding = ActivityYourLikeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // If the extra is missing or empty, isFrom stays "". No when branch then matches, no
        // request is sent, and the empty-state title is formatted with "".
        val bundle = intent.getStringExtra("isFrom")
        if (!bundle.isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }

        binding!!.rvLike.adapter = mMYLikeAdapter

        // "Imagelike" gets its own empty message. Every other source formats no_notification_found
        // with the raw isFrom key, for example "Favourites".
        if (isFrom == "Imagelike"){
            binding!!.noDataLayout.tvTitle.text = getString(R.string.not_photo_likes_yet_check_back_later)
            binding!!.noDataLayout.tvSubTitle.visibility = View.GONE
        }else{
            binding!!.noDataLayout.tvTitle.text = String.format(getString(R.string.no_notification_found), isFrom)
            binding!!.noDataLayout.tvSubTitle.visibility = View.GONE
        }

        // API
        when (isFrom) {
            "Like" -> {
                binding!!.header.tvTitle.text = getString(R.string.your_likes)
                // The discover block, whose btnTap opens CrushZoneActivity, is made visible only
                // for "Like" and "Profile".
                binding!!.clDiscover.visibility = View.VISIBLE
                query = "Like"
                mNotificationViewModel.getNotificationList(query)
            }
            "Favourites" -> {
                binding!!.header.tvTitle.text = getString(R.string.who_favorited_you)
                binding!!.clDiscover.visibility = View.GONE
                // The query sent is not always the isFrom key. For example, "Favourites" sends
                // "Fav" and "Profile" sends "Viewprofile".
                query = "Fav"
                mNotificationViewModel.getNotificationList(query)
            }
            "Profile" -> {
                binding!!.header.tvTitle.text = getString(R.string.your_profile_view)
                binding!!.clDiscover.visibility = View.VISIBLE
                query = "Viewprofile"
                mNotificationViewModel.getNotificationList(query)

            }
            "MissedCall" -> {
                binding!!.header.tvTitle.text = getString(R.string.your_missed_call)
                binding!!.clDiscover.visibility = View.GONE
                query = "Favorites"
                mNotificationViewModel.getNotificationList(query)

            }
            "Message" -> {
                binding!!.header.tvTitle.text = getString(R.string.my_message)
                binding!!.clDiscover.visibility = View.GONE
                query = "Message"
                mNotificationViewModel.getNotificationList(query)

            }
            "Request" -> {
                binding!!.header.tvTitle.text = getString(R.string.my_message_requests)
                binding!!.clDiscover.visibility = View.GONE
                query = "Request"
                mNotificationViewModel.getNotificationList(query)

            }
            "Imagelike" -> {
                binding!!.header.tvTitle.text = getString(R.string.see_who_liked_your_image)
                binding!!.clDiscover.visibility = View.GONE
                query = "Imagelike"
                mNotificationViewModel.getNotificationList(query)
            }
            "Flirt" -> {
                binding!!.header.tvTitle.text = getString(R.string.see_who_flirted_with_you)
                binding!!.clDiscover.visibility = View.GONE
                query = "Flirt"
                mNotificationViewModel.getNotificationList(query)
            }
            "Blimp" -> {
                binding!!.header.tvTitle.text = getString(R.string.likes_blimp)
                binding!!.clDiscover.visibility = View.GONE
                query = "blimplike"
                mNotificationViewModel.getNotificationList(query)
            }
        }

        // Click Listener
        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.btnTap.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a membership change made on another screen takes effect here
        // without reloading the list.
        userHasMembership = HelperPreferences.get(this).getMembership() ?: ""
    }

    override fun observeProperties() {

        mNotificationViewModel.onGetNotificationListSuccess().observe(this) {
            // Null or empty data hides the list and shows the no-data layout. The adapter is not
            // updated in that case.
            if (!it.data.isNullOrEmpty()) {

                binding!!.rvLike.visibility = View.VISIBLE
                binding!!.noDataLayout.root.visibility = View.GONE

                // isFrom is passed along so the adapter can tell which source the rows came from.
                mMYLikeAdapter.updateData(it.data, isFrom)

            } else {
                binding!!.rvLike.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE

            }
        }

        mNotificationViewModel.onReadNotificationSuccess().observe(this) {
            if (it != null) {
                (mMYLikeAdapter.mNotificationList[mNotificationPosition] as NotificationListResponse).notification_status =" Seen"

                mMYLikeAdapter.notifyItemChanged(mNotificationPosition)
            }
        }

        mNotificationViewModel.onDeleteNotificationSuccess().observe(this) {
            if (it != null) {
                // A successful delete reloads the whole list with the same query rather than
                // removing the row locally.
                mNotificationViewModel.getNotificationList(query)
            }
        }

        mNotificationViewModel.isShowLoader_2().observe(this) {
            binding!!.pbNotification.root.visibility = if (it) View.VISIBLE else View.GONE
        }

    }

    /**
     * Returns null because this screen reads its view model through mNotificationViewModel and its
     * own observers.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnTap -> {

                startActivity(Intent(this, CrushZoneActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)

            }

        }
    }

    override fun onViewClick(id: String, notificationId: String, status: String, position: Int) {
        mNotificationPosition = position
        // The read request is sent only for the exact status "Unseen" and runs before the
        // membership check, so non-members still mark the item read.
        if (status == "Unseen") {

            mNotificationViewModel.readNotification(notificationId)
        }

        // For example, a stored membership of "0" shows the dialog and returns, so no profile
        // opens, while "1" falls through to navigation.
        if (userHasMembership.isNullOrEmpty() || userHasMembership == "0") {
            DialogUtils.showMembershipDialog(
                this,
                getString(R.string.take_membership_for_all_features),
                getString(R.string.feature_exclusive_for_premium),
            )
            return
        } else {
            // Members open the tapped user's profile, passing the row's id as "otherUserId".
            startActivity(
                Intent(
                    this,
                    ViewDetailActivity::class.java
                ).putExtra("otherUserId", id)
            )
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
    }

    override fun onDeleteClick(id: String) {
        // Only the request is sent here. The list refresh comes from the delete-success observer.
        mNotificationViewModel.deleteNotification(id)
    }
}
