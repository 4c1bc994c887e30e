/*
 * Runs a one-to-one conversation screen on top of the shared chat base. It loads the thread's
 * messages page by page through ChatViewModel, appends live messages arriving on the socket, and
 * sends, edits, uploads and blocks through the view models. init must run first: it reads the
 * thread id and block state from the intent, binds the list, requests page 1, wires the shared
 * send box with setUpChat and only then opens the socket. Observers in observeProperties turn
 * view-model results into list updates, and page and isLast decide whether a result replaces the
 * list or is merged as older history.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.meetsy.R
import com.app.meetsy.databinding.ActivityChatBinding
import com.app.meetsy.repository.models.chat.ChatMessages
import com.app.meetsy.repository.models.tribe.TribeChatReact
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.FileUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ChatViewModel
import com.app.meetsy.views.adapters.ChatAdapter
import com.app.meetsy.views.utils.SocketHandler
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChatActivity : ChatScreenActivity(), View.OnClickListener {

    private var binding: ActivityChatBinding? = null
    internal val mChatViewModel: ChatViewModel by lazy {
        ViewModelProvider(this)[ChatViewModel::class.java]
    }
    private val mChatAdapter: ChatAdapter by lazy { ChatAdapter(this) }
    /**
     * Thread id from the "threadId" extra, or empty when the extra is absent. The socket filter,
     * paging requests, sends and call extras all use it.
     */
    internal var mThreadId = ""
    /**
     * Page last requested. Pull-to-refresh raises it, and a successful send sets it back to 1 so
     * that the reload replaces the list.
     */
    internal var page = 1
    /**
     * Set when a loaded page comes back empty. Once it is true, pull-to-refresh only stops its
     * spinner.
     */
    private var isLast = false
    private var mOtherUserId = ""
    private var mOtherUserName = ""
    private var mOtherUserImage = ""
    /**
     * Id of the user who blocked the thread, or empty when it is not blocked. It picks the block
     * or unblock wording and whether the send box and menu are shown.
     */
    private var mBlockedBy = ""

    override fun getContentId(): Int = R.layout.activity_chat

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        mThreadId = intent.getStringExtra("threadId") ?: ""
        // a thread the inbox hands as blocked has no send box; only who blocked it may unblock it
        if (intent.getStringExtra("isBlocked") == "1") mBlockedBy = intent.getStringExtra("blockedBy") ?: ""
        binding!!.clChat.isVisible = mBlockedBy.isEmpty()
        // For example, if the signed-in user blocked the thread the menu stays visible; if the
        // other user blocked it the menu is hidden.
        binding!!.ivMore.isVisible = mBlockedBy.isEmpty() || mBlockedBy == HelperPreferences.get(this).userId
        binding!!.rvChat.layoutManager = LinearLayoutManager(this)
        binding!!.rvChat.adapter = mChatAdapter
        // Requests the first page before the socket opens. The result arrives through the observer
        // in observeProperties.
        mChatViewModel.getMessagesList(mThreadId, page)

        setUpChat("chatAudio.mp3")

        connectSocket()

        // Pull-to-refresh loads the next page of older history. For example, after pages 1 and 2 a
        // pull asks for page 3, and an empty page 3 sets isLast.
        binding!!.srlChat.setOnRefreshListener {
            if (!isLast) {
                page++
                mChatViewModel.getMessagesList(mThreadId, page)
            } else {
                binding!!.srlChat.isRefreshing = false
            }
        }
        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivAttach.setOnClickListener(this)
        binding!!.ivMore.setOnClickListener(this)
        binding!!.ivAudioCAll.setOnClickListener(this)
        binding!!.ivVideoCAll.setOnClickListener(this)
    }

    /**
     * Applies a "receive_message" event only if it belongs to this thread and its message_id is
     * not already in the list, so a message that is already present is not shown twice.
     */
    private fun connectSocket() = SocketHandler.listen(this, "join_room", mThreadId, "receive_message") { obj ->
        if (obj.optString("message_thread_id") == mThreadId &&
            mChatAdapter.mMessageList.none { m -> m.message_id == obj.optString("message_id") }
        ) {
            // Appends the single new message and scrolls to the last item.
            mChatAdapter.updateDataNew(mutableListOf(messageFromJson(obj)))
            binding!!.rvChat.scrollToPosition(mChatAdapter.itemCount - 1)
        }
    }

    /**
     * Builds a ChatMessages from socket JSON by position, so the argument order must match the
     * constructor's parameters. optString gives "" for any missing key.
     */
    private fun messageFromJson(obj: JSONObject) = ChatMessages(
        obj.optString("message"), obj.optString("message_author_id"), obj.optString("message_id"),
        obj.optString("message_status"), obj.optString("message_thread_id"), obj.optString("message_time"),
        obj.optString("message_type"), obj.optString("message_is_updated"), obj.optString("message_is_edited"),
        obj.optString("message_call_started_at"), obj.optString("message_call_ended_at"),
        obj.optString("message_call_picked_at"), obj.optString("message_call_creator_author_id"),
        obj.optString("message_call_receiver_author_id")
    )

    override fun observeProperties() {
        // Each page result stops the refresh spinner and refreshes the header from otherUser. A
        // missing name becomes an empty string.
        mChatViewModel.onGetMessagesListSuccess().observe(this) {
            binding!!.srlChat.isRefreshing = false
            it?.let {
                mOtherUserId = it.data.otherUser.user_id
                mOtherUserName = it.data.otherUser.user_name ?: ""
                mOtherUserImage = it.data.otherUser.user_profile_image
                binding!!.tvName.text = mOtherUserName
                Glide.with(this).load(mOtherUserImage).error(R.drawable.ic_dummy_user)
                    .into(binding!!.civProfile)
                // Page 1 replaces the whole list and jumps to the newest message. Later pages are
                // merged with updateDataOld, and an empty later page changes nothing.
                if (page == 1) {
                    mChatAdapter.updateData(it.data.messages.toMutableList(), mOtherUserName, mOtherUserImage)
                    binding!!.rvChat.scrollToPosition(mChatAdapter.itemCount - 1)
                } else if (it.data.messages.isNotEmpty()) {
                    mChatAdapter.updateDataOld(it.data.messages.toMutableList())
                }
                // Any empty page, page 1 included, marks the history as exhausted.
                isLast = it.data.messages.isEmpty()
            }
        }
        mChatViewModel.onUpdateMessageSuccess().observe(this) {
            it?.let {
                // updateMsgPosition was stored by onEditMessageClick when the edit dialog opened.
                // The row at that index takes the server's text and the edited flag "1" before it
                // is redrawn.
                mChatAdapter.mMessageList[updateMsgPosition].message = it.data.message
                mChatAdapter.mMessageList[updateMsgPosition].message_is_edited = "1"
                mChatAdapter.notifyItemChanged(updateMsgPosition)
            }
        }
        mChatViewModel.onBlockUserSuccess().observe(this) {
            it?.let {
                // Shows the fixed "blocked" text when the server reports the thread blocked,
                // otherwise the server's own message, and leaves the screen in both cases.
                showSuccessToast(if (it.data.thread_is_blocked == "1") getString(R.string.user_blocked_successfully) else it.message)
                onBackPressed()
            }
        }
        mChatViewModel.onGetMessage().observe(this) {
            it?.let { showErrorToast(it) }
        }
        mChatViewModel.onSendMessageSuccess().observe(this) {
            it?.let {
                // A sent message is not appended locally. Instead, page is reset to 1 and the
                // first page is reloaded, which replaces the list with the server's copy.
                page = 1
                lifecycleScope.launch(block = ChatActivityObservePropertiesClosure(this))
            }
        }
        mImageViewModel.onGetMessage().observe(this) {
            it?.let { showErrorToast(it) }
        }
        // Both view models drive the same progress view, so whichever reports last sets its
        // visibility.
        mChatViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.isVisible = it
        }
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.isVisible = it
        }
    }

    /**
     * Client id in the form userId_epochMillis, for example "u7_1234567".
     */
    private fun clientId() = "${HelperPreferences.get(this).userId}_${System.currentTimeMillis()}"

    override fun sendMessage(message: String, type: String) {
        mChatViewModel.sendMessage(mThreadId, message, type, clientId())
    }

    override fun updateMessage(id: String, message: String) {
        // Edits are always sent with type "text".
        mChatViewModel.updateMessage(id, message, "text")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            // Opens the system photo picker for images only; the result arrives in pickImage.
            R.id.ivAttach -> pickImage.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            R.id.ivMore -> showBlockDialog()
            R.id.ivAudioCAll -> onTapToCallClick("audiocall")
            R.id.ivVideoCAll -> onTapToCallClick("video")
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. A missing URI or an unresolved path is dropped; a resolved file is uploaded and
     * later sent as an "image" message.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { FileUtils.getRealPathFromURI(this, it) }?.let { uploadChatFile(File(it), "image") }
    }

    /**
     * One dialog both blocks and unblocks: mBlockedBy only picks the wording, and confirming
     * always calls blockUser with this thread and the other user.
     */
    private fun showBlockDialog() = DialogUtils.showConfirmationDialog(
        this, getString(if (mBlockedBy.isEmpty()) R.string.block_user else R.string.unblock_user), mOtherUserName,
        getString(if (mBlockedBy.isEmpty()) R.string.block else R.string.unblock_user)
    ) { mChatViewModel.blockUser(mThreadId, mOtherUserId) }

    /**
     * "video" opens VideoCallActivity and any other type opens AudioCallActivity. Both receive the
     * other user's id, name and image from the last loaded page, the thread id, and "chat" as the
     * connect type, so the user values are empty before the first page arrives.
     */
    override fun onTapToCallClick(type: String) {
        val target = if (type == "video") VideoCallActivity::class.java else AudioCallActivity::class.java
        startActivity(
            Intent(this, target)
                .putExtra("otherUserId", mOtherUserId)
                .putExtra("otherUserName", mOtherUserName)
                .putExtra("otherProfileImage", mOtherUserImage)
                .putExtra("threadId", mThreadId)
                .putExtra("callConnectType", "chat")
        )
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    /**
     * Reactions, replies, stars and reaction lists have no effect on this screen.
     */
    override fun onOtherChatReactClick(id: String, position: Int) {}

    override fun onOtherChatReply(id: String, uid: String, name: String, msg: String, type: String, position: Int) {}

    override fun onOtherChatStar(id: String, position: Int) {}

    override fun onShowReactionUserList(data: ArrayList<TribeChatReact>) {}
}
