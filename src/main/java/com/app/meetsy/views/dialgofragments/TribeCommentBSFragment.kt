/*
 * Shows the comments for one tribe post in a bottom sheet: the list is loaded once through the
 * view model and then kept current over a socket. onCreateView reads the tribe and post ids from
 * the arguments and requests the list. It registers the observers, then connects the socket, joins
 * the tribe room and registers handlers for new comments, replies, like updates and errors. The
 * list observer groups the flat server rows into top-level comments with nested reply lists, and
 * the socket handlers patch the adapter's mCommentList in place and redraw single rows. On
 * dismiss, a local broadcast goes out if the adapter's item count differs from the count recorded
 * after the last full load.
 */
package com.app.meetsy.views.dialgofragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentTribeCommentListBinding
import com.app.meetsy.repository.models.tribe.CommentListResponseNew
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.activities.ViewDetailActivity
import com.app.meetsy.views.adapters.TribeCommentBSAdapter
import com.app.meetsy.views.interfaces.OnTribeCommentsClickListener
import com.app.meetsy.views.utils.SocketHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.socket.client.Socket
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own click listener for the send and close-reply buttons, and as the adapter's
 * callback for reply, like, user and reaction actions, so every user action is routed back through
 * this class.
 */
class TribeCommentBSFragment : BottomSheetDialogFragment(), View.OnClickListener,
    OnTribeCommentsClickListener {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that point throws.
     */
    private lateinit var binding: FragmentTribeCommentListBinding
    /**
     * Built lazily with this fragment as its callback; the socket handlers below read and mutate
     * its mCommentList directly and then call notifyItemChanged themselves.
     */
    private val mTribeCommentAdapter by lazy { TribeCommentBSAdapter(this) }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the comment list LiveData
     * belongs to this sheet alone.
     */
    private val mTribeViewModel by lazy {
        ViewModelProvider(this)[TribeViewModel::class.java]
    }
    /**
     * Only the new-comment socket handler writes to this list, and it clears the list before each
     * add, so it holds at most one comment at a time.
     */
    private var mCommentList: MutableList<CommentListResponseNew> = mutableListOf()

    companion object {

        const val ARG_TRIBE_ID = "tribeId"
        const val ARG_POST_ID = "tribePostId"

        // Puts both ids into the arguments bundle, which onCreateView reads back; the fragment
        // framework keeps arguments across recreation.
        fun newInstance(id: String, postId: String) =
            TribeCommentBSFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TRIBE_ID, id)
                    putString(ARG_POST_ID, postId)
                }
            }
    }

    /**
     * Tribe room that is joined on the socket, and the tribe id sent with new comments, replies
     * and reply likes.
     */
    private var mTribeId = ""
    /**
     * An empty value means the next send is a top-level comment; otherwise it holds the id of the
     * comment being replied to, as set by onReplyClick.
     */
    private var repliedMsgId = ""
    private var mTribePostId = ""
    /**
     * Adapter item count captured after each full list load; onDismiss compares it with the
     * current count.
     */
    private var mCommentCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because the dialog listener, the observers and the click listeners below
        // all reach into binding.
        binding = FragmentTribeCommentListBinding.inflate(inflater, container, false)

        // When an argument is missing, orEmpty leaves that id as an empty string rather than null.
        arguments?.let {
            mTribeId = it.getString(ARG_TRIBE_ID).orEmpty()
            mTribePostId = it.getString(ARG_POST_ID).orEmpty()
        }

        // The list request is fired before observeProperties registers its observers; LiveData
        // hands its latest value to an observer once that observer becomes active.
        mTribeViewModel.getPostCommentNew(mTribePostId)
        dialog?.let {
            // When the sheet is shown, its container is looked up by the material
            // design_bottom_sheet id and the sheet is forced fully expanded.
            it.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val parentLayout =
                    d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // The !! throws if the dialog layout has no view with that id.
                val bottomSheetBehavior = BottomSheetBehavior.from(parentLayout!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // On every layout pass, the bottom of the visible window frame is compared with
                // the root height, and a gap above 15% is treated as the keyboard. For example,
                // with a 2000 px root and a visible bottom at 1200 the gap is 800, which exceeds
                // 300, so the sheet is re-expanded; a 100 px gap leaves the state alone.
                parentLayout.viewTreeObserver.addOnGlobalLayoutListener {
                    val r = Rect()
                    parentLayout.getWindowVisibleDisplayFrame(r)
                    val rootHeight = parentLayout.rootView.height
                    val heightDiff = rootHeight - r.bottom
                    if (heightDiff > rootHeight * 0.15) { // keyboard is probably visible
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

        observeProperties()
        // onCreateView already runs on the main thread, so runOnUiThread executes this block
        // immediately.
        activity?.runOnUiThread {

            // The stored access token, not a user id, is what gets passed to
            // SocketHandler.setSocket.
            val mUserID =
                HelperPreferences.get(requireContext()).get_access_token().orEmpty()

            SocketHandler.setSocket(mUserID)
            SocketHandler.establishConnection()
            val mSocket = SocketHandler.getSocket()
            // Joins the room for this tribe. When getSocket returns null, nothing is emitted and
            // each handler registration below is skipped through its own null check.
            mSocket?.emit("join_tribe", mTribeId)
            updateChatBySocket(mSocket)
            updateRepliedComment(mSocket)
            socketError(mSocket)
            tribeCommentActionResponse(mSocket)
            tribeRepliedCommentActionResponse(mSocket)
        }

        // Attaches the lazily built adapter; it stays empty until the list observer or a socket
        // event fills it.
        binding.rvComment.adapter = mTribeCommentAdapter

        binding.ivSend.setOnClickListener(this)
        binding.ivCloseReply.setOnClickListener(this)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the style in onCreate so that it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    private fun observeProperties() {

        // The loader LiveData drives only the progress bar's visibility.
        mTribeViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            binding.pbRequest.visibility = if (it) View.VISIBLE else View.GONE
        }

        mTribeViewModel.onGetTribeCommentListSuccessNew()
            .observe(viewLifecycleOwner) { pgclrn ->
                if (!pgclrn.data.isNullOrEmpty()) {
                    binding.run {
                        rvComment.visibility = View.VISIBLE
                        tvNoData.visibility = View.GONE
                    }

                    // Unchecked cast; it assumes every element of data is a
                    // CommentListResponseNew.
                    val mTempList = pgclrn.data as List<CommentListResponseNew>
                    val mCommentListTemp: MutableList<CommentListResponseNew> = mutableListOf()

                    // Top-level comments are collected in order; replies are attached to their parent comment
                    mTempList.forEach { comment ->

                        if (comment.comment_id.isNotEmpty())
                            // Every row with a non-empty comment_id becomes a top-level entry,
                            // whether or not it also carries reply fields.
                            mCommentListTemp.add(comment)

                        // The parent is searched for only among rows already collected, so a reply
                        // that comes before its parent in the data finds no match and is left out
                        // of the grouped list.
                        if (comment.comment_reply_id.isNotEmpty() && comment.comment_reply_comment_id.isNotEmpty()) {
                            val parentComment: CommentListResponseNew? =
                                mCommentListTemp.find { it.comment_id == comment.comment_reply_comment_id }
                            parentComment?.let {

                                // The reply list can arrive null from the server data, so it is
                                // created the first time a child is attached.
                                if (it.reply == null)
                                    it.reply = mutableListOf<CommentListResponseNew>()

                                it.reply.add(comment)
                            }
                        }
                    }

                    // The adapter receives the grouped list. The item count it then reports
                    // becomes the baseline that onDismiss compares against.
                    mTribeCommentAdapter.updateData(mCommentListTemp)
                    mCommentCount = mTribeCommentAdapter.itemCount
                    smoothScroll(binding.rvComment)
                } else {
                    binding.run {
                        rvComment.visibility = View.GONE
                        tvNoData.visibility = View.VISIBLE
                        tvNoData.text = "No Comments Found!"
                    }
                }
            }
    }

    /**
     * The scroll is posted so that it runs after the RecyclerView has laid out the new data. The
     * guard avoids a negative position when the list is empty; with 5 items, the scroll targets
     * position 4.
     */
    private fun smoothScroll(rvChat: RecyclerView) {
        rvChat.post {
            if (mTribeCommentAdapter.itemCount > 0) {
                val xPosition = mTribeCommentAdapter.itemCount - 1
                rvChat.smoothScrollToPosition(xPosition)
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivSend -> {
                // Input made only of blanks is ignored, and the text is trimmed before it is sent.
                if (binding.etChat.text.toString().trim().isNotEmpty()) {
                    sendMessage("text", binding.etChat.text.toString().trim())
                }
            }

            R.id.ivCloseReply -> {
                // Clearing repliedMsgId makes the next send a top-level comment again.
                binding.llReplyText.visibility = View.GONE
                repliedMsgId = ""
            }
        }
    }

    /**
     * Handles like updates for top-level comments. The payload carries commentId and a likedUsers
     * int array, which replaces the likedUsers list of every row with a matching comment_id; each
     * matching row is then redrawn on its own. A missing key throws a JSONException, which is not
     * caught here.
     */
    private fun tribeCommentActionResponse(mSocket: Socket?) {
        mSocket?.let {
            SocketHandler.on(this, it, "receieve_tribe_comment_like") { args ->
                activity?.runOnUiThread {
                    val data: Any = args[0]
                    val response = data as JSONObject
                    val likedUsers: MutableList<Int> = arrayListOf()
                    val commentId = response.getString("commentId")
                    val likedUsersJson: JSONArray = response.getJSONArray("likedUsers")
                    repeat(likedUsersJson.length())
                    {
                        likedUsers.add(likedUsersJson.getInt(it))
                    }
                    Log.d("TAG_ACTION", "socketError: $response")

                    // A linear scan with no early exit, so a duplicate comment_id would update
                    // each duplicate row.
                    for (item in 0 until mTribeCommentAdapter.mCommentList.size) {
                        if (mTribeCommentAdapter.mCommentList[item].comment_id == commentId) {
                            mTribeCommentAdapter.mCommentList[item].likedUsers.clear()
                            mTribeCommentAdapter.mCommentList[item].likedUsers.addAll(likedUsers)
                            mTribeCommentAdapter.notifyItemChanged(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles like updates for replies: the parent is found by commentId among the top-level rows,
     * then the reply is found by replyId in the parent's childAdapter list. If either lookup
     * fails, the handler returns without changing anything.
     */
    private fun tribeRepliedCommentActionResponse(mSocket: Socket?) {
        mSocket?.let {
            SocketHandler.on(this, it, "receieve_tribe_reply_like") { args ->
                activity?.runOnUiThread {
                    val data: Any = args[0]
                    val response = data as JSONObject
                    Log.d("TAG_REPLIED_ACTION", "tribe_comment_reply_action: $response")
                    val likedUsers: MutableList<Int> = arrayListOf()
                    val commentId = response.getString("commentId")
                    val replyId = response.getString("replyId")
                    val likedUsersJson: JSONArray = response.getJSONArray("likedUsers")
                    for(i in 0 until likedUsersJson.length()) {
                        likedUsers.add(likedUsersJson.getInt(i))
                    }
                    val mCommentList = mTribeCommentAdapter.mCommentList
                    // associateBy keeps the last row for a duplicated comment_id.
                    val parentComment: CommentListResponseNew? = mCommentList.associateBy { it.comment_id }[commentId]
                    if(parentComment == null)
                        return@runOnUiThread

                    // The !! throws a NullPointerException if the parent row's childAdapter is
                    // null.
                    val repliedCommentMap = parentComment.childAdapter!!.mCommentList.associateBy { it.comment_reply_id }
                    val repliedComment = repliedCommentMap[replyId]
                    if(repliedComment == null)
                        return@runOnUiThread

                        repliedComment.comment_reply_liked_users.clear()
                        repliedComment.comment_reply_liked_users.addAll(likedUsers)
                        // associateBy preserves insertion order, so the index of a value matches
                        // its list position only while every reply id in that list is unique.
                        parentComment.childAdapter!!.notifyItemChanged(
                            repliedCommentMap.values.indexOf(repliedComment)
                        )
                }
            }
        }
    }

    /**
     * Handles newly posted comments. Every key read below must be present, or a JSONException is
     * caught and logged and the comment is dropped. The new row starts with empty reply and like
     * lists.
     */
    private fun updateChatBySocket(mSocket: Socket?) {
        mSocket?.let {
            SocketHandler.on(this, it, "receive_tribe_comment") { args ->
                activity?.runOnUiThread {
                    try {
                        val data: Any = args[0]
                        val response = data as JSONObject
                        Log.d("TAG_COMMENT", "updateChatBySocket: $response")
                        val comment_author_id = response.getString("comment_author_id")
                        val comment_id = response.getString("comment_id")
                        val comment_message_id = response.getString("comment_message_id")
                        val comment_reply_author_id =
                            response.getString("comment_reply_author_id")
                        val comment_reply_comment_id =
                            response.getString("comment_reply_comment_id")
                        val comment_reply_created_at =
                            response.getString("comment_reply_created_at")
                        val comment_created_at =
                            response.getString("comment_created_at")
                        val comment_reply_id = response.getString("comment_reply_id")
                        val reply: MutableList<CommentListResponseNew> = arrayListOf()
                        val comment_reply_post_id =
                            response.getString("comment_reply_post_id")
                        val comment_reply_text = response.getString("comment_reply_text")
                        val comment_reply_user_id =
                            response.getString("comment_reply_user_id")
                        val comment_reply_user_name =
                            response.getString("comment_reply_user_name")
                        val comment_reply_user_profile_image =
                            response.getString("comment_reply_user_profile_image")
                        val comment_text = response.getString("comment_text")
                        val comment_tribe_id = response.getString("comment_tribe_id")
                        val likedUsers: MutableList<Int> = mutableListOf()
                        val user_id = response.getString("user_id")
                        val user_name = response.getString("user_name")
                        val user_profile_image = response.getString("user_profile_image")
                        val reply_likedUsers: MutableList<Int> = mutableListOf()

                        // The constructor arguments are positional, so their order must match the
                        // parameter order of CommentListResponseNew.
                        val obj = CommentListResponseNew(
                            comment_author_id,
                            comment_id,
                            comment_message_id,
                            comment_reply_author_id,
                            comment_reply_comment_id,
                            comment_reply_created_at,
                            comment_created_at,
                            comment_reply_id,
                            reply,
                            comment_reply_post_id,
                            comment_reply_text,
                            comment_reply_user_id,
                            comment_reply_user_name,
                            comment_reply_user_profile_image,
                            comment_text,
                            comment_tribe_id,
                            likedUsers,
                            user_id,
                            user_name,
                            user_profile_image,
                            reply_likedUsers
                        )

                        // Only the single new comment is handed to updateDataNew, not the full
                        // list.
                        mCommentList.clear()
                        mCommentList.add(obj)
                        mTribeCommentAdapter.updateDataNew(mCommentList)

                        // Two posted scrolls both target itemCount, one past the last index.
                        scrollToPosition(binding.rvComment)
                        binding.rvComment.post {
                            binding.rvComment.smoothScrollToPosition(
                                mTribeCommentAdapter.itemCount
                            )
                        }
                        // The condition is always true right after the add; it swaps the no-data
                        // text for the list when the first comment arrives.
                        if (mCommentList.isNotEmpty()) {
                            binding.rvComment.visibility = View.VISIBLE
                            binding.tvNoData.visibility = View.GONE
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Handles newly posted replies, which are parsed the same way as new comments. A reply is
     * attached to the top-level row whose comment_id equals its comment_reply_comment_id, and that
     * row is redrawn. A reply whose parent is not in the list is dropped.
     */
    private fun updateRepliedComment(mSocket: Socket?) {
        mSocket?.let {
            SocketHandler.on(this, it, "receive_tribe_comment_reply") { args ->
                activity?.runOnUiThread {

                    try {
                        val data: Any = args[0]
                        val response = data as JSONObject
                        Log.d("TAG_REPLIED_COMMENT", "updateChatBySocket: $response")
                        val comment_author_id = response.getString("comment_author_id")
                        val comment_id = response.getString("comment_id")
                        val comment_message_id = response.getString("comment_message_id")
                        val comment_reply_author_id =
                            response.getString("comment_reply_author_id")
                        val comment_reply_comment_id =
                            response.getString("comment_reply_comment_id")
                        val comment_reply_created_at =
                            response.getString("comment_reply_created_at")
                        val comment_created_at =
                            response.getString("comment_created_at")
                        val comment_reply_id = response.getString("comment_reply_id")
                        val reply: MutableList<CommentListResponseNew> = arrayListOf()
                        val comment_reply_post_id =
                            response.getString("comment_reply_post_id")
                        val comment_reply_text = response.getString("comment_reply_text")
                        val comment_reply_user_id =
                            response.getString("comment_reply_user_id")
                        val comment_reply_user_name =
                            response.getString("comment_reply_user_name")
                        val comment_reply_user_profile_image =
                            response.getString("comment_reply_user_profile_image")
                        val comment_text = response.getString("comment_text")
                        val comment_tribe_id = response.getString("comment_tribe_id")
                        val likedUsers: MutableList<Int> = mutableListOf()
                        val user_id = response.getString("user_id")
                        val user_name = response.getString("user_name")
                        val user_profile_image = response.getString("user_profile_image")
                        val reply_likedUsers: MutableList<Int> = mutableListOf()

                        val obj = CommentListResponseNew(
                            comment_author_id,
                            comment_id,
                            comment_message_id,
                            comment_reply_author_id,
                            comment_reply_comment_id,
                            comment_reply_created_at,
                            comment_created_at,
                            comment_reply_id,
                            reply,
                            comment_reply_post_id,
                            comment_reply_text,
                            comment_reply_user_id,
                            comment_reply_user_name,
                            comment_reply_user_profile_image,
                            comment_text,
                            comment_tribe_id,
                            likedUsers,
                            user_id,
                            user_name,
                            user_profile_image,
                            reply_likedUsers
                        )
                        for (item in 0 until mTribeCommentAdapter.mCommentList.size) {

                            if (mTribeCommentAdapter.mCommentList[item].comment_id == obj.comment_reply_comment_id) {
                                try {
                                    // Creates the reply list on first use, just as the grouping in
                                    // the list observer does.
                                    if (mTribeCommentAdapter.mCommentList[item].reply == null)
                                        mTribeCommentAdapter.mCommentList[item].reply =
                                            arrayListOf()
                                    mTribeCommentAdapter.mCommentList[item].reply.add(obj)
                                    mTribeCommentAdapter.notifyItemChanged(item)
                                    binding.rvComment.post {
                                        binding.rvComment.smoothScrollToPosition(
                                            mTribeCommentAdapter.itemCount
                                        )
                                    }
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun scrollToPosition(rvChat: RecyclerView) {
        // Posted so that it runs after the adapter change has been laid out.
        rvChat.post { rvChat.smoothScrollToPosition(mTribeCommentAdapter.itemCount) }
    }

    /**
     * Nothing is added to the list locally; the list changes only when the socket handlers receive
     * events. If the socket is null, nothing is emitted, but the input is still cleared.
     */
    private fun sendMessage(type: String, message: String) {
        val mSocket: Socket? = SocketHandler.getSocket()
        // With repliedMsgId empty the text goes out as a new comment; otherwise it goes out as a
        // reply to that comment id.
        if (repliedMsgId.isEmpty()) {
            val obj = JSONObject().apply {
                put("comment_tribe_id", mTribeId)
                put("comment_text", message)
                put("comment_message_id", mTribePostId)
            }
            mSocket?.emit("tribe_add_comment", obj)
        } else {
            val obj = JSONObject().apply {
                put("comment_reply_comment_id", repliedMsgId)
                put("comment_reply_tribe_id", mTribeId)
                put("comment_reply_post_id", mTribePostId)
                put("comment_reply_text", message)
            }
            mSocket?.emit("tribe_send_comment_reply", obj)
        }
        binding.etChat.setText("")
        // The reply target is reset only when the reply bar is visible, and after a send it
        // returns to top-level comments.
        if (binding.llReplyText.isVisible) {
            repliedMsgId = ""
            binding.llReplyText.visibility = View.GONE
        }
    }

    /**
     * Server errors are shown as a toast through the host activity; the cast throws
     * ClassCastException if the host is not a BaseActivity.
     */
    private fun socketError(mSocket: Socket?) {
        mSocket?.let {
            SocketHandler.on(this, it, "error") { args: Array<Any> ->
                activity?.runOnUiThread {
                    (activity as BaseActivity).showErrorToast(args[0].toString())
                    Log.d("TAG_ERROR", "socketError: ${args[0]}")
                }
            }
        }
    }

    /**
     * Stores the target for the next send and fills the reply bar with the quoted comment. The
     * label reads "Replying to yourself" only when userId equals the stored user id.
     */
    override fun onReplyClick(msgId: String, userId: String, name: String, comment: String) {
        repliedMsgId = msgId
        binding.llReplyText.visibility = View.VISIBLE
        binding.llReplyText.findViewById<TextView>(R.id.tvRepliedMsg).text = comment
        val mUserId = HelperPreferences.get(requireContext()).userId.orEmpty()
        if (userId == mUserId)
            binding.llReplyText.findViewById<TextView>(R.id.tvMsgUserName).text =
                "Replying to yourself"
        else
            binding.llReplyText.findViewById<TextView>(R.id.tvMsgUserName).text = "Replying to $name"
    }

    /**
     * Sends a like action for a top-level comment, using the tribe id supplied by the adapter; the
     * result comes back through the receieve_tribe_comment_like handler.
     */
    override fun onActionClick(commentId: String, action: String, tribeId: String) {
        val mSocket = SocketHandler.getSocket()
        mSocket?.emit("tribe_comment_like",
            JSONObject().apply {
                put("comment_id", commentId)
                put("action", action)
                put("tc_tribe_id", tribeId)
            })
    }

    override fun onUserClick(userId: String) {
        // The sheet is dismissed before the profile screen opens, so onDismiss and its refresh
        // broadcast run first.
        dismiss()
        startActivity(
            Intent(requireContext(), ViewDetailActivity::class.java)
                .putExtra("otherUserId", userId)
        )
        (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    /**
     * Shown through childFragmentManager, which ties the reactions sheet to this fragment.
     */
    override fun onShowReactionsList(commentType : String, id: String, type: String) {
        TribeCommentReactionsUserListBSFragment.newInstance(
            commentType = commentType,id = id, type = type
        ).apply {
                show(this@TribeCommentBSFragment.childFragmentManager, "")
            }
    }

    /**
     * Sends a like action for a reply. Unlike onActionClick, it uses this sheet's mTribeId; the
     * update comes back through receieve_tribe_reply_like.
     */
    override fun onRepliedCommentActions(commentId: String, replyId: String, type: String) {
        val mSocket = SocketHandler.getSocket()
        mSocket?.emit(
            "tribe_reply_like",
            JSONObject().apply {
                put("comment_id", commentId)
                put("action", type)
                put("tc_tribe_id", mTribeId)
                put("reply_id", replyId)
            }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.d("TAG_S", "onDismiss: $mCommentCount, ${mTribeCommentAdapter.itemCount}")
        // For example, if the count was 4 after the last load and is 5 at dismiss, a
        // tribePageRefresh broadcast carries "5" and the post id; when the counts are equal,
        // nothing is sent.
        if (mCommentCount != mTribeCommentAdapter.itemCount) {
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                Intent("tribePageRefresh").putExtra(
                    "commentCount",
                    mTribeCommentAdapter.itemCount.toString()
                ).putExtra("tribePostId", mTribePostId)
            )
        }
    }
}
