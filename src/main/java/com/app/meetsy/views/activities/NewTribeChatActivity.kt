/*
 * Shows a tribe's posts as a paged feed and lets the user add image or video posts, like, comment
 * on and delete posts, open the member list and leave the tribe. Requests go to TribeViewModel and
 * ImageViewModel, and their replies come back through LiveData observers registered in
 * observeProperties. Fields such as page, isLoading, uploadedImageType, mPostType, mDeletePostId
 * and mLikePostId hold the context of a pending request, so the observer that handles the reply
 * knows what it answers. An image post goes from capture or pick to upload to tribeSendMessage. A
 * video post is compressed first, and may get a thumbnail upload between the video upload and the
 * send; any successful send resets to page 1 and reloads the feed.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityNewTribeChatBinding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.FileUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.adapters.TribePostAdapter
import com.app.meetsy.views.dialgofragments.TribeCommentBSFragment
import com.app.meetsy.views.dialgofragments.TribeMembersListBSFragment
import com.app.meetsy.views.dialgofragments.TribePostLikedUserListBSFragment
import com.app.meetsy.views.interfaces.OnNewTribeClickListeners
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.launch

/**
 * TribePostAdapter is built with this activity, which implements OnNewTribeClickListeners, so the
 * post-row callbacks below are this class's methods.
 */
class NewTribeChatActivity : BaseActivity(), View.OnClickListener, OnNewTribeClickListeners {

    private var binding: ActivityNewTribeChatBinding? = null
    /**
     * Empty when the launching intent has no "tribeId" extra; every tribe request below uses this
     * value.
     */
    internal var mTribeId = ""
    private var mTribeAuthorId = ""
    private var mTribeName = ""
    private var myId = ""
    /**
     * 1-based feed page; set back to 1 on pull-to-refresh and after a send, when the whole list is
     * replaced.
     */
    internal var page = 1
    /**
     * Set by the detail observer; pull-to-refresh clears it so paging can start again.
     */
    internal var isLoading = false
    /**
     * Filled by the callback that compressVideo passes to FileUtils.compressVideo, and dismissed
     * by the done and failed closures.
     */
    internal var mDialog: Dialog? = null
    /**
     * Written by the video closures' background thumbnail job and read by the upload observer to
     * decide whether a thumbnail upload comes before the send.
     */
    internal var thumbnailFile: File? = null
    /**
     * Either "tribePost" or "tribeThumbnail"; the single upload-success observer uses it to tell
     * which upload replied.
     */
    internal var uploadedImageType = ""
    /**
     * URL of the uploaded image or video; both send paths in the upload observer pass it to
     * tribeSendMessage.
     */
    private var mPostUrl = ""
    private var mPostType = ""
    /**
     * The delete and star replies carry no post id, so the target is kept here; only the most
     * recent request's id is kept.
     */
    private var mDeletePostId = ""
    private var mLikePostId = ""
    /**
     * Remembered between launching the camera and its result, because TakePicture only reports
     * success or failure.
     */
    private var capturedImageFile: File? = null
    private var outputVideoFile: File? = null
    private val mTribePostAdapter: TribePostAdapter by lazy { TribePostAdapter(this) }
    internal val mTribeViewModel: TribeViewModel by lazy {
        ViewModelProvider(this)[TribeViewModel::class.java]
    }
    internal val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun getContentId(): Int = R.layout.activity_new_tribe_chat

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityNewTribeChatBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Missing extras become empty strings rather than null.
        mTribeId = intent.getStringExtra("tribeId") ?: ""
        mTribeAuthorId = intent.getStringExtra("tribeAuthorId") ?: ""
        myId = HelperPreferences.get(this).userId ?: ""
        // Example: tribeAuthorId "12" and a stored user id "12" hide the leave button, so the
        // author cannot leave their own tribe.
        binding!!.tvLeaveTribe.isVisible = mTribeAuthorId != myId

        binding!!.rvChat.adapter = mTribePostAdapter
        // The callback gets both the pager and this activity; page, isLoading and mTribeViewModel
        // are internal, so code in this module outside the class can reach them.
        binding!!.rvChat.registerOnPageChangeCallback(
            NewTribeChatActivitySetupInfiniteScrollClosure(binding!!.rvChat, this)
        )
        // First load of page 1; the reply lands in the onGetTribeDetailSuccess observer.
        mTribeViewModel.tribeDetail("Other", mTribeId, page)

        binding!!.srlChat.setOnRefreshListener {
            page = 1
            // Clearing isLoading here undoes the end-of-feed state that the detail observer sets,
            // so a refreshed feed can page again.
            isLoading = false
            mTribeViewModel.tribeDetail("Other", mTribeId, page)
        }
        // pageRefreshReceiver is a property initializer, so it already exists here; it is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(pageRefreshReceiver, IntentFilter("tribePageRefresh"))

        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivAddPost.setOnClickListener(this)
        binding!!.tvAddNewPost.setOnClickListener(this)
        binding!!.tvLeaveTribe.setOnClickListener(this)
        binding!!.llNameCount.setOnClickListener(this)
    }

    /**
     * Receives "tribePageRefresh" broadcasts and updates one post's comment count in place, e.g.
     * tribePostId "77" with commentCount "5" sets post 77's count to "5" and redraws only that
     * row.
     */
    private val pageRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val position = mTribePostAdapter.mPostList.indexOfFirst { it.tc_id == intent.getStringExtra("tribePostId") }
            // A broadcast for a post not on the loaded pages is ignored.
            if (position != -1) {
                mTribePostAdapter.mPostList[position].commentCount = intent.getStringExtra("commentCount") ?: "0"
                mTribePostAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun observeProperties() {
        // Handles both upload steps: the post upload, tagged "tribePost", and for videos a
        // thumbnail upload, tagged "tribeThumbnail".
        mImageViewModel.onUploadChatImageSuccess().observe(this) {
            it?.let {
                if (uploadedImageType == "tribePost") {
                    mPostUrl = it.data
                    // If thumbnailFile holds nothing when the video URL arrives, the post is sent
                    // at once without the thumbnail step.
                    if (mPostType == "videopost" && thumbnailFile != null) {
                        lifecycleScope.launch(block = NewTribeChatActivityObservePropertiesClosure(this))
                    } else {
                        mTribeViewModel.tribeSendMessage(mTribeId, mPostUrl, mPostType)
                    }
                } else if (uploadedImageType == "tribeThumbnail") {
                    // The send here uses mPostUrl stored by the earlier "tribePost" pass; the
                    // thumbnail upload's own reply data is not read.
                    mTribeViewModel.tribeSendMessage(mTribeId, mPostUrl, mPostType)
                }
            }
        }
        mTribeViewModel.onGetTribeDetailSuccess().observe(this) {
            // Stops the refresh spinner even when the reply is null.
            binding!!.srlChat.isRefreshing = false
            it?.let {
                mTribeName = it.data.tribe.tribe_title
                binding!!.tvName.text = mTribeName
                binding!!.tvMemberCount.text = String.format(getString(R.string.members), it.data.count.toString())
                val messages = it.data.message.orEmpty()
                // Page 1 replaces the list and shows the empty layout when there are no posts;
                // later pages go to updateDataOld only when they hold posts.
                if (page == 1) {
                    mTribePostAdapter.updateData(messages)
                    binding!!.noDataLayout.root.isVisible = messages.isEmpty()
                } else if (messages.isNotEmpty()) {
                    mTribePostAdapter.updateDataOld(messages)
                }
                // Stays "loading" after the last page so no further pages are requested
                isLoading = messages.isEmpty() && page > 1
            }
        }
        mTribeViewModel.onTribeSendMessageSuccess().observe(this) {
            it?.let {
                showSuccessToast(it.message)
                // After a send the feed restarts from page 1, so the new post arrives with a full
                // reload instead of being added locally.
                page = 1
                mTribeViewModel.tribeDetail("Other", mTribeId, page)
            }
        }
        mTribeViewModel.onDeleteTribePostSuccess().observe(this) {
            it?.let {
                showSuccessToast(it.message)
                val position = mTribePostAdapter.mPostList.indexOfFirst { p -> p.tc_id == mDeletePostId }
                if (position != -1) {
                    mTribePostAdapter.mPostList.removeAt(position)
                    // notifyDataSetChanged redraws the whole list after the removal; if the post
                    // is no longer in the list, nothing is removed but the empty layout is still
                    // re-checked.
                    mTribePostAdapter.notifyDataSetChanged()
                }
                binding!!.noDataLayout.root.isVisible = mTribePostAdapter.mPostList.isEmpty()
            }
        }
        mTribeViewModel.onAddTribeChatStarSuccess().observe(this) {
            it?.let {
                val position = mTribePostAdapter.mPostList.indexOfFirst { p -> p.tc_id == mLikePostId }
                // likedUser stores numeric ids, so a non-numeric stored id skips the local update.
                val me = myId.toIntOrNull()
                if (position != -1 && me != null) {
                    val post = mTribePostAdapter.mPostList[position]
                    post.likedUser.add(me)
                    // likeCount is a string: "4" becomes "5", and a non-numeric value counts as 0
                    // and becomes "1".
                    post.likeCount = ((post.likeCount.toIntOrNull() ?: 0) + 1).toString()
                    mTribePostAdapter.notifyItemChanged(position)
                }
            }
        }
        mTribeViewModel.onLeaveTribeSuccess().observe(this) {
            it?.let {
                showSuccessToast(it.message)
                finish()
            }
        }
        mTribeViewModel.onGetMessage().observe(this) {
            it?.let { showErrorToast(it) }
        }
        mImageViewModel.onGetMessage().observe(this) {
            it?.let { showErrorToast(it) }
        }
        // Both view models drive the same progress view, so whichever emitted last decides whether
        // it is shown.
        mTribeViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.isVisible = it
        }
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.isVisible = it
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            // Camera permission is requested even for the gallery options, because the media sheet
            // only opens once it is granted.
            R.id.ivAddPost, R.id.tvAddNewPost -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            R.id.llNameCount -> TribeMembersListBSFragment.newInstance(mTribeId, mTribeName)
                .show(supportFragmentManager, "")
            R.id.tvLeaveTribe -> DialogUtils.showConfirmationDialog(
                this, getString(R.string.st_leave_tribe),
                getString(R.string.are_you_sure_you_want_to_leave_this_group),
                getString(R.string.leave)
            ) { mTribeViewModel.leaveTribe(mTribeId) }
        }
    }

    /**
     * Registered as a property initializer, so it is in place before the activity starts, which
     * registerForActivityResult requires.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) showMediaBottomSheet() else showErrorToast(getString(R.string.camera_permission_denied))
        }

    /**
     * Each option dismisses the sheet before starting its picker or camera, so the sheet is not
     * left open behind it.
     */
    private fun showMediaBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view = layoutInflater.inflate(R.layout.blimps_layout, null)
        view.findViewById<ImageView>(R.id.ivCross).setOnClickListener { dialog.dismiss() }
        view.findViewById<LinearLayout>(R.id.llCameraPhoto).setOnClickListener {
            dialog.dismiss()
            openCameraForImage()
        }
        view.findViewById<LinearLayout>(R.id.llGalleryPhoto).setOnClickListener {
            dialog.dismiss()
            pickSingleImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        view.findViewById<LinearLayout>(R.id.llCameraVideo).setOnClickListener {
            dialog.dismiss()
            openCameraForVideo()
        }
        view.findViewById<LinearLayout>(R.id.llGalleryVideo).setOnClickListener {
            dialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pickSingleVideo.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            } else {
                videoPickerLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "video/*" })
            }
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Both tags are set before the upload starts, so the upload observer treats the reply as an
     * image post and sends it straight away.
     */
    private fun uploadImagePost(file: File) {
        mPostType = "imagepost"
        uploadedImageType = "tribePost"
        mImageViewModel.uploadChatImage(file, "message")
    }

    private val cameraImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) capturedImageFile?.let { uploadImagePost(it) }
    }

    /**
     * A cancelled pick (null uri) or a uri that getRealPathFromURI cannot resolve ends here with
     * nothing uploaded.
     */
    private val pickSingleImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { FileUtils.getRealPathFromURI(this, it) }?.let { uploadImagePost(File(it)) }
    }

    private val cameraVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // outputVideoFile was stored by openCameraForVideo before the camera was launched.
            outputVideoFile?.let {
                mPostType = "videopost"
                // The coroutine runs in ImageViewModel's viewModelScope rather than the activity's
                // lifecycleScope; compressVideo suspends until it finishes, and its result is then
                // given to the upload closure.
                mImageViewModel.viewModelScope.launch {
                    NewTribeChatActivityCameraVideoLauncherClosure(this@NewTribeChatActivity, compressVideo(it))
                        .invoke(this)
                }
            }
        }
    }

    private val pickSingleVideo = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { FileUtils.getRealPathFromURI(this, it) }?.let {
            mPostType = "videopost"
            mImageViewModel.viewModelScope.launch {
                NewTribeChatActivityPickSingleVideoClosure(this@NewTribeChatActivity, compressVideo(File(it)))
                    .invoke(this)
            }
        }
    }

    private val videoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picked video arrives as result.data's uri and has to map to a file path before
            // it can be compressed.
            result.data?.data?.let { FileUtils.getRealPathFromURI(this, it) }?.let {
                mPostType = "videopost"
                mImageViewModel.viewModelScope.launch {
                    NewTribeChatActivityVideoPickerLauncherClosure(this@NewTribeChatActivity, compressVideo(File(it)))
                        .invoke(this)
                }
            }
        }
    }

    /**
     * Example: for "jpg" this returns a file such as TRIBE_1700000000000.jpg under the app's
     * external pictures directory, creating the directory first when needed.
     */
    private fun createMediaFile(directory: String, extension: String): File {
        val dir = getExternalFilesDir(directory)
        dir?.mkdirs()
        return File(dir, "TRIBE_${System.currentTimeMillis()}.$extension")
    }

    private fun openCameraForImage() {
        val file = createMediaFile(Environment.DIRECTORY_PICTURES, "jpg")
        capturedImageFile = file
        // The camera writes through a FileProvider uri whose authority is the package name plus
        // ".provider", which has to match the provider declared for the app.
        cameraImageLauncher.launch(FileProvider.getUriForFile(this, "${packageName}.provider", file))
    }

    private fun openCameraForVideo() {
        // FileUtils.videoCapture gives back both the target file and the capture intent; the file
        // is kept so the result callback knows what to compress.
        val (file, intent) = FileUtils.videoCapture(this, "TRIBE_${System.currentTimeMillis()}.mp4")
        outputVideoFile = file
        cameraVideoLauncher.launch(intent)
    }

    override fun onCommentClick(
        name: String, image: String, postText: String, message: String, postId: String, createdAt: String
    ) {
        // Only the tribe id and post id reach the comment sheet; the other parameters are not used
        // here.
        TribeCommentBSFragment.newInstance(mTribeId, postId).show(supportFragmentManager, "")
    }

    override fun onLikeClick(id: String) {
        // Unknown posts and a non-numeric user id end the call with no request sent.
        val post = mTribePostAdapter.mPostList.firstOrNull { it.tc_id == id } ?: return
        val me = myId.toIntOrNull() ?: return
        // A post the user already liked sends nothing, so there is no unlike from this screen.
        if (!post.likedUser.contains(me)) {
            mLikePostId = id
            mTribeViewModel.chatAddStar(hashMapOf("tc_star_message_id" to id, "tc_star_tribe_id" to mTribeId))
        }
    }

    override fun onUserClick(userId: String) {
        startActivity(Intent(this, ViewDetailActivity::class.java).putExtra("otherUserId", userId))
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    override fun onLikedUserListClick(id: String) {
        TribePostLikedUserListBSFragment.newInstance(id).show(supportFragmentManager, "")
    }

    override fun onDeletePostClick(id: String) {
        DialogUtils.showConfirmationDialog(
            this, getString(R.string.delete_post),
            getString(R.string.delete_post_confirmation),
            getString(R.string.delete_post)
        ) {
            // The id is stored only after the user confirms, so a cancelled dialog leaves the
            // previous value in place.
            mDeletePostId = id
            mTribeViewModel.deleteTribePost(id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pageRefreshReceiver)
        // Releases the adapter's players along with the broadcast receiver when the screen is
        // destroyed.
        mTribePostAdapter.releasePlayers()
    }

    /**
     * FileUtils.compressVideo gets a callback that stores its dialog in mDialog, and the done and
     * failed closures that dismiss it.
     */
    private suspend fun compressVideo(video: File) = FileUtils.compressVideo(this, video, { mDialog = it },
        NewTribeChatActivityCompressVideoDoneClosure(this), NewTribeChatActivityCompressVideoFailedClosure(this))
}
