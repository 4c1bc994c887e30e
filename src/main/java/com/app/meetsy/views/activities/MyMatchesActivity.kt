/*
 * Lists the user's matches in a two-column grid and lets one of them be picked before opening
 * ChooseDatingLocationActivity. Matches are requested once in init with the "Matched" filter, so
 * unlike the favourites screen this list is not fetched again on resume. onSelectUser stores the
 * chosen id and enables the Next button. onClick then reads that shared state: with no id it shows
 * an error toast, otherwise it passes the id on as "otherUserId". Every observer dereferences
 * binding with !!, so they rely on init having set it first.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMyMathesBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.adapters.RewardsMatchAdapter

class MyMatchesActivity : BaseActivity(), View.OnClickListener {

    override fun getViewModel(): BaseViewModel? = null

    private var binding: ActivityMyMathesBinding? = null
    /**
     * Stays empty until onSelectUser receives a non-empty id; the Next branch of onClick checks
     * it.
     */
    private var mSelectedUserId = ""
    private val mRewardsMatchAdapter: RewardsMatchAdapter by lazy { RewardsMatchAdapter(this) }
    private val mHomeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun getContentId(): Int {
        return R.layout.activity_my_mathes
    }

    override fun init() {
        binding = ActivityMyMathesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Asked for only here, so the grid keeps the data from the first load for the whole life
        // of the activity.
        mHomeViewModel.myMatches("Matched")
        binding!!.rvMatch.adapter = mRewardsMatchAdapter
        // A span count of 2 places two match cards in each row.
        binding!!.rvMatch.layoutManager = GridLayoutManager(this, 2)
        binding!!.header.tvTitle.text = getString(R.string.my_matches)
        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.btnNext.setOnClickListener(this)
    }

    override fun observeProperties() {
        mHomeViewModel.onGetMatchesListSuccess().observe(this, Observer {
            if (it.data.isNullOrEmpty()) {
                binding!!.rvMatch.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                // The empty-state texts are set only in this branch, so they appear whenever the
                // result is null or empty.
                binding!!.noDataLayout.tvTitle.text = getString(R.string.no_mathes_found)
                binding!!.noDataLayout.tvSubTitle.text =
                    getString(R.string.you_have_not_created_match)
            } else {
                binding!!.rvMatch.visibility = View.VISIBLE
                mRewardsMatchAdapter.updateData(it.data!!)
                binding!!.noDataLayout.root.visibility = View.GONE
            }
        })

        mHomeViewModel.isShowLoader_2().observe(this, Observer {
            binding!!.pbNotification.root.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.btnNext -> {
                // This check stops navigation when no user has been selected, even if the button
                // can still be tapped.
                if (mSelectedUserId.isEmpty()) {
                    showErrorToast(getString(R.string.please_select_user))
                } else {
                    startActivity(
                        Intent(this, ChooseDatingLocationActivity::class.java).putExtra(
                            "otherUserId",
                            mSelectedUserId
                        )
                    )
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        }
    }

    fun onSelectUser(userId: String) {
        // An empty id is ignored, so the earlier selection and button state remain; a new
        // non-empty id replaces the earlier one, and nothing here disables the button again.
        if (userId.isNotEmpty()) {
            mSelectedUserId = userId
            // Together with alpha 1f this shows Next as active once a user is chosen.
            binding!!.btnNext.isEnabled = true
            binding!!.btnNext.alpha = 1f
        }
    }
}
