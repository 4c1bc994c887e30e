/*
 * Shows the user's invited dates in a list and lets them accept or reject each one. init binds the
 * layout, requests the date list from the rewards view model and connects the header and adapter.
 * observeProperties reacts to list results, accept or reject results and loader state. Adapter
 * callbacks send a date id and status to the view model, and each successful action reloads the
 * list.
 */
package com.app.meetsy.views.activities

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMyRewardsListBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.RewardsViewModel
import com.app.meetsy.views.adapters.InviteDatesListAdapter
import java.util.HashMap

class InviteDatesActivity : BaseActivity(), View.OnClickListener,
    InviteDatesListAdapter.OnInviteActionClick {

    /**
     * Assigned in init, and every later use force-unwraps it, so it must be set before any
     * observer fires.
     */
    private var binding: ActivityMyRewardsListBinding? = null
    /**
     * The adapter gets this activity as its accept/reject callback.
     */
    private val mMyRewardsListAdapter: InviteDatesListAdapter by lazy { InviteDatesListAdapter(this) }
    private val mRewardsViewModel: RewardsViewModel by lazy { ViewModelProvider(this).get(RewardsViewModel::class.java) }

    /**
     * No view model is handed to the base class, so the rewards view model is kept locally
     * instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getContentId(): Int {
        return R.layout.activity_my_rewards_list
    }

    override fun init() {
        binding = ActivityMyRewardsListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        mRewardsViewModel.myDateList("api/project/user/date/list?myDates=1")
        binding!!.apply {
            header.tvTitle.text = getString(R.string.invite_dates)
            rvRewards.adapter = mMyRewardsListAdapter
            noDataLayout.tvTitle.text = getString(R.string.no_requests_found)
            noDataLayout.tvSubTitle.visibility = View.GONE

            header.ivBack.setOnClickListener(this@InviteDatesActivity)
        }
    }

    override fun observeProperties() {
        // A null or empty data list shows the no-data layout and hides the list; otherwise the
        // visibility is swapped and the data goes to the adapter.
        mRewardsViewModel.onGetMyDateListSuccess().observe(this) { response ->
            if (response.data.isNullOrEmpty()) {
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                binding!!.rvRewards.visibility = View.GONE
            } else {
                binding!!.noDataLayout.root.visibility = View.GONE
                binding!!.rvRewards.visibility = View.VISIBLE
                mMyRewardsListAdapter.updateData(response.data)
            }
        }
        mRewardsViewModel.onInviteDateActionSuccess().observe(this) { response ->
            if (response != null){
                // Uses the same path as init, so the list refreshes after every non-null action
                // response.
                mRewardsViewModel.myDateList("api/project/user/date/list?myDates=1")
            }
        }

        mRewardsViewModel.isShowLoader().observe(this) {
            binding!!.pbLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Accept and reject build the same params, and the status value comes from the adapter.
     */
    override fun onAcceptClick(id: String, status: String) {
        val params = HashMap<String, String>()
        params["date_id"] = id
        params["date_status"] = status

        mRewardsViewModel.invitedDateAction(params)
    }

    override fun onRejectClick(id: String, status: String) {
        val params = HashMap<String, String>()
        params["date_id"] = id
        params["date_status"] = status
        mRewardsViewModel.invitedDateAction(params)
    }
}
