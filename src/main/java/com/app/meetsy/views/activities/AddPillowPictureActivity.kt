/*
 * Lets the user attach one profile picture or short video, called a pillow, then confirm or delete
 * it. Tapping the card asks for camera permission, and on Android 10 and lower also storage
 * permission, then offers camera or gallery for photo or video. Photos go through UCrop, and the
 * cropped file is uploaded as "pillow_image" from onActivityResult. Videos are checked for
 * duration, copied into a file and handed to coroutine blocks in the image view model's scope.
 * LiveData observers switch the card between its empty and filled states, and mPillowProfileId
 * holds the current media id that the upload and delete buttons use.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityAddPillowPictureBinding
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.views.adapters.CategoryAdapter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The activity is its own click listener, so one onClick dispatches every tap by view id; the
 * BaseActivity hooks getContentId, getViewModel, init and observeProperties are overridden below.
 */
class AddPillowPictureActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in init and read with !! everywhere, so any use before init throws.
     */
    private var binding: ActivityAddPillowPictureBinding? = null
    /**
     * Id of the media now attached; an empty string means none. Profile load and upload success
     * set it, delete success clears it, btnUpload refuses while it is empty, and ivDelete sends
     * it.
     */
    private var mPillowProfileId = ""
    /**
     * Created on the first category sheet and then reused by every later sheet.
     */
    private val mCategoryAdapter: CategoryAdapter by lazy { CategoryAdapter(this) }
    /**
     * Fetched through ViewModelProvider on this activity, so a recreated activity gets the same
     * instance and its pending LiveData values.
     */
    internal val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }
    private val mBlimpsViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }
    private val mTermsViewModel: TermsViewModel by lazy {
        ViewModelProvider(this)[TermsViewModel::class.java]
    }
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }
    /**
     * FileProvider content URI the camera writes the photo into; cameraImageLauncher reads it back
     * because the capture result carries no image when EXTRA_OUTPUT is set.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Temp file created before the video camera starts; cameraVideoLauncher reads it after the
     * camera has written to it.
     */
    private  var outputVideoFile: File? = null
    /**
     * In milliseconds, matching the metadata duration; for example 30050 is accepted and 30200 is
     * rejected.
     */
    private val MAX_VIDEO_DURATION_MS = 30100
    /**
     * Refreshed on every onResume, falling back to an empty string when no membership is stored.
     */
    private var userHasMembership: String = ""
    /**
     * Replaced wholesale on each non-empty category response; an empty response keeps the previous
     * contents.
     */
    private val mCategoryList: MutableList<CategoryList> = mutableListOf()
    /**
     * When non-null, the upload button sends it and the video upload observer shows it as the
     * preview.
     */
    var thumbnailFile : File? = null
    /**
     * Holds only the most recent category sheet; each showCategoryBottomSheet call replaces it.
     */
    private var mCategoryDialog: BottomSheetDialog? = null
    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out this screen's legacy permission
         * request.
         */
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
        const val REQUEST_IMAGE_CAPTURE = 500
    }

    /**
     * BaseActivity receives this layout id, but init still inflates its own binding and sets that
     * root as the content view.
     */
    override fun getContentId(): Int {
        return R.layout.activity_add_pillow_picture
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Order matters: the binding must exist before any listener or observer touches it, and
     * getProfile is fired here so the profile observer can show an already saved pillow.
     */
    override fun init() {
        binding = ActivityAddPillowPictureBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Hands keepCaptureUri a getter and a setter for capturedImageUri.
        keepCaptureUri({ capturedImageUri }) { capturedImageUri = it }
        mLoginRegisterViewModel.getProfile()
        binding!!.header.tvTitle.text = getString(R.string.edit_pillow_tok_profile)
        binding!!.cvImage.setOnClickListener(this)
        binding!!.ivDelete.setOnClickListener(this)
        binding!!.btnUpload.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }
  override fun onResume() {
        super.onResume()
        userHasMembership = HelperPreferences.get(this).membership?:""
    }

    /**
     * Each observer turns one view model result into UI state; the two loader observers share one
     * progress view.
     */
    override fun observeProperties() {
        // On upload success, stores the returned image_id, shows the preview and delete icon, and
        // disables cvImage so the picker cannot reopen until delete.
        mImageViewModel.onUploadTribeImagesSuccess().observe(this) {
            if (it != null) {
                mPillowProfileId = it.data.image_id
                binding!!.ivDelete.visibility = View.VISIBLE
                binding!!.llUpload.visibility = View.GONE
                binding!!.ivPicture.visibility = View.VISIBLE
                binding!!.cvImage.isEnabled = false
                // A video preview comes from the local thumbnailFile, while an image is loaded
                // with Glide from the returned image_url.
                if (it.data.image_type == "pillow_video") {
                    binding!!.ivPlay.visibility = View.VISIBLE
                    binding!!.ivPicture.setImageURI(Uri.fromFile(thumbnailFile))
                } else {
                    Glide.with(this).load(it.data.image_url).into(binding!!.ivPicture)
                }
            }
        }
        mImageViewModel.onGetMessage().observe(this) {
            DialogUtils.showErrorDialog(this, getString(R.string.warning), it)
        }
        // Acts only when the saved pillow has a non-empty url; otherwise the card stays empty.
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it != null) {
                if (!it.data!!.pillow!!.url.isNullOrEmpty()) {
                    // A null id becomes "", so the card shows filled but btnUpload still reports
                    // nothing uploaded.
                    mPillowProfileId = it.data!!.pillow!!.id ?: ""
                    binding!!.ivDelete.visibility = View.VISIBLE
                    binding!!.llUpload.visibility = View.GONE
                    binding!!.ivPicture.visibility = View.VISIBLE
                    binding!!.cvImage.isEnabled = false
                    // Saved videos show the server-side thumbnail URL rather than the video URL.
                    if (it.data!!.pillow!!.type == "pillow_video") {
                        binding!!.ivPlay.visibility = View.VISIBLE
                        Glide.with(this).load(it.data!!.user_pillow_thumbnail).into(binding!!.ivPicture)
                    } else {
                        Glide.with(this).load(it.data!!.pillow!!.url).into(binding!!.ivPicture)
                    }
                }
            }
        }
        // A successful blimps update confirms with a toast and closes the screen.
        mBlimpsViewModel.onUpdateBlimpsSuccess().observe(this) {
            if (it != null) {
                showSuccessToast(getString(R.string.blimps_added_successfully))
                onBackPressed()
            }
        }
        // Reverses the filled state: clears the id, hides preview, delete icon and play icon, and
        // re-enables the card.
        mImageViewModel.onDeleteImagesSuccess().observe(this) {
            if (it != null) {
                mPillowProfileId = ""
                binding!!.ivPicture.visibility = View.GONE
                binding!!.llUpload.visibility = View.VISIBLE
                binding!!.ivDelete.visibility = View.GONE
                binding!!.cvImage.isEnabled = true
                if (binding!!.ivPlay.isVisible) {
                    binding!!.ivPlay.visibility = View.GONE
                }
            }
        }
        // Thumbnail upload is the last step of the upload button, so success closes the screen.
        mImageViewModel.onUploadPillowThumbnailSuccess().observe(this) {
            if (it != null) {
                showSuccessToast("Successfully Added")
                onBackPressed()
            }
        }
        // Feeds mCategoryList, which the category sheet reads when it opens.
        mTermsViewModel.onGetCategoryListSuccess().observe(this) { response ->
            if (response.data.isNotEmpty()) {
                mCategoryList.clear()
                mCategoryList.addAll(response.data)
            }
        }
        // Non-null errors show errorResource as a short toast.
        mBlimpsViewModel.errorHandler_2.observe(this) { errorHandler ->
            errorHandler?.let {
                Toast.makeText(this, errorHandler.errorResource, Toast.LENGTH_SHORT).show()
            }
        }
        // Both loader observers drive the same pbTribe view, so the last emission wins: if the
        // image loader hides it while blimps is still loading, it stays hidden.
        mImageViewModel.isShowLoader_2().observe(this) {
            if (it) binding!!.pbTribe.root.visibility = View.VISIBLE else binding!!.pbTribe.root.visibility =
                View.GONE
        }

        mBlimpsViewModel.isShowLoader_2().observe(this) {
            if (it) binding!!.pbTribe.root.visibility = View.VISIBLE else binding!!.pbTribe.root.visibility =
                View.GONE
        }

    }

    /**
     * The view id selects the action; ids without a branch are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.cvImage -> openImagePickerNew()
            // Three cases: no media id gives an error toast, media with no thumbnailFile just
            // leaves, and media with a thumbnailFile uploads it and the thumbnail observer closes
            // the screen.
            R.id.btnUpload -> {
                if (mPillowProfileId.isEmpty()) {
                    showErrorToast("Please upload image or video")
                } else {
                    if(thumbnailFile == null) {
                        onBackPressed()
                    } else {
                        mImageViewModel.uploadPillowThumbnail(thumbnailFile!!)
                    }
                }
            }
            // ivDelete is visible only in the filled state, so the id sent here is the current
            // media.
            R.id.ivDelete -> {
                mImageViewModel.deletePillowImage(mPillowProfileId)
            }
            R.id.tvSelectCategory -> {
                showCategoryBottomSheet()
            }
        }
    }

    /**
     * Builds a new dialog on each call but reuses the adapter, reloads it with mCategoryList, and
     * sets mSelectedPosition to -1 before showing.
     */
    private fun showCategoryBottomSheet() {
        mCategoryDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view = layoutInflater.inflate(R.layout.category_bottom_sheet, null)

        val recyclerView = view.findViewById<RecyclerView>(R.id.rvCategory)
        recyclerView.adapter = mCategoryAdapter
        mCategoryAdapter.updateData(mCategoryList)
        mCategoryAdapter.mSelectedPosition = -1
        mCategoryDialog!!.setCancelable(true)
        mCategoryDialog!!.setContentView(view)
        mCategoryDialog!!.show()
    }
    /**
     * Starts the permission chain; the source sheet appears only after the needed permissions are
     * granted.
     */
    private fun openImagePickerNew() {
        requestCameraPermissionLauncherNew.launch(android.Manifest.permission.CAMERA)
    }

    /**
     * Each source option dismisses the sheet before launching its picker or camera, so only one
     * flow runs at a time.
     */
    private fun showBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val bottomSheetView = layoutInflater.inflate(R.layout.blimps_layout, null)
        val ivCross = bottomSheetView.findViewById<ImageView>(R.id.ivCross)
        val llCameraPhoto = bottomSheetView.findViewById<LinearLayout>(R.id.llCameraPhoto)
        val llGalleryPhoto = bottomSheetView.findViewById<LinearLayout>(R.id.llGalleryPhoto)
        val llCameraVideo = bottomSheetView.findViewById<LinearLayout>(R.id.llCameraVideo)
        val llGalleryVideo = bottomSheetView.findViewById<LinearLayout>(R.id.llGalleryVideo)
        ivCross.setOnClickListener {
            bottomSheetDialog.dismiss() // Dismiss the dialog when close icon is clicked
        }
        llCameraPhoto.setOnClickListener {
            bottomSheetDialog.dismiss()
            openCameraForImage()
        }
        llGalleryPhoto.setOnClickListener {
            bottomSheetDialog.dismiss()
            openGalleryForImages()
        }
        llCameraVideo.setOnClickListener {
            bottomSheetDialog.dismiss()
            openCameraForVideo()
        }
        llGalleryVideo.setOnClickListener {
            bottomSheetDialog.dismiss()
            openGalleryForVideos()
        }
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }
    private fun openGalleryForImages() {
        openGalleryImagePicker()
    }
    private fun openGalleryForVideos() {
        openGalleryVideoPicker()
    }
    /**
     * Uses the system photo picker on Android 12 and higher, and ACTION_PICK on older releases,
     * with each launcher feeding cropImage.
     */
    private fun openGalleryImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pickSingleImage.launch(
                PickVisualMediaRequest(PickVisualMedia.ImageOnly)
            )
        } else {
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
            imagePickerActivityResult.launch(intent)
        }
    }
    private fun openGalleryVideoPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pickSingleVideo.launch(
                PickVisualMediaRequest(PickVisualMedia.VideoOnly)
            )
        } else {
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "video/*"
            }
            videoPickerLauncher.launch(intent)
        }
    }
    /**
     * Creates a JPEG file, wraps it in a FileProvider URI with authority packageName.provider and
     * asks the camera to write there; IOException and FileProvider errors end in a toast.
     */
    private fun openCameraForImage() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile: File? = createImageFile()

            if (photoFile != null) {
                capturedImageUri = FileProvider.getUriForFile(
                    this,
                    "${packageName}.provider",
                    photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                cameraImageLauncher.launch(intent)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showErrorToast("Failed to capture image.")
        }
    }

    /**
     * The camera is asked to stop at 30 seconds; failures here are only printed, with no message
     * to the user.
     */
    private fun openCameraForVideo() {
        try {
            outputVideoFile = createVideoFile()
            outputVideoFile?.let { file ->
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                    putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            this@AddPillowPictureActivity,
                            "${packageName}.provider",
                            file
                        )
                    )
                }
                cameraVideoLauncher.launch(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null uri means the user left the picker; any picked image goes on to cropping.
     */
    private val pickSingleImage =
        registerForActivityResult(PickVisualMedia()) { uri ->
            val TAG_GALLERY_IMAGE = "TAG_GALLERY_IMAGE_VISUAL"
            try {
                uri?.let {
                    cropImage(it)  // Crop the image after selection
                } ?: run {
                    Log.d(TAG_GALLERY_IMAGE, "No image selected") // Log if the user didn't select an image
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    /**
     * Legacy gallery path: a non-OK result or a missing data URI only logs.
     */
    private var imagePickerActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val TAG_GALLERY_IMAGE = "TAG_GALLERY_IMAGE_SCOPED"
            if (result.resultCode == RESULT_OK) {
                try {
                    result.data?.data?.let {
                        cropImage(it)  // Crop the image after selection
                    } ?: run {
                        Log.d(TAG_GALLERY_IMAGE, "No image selected") // Log if no image is selected
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            } else {
                Log.d(TAG_GALLERY_IMAGE, "Image selection was not successful") // Handle unsuccessful image selection
            }
        }
    /**
     * On a grant, Android 10 (API 29) and lower also ask for storage, while API 30 and higher go
     * straight to the source sheet; a denial shows a toast.
     */
    private val requestCameraPermissionLauncherNew =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    requestStoragePermissionLauncherNew.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                } else {
                    showBottomSheet()
                }
            } else {
                showErrorToast(getString(R.string.camera_permission_denied))
            }
        }
    /**
     * The sheet opens only when both are granted; write access is judged by
     * GeneralFunctions.isWriteStorageGranted.
     */
    private val requestStoragePermissionLauncherNew =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val readGranted = result[Manifest.permission.READ_EXTERNAL_STORAGE] == true
            val writeGranted = GeneralFunctions.isWriteStorageGranted(result)
            if (readGranted && writeGranted) {
                showBottomSheet()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.storage_permissions_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    /**
     * Returns the duration in milliseconds, or null when the metadata is missing or not numeric;
     * setDataSource throws on an unreadable URI.
     */
    private fun getVideoDuration(videoUri: Uri): Long? {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(this, videoUri)
        val durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        return durationString?.toLongOrNull()
    }
    // Define the video picker launcher
    private val pickSingleVideo =
        registerForActivityResult(PickVisualMedia()) { uri ->
            val TAG_GALLERY_IMAGE = "TAG_GALLERY_IMAGE_VISUAL"
            try {
                uri?.let {
                    // Check the duration of the selected video
                    val videoDuration = getVideoDuration(it)
                    Log.d("TAG_S", "videoDuration: $videoDuration")
                    // A null duration falls into the else branch and gets the same too-long
                    // message as an over-limit video.
                    if (videoDuration != null && videoDuration <= MAX_VIDEO_DURATION_MS) {
                        // The picked URI is copied into an app-owned file before the coroutine
                        // block receives it with this activity.
                        val videoFile = uriToFile(this, it)
                        videoFile?.let { file ->
                            mImageViewModel.viewModelScope.launch(
                                block = AddPillowPictureActivityPickSingleVideoClosure(this, file)
                            )
                        }
                    } else {
                        showErrorToast("Please upload blimps that are 30 seconds or shorter.")
                    }
                } ?: run {
                    Log.d(TAG_GALLERY_IMAGE, "No image selected") // Log if the user didn't select an image
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    /**
     * Copies the stream into app-specific Movies storage under a millisecond timestamp name ending
     * in .mp4; returns null only when the resolver opens no stream, and both streams are closed by
     * use.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video_${System.currentTimeMillis()}.mp4")

        inputStream.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return file
    }
    /**
     * Legacy video path that applies the same duration check and file copy as pickSingleVideo,
     * then launches its own closure.
     */
    private val videoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                try {
                    val selectedVideoUri: Uri? = result.data?.data

                    // Check the duration of the selected video
                    selectedVideoUri?.let { uri ->
                        val videoDuration = getVideoDuration(uri)
                        Log.d("TAG_S", "videoDuration: $videoDuration")
                        if (videoDuration != null && videoDuration <= MAX_VIDEO_DURATION_MS) {
                            val file = uriToFile(this, uri)
                            if (file != null) {
                                val fileSizeInMb = file.length() / (1024 * 1024)
                                mImageViewModel.viewModelScope.launch(
                                    block = AddPillowPictureActivityVideoPickerLauncherClosure(this, file)
                                )
                            }
                        } else {
                            // Show error if the video exceeds the 30-second limit
                            showErrorToast("Please upload blimps that are 30 seconds or shorter.")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * Uses the stored capturedImageUri rather than the result intent; a cancelled capture does
     * nothing.
     */
    private val cameraImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            capturedImageUri?.let {
                cropImage(it)
            }
        }
    }
    /**
     * On OK, the file the camera wrote is passed as-is to the closure; no duration check is
     * repeated, since the camera was limited to 30 seconds.
     */
    private val cameraVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            try {
                outputVideoFile?.let { file ->
                    val fileSizeInMb = file.length() / (1024 * 1024)
                    mImageViewModel.viewModelScope.launch(
                        block = AddPillowPictureActivityCameraVideoLauncherClosure(this, file)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * The destination is always cacheDir/cropped, so each crop overwrites the last; quality 85,
     * free-style cropping and the source aspect ratio, with the result returning through
     * onActivityResult.
     */
    private fun cropImage(uri: Uri) {
        try {
            val destinationUri = Uri.fromFile(File(cacheDir, "cropped"))
            val options = UCrop.Options()
            options.setCompressionQuality(85)
            options.setHideBottomControls(true)
            options.setFreeStyleCropEnabled(true)
            UCrop.of(uri, destinationUri)
                .useSourceImageAspectRatio()
                .withOptions(options)
                .start(this)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
    /**
     * The timestamp sets only the prefix; createTempFile adds a unique part, so two captures in
     * the same second still get distinct files.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.isDirectory) {
            storageDir.mkdirs() // Create the directory if it doesn't exist
        }
        return File.createTempFile(
            "JPEG_${timeStamp}_",  // prefix
            ".jpg",                // suffix
            storageDir             // directory
        )
    }
    /**
     * If external storage is unavailable, storageDir is null and createTempFile falls back to the
     * default temp directory.
     */
    @Throws(IOException::class)
    private fun createVideoFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        val fileName = "VIDEO_" + timeStamp + "_"
        val storageDir = (getExternalFilesDir(Environment.DIRECTORY_MOVIES))
        if (storageDir != null) {
            if (!storageDir.exists()) {
                storageDir.mkdirs() // Create directory if it doesn't exist
            }
        }
        return File.createTempFile(fileName, ".mp4", storageDir)
    }
    /**
     * Only UCrop results are handled here, since the other flows use activity result launchers.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            val realFilePath = "$resultUri".removePrefix("file:")
            val file = File(realFilePath)
            mImageViewModel.uploadTribeImage(file, "pillow_image")
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        }
    }
    /**
     * Handles only the legacy request code 600: a grant opens the source sheet, and anything else
     * shows a denial toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_GALLERY_IMAGE_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               showBottomSheet()
            } else {
                showErrorToast("Permission Denied")
            }
        }
    }
}
