/*
 * Runs a tribe's live chat: messages are paged from TribeViewModel, with older pages fetched when
 * the user scrolls to the top, and emoji reactions arrive over the socket and are added to their
 * messages. The ChatScreenActivity hooks sendMessage and updateMessage forward text to
 * TribeViewModel, while images pass through capture or pick, downscaling and a square crop before
 * uploadChatFile. For the tribe author the leave button opens a sheet of join requests instead,
 * split into tabs. The reply observer fills that sheet's views only while they are held in fields.
 * Fields such as page, isLoading, isLast, updateMsgPosition, tcId and requestTabType keep the
 * context of a pending request for the observer that handles its reply.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.ActivityTribeChatBinding
import com.app.meetsy.repository.models.tribe.TribeChatReact
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.adapters.ReactionAdapter
import com.app.meetsy.views.adapters.TribeChatAdapter
import com.app.meetsy.views.adapters.TribeJoiningTabAdapter
import com.app.meetsy.views.adapters.TribePendingRequestAdapter
import com.app.meetsy.views.dialgofragments.TribeMembersListBSFragment
import com.app.meetsy.views.dialgofragments.TribeReactionUserListBSFragment
import com.app.meetsy.views.interfaces.OnTribeRequestClickListener
import com.app.meetsy.views.utils.SocketHandler
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import org.json.JSONObject

/**
 * Implements OnTribeRequestClickListener for the accept, decline and block actions on join-request
 * rows.
 */
class TribeChatActivity : ChatScreenActivity(), View.OnClickListener, OnTribeRequestClickListener {

    private var binding: ActivityTribeChatBinding? = null
    private var mTribeId = ""
    private var mTribeAuthorId = ""
    private var mTribeName = ""
    private var myId = ""
    /**
     * 1-based chat page; scrolling to the top raises it, a failed load lowers it again, and a send
     * resets it to 1.
     */
    private var page = 1
    /**
     * Set when a page comes back empty, which stops further paging until a later load returns
     * messages.
     */
    private var isLast = false
    private var isLoading = false
    /**
     * Id of the message whose reaction sheet is open; onReactionClick sends the chosen emoji for
     * this id.
     */
    private var tcId = ""
    /**
     * Status of the join-request tab last chosen; the action observer uses it to reload the same
     * tab.
     */
    private var requestTabType = "Pending"
    /**
     * These three views belong to the join-request sheet and are non-null only while it is open;
     * the observers check them before use.
     */
    private var rvRequest: RecyclerView? = null
    private var tvNoData: TextView? = null
    private var dialogProgressBar: ProgressBar? = null
    private var reactionDialog: BottomSheetDialog? = null
    private var capturedImageFile: File? = null
    /**
     * Six emojis laid out on a grid of span 6, so they fill exactly one row.
     */
    private val emojis = listOf("👍", "❤️", "😂", "😮", "😢", "👏")
    /**
     * A tab's position in this list is its index in the tab row; "Joined" has no status of its own
     * and is requested as "Accepted".
     */
    private val mJoiningTabs = listOf("Pending", "Accepted", "Rejected", "Joined")

    private val mChatAdapter by lazy { TribeChatAdapter(this) }
    private val mReactionAdapter by lazy { ReactionAdapter(this) }
    private val mTribePendingRequestAdapter by lazy { TribePendingRequestAdapter(this) }
    private val mTribeJoiningTabAdapter by lazy { TribeJoiningTabAdapter(this) }
    private val mTribeViewModel by lazy { ViewModelProvider(this)[TribeViewModel::class.java] }

    override fun getContentId(): Int = R.layout.activity_tribe_chat

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityTribeChatBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        mTribeId = intent.getStringExtra("tribeId") ?: ""
        mTribeAuthorId = intent.getStringExtra("tribeAuthorId") ?: ""
        myId = HelperPreferences.get(this).userId ?: ""

        binding!!.rvChat.layoutManager = LinearLayoutManager(this)
        binding!!.rvChat.adapter = mChatAdapter
        binding!!.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example: on page 2, an upward drag with the first message fully visible, no load
                // running and more pages left requests page 3 and shows the refresh spinner as the
                // loading indicator.
                if (dy < 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !isLoading && !isLast) {
                    isLoading = true
                    page++
                    binding!!.srlChat.isRefreshing = true
                    mTribeViewModel.tribeDetail("Chat", mTribeId, page)
                }
            }
        })
        // Pull-to-refresh only hides the spinner; the spinner is driven in code while older pages
        // load.
        binding!!.srlChat.setOnRefreshListener { binding!!.srlChat.isRefreshing = false }
        mTribeViewModel.tribeDetail("Chat", mTribeId, page)

        // Joins the tribe's socket room and builds a TribeChatReact from each
        // "receive_tribe_react" event; missing JSON keys become empty strings through optString.
        SocketHandler.listen(this, "join_tribe", mTribeId, "receive_tribe_react") { obj ->
            val react = TribeChatReact(
                obj.optString("tc_react_author_id"), obj.optString("tc_react_created_at"),
                obj.optString("tc_react_emote"), obj.optString("tc_react_id"),
                obj.optString("tc_react_message_id"), obj.optString("tc_react_tribe_id"),
                obj.optString("user_id"), obj.optString("user_name")
            )
            val position = mChatAdapter.mMessageList.indexOfFirst { m -> m.tc_id == react.tc_react_message_id }
            // A reaction for a message not on the loaded pages is dropped; a message with a null
            // react list gets no reaction added.
            if (position != -1) {
                mChatAdapter.mMessageList[position].react?.add(react)
                mChatAdapter.notifyItemChanged(position)
            }
        }

        setUpChat("tribeAudio.mp3")

        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivAttach.setOnClickListener(this)
        binding!!.tvLeaveTribe.setOnClickListener(this)
        binding!!.llNameCount.setOnClickListener(this)
    }

    override fun observeProperties() {
        mTribeViewModel.onGetTribeDetailSuccess().observe(this) {
            binding!!.srlChat.isRefreshing = false
            it?.let {
                mTribeName = it.data.tribe.tribe_title
                binding!!.tvName.text = mTribeName
                binding!!.tvMemberCount.text = String.format(getString(R.string.members), it.data.count.toString())
                val messages = it.data.message.orEmpty().toMutableList()
                // Example: page 3 coming back with no messages clears isLoading and sets isLast,
                // so the scroll listener requests nothing more.
                isLoading = false
                isLast = messages.isEmpty()
                if (page == 1) {
                    mChatAdapter.updateData(messages)
                    binding!!.noDataLayout.root.isVisible = messages.isEmpty()
                    // On page 1 the list jumps to its last item, where the newest messages are
                    // shown.
                    binding!!.rvChat.scrollToPosition(mChatAdapter.itemCount - 1)
                } else if (messages.isNotEmpty()) {
                    mChatAdapter.updateDataOld(messages)
                }
            }
        }
        mTribeViewModel.onTribeSendMessageSuccess().observe(this) {
            it?.let {
                // After a send the chat reloads from page 1 rather than adding the message
                // locally.
                page = 1
                mTribeViewModel.tribeDetail("Chat", mTribeId, page)
            }
        }
        mTribeViewModel.onUpdateTribeMsgSuccess().observe(this) {
            it?.let {
                // updateMsgPosition must still point at the edited message when this reply
                // arrives, or another row would be changed.
                mChatAdapter.mMessageList[updateMsgPosition].tc_message = it.data.tc_message
                mChatAdapter.mMessageList[updateMsgPosition].tc_is_edited = "1"
                mChatAdapter.notifyItemChanged(updateMsgPosition)
            }
        }
        mTribeViewModel.onAddTribeChatStarSuccess().observe(this) {
            it?.let {
                // onOtherChatStar sets updateMsgPosition before the request, so this marks the row
                // that was starred.
                mChatAdapter.mMessageList[updateMsgPosition].isStar = true
                mChatAdapter.notifyItemChanged(updateMsgPosition)
            }
        }
        mTribeViewModel.onLeaveTribeSuccess().observe(this) {
            it?.let {
                showSuccessToast(it.message)
                finish()
            }
        }
        mTribeViewModel.onGetTribePendingRequestSuccess().observe(this) {
            // A null reply is treated as an empty list; the adapter is only updated when rows
            // exist, so an empty tab shows the no-data view over the old rows.
            val list = it?.data.orEmpty()
            tvNoData?.isVisible = list.isEmpty()
            rvRequest?.isVisible = list.isNotEmpty()
            if (list.isNotEmpty()) mTribePendingRequestAdapter.updateData(list, requestTabType)
        }
        mTribeViewModel.onTribeActionSuccess().observe(this) {
            it?.let {
                showSuccessToast(it.message)
                // Example: accepting a request while the "Pending" tab is shown reloads tab 0, so
                // the handled request leaves the list.
                onJoiningTab(mJoiningTabs.indexOf(requestTabType))
            }
        }
        mTribeViewModel.onGetMessage().observe(this) {
            // Rolls back a failed page request, e.g. a failed load of page 3 sets page back to 2,
            // so the next scroll to the top asks for page 3 again.
            if (isLoading) {
                isLoading = false
                page--
            }
            binding!!.srlChat.isRefreshing = false
            it?.let { showErrorToast(it) }
        }
        mTribeViewModel.isShowLoader_2().observe(this) {
            // While the join-request sheet is open, its own progress bar shows the loader;
            // otherwise the chat's progress view does.
            if (dialogProgressBar != null) dialogProgressBar!!.isVisible = it
            else binding!!.pbChat.root.isVisible = it
        }
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.isVisible = it
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.ivAttach -> showImagePickerBottomSheet()
            // The author gets the join-request sheet here; everyone else gets the leave
            // confirmation.
            R.id.tvLeaveTribe -> if (mTribeAuthorId == myId) showJoinBottomSheet() else showLeaveDialog()
            R.id.llNameCount -> TribeMembersListBSFragment.newInstance(mTribeId, mTribeName)
                .show(supportFragmentManager, "")
        }
    }

    override fun sendMessage(message: String, type: String) {
        mTribeViewModel.tribeSendMessage(mTribeId, message, type)
    }

    override fun updateMessage(id: String, message: String) {
        mTribeViewModel.updateMessage(id, message, "text")
    }

    private fun showLeaveDialog() = DialogUtils.showConfirmationDialog(
        this, getString(R.string.st_leave_tribe), getString(R.string.are_you_sure_you_want_to_leave_this_group),
        getString(R.string.leave)
    ) { mTribeViewModel.leaveTribe(mTribeId) }

    /**
     * Keeps the sheet's views in fields so the request observer can fill them while the sheet is
     * open.
     */
    private fun showJoinBottomSheet() {
        val requestDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val sheet = layoutInflater.inflate(R.layout.join_request_bottom_sheet, null)
        tvNoData = sheet.findViewById(R.id.tvNoData)
        dialogProgressBar = sheet.findViewById(R.id.pbRequest)
        rvRequest = sheet.findViewById(R.id.rvRequest)
        rvRequest!!.adapter = mTribePendingRequestAdapter
        // the tabs are TribeJoiningTabAdapter's row: it marks the selected tab and calls onJoiningTab for it
        listOf(R.id.tvPending, R.id.tvApproved, R.id.tvDeclined, R.id.tvJoined).forEach {
            sheet.findViewById<View>(it).visibility = View.GONE
        }
        val rvTabs = RecyclerView(this)
        rvTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvTabs.adapter = mTribeJoiningTabAdapter
        (sheet as ViewGroup).addView(rvTabs, 0)
        // Starts with the first tab, "Pending", marked as selected.
        mTribeJoiningTabAdapter.mSelectedPosition = 0
        mTribeJoiningTabAdapter.updateData(mJoiningTabs)
        // Clearing the fields on dismiss sends later loader events back to the chat's progress
        // view and keeps the observers away from a closed sheet.
        requestDialog.setOnDismissListener {
            dialogProgressBar = null
            rvRequest = null
            tvNoData = null
        }
        requestDialog.setContentView(sheet)
        requestDialog.show()
    }

    /** Shows the join requests of the tab at [position] (Pending, Accepted, Rejected, Joined). */
    fun onJoiningTab(position: Int) {
        // Example: position 3 sets requestTabType to "Joined" but requests status "Accepted" from
        // the server.
        requestTabType = mJoiningTabs[position]
        mTribeViewModel.tribeRequest(mTribeId, if (requestTabType == "Joined") "Accepted" else requestTabType)
    }

    private fun showImagePickerBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val sheetView = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)
        sheetView.findViewById<TextView>(R.id.tvCamera).setOnClickListener {
            dialog.dismiss()
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        sheetView.findViewById<TextView>(R.id.tvGallery).setOnClickListener {
            dialog.dismiss()
            pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        sheetView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheetView)
        dialog.show()
    }

    /**
     * The file for the photo is only created once permission is granted, and is kept so
     * takePicture knows where the image was written.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                dir?.mkdirs()
                val file = File(dir, "JPEG_${System.currentTimeMillis()}.jpg")
                capturedImageFile = file
                // The camera writes through a FileProvider uri whose authority is the package name
                // plus ".provider".
                takePicture.launch(FileProvider.getUriForFile(this, "${packageName}.provider", file))
            } else {
                showErrorToast(getString(R.string.camera_permission_denied))
            }
        }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) capturedImageFile?.let { reduceAndFixOrientation(Uri.fromFile(it)) }
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { reduceAndFixOrientation(it) }
    }

    /**
     * Glide loads the image as a bitmap at a requested size of 512 by 512 and hands it, with a new
     * cache file, to the target closure.
     */
    private fun reduceAndFixOrientation(originalImageUri: Uri) {
        val compressedImageFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        Glide.with(this)
            .asBitmap()
            .load(originalImageUri)
            .override(512, 512)
            .into(TribeChatActivityReduceAndFixOrientationClosure(compressedImageFile, this))
    }

    /**
     * Internal rather than private, so code in this module outside the class can start the crop
     * step.
     */
    internal fun openCropActivity(sourceUri: Uri) {
        val destinationUri = Uri.fromFile(File(cacheDir, "IMG${System.currentTimeMillis()}.jpg"))
        val options = UCrop.Options()
        options.setCompressionQuality(80)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        // The crop opens at a 1:1 ratio but free-style cropping is on, so the user can change it;
        // the output is a JPEG at quality 80 in the cache directory.
        UCrop.of(sourceUri, destinationUri).withAspectRatio(1f, 1f).withOptions(options).start(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The crop result comes back through onActivityResult under UCrop.REQUEST_CROP; a
        // cancelled crop or missing data uploads nothing.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            UCrop.getOutput(data)?.path?.let { uploadChatFile(File(it), "image") }
        }
    }

    override fun onOtherChatStar(id: String, position: Int) {
        // Stored before the request so the star observer marks the right row.
        updateMsgPosition = position
        mTribeViewModel.chatAddStar(hashMapOf("tc_star_message_id" to id, "tc_star_tribe_id" to mTribeId))
    }

    override fun onOtherChatReactClick(id: String, position: Int) {
        tcId = id
        // The dialog is kept in a field so onReactionClick can dismiss it after a pick.
        reactionDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val sheet = layoutInflater.inflate(R.layout.reaction_bottom_sheet, null)
        val rvReaction = sheet.findViewById<RecyclerView>(R.id.rvReaction)
        rvReaction.layoutManager = GridLayoutManager(this, 6)
        rvReaction.adapter = mReactionAdapter
        mReactionAdapter.updateData(emojis)
        reactionDialog!!.setContentView(sheet)
        reactionDialog!!.show()
    }

    fun onReactionClick(emozi: String) {
        reactionDialog?.dismiss()
        // The reaction is only emitted; the list changes when a matching "receive_tribe_react"
        // event arrives, and if no socket exists nothing is sent.
        SocketHandler.getSocket()?.emit("tribe_send_react", JSONObject().apply {
            put("tc_react_emote", emozi)
            put("tc_react_tribe_id", mTribeId)
            put("tc_react_message_id", tcId)
        })
    }

    override fun onShowReactionUserList(data: ArrayList<TribeChatReact>) {
        TribeReactionUserListBSFragment.newInstance(data).show(supportFragmentManager, "")
    }

    /**
     * Replies and tap-to-call do nothing on this screen.
     */
    override fun onOtherChatReply(id: String, uid: String, name: String, msg: String, type: String, position: Int) {}

    override fun onTapToCallClick(type: String) {}

    /**
     * Accept, decline and block send the statuses "Accepted", "Rejected" and "Blocked" for the
     * same tribe and membership ids.
     */
    override fun onAcceptClick(tid: String, tmId: String) {
        mTribeViewModel.tribeAction("Accepted", tid, tmId)
    }

    override fun onDeclineClick(tid: String, tmId: String) {
        mTribeViewModel.tribeAction("Rejected", tid, tmId)
    }

    override fun onBlockClick(tid: String, tmId: String) {
        mTribeViewModel.tribeAction("Blocked", tid, tmId)
    }
}
