/*
 * Lists the signed-in user's own blimps and lets them delete one, see who liked or viewed one, and
 * add new image or video blimps. onResume asks BlimpsViewModel for the list, and the observers in
 * observeProperties fill the adapter or show the empty layout. Delete and create successes trigger
 * the same reload. Images from camera or gallery pass through UCrop, and onActivityResult uploads
 * the crop through ImageViewModel. Camera videos are uploaded directly, while gallery videos are
 * checked against 60 seconds and copied to a file first. capturedImageUri, outputVideoFile and the
 * bottom-sheet views carry state between a launch and its later callback.
 */
package com.app.meetsy.views.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityBlimpBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.views.adapters.BlimpsLikesViewsAdapter
import com.app.meetsy.views.adapters.MyBlimpAdapter
import com.app.meetsy.views.interfaces.OnBlimpClickListener
import com.app.meetsy.views.utils.CardSwipeCount
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the click listener for the add-blimp text and the back arrow, and as the
 * OnBlimpClickListener handed to both adapters below.
 */
class BlimpActivity : BaseActivity(), View.OnClickListener, OnBlimpClickListener {
    /**
     * Nothing is handed to BaseActivity here; this screen creates its own two view models lazily
     * further down.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }


    /** GLOBAL VARIABLES ***************************************************************************/
    private var binding: ActivityBlimpBinding? = null
    private var userGender: String = ""
    /**
     * Set to "Pending" when the Views tab is tapped and "Accepted" when the Likes tab is tapped in
     * the likes/views sheet.
     */
    private var requestTabType: String = "Pending"
    /**
     * Assigned in openCameraForImage just before the camera is launched, and read back in
     * cameraImageLauncher because the camera result Intent carries no image Uri when EXTRA_OUTPUT
     * is set.
     */
    private lateinit var capturedImageUri: Uri

    /**
     * tvNoData, mProgressBar and rvLikes point into the current likes/views bottom sheet and are
     * reassigned each time showLikesViewsBottomSheet runs; the likes observer dereferences them
     * with !!, so results are expected only after a sheet has been shown.
     */
    private var tvNoData: TextView? = null
    /**
     * Non-null only while a likes/views sheet is open; the loader observer uses this to choose
     * between the sheet spinner and the page spinner.
     */
    private var mProgressBar: ProgressBar? = null
    private var rvLikes: RecyclerView? = null
    private var likesDialog: BottomSheetDialog? = null

    /**
     * 60000 ms is 60 seconds, compared against the millisecond duration from getVideoDuration; it
     * matches the 60-second EXTRA_DURATION_LIMIT given to the camera.
     */
    private val MAX_VIDEO_DURATION_MS = 60000
    // File to store the video
    private var outputVideoFile: File? = null

    /** GLOBAL OBJECTS *****************************************************************************/
    private val mBlimpsAdapter: MyBlimpAdapter by lazy { MyBlimpAdapter(this) }
    /**
     * One adapter instance is reused by every likes/views sheet; each new sheet attaches it to its
     * own RecyclerView.
     */
    private val mBlimpsLikesViewsAdapter: BlimpsLikesViewsAdapter by lazy {
        BlimpsLikesViewsAdapter(
            this
        )
    }
    /**
     * Scoped to this activity by ViewModelProvider, so it survives configuration changes; its
     * viewModelScope also runs the gallery-video upload closure.
     */
    internal val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }
    private val mBlimpsViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }

    /** OVERRIDE FUNCTION **************************************************************************/
    override fun getContentId(): Int {
        return R.layout.activity_blimp
    }


    /**
     * Inflates the binding and sets it as content first, since every later binding!! access here
     * and in the observers depends on it.
     */
    override fun init() {

        binding = ActivityBlimpBinding.inflate(layoutInflater);
        setContentView(binding!!.root)
        // Registers a getter and setter for capturedImageUri with keepCaptureUri; the getter
        // returns null while the lateinit field is still unset, avoiding an
        // UninitializedPropertyAccessException.
        keepCaptureUri({ if (::capturedImageUri.isInitialized) capturedImageUri else null }) { capturedImageUri = it }

        // Falls back to an empty string when no gender is stored.
        userGender = HelperPreferences.get(this).getUserGender() ?: ""
        binding!!.rvBlimps.adapter = mBlimpsAdapter
        binding!!.header.tvTitle.text = getString(R.string.my_blimps)
        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_blimps_added)
        binding!!.noDataLayout.tvSubTitle.text = getString(R.string.no_blimps_added_desc)

        binding!!.tvBlimps.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    /**
     * Reloads on every resume, so returning from AddBlimpsActivity or a detail screen refreshes
     * the list.
     */
    override fun onResume() {
        super.onResume()
        mBlimpsViewModel.getMyBlimpsList()
    }

    override fun observeProperties() {

        // Null or empty data swaps in the no-data layout and hides the list; the adapter is not
        // updated in that branch.
        mBlimpsViewModel.onGetMyBlimpsListSuccess().observe(this) {
            if (!it.data.isNullOrEmpty()) {
                mBlimpsAdapter.updateData(it.data)
                binding!!.noDataLayout.root.visibility = View.GONE
                binding!!.rvBlimps.visibility = View.VISIBLE
            } else {
                binding!!.noDataLayout.root.visibility = View.VISIBLE
                binding!!.rvBlimps.visibility = View.GONE
            }
        }

        // Any non-null delete result reloads the list from the server instead of removing the row
        // locally.
        mBlimpsViewModel.onDeleteBlimpsSuccess().observe(this, Observer {
            it?.let {
                mBlimpsViewModel.getMyBlimpsList()
            }
        })

        // Shares one observer for both tabs: whichever of viewUserList or likedUserList ran last
        // supplies the rows shown in the open sheet.
        mBlimpsViewModel.onBlimpsLikeUserList().observe(this, Observer {
            if (!it.data.isNullOrEmpty()) {
                tvNoData!!.visibility = View.GONE
                rvLikes!!.visibility = View.VISIBLE
                mBlimpsLikesViewsAdapter.updateData(it.data.toMutableList())
            } else {
                tvNoData!!.visibility = View.VISIBLE
                rvLikes!!.visibility = View.GONE
            }
        })

        // A successful image or video upload reloads the list so the new blimp appears.
        mImageViewModel.onCreateBlimpsSuccess().observe(this) {
            it?.let {
                mBlimpsViewModel.getMyBlimpsList()
            }
        }

        // Routes the shared loader flag: while a likes/views sheet is open, its pbLikes spinner is
        // toggled; otherwise the page spinner pbBlimps is. mProgressBar is cleared on sheet
        // dismiss and on profile click to restore the page spinner.
        mBlimpsViewModel.isShowLoader_2().observe(this, Observer {
            if (mProgressBar != null) mProgressBar!!.visibility =
                if (it) View.VISIBLE else View.GONE else
                binding!!.pbBlimps.root.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onClick(viewId: View?) {
        when (viewId?.id) {
            R.id.tvBlimps -> {
                // An empty CardSwipeCount.userPaid sends the user to the verification/payment
                // popup instead of the add-blimp screen.
                if (CardSwipeCount.userPaid.isEmpty()) {
                    showVerificationPaymentPopup()
                } else {
                    startActivity(Intent(this, AddBlimpsActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }


    /** UTILITY FUNTIONS ***************************************************************************/
    private fun showVerificationPaymentPopup() {

        // The dialog is not cancelable, so it closes only through btnVerify or ivClose; btnVerify
        // opens VerificationPaymentActivity with "isFrom" set to "Home".
        val dialog = Dialog(this)
        val window = dialog.window
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.verify_your_profile_popup)
        // A transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnVerify = dialog.findViewById<Button>(R.id.btnVerify)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

        btnVerify.setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(this, VerificationPaymentActivity::class.java)
                    .putExtra(
                        "isFrom",
                        "Home"
                    )
            )
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        ivClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Offers four media sources; each option dismisses the sheet before starting its picker or
     * camera, so the sheet is gone when the result returns.
     */
    private fun showBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view: View = layoutInflater.inflate(R.layout.blimps_layout, null)

        val ivCross = view.findViewById<ImageView>(R.id.ivCross)
        val llCameraPhoto = view.findViewById<LinearLayout>(R.id.llCameraPhoto)
        val llGalleryPhoto = view.findViewById<LinearLayout>(R.id.llGalleryPhoto)
        val llCameraVideo = view.findViewById<LinearLayout>(R.id.llCameraVideo)
        val llGalleryVideo = view.findViewById<LinearLayout>(R.id.llGalleryVideo)

        ivCross.setOnClickListener { dialog.dismiss() }
        llCameraPhoto.setOnClickListener {
            dialog.dismiss()
            openCameraForImage()
        }
        llGalleryPhoto.setOnClickListener {
            dialog.dismiss()
            openGalleryForImages()
        }
        llCameraVideo.setOnClickListener {
            dialog.dismiss()
            openCameraForVideo()
        }
        llGalleryVideo.setOnClickListener {
            dialog.dismiss()
            openGalleryForVideos()
        }

        dialog.setCancelable(true)

        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * ACTION_PICK on the images collection; the chosen content Uri arrives in imagePickerLauncher.
     */
    private fun openGalleryForImages() {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imagePickerLauncher.launch(galleryIntent)
    }

    /**
     * Registered as a property initializer, i.e. during construction, which the Activity Result
     * API requires before the activity reaches STARTED; a cancelled pick or a missing Uri is
     * ignored.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    cropImage(uri) // Pass the selected image URI to crop
                }
            }
        }

    private fun openGalleryForVideos() {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        videoPickerLauncher.launch(galleryIntent)
    }

    /**
     * A video whose duration cannot be read (null) is rejected along with any longer than the
     * limit: 60000 ms passes, 60001 ms shows the error toast.
     */
    private val videoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val videoUri: Uri? = result.data?.data
                if (videoUri != null) {

                    val duration = getVideoDuration(videoUri)
                    if (duration == null || duration > MAX_VIDEO_DURATION_MS) {
                        showErrorToast("Please upload blimps that are 1 minute or shorter.")
                    } else {
                        // The picked item is a content Uri, so it is copied into a real file under
                        // the app's Movies directory before being handed to the upload closure.
                        val file = uriToFile(this, videoUri)

                        // Launched in mImageViewModel's viewModelScope, so the work is cancelled
                        // only when that view model is cleared, not when this callback returns.
                        file?.let {
                            Log.d("TAG_BLI", "Video file saved at: ${it.absolutePath}")
                            // Upload video file to server or process as needed
                            mImageViewModel.viewModelScope.launch(
                                block = BlimpActivityVideoPickerLauncherClosure(this@BlimpActivity, it)
                            )
                        }

                    }
                }
            }
        }

    // Open camera to capture image
    private fun openCameraForImage() {
        // The camera writes the full-size JPEG to a FileProvider Uri whose authority is the
        // package name plus ".provider"; the Uri is kept in capturedImageUri for the result
        // callback.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile: File? = createImageFile()
        photoFile?.also {
            capturedImageUri = FileProvider.getUriForFile(
                this,
                "${packageName}.provider",
                it
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
            cameraImageLauncher.launch(cameraIntent)
        }
    }

    /**
     * On success, the previously stored capturedImageUri is sent to cropImage, the same path
     * gallery images take.
     */
    private val cameraImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                cropImage(capturedImageUri) // Pass the captured image URI to crop
            }
        }

    // Open camera to capture video 60 secs
    private fun openCameraForVideo() {
        // The target file is kept in outputVideoFile because the camera writes to it directly and
        // the result Intent does not need to name it.
        val photoFile = createVideoFile()
        outputVideoFile = photoFile
        outputVideoFile?.also {
            val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                // EXTRA_DURATION_LIMIT is in seconds, so 60 here matches MAX_VIDEO_DURATION_MS.
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        this@BlimpActivity,
                        "${applicationContext.packageName}.provider",
                        it
                    )
                )
            }
            cameraVideoLauncher.launch(cameraIntent)
        }
    }

    /**
     * Camera videos skip the duration check applied to gallery videos, relying on the capture
     * limit set in openCameraForVideo, and upload with type "video".
     */
    private val cameraVideoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Handle the captured video file
                outputVideoFile?.let {
                    // Use the video file (e.g., upload it to the server)
                    mImageViewModel.uploadBlimpsFile(it, "blimp", "video")
                }
            }
        }

    /**
     * METADATA_KEY_DURATION is a string of milliseconds; a missing or non-numeric value becomes
     * null, which the caller treats as too long.
     */
    private fun getVideoDuration(videoUri: Uri): Long? {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(this, videoUri)
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        return durationStr?.toLongOrNull()
    }


    // Convert Uri to File
    fun uriToFile(context: Context, uri: Uri): File? {
        // Returns null when the resolver yields no stream; both streams are closed by use even if
        // the copy fails. Names come from the millisecond clock, e.g. video_<millis>.mp4.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        return inputStream.use { input ->
            val fileName = "video_${System.currentTimeMillis()}.mp4"
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), fileName)
            FileOutputStream(file).use { outputStream ->
                input.copyTo(outputStream)
            }
            file
        }
    }

    /**
     * createTempFile adds random digits after the prefix, giving
     * VIDEO_<yyyyMMdd_HHmmss>_<digits>.mp4, so two captures in the same second do not clash.
     */
    private fun createVideoFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        return File.createTempFile("VIDEO_${timeStamp}_", ".mp4", storageDir)
    }

    /**
     * Same naming scheme as createVideoFile, in the Pictures directory with a .jpg suffix.
     */
    private fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    // Crop Image after selection
    private fun cropImage(uri: Uri) {
        // The crop always writes to the same "cropped" file in cacheDir, so each crop overwrites
        // the last. A 1:1 ratio forces a square image, and starting UCrop with this activity
        // delivers the result to onActivityResult with UCrop.REQUEST_CROP.
        val destinationUri = Uri.fromFile(File(cacheDir, "cropped"))
        val options = UCrop.Options().apply {
            setCompressionQuality(75)
        }
        UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f)  // Set the aspect ratio
            .start(this)
    }

    // Handle the result from UCrop
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Removes the "file:" scheme to obtain a path: file:/data/.../cache/cropped becomes
        // /data/.../cache/cropped, which is then uploaded with type "image".
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            // Get the actual file from the Uri and pass to upload function
            val filePath = resultUri.toString().removePrefix("file:")
            val file = File(filePath)
            // Call function to upload the blimps file
            mImageViewModel.uploadBlimpsFile(file, "blimp", "image")
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        }
    }

    override fun onAddBlimpClick() {
    }

    /**
     * Opens the detail screen with "isFrom" set to "My" so it knows the blimp belongs to the
     * current user.
     */
    override fun onBlimpClick(id: String) {
        startActivity(
            Intent(this, NewBlimpDetailActivity::class.java)
                .putExtra("blimpId", id)
                .putExtra("isFrom", "My")
        )
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    override fun onFlirtClick(uid: String, position: Int) {}

    override fun onConnectClick(uid: String, position: Int) {}

    /**
     * Opens the likes/views sheet with the Likes tab selected and liked users requested.
     */
    override fun onLikeClick(id: String) {
        showLikesViewsBottomSheet(id, "Like")
    }

    /**
     * Used from the likes/views list; it dismisses likesDialog with !!, so a sheet must have been
     * shown first. Clearing mProgressBar sends later loader updates back to the page spinner.
     */
    override fun onProfileClick(id: String) {
        startActivity(
            Intent(this, ViewDetailActivity::class.java)
                .putExtra("otherUserId", id)
        )
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        likesDialog!!.dismiss()
        mProgressBar = null
    }

    override fun onPurchaseMembership() {
    }

    /**
     * Opens the same sheet as onLikeClick, but on the Views tab.
     */
    override fun onViewsClick(id: String) {
        showLikesViewsBottomSheet(id, "Views")
    }

    /**
     * Deletion runs only from tvAction; the non-cancelable dialog otherwise closes only through
     * tvCancel. The success observer then reloads the list.
     */
    override fun onDeleteBlimpClick(id: String) {

        val dialog = Dialog(this)
        val window = dialog.window
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_confirmation_dialog)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubtitle = dialog.findViewById<TextView>(R.id.tvSubtitle)
        val tvAction = dialog.findViewById<TextView>(R.id.tvAction)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)

        tvTitle.text = getString(R.string.delete_blimps)
        tvSubtitle.text = getString(R.string.delete_blimps_confirmation)
        tvAction.text = getString(R.string.delete)

        tvAction.setOnClickListener {
            dialog.dismiss()
            mBlimpsViewModel.deleteBlimps(id)
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /** UTILITY FUNTIONS ***************************************************************************/
    private fun showLikesViewsBottomSheet(blimpId: String, requestType: String) {
        // Each call builds a new sheet and rebinds tvNoData, mProgressBar and rvLikes to its
        // views. The initial tab and request follow requestType, and later tab taps re-request
        // data for the same blimpId.
        likesDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view: View = layoutInflater.inflate(R.layout.likes_views_bottom_sheet, null)

        tvNoData = view.findViewById(R.id.tvNoData)
        mProgressBar = view.findViewById(R.id.pbLikes)
        val tvViews = view.findViewById<TextView>(R.id.tvViews)
        val tvLikes = view.findViewById<TextView>(R.id.tvLikes)

        rvLikes = view.findViewById(R.id.rvRequest)
        rvLikes!!.adapter = mBlimpsLikesViewsAdapter

        if (requestType == "Views") {
            mBlimpsViewModel.viewUserList(blimpId)
            setBackgroundColor(tvViews, tvLikes)
        } else {
            mBlimpsViewModel.likedUserList(blimpId)
            setBackgroundColor(tvLikes, tvViews)
        }

        tvViews.setOnClickListener {
            requestTabType = "Pending"
            setBackgroundColor(tvViews, tvLikes)
            mBlimpsViewModel.viewUserList(blimpId)
        }

        tvLikes.setOnClickListener {
            requestTabType = "Accepted"
            setBackgroundColor(tvLikes, tvViews)
            mBlimpsViewModel.likedUserList(blimpId)
        }
        // Clearing mProgressBar on dismiss, whether by swipe, back or tap outside, makes the
        // loader observer fall back to the page spinner.
        likesDialog!!.setOnDismissListener { mProgressBar = null }

        likesDialog!!.setCancelable(true)
        likesDialog!!.setContentView(view)
        likesDialog!!.show()
    }

    /**
     * Marks tv1 as the selected tab with the pink underline drawable and removes the background
     * from tv2.
     */
    private fun setBackgroundColor(tv1: TextView, tv2: TextView) {
        tv1.setBackgroundResource(R.drawable.drawable_bottom_color_pink_divider_stroke)
        tv2.background = null
    }
}
