/*
 * Shows the user's date entries, fetched through RewardsViewModel's date-list request, in a
 * RecyclerView, or an empty-state layout when nothing comes back. The init method builds the view
 * binding and starts the request. The observers set up in observeProperties then switch between
 * the list and the empty state, and show or hide the progress overlay. Both observers dereference
 * binding, so they rely on init having set it first.
 */
package com.app.meetsy.views.activities

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMyRewardsListBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.RewardsViewModel
import com.app.meetsy.views.adapters.MyRewardsListAdapter

class MyRewardsListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first access through ViewModelProvider, so the instance is scoped to this
     * activity and survives configuration changes.
     */
    private val mRewardsViewModel: RewardsViewModel by lazy {
        ViewModelProvider(this)[RewardsViewModel::class.java]
    }
    private val mMyRewardsListAdapter: MyRewardsListAdapter by lazy { MyRewardsListAdapter(this) }

    private var binding:ActivityMyRewardsListBinding?=null
    override fun getViewModel(): BaseViewModel? = null

    override fun getContentId(): Int = R.layout.activity_my_rewards_list

    override fun init() {
        binding= ActivityMyRewardsListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The filter goes in as part of the path string. The result arrives later through
        // onGetMyDateListSuccess, so the request can start before the adapter is attached.
        mRewardsViewModel.myDateList("api/project/user/date/list?myDateInvites=1")
        binding!!.header.tvTitle.text = getString(R.string.my_rewards)
        binding!!.rvRewards.adapter = mMyRewardsListAdapter
        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_dates_added_yet)
        // In the empty state only the title is shown; the subtitle is hidden.
        binding!!.noDataLayout.tvSubTitle.visibility = View.GONE
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // A null or empty list shows the empty layout. In that case updateData is not called, so
        // any earlier rows stay in the adapter, hidden.
        mRewardsViewModel.onGetMyDateListSuccess().observe(this) { data ->
            if (!data.data.isNullOrEmpty()) {
                binding!!.noDataLayout.root.visibility = View.GONE
                binding!!.rvRewards.visibility = View.VISIBLE
                mMyRewardsListAdapter.updateData(data.data)
            } else {
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                binding!!.rvRewards.visibility = View.GONE
            }
        }

        // The loader overlay follows the view model's flag on every emission.
        mRewardsViewModel.isShowLoader_2().observe(this) { flag ->
            binding!!.pbLoader.root.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only the back arrow is handled; clicks from any other view id fall through and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }
}
