/*
 * Shows the members of one tribe in a bottom sheet titled with the tribe name. newInstance stores
 * the tribe id and name as arguments. onCreateView reads them, requests the user list from a
 * TribeViewModel scoped to this fragment, and registers observers that switch between the list,
 * the empty message and the progress bar. onViewClick opens a member's detail screen and closes
 * the sheet.
 */
package com.app.meetsy.views.dialgofragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentTribeMembersListBinding
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.activities.ViewDetailActivity
import com.app.meetsy.views.adapters.TribeMembersListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TribeMembersListBSFragment : BottomSheetDialogFragment(),
    View.OnClickListener {

    private var binding: FragmentTribeMembersListBinding? = null
    private var tribeId = ""
    private var tribeName = ""

    /**
     * Created on first use in onCreateView and given this fragment.
     */
    private val mTribeMembersListAdapter: TribeMembersListAdapter by lazy {
        TribeMembersListAdapter(this)
    }
    private val mTribeViewModel: TribeViewModel by lazy {
        ViewModelProvider(this).get(TribeViewModel::class.java)
    }


    companion object {
        const val ARG_TRIBE_NAME = "tribeName"
        const val ARG_TRIBE_ID = "tribeId"

        fun newInstance(id: String, name: String): TribeMembersListBSFragment {
            val fragment = TribeMembersListBSFragment()
            val args = Bundle().apply {
                putString(ARG_TRIBE_ID, id)
                putString(ARG_TRIBE_NAME, name)
            }
            fragment.arguments = args
            return fragment
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTribeMembersListBinding.inflate(inflater, container, false)
        // A missing argument becomes an empty string, so the title can be blank and the request is
        // sent with an empty id.
        arguments?.let {
            tribeId = it.getString(ARG_TRIBE_ID) ?: ""
            tribeName = it.getString(ARG_TRIBE_NAME) ?: ""
        }
        binding?.tvTitle?.text = tribeName

        // The request is sent before the observers are registered; they are tied to
        // viewLifecycleOwner.
        mTribeViewModel.getTribeUserList(tribeId)
        observer()
        binding?.rvRequest?.adapter = mTribeMembersListAdapter
        // The binding was assigned just above, so the assertion does not fail here.
        return binding?.root!!
    }

    private fun observer() {
        mTribeViewModel.onGetTribeUsersListSuccess().observe(viewLifecycleOwner) {
            // A null or empty result shows tvNoData and leaves the adapter's previous data
            // unchanged.
            if (!it.data.isNullOrEmpty()) {
                binding?.tvNoData?.visibility = View.GONE
                binding?.rvRequest?.visibility = View.VISIBLE
                mTribeMembersListAdapter.updateData(it.data)
            } else {
                binding?.tvNoData?.visibility = View.VISIBLE
                binding?.rvRequest?.visibility = View.GONE
            }
        }
        mTribeViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            binding?.pbRequest?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog, which uses this style, is created later.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }


    /**
     * Passes the id as "otherUserId", casts the host to BaseActivity for the slide transition,
     * then dismisses the sheet.
     */
    fun onViewClick(userId: String) {
        startActivity(
            Intent(
                requireContext(),
                ViewDetailActivity::class.java
            ).putExtra("otherUserId", userId)
        )
        (activity as BaseActivity).overridePendingTransition(
            R.anim.slide_left, R.anim.slide_nothing
        )
        dismiss()
    }

    /**
     * Only ivCross and btnSubmit close the sheet.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivCross, R.id.btnSubmit -> {
                dismiss()
            }
        }
    }

}
