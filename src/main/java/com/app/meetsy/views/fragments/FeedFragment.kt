/*
 * Shows a stack of user profiles, one card at a time: swiping right likes, swiping left rejects,
 * and more profiles are paged in from HomeViewModel as the stack runs low. Loading starts with a
 * profile fetch. Its observer stores the profile, seeds the shared currentLat/currentLong when no
 * location is known, and loads page 1. Page 1 replaces the adapter's list and later pages append
 * to it. Swipes, like/dislike buttons and rejections made on the detail screen all remove a card
 * and then call afterCardRemoved, which may fetch the next page and refreshes the empty state.
 */
package com.app.meetsy.views.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.repository.models.home.NewHomeUserList
import com.app.meetsy.repository.models.registration.GetProfileResponse
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.activities.MatchActivity
import com.app.meetsy.views.activities.VerificationPaymentActivity
import com.app.meetsy.views.activities.ViewDetailActivity
import com.app.meetsy.views.adapters.CardStackAdapter
import com.app.meetsy.views.dialgofragments.FilterBottomSheetFragment
import com.app.meetsy.views.interfaces.OnHomeClickListener
import com.app.meetsy.views.utils.CardSwipeCount
import com.google.android.gms.location.LocationServices

class FeedFragment : Fragment(), OnHomeClickListener {

    private var rvFeed: RecyclerView? = null
    private var pbFeed: View? = null
    private var tvNoData: TextView? = null

    //Variables
    private var page = 1
    /**
     * True from loadFeed until the data or message observer answers. It prevents a second page
     * request while one is pending, and lets the message observer ignore messages that don't
     * answer a load.
     */
    private var isLoading = false
    /**
     * Total profiles the server reports. Paging stops once page * LIMIT reaches it; for example,
     * page 3 with LIMIT 10 covers all 30 of 30.
     */
    private var mTotalCount = 0
    /**
     * Null means no filter tab has been chosen. Otherwise it holds "1" for All or "0", and it
     * overrides the profile's saved user_is_all.
     */
    private var mIsAll: String? = null
    /**
     * loadFeed does nothing until the profile observer sets this.
     */
    private var mProfile: GetProfileResponse? = null
    /**
     * Only one card is kept for rewind. Each removal overwrites it and a rewind clears it.
     */
    private var mLastSwiped: NewHomeUserList? = null

    /*****View Models*****/
    private val mHomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    private val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    private val mCardStackAdapter by lazy { CardStackAdapter(this) }

    //Removes a profile rejected on its detail screen
    private val mViewDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The detail screen returns the rejected user's id. If that card is no longer in
                // the stack, nothing changes. No profileAction or swipe quota is spent here.
                val rejectedUid = result.data?.getStringExtra("rejectedUid") ?: ""
                val index = mCardStackAdapter.mHomeDataList.indexOfFirst { it.user_id == rejectedUid }
                if (index != -1) {
                    mLastSwiped = mCardStackAdapter.mHomeDataList[index]
                    mCardStackAdapter.removeItem(index)
                    afterCardRemoved()
                }
            }
        }

    //Reloads the feed once the filters are saved
    private val mFilterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Clearing mIsAll lets the newly saved profile filters decide. The profile fetch then
            // reloads page 1 through its observer.
            mIsAll = null
            mLoginRegisterViewModel.getProfile()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_feed, container, false)
        rvFeed = view.findViewById(R.id.csvFeed)
        pbFeed = view.findViewById(R.id.pbFeed)
        tvNoData = view.findViewById(R.id.tvNoData)

        // One card at a time: the top card is swiped away to reveal the next
        rvFeed!!.layoutManager = object : LinearLayoutManager(requireContext()) {
            // Vertical scrolling is off, so only the top card is reachable. Cards leave only by
            // swiping or through the buttons.
            override fun canScrollVertically(): Boolean = false
        }
        rvFeed!!.adapter = mCardStackAdapter
        // Swipe only, no drag. Right maps to Like; any other direction maps to Reject.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val data = mCardStackAdapter.mHomeDataList[position]
                val action = if (direction == ItemTouchHelper.RIGHT) "Like" else "Reject"
                // When the quota refuses the swipe, rebinding the item brings the swiped-off card
                // back into place.
                if (!swipeCard(data.user_id, action)) {
                    mCardStackAdapter.notifyItemChanged(position)
                }
            }
        }).attachToRecyclerView(rvFeed)

        // Registered for each view and unregistered in onDestroyView; the two calls must stay
        // paired.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mFilterReceiver, IntentFilter("filter"))

        observer()
        // The location lookup is asynchronous. If it finishes after the profile observer has run,
        // page 1 has already used the profile's saved coordinates.
        updateCurrentLocation()
        mLoginRegisterViewModel.getProfile()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mFilterReceiver)
        rvFeed = null
        pbFeed = null
        tvNoData = null
    }

    private fun observer() {
        mLoginRegisterViewModel.onGetProfileSuccess().observe(viewLifecycleOwner) { response ->
            val data = response.data ?: return@observe
            mProfile = data
            // Saved profile coordinates are used only when no device location has been recorded.
            // Values that don't parse become 0.0.
            if (currentLat == 0.0 && currentLong == 0.0) {
                currentLat = data.user_lat.toDoubleOrNull() ?: 0.0
                currentLong = data.user_lng.toDoubleOrNull() ?: 0.0
            }
            loadFeed(1)
        }

        mHomeViewModel.onGetNewHomeDataSuccess().observe(viewLifecycleOwner) { response ->
            isLoading = false
            mTotalCount = response.data.count
            val list = response.data.data.orEmpty().toMutableList()
            // Page 1 replaces the stack; later pages are appended through updateDataNew.
            if (page == 1) {
                mCardStackAdapter.updateData(list)
            } else {
                mCardStackAdapter.updateDataNew(list)
            }
            showNoData()
        }

        mHomeViewModel.onGetMessage().observe(viewLifecycleOwner) {
            // Messages that arrive with no load pending are ignored. A failed first page clears
            // the stack, while a failed later page keeps the cards already shown.
            if (!isLoading) return@observe
            isLoading = false
            if (page == 1) mCardStackAdapter.updateData(mutableListOf())
            showNoData()
        }

        mHomeViewModel.onProfileActionSuccess().observe(viewLifecycleOwner) {
            // Only a Matched result opens the match screen. It passes the chat thread id plus both
            // users' names and images.
            if (it != null && it.data.actionResult.likes_status == "Matched") {
                startActivity(
                    Intent(requireContext(), MatchActivity::class.java)
                        .putExtra("threadId", it.data.threadId)
                        .putExtra("otherUserId", it.data.actionResult.likes_other_user)
                        .putExtra("myUserName", it.data.myProfileResult.user_name)
                        .putExtra("otherUserName", it.data.otherUser.user_name)
                        .putExtra("myProfileImage", it.data.myProfileResult.profile_image)
                        .putExtra("otherProfileImage", it.data.otherUser.profile_image)
                )
                (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }

        mHomeViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            pbFeed?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Both view models drive the same progress bar, so whichever reports last sets its
        // visibility.
        mLoginRegisterViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            pbFeed?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    //Device position for the feed and the distance on profiles
    private fun updateCurrentLocation() {
        // Without fine-location permission nothing is requested, and the stored coordinates stay
        // as they are.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        currentLat = location.latitude
                        currentLong = location.longitude
                    }
                }
        }
    }

    private fun loadFeed(pageNo: Int) {
        // With no profile yet, no request is sent and page and isLoading stay untouched.
        val profile = mProfile ?: return
        page = pageNo
        isLoading = true
        val lat = currentLat.toString()
        val lng = currentLong.toString()
        // Any filter signal, a chosen tab or any saved filter field, selects newHomeData with the
        // full filter set. Otherwise newHomeData2 sends only position and paging.
        val hasFilter = mIsAll != null || profile.user_is_all.isNotEmpty() ||
                profile.user_selected_gender.isNotEmpty() || !profile.user_selected_distance.isNullOrEmpty() ||
                !profile.user_selected_min_age.isNullOrEmpty() || !profile.user_selected_max_age.isNullOrEmpty()
        if (hasFilter) {
            mHomeViewModel.newHomeData(
                profile.user_selected_gender, lat, lng,
                profile.user_selected_country_code.ifEmpty { profile.user_country_code },
                profile.user_selected_distance ?: "",
                profile.user_selected_min_age ?: "", profile.user_selected_max_age ?: "",
                profile.user_id, page, LIMIT, mIsAll ?: profile.user_is_all
            )
        } else {
            mHomeViewModel.newHomeData2(lat, lng, page, LIMIT)
        }
    }

    private fun showNoData() {
        val isEmpty = mCardStackAdapter.itemCount == 0
        tvNoData?.text = getString(R.string.no_profiles_available_at_this_moment)
        tvNoData?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        rvFeed?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    //Reject or like the profile [uid]; false when the swipe quota is used up
    private fun swipeCard(uid: String, action: String): Boolean {
        // Only users with an empty userPaid are counted. With 1 swipe left, the swipe goes through
        // and the count drops to 0; the next swipe opens the payment popup and is refused. Paid
        // users skip the counter.
        if (CardSwipeCount.userPaid.isEmpty()) {
            if (CardSwipeCount.userSwipeCount <= 0) {
                showVerificationPaymentPopup()
                return false
            }
            CardSwipeCount.setUserSwipeCount(CardSwipeCount.userSwipeCount - 1)
        }
        // The card is found by id, not position, so swipes and button clicks remove the same
        // entry. The server action is still sent when no card matches.
        val index = mCardStackAdapter.mHomeDataList.indexOfFirst { it.user_id == uid }
        if (index != -1) {
            mLastSwiped = mCardStackAdapter.mHomeDataList[index]
            mCardStackAdapter.removeItem(index)
        }
        mHomeViewModel.profileAction(action, uid, true)
        afterCardRemoved()
        return true
    }

    private fun afterCardRemoved() {
        // Prefetches when two or fewer cards remain, no load is pending and more profiles exist.
        // With page 1, LIMIT 10 and mTotalCount 25, 10 < 25, so page 2 is loaded.
        if (mCardStackAdapter.itemCount <= 2 && !isLoading && page * LIMIT < mTotalCount) {
            loadFeed(page + 1)
        }
        showNoData()
    }

    //Pop-up for the profile verification payment
    private fun showVerificationPaymentPopup() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only Verify or the close icon dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.verify_your_profile_popup)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<Button>(R.id.btnVerify).setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), VerificationPaymentActivity::class.java).putExtra("isFrom", "Home"))
            (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        dialog.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onDisLikeClick(id: String, likeStatus: String) {
        // Button dislikes and likes take the same quota path as swipes. The Boolean result is not
        // needed because no card was moved off its place.
        swipeCard(id, "Reject")
    }

    override fun onLikeClick(id: String, likeStatus: String) {
        swipeCard(id, "Like")
    }

    //Favourite toggle
    override fun onMatchClick(id: String, isFavAdded: Boolean) {
        // The favourite flag is not used; only the id is sent.
        mHomeViewModel.addToFavorites(id)
    }

    override fun onViewClick(id: String) {
        // Launched for a result, so a rejection on the detail screen can remove the card here.
        mViewDetailLauncher.launch(Intent(requireContext(), ViewDetailActivity::class.java).putExtra("otherUserId", id))
        (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    //Brings back the last swiped profile
    override fun onRewindClick(id: String) {
        // Restores only the most recently removed card, at the top. A second rewind does nothing
        // until another card is removed. The card is reinserted locally, with no server call.
        val last = mLastSwiped ?: return
        mLastSwiped = null
        mCardStackAdapter.mHomeDataList.add(0, last)
        mCardStackAdapter.notifyItemInserted(0)
        rvFeed?.scrollToPosition(0)
        showNoData()
    }

    override fun onFilterClick(type: String) {
        // Any type other than "All" maps to "0".
        mIsAll = if (type == "All") "1" else "0"
        loadFeed(1)
    }

    override fun onFilterIconClick() {
        FilterBottomSheetFragment().show(childFragmentManager, "")
    }

    companion object {
        /**
         * Page size sent with every feed request and used in the paging check.
         */
        const val LIMIT = 10
    }
}
