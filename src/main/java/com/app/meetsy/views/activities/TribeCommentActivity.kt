/*
 * Shows one tribe post with its comment thread and lets the user add comments and replies over a
 * Socket.IO connection, while socket events keep the list current. init reads the post from intent
 * extras, asks TribeViewModel for its comments, joins the tribe room and registers the socket
 * listeners; observeProperties then draws each view-model response. Outgoing text goes through
 * sendMessage, which sends a top-level comment or a reply depending on repliedMsgId; the reply
 * handlers set that field, and sending or closing the reply bar clears it. Images pass through a
 * chain of permission launchers, a picker sheet, the camera, the gallery or uCrop, and an upload
 * whose success observer calls sendMessage. Position fields such as updateMsgPosition and tc_id
 * are written by click callbacks and read later by the matching observer or reaction handler, so
 * the click must come before the response it pairs with.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityTribeCommentBinding
import com.app.meetsy.repository.models.ImagePreview
import com.app.meetsy.repository.models.tribe.CommentListResponse
import com.app.meetsy.repository.models.tribe.RepliesResult
import com.app.meetsy.repository.models.tribe.TribeChatReact
import com.app.meetsy.repository.models.tribe.TribeMessage
import com.app.meetsy.utils.FileUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.adapters.ReactionAdapter
import com.app.meetsy.views.adapters.TribeChatAdapter
import com.app.meetsy.views.adapters.TribeCommentAdapter
import com.app.meetsy.views.adapters.TribePendingRequestAdapter
import com.app.meetsy.views.dialgofragments.ImagePreviewDialogFragment
import com.app.meetsy.views.dialgofragments.TribeMembersListBSFragment
import com.app.meetsy.views.dialgofragments.TribeReactionUserListBSFragment
import com.app.meetsy.views.interfaces.OnChatClickListener
import com.app.meetsy.views.interfaces.OnTribeCommentsClickListener
import com.app.meetsy.views.interfaces.OnTribeRequestClickListener
import com.app.meetsy.views.utils.DateTimeUtils
import com.app.meetsy.views.utils.SocketHandler
import com.bumptech.glide.Glide
import com.github.squti.androidwaverecorder.WaveRecorder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import io.socket.client.Socket
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class TribeCommentActivity : BaseActivity(), View.OnClickListener, OnChatClickListener,
    OnTribeRequestClickListener, OnTribeCommentsClickListener {
    /**
     * View binding created in init; every later access uses !!, so no view code may run before
     * init has inflated it.
     */
    private var binding: ActivityTribeCommentBinding? = null

    /**
     * Points at the spinner inside the join-request sheet only while that sheet is open. The
     * sheet's dismiss listener sets it back to null, and the TribeViewModel loader observer uses
     * that null to fall back to the screen's own spinner.
     */
    private var dialogProgressBar: ProgressBar? = null
    /**
     * One-based page index for tribeDetail chat loading. Page 1 replaces the chat adapter's data,
     * and any higher page is prepended as older messages.
     */
    private var page = 1
    private var myIdx = ""
    private var tc_id = ""
    /**
     * Set when page 1 comes back empty; while true, scrolling to the top asks for no more pages.
     */
    private var isLast = false
    /**
     * Guards against overlapping page requests; it is set before a page is requested and cleared
     * when a page with messages arrives.
     */
    private var isLoading = false
    /**
     * Adapter row that the next edit or star response updates. onEditMessageClick and
     * onOtherChatStar write it, and the success observers read it, so a second click before the
     * first response moves the update to the newer row.
     */
    private var updateMsgPosition = 0
    private var mTribeId = ""
    private var mTribeName = ""
    private var requestDialog: BottomSheetDialog? = null
    private var rvRequest: RecyclerView? = null
    private var tvNoData: TextView? = null
    /**
     * Blocks top-of-list paging until one second after page 1 has been shown, because the first
     * layout puts item 0 on screen and would otherwise request page 2 at once.
     */
    private var isInitialLoad = true
    private var mTribeAuthorId = ""
    /**
     * Id of the comment being replied to; while it is empty, sendMessage emits a new comment
     * instead of a reply.
     */
    private var repliedMsgId = ""
    /**
     * Name of the request tab last chosen in the join-request sheet: "Pending", "Accepted",
     * "Rejected" or "Joined".
     */
    private var requestTabType = "Pending"
    private var mChatList = mutableListOf<TribeMessage>()

    /**
     * Holds only the newest comment from the socket; updateChatBySocket clears it before each add,
     * so it is a one-item batch handed to the adapter.
     */
    private var mCommentList =mutableListOf<CommentListResponse>()

    /**
     * The six fixed reactions offered in the reaction sheet; the sheet's six-column grid fits them
     * in one row.
     */
    val emojis = listOf("👍", "❤️", "😂", "😮", "😢", "👏")

    /**
     * The adapters are created on first use and receive this activity as their listener, which is
     * why the class implements the chat, request and comment callback interfaces.
     */
    private val mChatAdapter by lazy { TribeChatAdapter(this) }
    private val mTribeCommentAdapter by lazy { TribeCommentAdapter(this) }
    private val mReactionAdapter by lazy { ReactionAdapter(this) }
    private val mTribePendingRequestAdapter by lazy { TribePendingRequestAdapter(this) }

    private var reactionDialog: BottomSheetDialog? = null

    private var mTribePostId = ""
    private var mTribePostTime = ""
    private var mTribePostImage = ""
    private var mTribePostOwnerName = ""
    private var mTribePostOwnerImage = ""
    private var mTribePostDescription = ""
    private val mTribeViewModel by lazy {
        ViewModelProvider(this).get(TribeViewModel::class.java)
    }
    private val mImageViewModel by lazy { ViewModelProvider(this).get(ImageViewModel::class.java) }

    override fun getContentId() = R.layout.activity_tribe_comment

    /**
     * Wires the screen in a fixed order: binding, capture-Uri keeping, socket connection, post
     * header and comment request, socket listeners, comment list, audio objects, then click
     * listeners.
     */
    override fun init() {
        binding = ActivityTribeCommentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The getter checks isInitialized because capturedImageUri is lateinit and stays unset
        // until the camera is opened; reading it unset would throw, so null is passed instead.
        keepCaptureUri({ if (::capturedImageUri.isInitialized) capturedImageUri else null }) { capturedImageUri = it }

        myIdx = HelperPreferences.get(this).userId ?: ""

        // runOnUiThread runs the block at once when called on the UI thread, so the socket is
        // created and connecting before the join_tribe emit below reads it.
        runOnUiThread {
            SocketHandler.setSocket(HelperPreferences.get(this).get_access_token() ?: "")
            SocketHandler.establishConnection()
        }
        // With no tribeId extra, the header stays empty and no comments are requested; the socket
        // setup below still runs with an empty mTribeId.
        if (intent.getStringExtra("tribeId").isNullOrEmpty()) {

        }else{
            mTribeId = intent.getStringExtra("tribeId") ?: ""
            mTribePostOwnerName = intent.getStringExtra("otherUserName") ?: ""
            mTribePostOwnerImage = intent.getStringExtra("otherProfileImage") ?: ""
            mTribePostDescription = intent.getStringExtra("postDescription") ?: ""
            mTribePostImage = intent.getStringExtra("postImage") ?: ""
            mTribePostId = intent.getStringExtra("postId") ?: ""
            mTribePostTime = intent.getStringExtra("postTime") ?: ""

            binding!!.tvName.text = mTribePostOwnerName
            Glide.with(this).load(mTribePostOwnerImage).into(binding!!.ivUserImage)

            binding!!.tvPostDescription.text = mTribePostDescription
            Glide.with(this).load(mTribePostImage).into(binding!!.ivPostImage)

            // postTime must hold a number, because toLong throws on an empty or non-numeric
            // string. The member-count view is reused here to show how long ago the post was made.
            binding!!.tvMemberCount.text =
                DateTimeUtils.getTimeAgo(mTribePostTime.toLong())
            // Asks for this post's comments; the result arrives in the
            // onGetTribeCommentListSuccess observer.
            mTribeViewModel.getPostComment(mTribePostId)
        }

        // Joins the tribe's socket room and then registers the comment, reply, error and reaction
        // listeners. Each listener checks its own socket, so a null socket only skips the join
        // emit.
        runOnUiThread {
            val mSocket = SocketHandler.getSocket()
            if (mSocket != null) {
                mSocket.emit("join_tribe", mTribeId)
            }
            updateChatBySocket(mSocket)
            updateRepliedComment(mSocket)
            socketError(mSocket)
            socketGetReaction(mSocket)
        }

        // The comment RecyclerView gets no layout manager here, so this code relies on the layout
        // to provide one before any scroll call.
        binding!!.rvComment.adapter = mTribeCommentAdapter
        // Keep the latest comment in view when the list shrinks (e.g. keyboard shown)
        binding!!.rvComment.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // The 100 ms delay lets the shrunken layout settle before scrolling. itemCount is
                // one past the last index, and the scroll ends at the last row.
                binding!!.rvComment.postDelayed({
                    binding!!.rvComment.smoothScrollToPosition(
                        mTribeCommentAdapter.itemCount
                    )
                }, 100)
            }
        }


        // Recorder and player are set up here. onDestroy releases mediaPlayer, so it must be
        // created before the activity can be destroyed.
        outputFile = "${externalCacheDir?.absolutePath}/audioFile.mp3"
        waveRecorder = WaveRecorder(outputFile!!)
        mediaPlayer = MediaPlayer()


        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivSend.setOnClickListener(this)
        binding!!.ivCloseReply.setOnClickListener(this)
    }

    private fun addOnScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                // Load more data when scrolling to the top
                if (!isInitialLoad) {
                    if (firstVisibleItemPosition == 0) {
                        if (!isLoading && !isLast) {
                            isLoading = true
                            page++
                            // Load more data here
                            binding!!.srlChat.isRefreshing = true
                            mTribeViewModel.tribeDetail("Chat", mTribeId, page)
                        }
                    }
                }

                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = recyclerView.adapter?.itemCount ?: 0


                }
            }
        })
        binding!!.srlChat.setOnRefreshListener{
            binding!!.srlChat.isRefreshing = false
        }
    }


    /**
     * Connects every LiveData the screen reacts to: upload results, the two loaders, tribe detail
     * pages, message edit, leaving, starring and the comment list.
     */
    override fun observeProperties() {
        mImageViewModel.onUploadChatImageSuccess().observe(this) {
            it?.let {
                // fileType is set to "Image" just before the crop result is uploaded, so an upload
                // started from the crop path is sent as an image message; any other value sends it
                // as audio.
                if (fileType == "Image") {
                    sendMessage("image", it.data)
                } else {
                    sendMessage("audio", it.data)
                }
            }
        }
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // While the join-request sheet is open, the loader shows inside the sheet; otherwise it
        // shows on the main screen spinner.
        mTribeViewModel.isShowLoader_2().observe(this) {
            when {
                dialogProgressBar != null -> {
                    dialogProgressBar!!.visibility = if (it) View.VISIBLE else View.GONE
                }
                else -> {
                    binding!!.pbChat.root.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
        // Handles paging. The refresh spinner is stopped first, whatever the result, and the
        // header switches to the tribe title and member count.
        mTribeViewModel.onGetTribeDetailSuccess().observe(this) {

            binding!!.srlChat.isRefreshing = false
            it?.let {
                mTribeName = it.data.tribe.tribe_title
                binding!!.tvName.text = it.data.tribe.tribe_title
                binding!!.tvMemberCount.text =String.format(getString(R.string.members), it.data.count.toString())
                // First page: a non-empty list replaces the chat data and unlocks paging after one
                // second, and an empty list marks the end. Later pages add older messages in front
                // via updateDataOld.
                if (page == 1) {
                    if (!it.data.message.isNullOrEmpty()) {
                        isLast = false
                        isLoading = false
                        mChatAdapter.updateData(it.data.message.toMutableList())
                        smoothScroll(binding!!.rvComment)
                        // isInitialLoad is cleared only after the delay so that the
                        // scroll-to-bottom finishes before top-of-list paging can start.
                        Handler(Looper.getMainLooper()).postDelayed({
                            isInitialLoad = false
                        }, 1000)
                    } else {
                        isLast = true
                    }
                } else {
                    if (!it.data.message.isNullOrEmpty()) {
                        isLoading = false
                        mChatAdapter.updateDataOld(it.data.message.toMutableList())
                    }
                }
            }
        }
        mTribeViewModel.onUpdateTribeMsgSuccess().observe(this) {
            it?.let {
                // Applies the edited text to the row saved in updateMsgPosition and sets
                // tc_is_edited to "1" so the row can show it as edited.
                mChatAdapter.mMessageList.get(updateMsgPosition).tc_message = it.data.tc_message
                mChatAdapter.mMessageList.get(updateMsgPosition).tc_is_edited = "1"
                mChatAdapter.notifyItemChanged(updateMsgPosition)
            }
        }
        mTribeViewModel.onLeaveTribeSuccess().observe(this) {
            it?.let {
                showSuccessToast(it.message)
                onBackPressed()
            }
        }
        // Marks the row saved by onOtherChatStar as starred; the response body is not read beyond
        // being non-null.
        mTribeViewModel.onAddTribeChatStarSuccess().observe(this) {
            it?.let {
                mChatAdapter.mMessageList.get(updateMsgPosition).star = true
                mChatAdapter.notifyItemChanged(updateMsgPosition)
            }
        }

        // A null or empty list swaps the RecyclerView for the placeholder; otherwise the list
        // replaces the adapter data and scrolls to the last comment.
        mTribeViewModel.onGetTribeCommentListSuccess().observe(this){
            if(it.data.isNullOrEmpty()){
                binding!!.rvComment.visibility=View.GONE
                binding!!.noDataLayout.root.visibility=View.VISIBLE
                binding!!.noDataLayout.tvTitle.setText("No Comment Found!")
                binding!!.noDataLayout.tvSubTitle.setText("Be the first one to add the comment!")
            }else{
                binding!!.rvComment.visibility=View.VISIBLE
                binding!!.noDataLayout.root.visibility=View.GONE
                mTribeCommentAdapter.updateData(it.data)
                smoothScroll(binding!!.rvComment)
            }
        }


    }

    /**
     * post defers the scroll until after the pending layout pass. The itemCount check matters
     * because with 0 items the target would be -1, which is not a valid position.
     */
    private fun smoothScroll(rvChat: RecyclerView) {
        rvChat.post {
            if (mTribeCommentAdapter.itemCount > 0) {
                rvChat.smoothScrollToPosition(mTribeCommentAdapter.itemCount - 1)
            }
        }
    }

    private fun showSuccessDialog(action: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_success_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvSubTitle = dialog.findViewById(R.id.tvSubTitle) as TextView
        val btnContinue = dialog.findViewById(R.id.btnContinue) as Button
        when(action){
            "Accepted"->{
                tvSubTitle.text=getString(R.string.request_accepted_successfully)
            }
            "Rejected"->{
                tvSubTitle.text=getString(R.string.request_rejected_successfully)
            }
            else->{
                tvSubTitle.text=getString(R.string.user_blocked_successfully)
            }
        }
        btnContinue.setOnClickListener {
            dialog.dismiss()
            if (action=="Accepted") {
                mTribeViewModel.tribeDetail("Chat", mTribeId,page)
            }
        }
        dialog.show()
    }

    /**
     * Click router for the screen's views; only ivBack, ivSend and ivCloseReply get this listener
     * in init.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSend -> {
                // Text is trimmed before the check and before sending, so input of only spaces
                // sends nothing; "  hi " is sent as "hi".
                if (binding!!.etChat.text.toString().trim().length > 0) {
                    sendMessage("text", binding!!.etChat.text.toString().trim())
                }
            }

            R.id.ivAttach -> {
                openImagePicker()
            }

            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.ivMicrophone -> {
            }

            R.id.ivCancelAudio -> {
            }

            R.id.ivStopAudio -> {
                stopRecording2()
            }

            R.id.ivPlayAudio -> {
                onPlayPauseClicked()
            }

            R.id.ivSendAudio -> {
            }

            // The tribe author, matched by id, gets the join-request sheet instead of the leave
            // confirmation; any other user must confirm before leaveTribe is called.
            R.id.tvLeaveTribe -> {
                if (mTribeAuthorId == myIdx) {
                    showJoinBottomSheet()
                } else {
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.custom_confirmation_dialog)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
                    val tvSubTitle = dialog.findViewById(R.id.tvSubtitle) as TextView
                    val tvAction = dialog.findViewById(R.id.tvAction) as TextView
                    val tvCancel = dialog.findViewById(R.id.tvCancel) as TextView
                    tvTitle.text = getString(R.string.st_leave_tribe)
                    tvSubTitle.text = getString(R.string.are_you_sure_you_want_to_leave_this_group)
                    tvAction.text = getString(R.string.leave)
                    tvAction.setOnClickListener {
                        dialog.dismiss()
                        mTribeViewModel.leaveTribe(mTribeId)
                    }
                    tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }

            R.id.llNameCount -> {
                TribeMembersListBSFragment.newInstance(mTribeId, mTribeName).show(supportFragmentManager, "")
            }

            // Dropping repliedMsgId makes the next send a top-level comment instead of a reply.
            R.id.ivCloseReply -> {
                binding!!.llReplyText.visibility = View.GONE
                repliedMsgId = ""
            }

            R.id.llHiddenCount -> {
            }
        }
    }

    /**
     * Builds the request-management sheet with four tabs. Each tab highlights itself, stores
     * requestTabType and reloads the list for its status.
     */
    private fun showJoinBottomSheet() {
        requestDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val bottomSheetLayout =
            layoutInflater.inflate(R.layout.join_request_bottom_sheet, null)
        tvNoData = bottomSheetLayout.findViewById(R.id.tvNoData)
        val tvPending = bottomSheetLayout.findViewById(R.id.tvPending) as TextView
        val tvApproved = bottomSheetLayout.findViewById(R.id.tvApproved) as TextView
        val tvDeclined = bottomSheetLayout.findViewById(R.id.tvDeclined) as TextView
        val tvJoined = bottomSheetLayout.findViewById(R.id.tvJoined) as TextView
        dialogProgressBar = bottomSheetLayout.findViewById(R.id.pbRequest)
        rvRequest = bottomSheetLayout.findViewById(R.id.rvRequest) as RecyclerView
        rvRequest!!.adapter = mTribePendingRequestAdapter
        // The sheet opens on the Pending tab, so that status is loaded before any tab is tapped.
        mTribeViewModel.tribeRequest(mTribeId, "Pending")
        tvPending.setOnClickListener {
            requestTabType = "Pending"
            setBackgroundColor(tvPending, tvApproved, tvDeclined, tvJoined)
            mTribeViewModel.tribeRequest(mTribeId, "Pending")
        }

        tvApproved.setOnClickListener {
            requestTabType = "Accepted"
            setBackgroundColor(tvApproved, tvPending, tvDeclined, tvJoined)
            mTribeViewModel.tribeRequest(mTribeId, "Accepted")
        }

        tvDeclined.setOnClickListener {
            requestTabType = "Rejected"
            setBackgroundColor(tvDeclined, tvPending, tvApproved, tvJoined)
            mTribeViewModel.tribeRequest(mTribeId, "Rejected")
        }

        // The Joined tab asks the server for "Accepted" just as the Approved tab does; only
        // requestTabType tells the two apart.
        tvJoined.setOnClickListener {
            requestTabType = "Joined"
            setBackgroundColor(tvJoined, tvPending, tvApproved, tvDeclined)
            mTribeViewModel.tribeRequest(mTribeId, "Accepted")

        }

        // Clearing dialogProgressBar on dismiss sends later loader updates back to the main screen
        // spinner.
        requestDialog!!.setOnDismissListener {
            dialogProgressBar = null
        }
        requestDialog!!.setCancelable(true)
        requestDialog!!.setContentView(bottomSheetLayout)
        requestDialog!!.show()
    }

    /**
     * Highlights the first view and clears the background of the other three; all four must be
     * non-null because each is dereferenced with !!.
     */
    private fun setBackgroundColor(tv1: TextView?, tv2: TextView?, tv3: TextView?, tv4: TextView?) {
        tv1!!.setBackgroundResource(R.drawable.drawable_bottom_color_pink_divider_stroke)
        tv2!!.background = null
        tv3!!.background = null
        tv4!!.background = null
    }

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the activity is started. A missing RECORD_AUDIO entry in the result map counts
     * as denied.
     */
    private val audioRecorderPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isAudioPermissionGranted = permissions[Manifest.permission.RECORD_AUDIO] ?: false

            if (isAudioPermissionGranted) {
                startRecording()
            } else {
                Toast.makeText(this, "Audio recorder permission denied", Toast.LENGTH_SHORT).show()
            }
        }

    private fun startRecording() {
        waveRecorder.startRecording()
    }


    /**
     * First step of the image flow. Once the camera is granted, Android 13 and up (TIRAMISU) ask
     * for READ_MEDIA_IMAGES; older versions ask for read and write storage together.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // READ_MEDIA_IMAGES exists only from Android 13, so older versions take the
            // storage-permission branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestGalleryImagePermission()
            } else {
                requestStoragePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        } else {
            showErrorToast(getString(R.string.camera_permission_denied))
        }
    }

    /**
     * Both read and write must be granted before the picker sheet opens; denying either shows a
     * toast and stops the flow.
     */
    private val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val readPermissionGranted =
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
        val writePermissionGranted = GeneralFunctions.isWriteStorageGranted(permissions)

        if (readPermissionGranted && writePermissionGranted) {
            showImagePickerBottomSheet()
        } else {
            Toast.makeText(
                this,
                getString(R.string.storage_permissions_denied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Starts the camera permission request; the rest of the flow continues in the launcher
     * callbacks above.
     */
    private fun openImagePicker() {
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Uses the older requestPermissions API with code 600, so its result arrives in
     * onRequestPermissionsResult rather than in a launcher callback.
     */
    private fun requestGalleryImagePermission() {
        if (
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                REQUEST_CODE_GALLERY_IMAGE_PERMISSION
            )
        } else {
            showImagePickerBottomSheet()
        }
    }

    /**
     * Lets the user choose between a new photo and a gallery pick; each choice dismisses the sheet
     * before it starts.
     */
    private fun showImagePickerBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        /**
         * Pass view and open the dialog
         */
        val sheetView = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)
        val tvCamera = sheetView.findViewById<TextView>(R.id.tvCamera)
        val tvGallery = sheetView.findViewById<TextView>(R.id.tvGallery)
        val tvCancel = sheetView.findViewById<TextView>(R.id.tvCancel)

        tvCamera.setOnClickListener {
            dialog.dismiss()
            openCamera()

        }

        tvGallery.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // Request code 11223 is matched in onActivityResult, which turns the picked content
            // Uri into a file path.
            startActivityForResult(intent, 11223)

        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.setContentView(sheetView)
        dialog.show()
    }

    /**
     * Set just before the camera launches and read in the capture callback and for request code
     * 500; the keepCaptureUri hook in init reads and writes it.
     */
    private lateinit var capturedImageUri: Uri
    private fun openCamera() {
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        try {
            // createImageFile returns a non-null File, so the let block runs unless it throws; an
            // IOException from file creation is caught and the camera is not opened.
            val photoFile = createImageFile()
            photoFile?.let {
                // The authority is the package name plus ".provider". FileProvider.getUriForFile
                // throws if no provider with that authority is declared or if the file lies
                // outside its configured paths.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    packageName + ".provider",
                    it
                )
                // The Uri is stored before launching because TakePicture reports only a boolean,
                // so the callback needs this field to find the photo.
                capturedImageUri = photoURI
                imagePickerLauncher.launch(capturedImageUri, options)
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Makes an empty JPEG file in the public Pictures directory for the camera to write into. The
     * yyyyMMdd_HHmmss stamp gives a 15-character part, for example JPEG_ followed by date_time.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        if (!storageDir.isDirectory)
            storageDir.mkdirs()

        // createTempFile adds a random part between the prefix and ".jpg", so two captures in the
        // same second still get different files.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }


    /**
     * On success the photo goes straight to reduceAndFixOrientation; a failed or cancelled capture
     * does nothing, and exceptions during processing are caught and printed.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            try {
                reduceAndFixOrientation(capturedImageUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /* for reduce the size */
    private fun reduceAndFixOrientation(originalImageUri: Uri): Uri {
        // Writes to externalMediaDirs.first() under one fixed name, so each call writes to the
        // same compressed_image.jpg.
        val outputDir = externalMediaDirs.first()
        val compressedImageFile = File(outputDir, "compressed_image.jpg")
        // override(512, 512) asks Glide to decode the image at that target size instead of full
        // resolution; the target object gets the output file and this activity.
        Glide.with(this)
            .asBitmap()
            .load(originalImageUri)
            .override(512, 512)
            .into(TribeCommentActivityReduceAndFixOrientationClosure(compressedImageFile, this))
        // The Uri is returned at once while Glide loads in the background, so the file may not be
        // written yet when the caller receives it.
        return Uri.fromFile(compressedImageFile)
    }

    /**
     * Only code 600, the Android 13 media-images request, is handled here; an empty result array
     * counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_GALLERY_IMAGE_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImagePickerBottomSheet()
            } else {
                showErrorToast("Permission Denied")
            }
        }
    }

    /**
     * 600 matches requestGalleryImagePermission; 500 is the request code checked in
     * onActivityResult for the camera-then-crop path.
     */
    companion object {
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
        const val REQUEST_IMAGE_CAPTURE = 500
    }

    /**
     * Handles three request codes: 500 crops the captured image, 11223 compresses a gallery pick,
     * and 69 uploads the crop result.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // capturedImageUri must already be set when code 500 arrives, because reading an unset
        // lateinit throws.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            openCropActivity(capturedImageUri)
        } else if (requestCode == 11223 && resultCode == RESULT_OK) {
            // The gallery branch needs both an Intent and a data Uri; any failure while resolving
            // the path, including a null path hitting !!, is caught and printed.
            if (data != null && data.data != null) {
                try {
                    val uri = data.data

                    val filePath = FileUtils.getRealPathFromURI(this, uri!!)
                    val file = File(filePath!!)

                    val fileUri = Uri.fromFile(file)

                    fileUri?.let {
                        reduceAndFixOrientation((it))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else if (requestCode == 69 && resultCode == RESULT_OK) {
            // 69 is uCrop's request code. The output Uri text has its "file:" scheme removed to
            // leave a plain path, so "file:/x/IMG1.jpg" becomes "/x/IMG1.jpg".
            val selectedImage = "${UCrop.getOutput(data!!)}".removePrefix("file:")
            val imageFile = File(selectedImage)
            fileType = "Image"
            mImageViewModel.uploadChatImage(imageFile, "message")
        }
    }

    /**
     * Open External crop activity
     */
    internal fun openCropActivity(sourceUri: Uri) {
        // Prepares a square crop in uCrop with its result written to the public Downloads
        // directory; uCrop returns to onActivityResult with request code 69.
        val timestamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())
        // The file name is "IMG" plus the ddMMyyyyhhmmss stamp plus ".jpg", placed in Downloads.
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath+"/IMG"+timestamp+".jpg"

        val destinationUri = Uri.fromFile(File(filePath))

        // The output is saved as JPEG at quality 80.
        val options = UCrop.Options()
        options.setCompressionQuality(80)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)

        // Hide all action buttons
        options.setHideBottomControls(true)
        // Free-style crop lets the user drag away from the 1:1 ratio set below, which only sets
        // the starting frame.
        options.setFreeStyleCropEnabled(true)
        options.setToolbarTitle("Crop Image") // Title

        // start(this) uses uCrop's default request code, which is the 69 handled in
        // onActivityResult.
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(this)
    }

    /**
     * Shows the first argument of a socket "error" event as a toast and logs it, on the UI thread.
     */
    private fun socketError(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "error") {
            runOnUiThread {
                showErrorToast(it[0].toString())
                Log.d("TAG_ERROR", "socketError: " + it[0])
            }
        }
    }

    /**
     * Adds an incoming reaction to the chat message whose tc_id matches tc_react_message_id; a
     * reaction for a message not in the list is ignored.
     */
    private fun socketGetReaction(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "receive_tribe_react") {
            runOnUiThread {
                val chatObj = it[0] as JSONObject
                Log.d("TAG_RECE", "socketGetReaction: " + chatObj + " ")
                // JSONObject.getString throws JSONException when a key is missing, so every one of
                // these eight keys must be present in the event.
                val reactObj = TribeChatReact(
                    chatObj.getString("tc_react_author_id") ?: "",
                    chatObj.getString("tc_react_created_at") ?: "",
                    chatObj.getString("tc_react_emote") ?: "",
                    chatObj.getString("tc_react_id") ?: "",
                    chatObj.getString("tc_react_message_id") ?: "",
                    chatObj.getString("tc_react_tribe_id") ?: "",
                    chatObj.getString("user_id") ?: "",
                    chatObj.getString("user_name") ?: ""
                )

                if (!mChatAdapter.mMessageList.isNullOrEmpty()) {
                    var position = -1

                    // indexOfFirst returns -1 when no message matches, which skips the update
                    // below.
                    position =
                        mChatAdapter.mMessageList.indexOfFirst { o -> o.tc_id == reactObj.tc_react_message_id }

                    if (position != -1) {
                        // The matched message's react list must be non-null because of !!; only
                        // that row is redrawn.
                        mChatAdapter.mMessageList[position].react!!.add(reactObj)
                        mChatAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Turns a "receive_tribe_comment" event into a CommentListResponse with empty reply lists and
     * adds it to the comment adapter through updateDataNew.
     */
    private fun updateChatBySocket(mSocket: Socket?){
        SocketHandler.on(this, mSocket, "receive_tribe_comment"){
            runOnUiThread {
                try{
                    val chatObj = it[0] as JSONObject
                    Log.d("TAG_COMMENT","updateChatBySocket: "+chatObj)
                    val comment = ArrayList<RepliesResult>()
                    val replies = ArrayList<Int>()

                    // All nine keys must be present; a missing key throws JSONException, which is
                    // caught below, and the event is dropped.
                    val commentDataModel = CommentListResponse(
                        chatObj.getString("comment_author_id"),
                        chatObj.getString("comment_id"),
                        chatObj.getString("comment_message_id"),
                        chatObj.getString("comment_reply_created_at"),
                        chatObj.getString("comment_text"),
                        chatObj.getString("comment_tribe_id"),
                        chatObj.getString("user_id"),
                        chatObj.getString("user_name"),
                        chatObj.getString("user_profile_image"),
                        comment,
                        replies
                    )
                 // The shared list is cleared first, so updateDataNew gets a one-item list holding
                 // only this comment.
                 mCommentList.clear()
                    mCommentList.add(commentDataModel)
                    mTribeCommentAdapter.updateDataNew(mCommentList)
                    mChatAdapter.notifyItemChanged(mChatAdapter.itemCount)
                    scrollToPosition(binding!!.rvComment)
                    // Scrolls to the comment list's end after layout; a placeholder left from an
                    // empty first load is hidden below once the comment is shown.
                    binding!!.rvComment.post {
                        binding!!.rvComment.smoothScrollToPosition(
                            mTribeCommentAdapter.itemCount
                        )
                    }
                    if (mCommentList.isNotEmpty()){
                        binding!!.rvComment.visibility=View.VISIBLE
                        binding!!.noDataLayout.root.visibility=View.GONE

                    }
                }catch (e: JSONException){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Handles "receive_tribe_comment_reply" by adding the reply to the comment whose comment_id
     * equals comment_reply_comment_id and redrawing that row.
     */
    private fun updateRepliedComment(mSocket: Socket?){
        SocketHandler.on(this, mSocket, "receive_tribe_comment_reply"){
            runOnUiThread {
                try {
                    val chatObj = it[0] as JSONObject
                    Log.d("TAG_REPLIED_COMMENT","updateChatBySocket: "+chatObj)
                    val repliedObjectModel = RepliesResult(
                        chatObj.getString("comment_reply_author_id"),
                        chatObj.getString("comment_reply_comment_id"),
                        chatObj.getString("comment_reply_created_at"),
                        chatObj.getString("comment_reply_id"),
                        chatObj.getString("comment_reply_text"),
                        chatObj.getString("user_id"),
                        chatObj.getString("user_name"),
                        chatObj.getString("user_profile_image"),
                        mutableListOf<Int>()
                    )
                    // Every adapter entry is cast to CommentListResponse, so the list must hold
                    // only that type; a reply whose comment is not loaded changes nothing.
                    for(i in 0 until mTribeCommentAdapter.mEmoziList.size){
                        if((mTribeCommentAdapter.mEmoziList[i] as CommentListResponse).comment_id==repliedObjectModel.comment_reply_comment_id){
                            (mTribeCommentAdapter.mEmoziList[i] as CommentListResponse).replies.add(repliedObjectModel)
                            mTribeCommentAdapter.notifyItemChanged(i)
                            binding!!.rvComment.post {
                                binding!!.rvComment.smoothScrollToPosition(
                                    mTribeCommentAdapter.itemCount
                                )
                            }
                        }
                    }
                }catch (e:JSONException){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Scrolls the given list to the chat adapter's item count after the next layout pass.
     */
    private fun scrollToPosition(rvChat: RecyclerView) {
        rvChat.post {
            rvChat.smoothScrollToPosition(
                mChatAdapter.itemCount
            )
        }
    }

    /**
     * Emits either a new comment or a reply on the current socket; with no socket nothing is sent,
     * but the input and reply state are still cleared.
     */
    private fun sendMessage(type: String, message: String) {
        val mSocket = SocketHandler.getSocket()
        // With no reply target, a comment is sent carrying the tribe id, the text, and the post id
        // as comment_message_id.
        if(repliedMsgId.isEmpty()) {
            val chatObj = JSONObject()
            chatObj.put("comment_tribe_id", mTribeId)
            chatObj.put("comment_text", message)
            chatObj.put("comment_message_id",mTribePostId)
            mSocket?.emit(
                "tribe_add_comment",
                chatObj
            )
        } else {
            // Reply mode sends the target comment id, tribe id and post id with the text under
            // comment_reply_* keys.
            val replieds = JSONObject()
            replieds.put("comment_reply_comment_id", repliedMsgId)
            replieds.put("comment_reply_tribe_id", mTribeId)
            replieds.put("comment_reply_post_id", mTribePostId)
            replieds.put("comment_reply_text", message)
            mSocket?.emit("tribe_send_comment_reply", replieds)
        }
        binding!!.etChat.setText("")
        // Reply state is reset only when the reply bar is visible; both reply handlers show the
        // bar whenever they set repliedMsgId.
        if (binding!!.llReplyText.visibility == View.VISIBLE) {
            repliedMsgId = ""
            binding!!.llReplyText.visibility = View.GONE
        }
    }

    private fun setTextChangeListener(etChat: EditText) {
        etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().length > 0) {
                    binding!!.ivSend.visibility = View.VISIBLE
                    binding!!.ivMicrophone.visibility = View.GONE
                } else {
                    binding!!.ivSend.visibility = View.INVISIBLE
                    binding!!.ivMicrophone.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Clears the stored "tribeId" preference each time the screen stops, and again in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        HelperPreferences.get(this).saveString("tribeId", "")
    }

    /**
     * mediaPlayer is lateinit and set in init, so this release relies on init having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        HelperPreferences.get(this).saveString("tribeId", "")
        mediaPlayer.release()
    }

    private var outputFile: String? = null
    private lateinit var waveRecorder: WaveRecorder
    private var isPlaying = false
    private lateinit var mediaPlayer: MediaPlayer

    private fun stopRecording() {

    }

    private fun onPlayPauseClicked() {

    }

    private var fileType = ""

    private fun stopRecording2() {

    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onChatImageClick(url: String) {
        val imageList = arrayListOf<ImagePreview>()
        imageList.add(ImagePreview(url))
        ImagePreviewDialogFragment.newInstance(imageList, 1)
            .show(supportFragmentManager, "1")
    }

    /**
     * Saves the row position for the update observer, then shows an edit dialog filled with the
     * current text.
     */
    override fun onEditMessageClick(id: String, msg: String, position: Int) {
        updateMsgPosition = position
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fragment_joine_request_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val ivCross = dialog.findViewById(R.id.ivCross) as ImageView
        val etRequest = dialog.findViewById(R.id.etRequest) as EditText
        val btnRequest = dialog.findViewById(R.id.btnRequest) as Button
        tvTitle.text = getString(R.string.edit_your_message)
        etRequest.setText(msg)
        btnRequest.text = getString(R.string.update)
        ivCross.setOnClickListener {
            dialog.dismiss()
        }
        // Blank input keeps the dialog open with a prompt; otherwise the trimmed text is emitted
        // via updateMessageSocket.
        btnRequest.setOnClickListener {
            if (etRequest.text.toString().trim().length == 0) {
                showSuccessToast(getString(R.string.please_enter_new_message))
            } else {
                dialog.dismiss()
                updateMessageSocket(id, etRequest.text.toString().trim())
            }
        }
        dialog.show()
    }

    /**
     * Stores the position first so that onAddTribeChatStarSuccess marks the right row, then sends
     * the message and tribe ids.
     */
    override fun onOtherChatStar(id: String, position: Int) {
        updateMsgPosition = position
        val hashMap = HashMap<String, String>()
        hashMap["tc_star_message_id"] = id
        hashMap["tc_star_tribe_id"] = mTribeId
        mTribeViewModel.chatAddStar(hashMap)
    }

    /**
     * The message id is kept in tc_id because the reaction sheet reports back only the chosen
     * emoji through onReactionClick.
     */
    override fun onOtherChatReactClick(id: String, position: Int) {
        tc_id = id
        showReactionDialog(id)
    }

    override fun onShowReactionUserList(data: ArrayList<TribeChatReact>) {
        TribeReactionUserListBSFragment.newInstance(data).show(supportFragmentManager, "")
    }

    /**
     * Builds a new bottom sheet each time, sets it as reactionDialog, and fills a six-column grid
     * with the fixed emojis.
     */
    private fun showReactionDialog(s: String) {
        reactionDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val bottomSheetLayout = layoutInflater.inflate(R.layout.reaction_bottom_sheet, null)
        val rvReaction = bottomSheetLayout.findViewById(R.id.rvReaction) as RecyclerView
        rvReaction.layoutManager = GridLayoutManager(this, 6)
        rvReaction.adapter = mReactionAdapter
        mReactionAdapter.updateData(emojis)
        reactionDialog!!.setCancelable(true)
        reactionDialog!!.setContentView(bottomSheetLayout)
        reactionDialog!!.show()
    }

    /**
     * Sends the emoji with the tribe and message ids; the server's "receive_tribe_react" event is
     * what adds it to the message on screen.
     */
    private fun socketSendReaction(s: String, emoji: String) {
        val mSocket = SocketHandler.getSocket()
        val reactObj = JSONObject()
        reactObj.put("tc_react_emote", emoji)
        reactObj.put("tc_react_tribe_id", mTribeId)
        reactObj.put("tc_react_message_id", s)
        mSocket?.emit("tribe_send_react", reactObj)
    }

    /**
     * Enters reply mode for a chat message and fills the reply bar; the sender is shown as "You"
     * when uid matches the current user.
     */
    override fun onOtherChatReply(
        id: String,
        uid: String,
        name: String,
        msg: String,
        type: String,
        position: Int
    ) {
        this.repliedMsgId = id
        binding!!.llReplyText.visibility = View.VISIBLE
        if (uid == myIdx) {
            binding!!.llReplyText.findViewById<TextView>(R.id.tvMsgUserName).text = "You"
        } else {
            binding!!.llReplyText.findViewById<TextView>(R.id.tvMsgUserName).text = name
        }
        // For an image, msg is used as the image URL for the thumbnail; audio shows a mic icon,
        // and any other type shows the message text with the thumbnail hidden.
        if (type == "image") {
            binding!!.cvRepliedImg.visibility = View.VISIBLE
            binding!!.llReplyText.findViewById<TextView>(R.id.tvRepliedMsg).text = "Image File"
            Glide.with(this).load(msg).into(binding!!.ivRepliedImg)
        } else if (type == "audio") {
            binding!!.cvRepliedImg.visibility = View.VISIBLE
            binding!!.llReplyText.findViewById<TextView>(R.id.tvRepliedMsg).text = "Audio File"
            binding!!.ivRepliedImg.setImageResource(R.drawable.ic_mic_new_2)
        } else {
            binding!!.cvRepliedImg.visibility = View.GONE
            binding!!.llReplyText.findViewById<TextView>(R.id.tvRepliedMsg).text = msg
        }
    }


    /**
     * Sends an edit over the socket, always as a text message; the row is updated by the
     * onUpdateTribeMsgSuccess observer.
     */
    private fun updateMessageSocket(id: String, msgText: String) {
        val mSocket = SocketHandler.getSocket()
        val chatObj = JSONObject()
        chatObj.put("id", id)
        chatObj.put("tc_message", msgText)
        chatObj.put("tc_message_type", "text")
        chatObj.put("tc_tribe_id", mTribeId)
        mSocket?.emit("tribe_update_message", chatObj)
    }

    /**
     * Accept, decline and block all call tribeAction with the matching action string and the ids
     * from the request row.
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

    /**
     * reactionDialog must already exist, which showReactionDialog ensures; the emoji is sent for
     * the message id saved in tc_id.
     */
    fun onReactionClick(emozi: String) {
        reactionDialog!!.dismiss()
        socketSendReaction(tc_id, emozi)
    }

    override fun onUserClick(userId: String) {

    }

    /**
     * Enters reply mode for a comment: stores its id, shows the bar with the comment text and
     * labels it by whether the author is the current user.
     */
    override fun onReplyClick(
        msgId: String,
        userId: String,
        name: String,
        comment: String
    ) {
        val binding = binding!!
        repliedMsgId = msgId
        binding.llReplyText.visibility = View.VISIBLE
        binding.llReplyText.findViewById<TextView>(R.id.tvRepliedMsg).text = comment
        // This local copy shadows the myIdx field and reads the user id again from preferences.
        val myIdx: String = HelperPreferences.get(this).userId ?: ""
        if (userId == myIdx) {
            binding.llReplyText.findViewById<TextView>(R.id.tvMsgUserName).text = "Replying to yourself"
        } else {
            binding.llReplyText.findViewById<TextView>(R.id.tvMsgUserName).text = "Replying to $name"
        }
    }

    override fun onActionClick(commentId: String, action: String, tribeId: String) {

    }

    override fun onTapToCallClick(type: String) {
    }

    override fun onRepliedCommentActions(commentId: String, replyId: String, type: String) {
    }

    override fun onShowReactionsList(commentType: String, id: String, type: String) {

    }
}
