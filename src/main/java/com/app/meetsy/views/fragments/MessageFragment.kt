/*
 * Inbox screen with three lists. One inbox call returns recent matches and message threads; a
 * second call returns pending message requests. Both are fetched again on every resume. Tapping a
 * thread opens the chat. Tapping a request shows an accept/decline dialog whose choice goes to
 * ChatViewModel. When the reply comes back, an accepted request with a thread id opens that chat,
 * and any other outcome refreshes both lists.
 */
package com.app.meetsy.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentMessageBinding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.viewmodels.ChatViewModel
import com.app.meetsy.views.activities.ChatActivity
import com.app.meetsy.views.adapters.MessageAdapter
import com.app.meetsy.views.adapters.NewMatchesAdapter
import com.app.meetsy.views.adapters.NewMessageRequestAdapter
import com.app.meetsy.views.interfaces.OnInboxClickListener

class MessageFragment : Fragment(), OnInboxClickListener {

    private var binding: FragmentMessageBinding? = null
    /**
     * Last action sent for a request, read when the server replies; only "Accepted" is checked.
     */
    private var mRequestAction = ""

    private val mChatViewModel: ChatViewModel by lazy {
        ViewModelProvider(this)[ChatViewModel::class.java]
    }
    private val mNewMatchesAdapter: NewMatchesAdapter by lazy { NewMatchesAdapter(this) }
    private val mMessageAdapter: MessageAdapter by lazy { MessageAdapter(this) }
    private val mNewMessageRequestAdapter: NewMessageRequestAdapter by lazy { NewMessageRequestAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)

        binding!!.rvNewMatches.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvNewMatches.adapter = mNewMatchesAdapter
        binding!!.rvNewRequests.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvNewRequests.adapter = mNewMessageRequestAdapter
        binding!!.rvMessage.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvMessage.adapter = mMessageAdapter

        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_chat)
        binding!!.noDataLayout.tvSubTitle.text = getString(R.string.you_have_not_any_message)
        // Requests stay hidden until the request observer reports a non-empty list.
        showRequests(false)

        observerProperties()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, so coming back from a chat refreshes the screen.
        mChatViewModel.getInbox()
        mChatViewModel.getNewMsgRequests()
    }

    private fun observerProperties() {
        mChatViewModel.onGetInboxListSuccess().observe(viewLifecycleOwner) { response ->
            val matches = response.data.recentMatches.orEmpty()
            val inbox = response.data.updateData.orEmpty()

            mNewMatchesAdapter.updateData(matches)
            binding!!.tvNewMatches.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
            binding!!.rvNewMatches.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE

            mMessageAdapter.updateData(inbox)
            binding!!.tvMessage.visibility = if (inbox.isEmpty()) View.GONE else View.VISIBLE
            binding!!.rvMessage.visibility = if (inbox.isEmpty()) View.GONE else View.VISIBLE

            // The empty-state layout appears only when both matches and threads are empty. Pending
            // requests have no effect on it.
            binding!!.noDataLayout.root.visibility =
                if (matches.isEmpty() && inbox.isEmpty()) View.VISIBLE else View.GONE
        }

        mChatViewModel.onGetMsgRequestListSuccess().observe(viewLifecycleOwner) { response ->
            mNewMessageRequestAdapter.updateData(response.data)
            // An empty request list hides the requests header and row.
            showRequests(response.data.isNotEmpty())
        }

        mChatViewModel.onActionOnRequestSuccess().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // An acceptance with a thread id opens that chat straight away. A rejection, or an
                // acceptance without a thread id, reloads both lists instead.
                if (mRequestAction == "Accepted" && response.data.threadId.isNotEmpty()) {
                    // Empty strings are passed for the block flags here.
                    openChat(response.data.threadId, "", "")
                } else {
                    mChatViewModel.getInbox()
                    mChatViewModel.getNewMsgRequests()
                }
            }
        }

        mChatViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            // Follows the view model's loader flag for the progress bar.
            binding!!.pbMessage.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun showRequests(isShow: Boolean) {
        binding!!.tvNewRequests.visibility = if (isShow) View.VISIBLE else View.GONE
        binding!!.rvNewRequests.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Every chat opened from this screen passes "Chat" as isFrom, along with the block values from
     * the caller.
     */
    private fun openChat(threadId: String, isBlocked: String, blockedBy: String) {
        startActivity(
            Intent(requireContext(), ChatActivity::class.java)
                .putExtra("threadId", threadId)
                .putExtra("isFrom", "Chat")
                .putExtra("isBlocked", isBlocked)
                .putExtra("blockedBy", blockedBy)
        )
        (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    override fun onListClick(threadId: String, isBlocked: String, blockedBy: String) {
        openChat(threadId, isBlocked, blockedBy)
    }

    override fun onNewRequestsClick(uid: String, name: String, image: String, message: String) {
        // The confirm button accepts the request and the cancel button rejects it.
        DialogUtils.showConfirmationDialog(
            requireContext(), name, message, getString(R.string.accept), getString(R.string.decline), true,
            onCancel = { actOnRequest(uid, "Rejected") }
        ) { actOnRequest(uid, "Accepted") }
    }

    private fun actOnRequest(uid: String, action: String) {
        // Recorded before the request is sent so the result observer knows which action it
        // answers.
        mRequestAction = action
        mChatViewModel.actionOnRequest(uid, action)
    }
}
