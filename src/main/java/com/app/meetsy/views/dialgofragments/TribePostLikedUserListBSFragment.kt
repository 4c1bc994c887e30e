/*
 * Bottom sheet listing the users who liked a post. The post id comes in through the arguments, and
 * the view model is asked for the likers once the view is built. LiveData observers switch between
 * the list and an empty-state label, and a progress bar follows the loader flag. onViewClick opens
 * a user's detail screen and closes the sheet.
 */
package com.app.meetsy.views.dialgofragments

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
import com.app.meetsy.views.adapters.TribePostLikedUserListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TribePostLikedUserListBSFragment : BottomSheetDialogFragment() {

    private var binding: FragmentTribeMembersListBinding? = null
    private var mPostId = ""

    private val mTribePostLikedUserListAdapter: TribePostLikedUserListAdapter by lazy {
        // The adapter is given this fragment; onViewClick is public so code outside this class can
        // call it.
        TribePostLikedUserListAdapter(this)
    }
    private val mTribeViewModel: TribeViewModel by lazy {
        ViewModelProvider(this)[TribeViewModel::class.java]
    }

    companion object {
        const val ARG_POST_ID = "postId"

        fun newInstance(postId: String): TribePostLikedUserListBSFragment {
            val fragment = TribePostLikedUserListBSFragment()
            fragment.arguments = Bundle().apply { putString(ARG_POST_ID, postId) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTribeMembersListBinding.inflate(inflater, container, false)
        // An absent argument leaves an empty id, which is still passed to getLikedUserList.
        mPostId = arguments?.getString(ARG_POST_ID) ?: ""
        binding!!.tvTitle.text = getString(R.string.liked_by)
        binding!!.rvRequest.adapter = mTribePostLikedUserListAdapter
        // Observers are attached before the fetch starts. They use viewLifecycleOwner, so they
        // stop with this view and a new view does not add duplicate observers.
        observer()
        mTribeViewModel.getLikedUserList(mPostId)
        return binding!!.root
    }

    private fun observer() {
        mTribeViewModel.onGetTribePostLikedUserListSuccess().observe(viewLifecycleOwner) {
            // A null or empty list shows the no-data label and hides the list. The adapter is not
            // updated in that case, so it keeps its previous contents.
            if (!it.data.isNullOrEmpty()) {
                binding?.tvNoData?.visibility = View.GONE
                binding?.rvRequest?.visibility = View.VISIBLE
                mTribePostLikedUserListAdapter.updateData(it.data)
            } else {
                binding?.tvNoData?.visibility = View.VISIBLE
                binding?.rvRequest?.visibility = View.GONE
            }
        }
        mTribeViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            binding?.pbRequest?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    fun onViewClick(userId: String) {
        startActivity(Intent(requireContext(), ViewDetailActivity::class.java).putExtra("otherUserId", userId))
        (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        dismiss()
    }
}
