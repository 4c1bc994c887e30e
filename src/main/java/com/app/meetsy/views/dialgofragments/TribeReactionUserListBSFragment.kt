/*
 * Bottom sheet that lists the reactions passed in through its arguments. It fetches nothing, so
 * the progress bar is hidden at once and the adapter is filled directly when the view is built.
 */
package com.app.meetsy.views.dialgofragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.meetsy.R
import com.app.meetsy.databinding.FragmentTribeMembersListBinding
import com.app.meetsy.repository.models.tribe.TribeChatReact
import com.app.meetsy.views.adapters.TribeReactionListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TribeReactionUserListBSFragment : BottomSheetDialogFragment() {

    private var binding: FragmentTribeMembersListBinding? = null

    private val mTribeReactionListAdapter: TribeReactionListAdapter by lazy {
        TribeReactionListAdapter(this)
    }

    companion object {
        const val ARG_REACTIONS = "reactions"

        /**
         * The list is parcelled into the arguments, so TribeChatReact must be Parcelable. This
         * lets a recreated sheet show the same data.
         */
        fun newInstance(data: ArrayList<TribeChatReact>): TribeReactionUserListBSFragment {
            val fragment = TribeReactionUserListBSFragment()
            fragment.arguments = Bundle().apply { putParcelableArrayList(ARG_REACTIONS, data) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTribeMembersListBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        val reactions = arguments?.getParcelableArrayList<TribeChatReact>(ARG_REACTIONS) ?: arrayListOf()
        binding!!.tvTitle.text = getString(R.string.liked_by)
        // Nothing is loaded here, so the shared layout's progress bar is hidden straight away.
        binding!!.pbRequest.visibility = View.GONE
        binding!!.rvRequest.adapter = mTribeReactionListAdapter
        binding!!.tvNoData.visibility = if (reactions.isEmpty()) View.VISIBLE else View.GONE
        mTribeReactionListAdapter.updateData(reactions)
        return binding!!.root
    }
}
