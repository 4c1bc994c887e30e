/*
 * Lists the user's tribe requests filtered by status, switching between three tabs. init inflates
 * the binding, asks the TribeViewModel for the "Pending" list and registers click handlers.
 * observeProperties subscribes to two LiveData streams: one that swaps between the list and the
 * empty-state layout, and one that shows or hides the loader. Each tab click restyles the three
 * tabs and requests the list again with a different status string, and the answer comes back
 * through that same observer. Every handler dereferences binding with !!, so the handlers depend
 * on init having assigned it before any of them runs.
 */
package com.app.meetsy.views.activities

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMyRequestBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.adapters.MyTribeRequestListAdapter

class MyRequestActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityMyRequestBinding? = null
    /**
     * One lazily built adapter receives every tab's results through updateData, so switching tabs
     * reuses it rather than creating a new list.
     */
    private val mMyTribeRequestListAdapter by lazy { MyTribeRequestListAdapter(this) }

    /**
     * ViewModelProvider scoped to this activity returns the same TribeViewModel for the activity's
     * lifetime, so the observers and the clicks talk to one instance.
     */
    private val mTribeViewModel by lazy {
        ViewModelProvider(this).get(TribeViewModel::class.java)
    }

    override fun getContentId(): Int {
        return R.layout.activity_my_request
    }

    /**
     * Returns null, so nothing is handed to BaseActivity here; the screen works only through
     * mTribeViewModel.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityMyRequestBinding.inflate(layoutInflater)
        // The content view comes from the binding root, and every view below is reached through
        // this binding.
        setContentView(binding!!.root)

        // The first fetch uses the same "Pending" string the Pending tab sends, so the screen
        // opens showing pending requests.
        mTribeViewModel.getMyTribeRequestsList("Pending")

        binding!!.header.tvTitle.text = getString(R.string.my_requests)

        binding!!.rvRequest.adapter = mMyTribeRequestListAdapter

        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_requests_found)
        binding!!.noDataLayout.tvSubTitle.visibility = View.GONE
        binding!!.tvPending.setOnClickListener(this)
        binding!!.tvApproved.setOnClickListener(this)
        binding!!.tvDeclined.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // Non-empty data shows the list and pushes the rows to the adapter. Null or empty data
        // hides the list and shows the no-data layout without calling updateData, so earlier rows
        // stay in the adapter but are not visible.
        mTribeViewModel.onGetMyTribeRequestListSuccess().observe(this, Observer {
            if (it.data.isNullOrEmpty().not()) {
                binding!!.rvRequest.visibility = View.VISIBLE
                binding!!.noDataLayout.root.visibility = View.GONE
                mMyTribeRequestListAdapter.updateData(it.data)
            } else {
                binding!!.rvRequest.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE
            }

        })


        // The loader's visibility follows the boolean directly: true shows it, false hides it.
        mTribeViewModel.isShowLoader_2().observe(this) {
            binding!!.pbLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }

    }

    /**
     * Each tab branch follows the same pattern: bold font and colorLightPink text for the tapped
     * tab, medium font and white text for the other two, and only one of v3, v4 and v5 visible. It
     * then refetches with that tab's status.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvPending -> {
                val font: Typeface? = (ResourcesCompat.getFont(this, R.font.montserrat_bold))
                val font2: Typeface? = (ResourcesCompat.getFont(this, R.font.montserrat_medium))

                binding!!.tvPending.typeface = font
                binding!!.tvApproved.typeface = font2
                binding!!.tvDeclined.typeface = font2

                binding!!.v3.visibility = View.VISIBLE
                binding!!.v4.visibility = View.GONE
                binding!!.v5.visibility = View.GONE

                binding!!.tvPending.setTextColor(ContextCompat.getColor(this, R.color.colorLightPink))
                binding!!.tvApproved.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding!!.tvDeclined.setTextColor(ContextCompat.getColor(this, R.color.white))

                mTribeViewModel.getMyTribeRequestsList("Pending")

            }
            R.id.tvApproved -> {
                val font: Typeface? = (ResourcesCompat.getFont(this, R.font.montserrat_bold))
                val font2: Typeface? = (ResourcesCompat.getFont(this, R.font.montserrat_medium))

                binding!!.tvPending.typeface = font2
                binding!!.tvApproved.typeface = font
                binding!!.tvDeclined.typeface = font2

                binding!!.v3.visibility = View.GONE
                binding!!.v4.visibility = View.VISIBLE
                binding!!.v5.visibility = View.GONE

                binding!!.tvPending.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding!!.tvApproved.setTextColor(ContextCompat.getColor(this, R.color.colorLightPink))
                binding!!.tvDeclined.setTextColor(ContextCompat.getColor(this, R.color.white))

                // The Approved tab asks for the status string "Accepted", not "Approved".
                mTribeViewModel.getMyTribeRequestsList("Accepted")

            }
            R.id.tvDeclined -> {
                val font: Typeface? = (ResourcesCompat.getFont(this, R.font.montserrat_bold))
                val font2: Typeface? = (ResourcesCompat.getFont(this, R.font.montserrat_medium))
                binding!!.tvPending.typeface = font2
                binding!!.tvApproved.typeface = font2
                binding!!.tvDeclined.typeface = font

                binding!!.v3.visibility = View.GONE
                binding!!.v4.visibility = View.GONE
                binding!!.v5.visibility = View.VISIBLE

                binding!!.tvPending.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding!!.tvApproved.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding!!.tvDeclined.setTextColor(ContextCompat.getColor(this, R.color.colorLightPink))

                // The Declined tab asks for the status string "Rejected".
                mTribeViewModel.getMyTribeRequestsList("Rejected")

            }
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }
}
