/*
 * Shows a paged two-column grid of pillow users loaded through HomeViewModel. It also offers
 * pull-to-refresh, an audience filter sheet, and shortcuts to the picture editor and coin purchase
 * screens. onCreateView wires the grid, scroll paging and click listeners, registers the LiveData
 * observers, then requests page 1. The scroll listener, loadFirstPage and the observers share
 * page, isLoading, mTotalCount and mQuery: a request sets page and isLoading, and the next success
 * or message response clears isLoading and uses page to decide how the rows are applied.
 */
package com.app.meetsy.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentPillowBinding
import com.app.meetsy.repository.models.PojoGender
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.activities.AddPillowPictureActivity
import com.app.meetsy.views.activities.PurchaseCoinsActivity
import com.app.meetsy.views.adapters.AudienceAdapter
import com.app.meetsy.views.adapters.PillowListAdapter
import com.app.meetsy.views.dialgofragments.PillowProfileDetailDialogFragment
import com.app.meetsy.views.interfaces.OnPillowClickListeners
import com.google.android.material.bottomsheet.BottomSheetDialog

class PillowFragment : Fragment(), View.OnClickListener, OnPillowClickListeners {

    private var binding: FragmentPillowBinding? = null
    /**
     * Number of the page last requested; 1 means the next response replaces the list rather than
     * extending it.
     */
    private var page = 1
    /**
     * True from a request until its success or message response, so scrolling cannot fire a second
     * request meanwhile.
     */
    private var isLoading = false
    /**
     * Total row count reported by the server; paging stops once the adapter holds this many rows.
     */
    private var mTotalCount = 0
    /**
     * Audience sent with every request; it stays the same across refreshes and later pages.
     */
    private var mQuery = ""
    /**
     * Last audience tapped in the filter sheet; it only reaches mQuery when Continue is pressed.
     */
    private var mSelectedAudience = ""

    private val mHomeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    /**
     * Both adapters receive this fragment as their OnPillowClickListeners, so row and audience
     * taps come back to onListClick and onAudienceClick.
     */
    private val mPillowListAdapter: PillowListAdapter by lazy { PillowListAdapter(this) }
    private val mAudienceAdapter: AudienceAdapter by lazy { AudienceAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPillowBinding.inflate(inflater, container, false)

        binding!!.rvPillow.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.rvPillow.adapter = mPillowListAdapter
        binding!!.rvPillow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) turns false at the bottom of the grid. For example, with
                // mTotalCount 45 and 40 rows shown the next page is requested, and at 45 rows no
                // more requests go out.
                if (!recyclerView.canScrollVertically(1) && !isLoading && mPillowListAdapter.itemCount < mTotalCount) {
                    isLoading = true
                    page += 1
                    binding!!.loadMore.root.visibility = View.VISIBLE
                    mHomeViewModel.getPillowList(page, mQuery)
                }
            }
        })
        // A pull-to-refresh restarts from page 1 and keeps the current audience filter.
        binding!!.srlPillow.setOnRefreshListener { loadFirstPage() }

        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_user_online_for_pillow)
        binding!!.noDataLayout.tvSubTitle.text = ""

        binding!!.tvFilter.setOnClickListener(this)
        binding!!.ivEdit.setOnClickListener(this)
        binding!!.ivCoin.setOnClickListener(this)
        binding!!.tvPurchaseCoins.setOnClickListener(this)

        observerProperties()
        loadFirstPage()
        return binding!!.root
    }

    private fun loadFirstPage() {
        page = 1
        // Set here too so the scroll listener stays idle while the first page loads.
        isLoading = true
        mHomeViewModel.getPillowList(page, mQuery)
    }

    private fun observerProperties() {
        mHomeViewModel.onGetPillowListSuccess().observe(viewLifecycleOwner) { response ->
            binding!!.srlPillow.isRefreshing = false
            binding!!.loadMore.root.visibility = View.GONE
            isLoading = false
            mTotalCount = response.data.count
            val list = response.data.data.orEmpty()
            // Page 1 hands the rows to updateData, any later page to updateDataNew.
            if (page == 1) {
                mPillowListAdapter.updateData(list)
            } else {
                mPillowListAdapter.updateDataNew(list)
            }
            // Emptiness is judged on the adapter after the update, so an empty later page leaves
            // the earlier rows on screen.
            val isEmpty = mPillowListAdapter.itemCount == 0
            binding!!.noDataLayout.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding!!.rvPillow.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        mHomeViewModel.onGetMessage().observe(viewLifecycleOwner) {
            binding!!.srlPillow.isRefreshing = false
            binding!!.loadMore.root.visibility = View.GONE
            isLoading = false
            // A message on page 1 clears the grid and shows the empty state; on later pages the
            // existing rows stay and only the footer loader is hidden.
            if (page == 1) {
                mPillowListAdapter.updateData(emptyList())
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                binding!!.rvPillow.visibility = View.GONE
            }
        }

        mHomeViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            // The full-screen loader appears only for page 1; later pages use the loadMore footer
            // shown by the scroll listener.
            binding!!.pbBlimps.root.visibility = if (it && page == 1) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvFilter -> showAudienceFilter()

            R.id.ivEdit -> {
                // The host activity must be a BaseActivity, because the cast below throws
                // otherwise. The transition is set right after startActivity so the slide applies
                // to this launch.
                startActivity(Intent(requireContext(), AddPillowPictureActivity::class.java))
                (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }

            R.id.ivCoin, R.id.tvPurchaseCoins -> {
                startActivity(Intent(requireContext(), PurchaseCoinsActivity::class.java).putExtra("isFrom", "Other"))
                (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
    }

    //Audience filter (gender of the listed pillow users)
    private fun showAudienceFilter() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        val view = layoutInflater.inflate(R.layout.pillow_filter_bottom_sheet, null)
        val rvAudience = view.findViewById<RecyclerView>(R.id.rvAudience)
        // Four columns, so the four audience options sit on one row.
        rvAudience.layoutManager = GridLayoutManager(requireContext(), 4)
        rvAudience.adapter = mAudienceAdapter
        mAudienceAdapter.updateData(
            mutableListOf(
                PojoGender(image = R.drawable.ic_all_icon_new, name = "All"),
                PojoGender(image = R.drawable.ic_male_icon_new, name = "Male"),
                PojoGender(image = R.drawable.ic_female_icon_new, name = "Female"),
                PojoGender(image = R.drawable.ic_other_icon_new, name = "Other")
            )
        )
        view.findViewById<AppCompatButton>(R.id.btnContinue).setOnClickListener {
            dialog.dismiss()
            // For example, choosing "Female" sends "Female" as the query, and choosing "All" sends
            // the empty string. Since mSelectedAudience is never reset, pressing Continue without
            // a new tap reuses the previous choice.
            mQuery = if (mSelectedAudience == "All") "" else mSelectedAudience
            loadFirstPage()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onAudienceClick(name: String) {
        mSelectedAudience = name
    }

    override fun onListClick(
        uid: String, name: String, image: String, pillowId: String,
        pillowMode: String, pillowType: String, pillowUrl: String
    ) {
        // Passes the tapped row's fields straight to the detail dialog, which is hosted by
        // childFragmentManager so it belongs to this fragment.
        PillowProfileDetailDialogFragment.newInstance(uid, name, image, pillowId, pillowMode, pillowType, pillowUrl)
            .show(childFragmentManager, "")
    }
}
