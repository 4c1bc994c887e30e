/*
 * Shows, in a bottom sheet, the users who reacted to a tribe comment or to a reply. newInstance
 * packs three strings into the arguments. onCreateView reads them back, asks a TribeViewModel
 * scoped to this fragment for one of two user lists depending on the comment type, and registers
 * observers that switch between the list, the empty message and the progress bar. onViewClick
 * opens ViewDetailActivity for the chosen user and closes the sheet.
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
import com.app.meetsy.views.adapters.TribeCommentRactionUserListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TribeCommentReactionsUserListBSFragment : BottomSheetDialogFragment(),
    View.OnClickListener {

    private var binding: FragmentTribeMembersListBinding? = null
    private var tribeId = ""
    private var tribeName = ""
    /**
     * Holds the comment type; "main" picks the top-level comment request, and any other value
     * picks the reply request.
     */
    private var type = ""

    private val mTribeMembersListAdapter: TribeCommentRactionUserListAdapter by lazy {
        TribeCommentRactionUserListAdapter(this)
    }
    private val mTribeViewModel: TribeViewModel by lazy {
        ViewModelProvider(this).get(TribeViewModel::class.java)
    }


    companion object {
        /**
         * The key string is "tribeName", so the third newInstance argument ends up in the
         * tribeName field.
         */
        const val ARG_TYPE = "tribeName"
        const val ARG_ID = "tribeId"
        const val ARG_COMMENT_TYPE = "commentType"

        /**
         * Example: newInstance("main", "42", "x") stores commentType "main", id "42" and "x" under
         * "tribeName".
         */
        fun newInstance(
            commentType: String,
            id: String,
            type: String
        ): TribeCommentReactionsUserListBSFragment {
            val fragment = TribeCommentReactionsUserListBSFragment()
            val args = Bundle().apply {
                putString(ARG_COMMENT_TYPE, commentType)
                putString(ARG_ID, id)
                putString(ARG_TYPE, type)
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
        // A missing argument becomes an empty string rather than null.
        arguments?.let {
            tribeId = it.getString(ARG_ID) ?: ""
            tribeName = it.getString(ARG_TYPE) ?: ""
            type = it.getString(ARG_COMMENT_TYPE) ?: ""
        }
        binding?.tvTitle?.text = getString(R.string.liked_by)
        // A missing comment type leaves type empty, so the reply request is sent.
        if (type == "main")
            mTribeViewModel.tribeCommentActionUserList(tribeId, tribeName)
        else
            mTribeViewModel.tribeCommentReplyActionUserList(tribeId, tribeName)
        // The observers are tied to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed.
        observer()
        binding?.rvRequest?.adapter = mTribeMembersListAdapter
        // The binding was assigned a few lines above, so the non-null assertion holds here.
        return binding?.root!!
    }

    private fun observer() {
        mTribeViewModel.onGetTribeCommentActionUserListSuccess().observe(viewLifecycleOwner) {
            // On a null or empty list only the visibilities change; the adapter keeps whatever it
            // showed before.
            if (!it.data.isNullOrEmpty()) {
                binding?.tvNoData?.visibility = View.GONE
                binding?.rvRequest?.visibility = View.VISIBLE
                mTribeMembersListAdapter.updateData(it.data)
            } else {
                binding?.tvNoData?.visibility = View.VISIBLE
                binding?.rvRequest?.visibility = View.GONE
            }
        }
        // Shows the progress bar while the view model reports true and hides it on false.
        mTribeViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            binding?.pbRequest?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, and onCreate runs before that happens.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }


    /**
     * Uses the "otherUserId" extra for the user to open, and plays the slide_left transition on
     * the host activity, which must be a BaseActivity.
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
     * Only the close icon and the submit button dismiss the sheet; other views and a null view are
     * ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivCross, R.id.btnSubmit -> {
                dismiss()
            }
        }
    }

}
