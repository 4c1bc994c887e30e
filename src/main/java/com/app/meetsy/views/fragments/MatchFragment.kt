/*
 * Shows the user's matches in a two-column grid. onCreateView inflates the binding and requests
 * the list from HomeViewModel when a network is available, or shows an error dialog otherwise. It
 * then registers LiveData observers that switch between the grid and an empty-state layout.
 * Adapter callbacks come back here: a dislike opens a confirmation dialog whose confirm button
 * asks the view model to unmatch, and a successful unmatch triggers a fresh fetch. A view click
 * opens the detail screen for that user id.
 */
package com.app.meetsy.views.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentMatchBinding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.activities.ViewDetailActivity
import com.app.meetsy.views.adapters.MatchAdapter
import com.app.meetsy.views.interfaces.OnMatchClickListener
import com.app.meetsy.views.utils.NetworkUtils

class MatchFragment : Fragment(), OnMatchClickListener {

    /**
     * Assigned in onCreateView. Every use below asserts non-null with !!, so those uses must only
     * run after inflation.
     */
    private var binding: FragmentMatchBinding? = null
    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than to the host
     * activity.
     */
    private val mHomeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    private val mMatchAdapter: MatchAdapter by lazy {
        MatchAdapter(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchBinding.inflate(inflater, container, false)
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // Asks only for matches with the "Matched" status. The result arrives through
            // onGetMatchesListSuccess, which is observed just below.
            mHomeViewModel.myMatches("Matched")
        } else {
            DialogUtils.showErrorDialog(
                requireContext(),
                getString(R.string.connection_error),
                getString(R.string.please_check_your_connection)
            )
        }
        // Observing right after the request is enough, because LiveData hands its latest value to
        // an observer once it becomes active.
        observerProperties()
        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_mathes_found)
        binding!!.noDataLayout.tvSubTitle.text = getString(R.string.you_have_not_created_match)

        binding!!.rvMatch.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.rvMatch.adapter = mMatchAdapter


        return binding!!.root
    }

    private fun observerProperties() {
        mHomeViewModel.onGetMatchesListSuccess().observe(viewLifecycleOwner, {
            // A null or empty list hides the grid and its header views and shows the empty layout.
            // The adapter keeps whatever items it held before, but they stay hidden.
            if (it.data.isNullOrEmpty()) {
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                binding!!.tvDay.visibility = View.GONE
                binding!!.tvSubTitle.visibility = View.GONE
                binding!!.v1.visibility = View.GONE
                binding!!.v2.visibility = View.GONE
                binding!!.rvMatch.visibility = View.GONE
            } else {
                mMatchAdapter.updateData(it.data)
                binding!!.noDataLayout.root.visibility = View.GONE
                binding!!.rvMatch.visibility = View.VISIBLE
                binding!!.tvSubTitle.visibility = View.VISIBLE
                binding!!.tvDay.visibility = View.VISIBLE
                binding!!.v1.visibility = View.VISIBLE
                binding!!.v2.visibility = View.VISIBLE
            }
        })


        // Any non-null unmatch result refetches the list, so the removed user leaves the grid.
        mHomeViewModel.onUnMatchUserSuccess().observe(viewLifecycleOwner, {
            if (it != null) {
                mHomeViewModel.myMatches("Matched")
            }
        })

        mHomeViewModel.isShowLoader_2().observe(viewLifecycleOwner, {
            binding!!.pbMatches.visibility = if (it) View.VISIBLE else View.GONE
        })

    }

    override fun onDisLikeClick(id: String) {
        showConfirmationDialog(id)
    }

    override fun onViewClick(id: String) {
        startActivity(
            Intent(requireContext(),ViewDetailActivity::class.java).putExtra("otherUserId",id)
        )
       (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)

    }

    override fun onLikeClick(id: String) {

    }


    private fun showConfirmationDialog(id: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps will not close the dialog, so only the two buttons below
        // can dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_confirmation_dialog)

        // A transparent window background lets the custom layout's own shape show through.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvUnMatch = dialog.findViewById<TextView>(R.id.tvAction)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)

        // The dialog closes before the request is sent. The outcome reaches the
        // onUnMatchUserSuccess observer, which then reloads the list.
        tvUnMatch.setOnClickListener {
            dialog.dismiss()
            mHomeViewModel.unMatchUser(id)
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
