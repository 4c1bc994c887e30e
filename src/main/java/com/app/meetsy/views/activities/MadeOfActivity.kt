/*
 * Records or picks a short verification video, compresses it, and uploads it through
 * ImageViewModel with the "verification" tag. Continue first asks for camera permission, and only
 * a grant opens the choice between recording and the gallery. Both results are compressed inside
 * the ImageViewModel's viewModelScope before upload. When the upload succeeds, the screen either
 * closes, if it was opened with isFrom "New Video Requested", or moves on to
 * VerificationPaymentActivity.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMadeOfBinding
import com.app.meetsy.utils.FileUtils
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import java.io.File
import kotlinx.coroutines.launch

class MadeOfActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityMadeOfBinding? = null
    /**
     * Dialog handed back by video compression; internal so that the compression closures can reach
     * it.
     */
    internal var mDialog: Dialog? = null
    internal val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }
    /**
     * Where the screen was opened from. It decides whether a finished upload closes the screen or
     * continues to payment.
     */
    private var isFrom = ""
    /**
     * Target file for the camera recording, set just before the camera launches and read when it
     * returns.
     */
    private var outputVideoFile: File? = null

    override fun getContentId(): Int = R.layout.activity_made_of

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityMadeOfBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        isFrom = intent.getStringExtra("isFrom") ?: ""
        binding!!.ivBack.setOnClickListener(this)
        binding!!.btnContinue.setOnClickListener(this)
    }

    override fun observeProperties() {
        mImageViewModel.onUploadChatImageSuccess().observe(this) {
            it?.let {
                showSuccessToast(getString(R.string.uploaded_successfully))
                if (isFrom == "New Video Requested") {
                    finish()
                } else {
                    startActivity(
                        Intent(this, VerificationPaymentActivity::class.java)
                            .putExtra("isFrom", "Verification")
                    )
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        }
        mImageViewModel.onGetMessage().observe(this) {
            it?.let { showErrorToast(it) }
        }
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbMadeOf.root.isVisible = it
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.btnContinue -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Camera permission gates both options, including the gallery. Index 0 records and
                // index 1 picks.
                AlertDialog.Builder(this)
                    .setItems(
                        arrayOf(
                            getString(R.string.record_video_with_camera),
                            getString(R.string.upload_video_from_gallery)
                        )
                    ) { _, which -> if (which == 0) openCameraForVideo() else openGalleryForVideo() }
                    .show()
            } else {
                showErrorToast(getString(R.string.camera_permission_denied))
            }
        }

    private val cameraVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            outputVideoFile?.let {
                // Runs in viewModelScope, which lasts until the view model is cleared rather than
                // ending with this activity.
                mImageViewModel.viewModelScope.launch {
                    val compressed = compressVideo(it)
                    MadeOfActivityCameraVideoLauncherClosure(this@MadeOfActivity, compressed).invoke(this)
                }
            }
        }
    }

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A picked item whose path cannot be resolved is dropped.
            result.data?.data?.let { FileUtils.getRealPathFromURI(this, it) }?.let {
                mImageViewModel.viewModelScope.launch {
                    val videoFilePath = compressVideo(File(it)).absolutePath
                    MadeOfActivityActivityResultLauncherClosure(this@MadeOfActivity, videoFilePath).invoke(this)
                }
            }
        }
    }

    private fun openCameraForVideo() {
        // FileUtils returns both the file and the capture intent. The file name carries the
        // current time, so each recording gets its own name.
        val (file, intent) = FileUtils.videoCapture(this, "VERIFICATION_${System.currentTimeMillis()}.mp4")
        outputVideoFile = file
        // EXTRA_DURATION_LIMIT is in seconds, so recording stops at 10 seconds.
        cameraVideoLauncher.launch(intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10))
    }

    private fun openGalleryForVideo() {
        activityResultLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "video/*" })
    }

    /**
     * Delegates to FileUtils, storing the dialog it supplies in mDialog and passing closures for
     * success and failure. The camera path uploads the returned file, and the gallery path uploads
     * it again from its absolute path.
     */
    private suspend fun compressVideo(video: File) = FileUtils.compressVideo(this, video, { mDialog = it },
        MadeOfActivityCompressVideoDoneClosure(this), MadeOfActivityCompressVideoFailedClosure(this))
}
