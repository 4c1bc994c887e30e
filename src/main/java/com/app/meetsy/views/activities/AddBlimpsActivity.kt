/*
 * Builds a blimp post from a single photo or video, then sends the post's details to the server.
 * Tapping the media card asks for camera permission, and on older devices storage permission too,
 * before a bottom sheet offers camera or gallery for photo or video. Photos go through UCrop and
 * come back through onActivityResult, which uploads the cropped file. Short videos are copied to a
 * local file and handed to the closure classes. The create-success observer stores blimpsId. The
 * upload button then requires blimpsId and mCategoryId and sends thumbnailFile with the chosen
 * category, audience, age range and type.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.InflateException
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityAddBlimpsBinding
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.views.adapters.CategoryAdapter
import com.app.meetsy.views.interfaces.OnCategoryListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.iceteck.silicompressorr.SiliCompressor
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddBlimpsActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, OnCategoryListener {
    private lateinit var binding: ActivityAddBlimpsBinding
    /**
     * Server id of the uploaded media. It is set by the create-success observer and cleared by the
     * delete-success observer, and validationBlimps refuses to upload while it is empty.
     */
    private var blimpsId = ""
    /**
     * Filled only by onCategoryListClick. While it stays empty, validationBlimps blocks the
     * upload.
     */
    private var mCategoryId = ""
    /**
     * Replaced by onCheckedChanged with the text of the public_ or private_ string resource. On
     * upload, the literal "Private" decides whether a user without membership gets the membership
     * dialog.
     */
    private var blimpType = "Public"
    /**
     * Refreshed on every onResume from the stored user details. Both "0" and the empty string
     * count as having no membership in onClick.
     */
    private var userHasMembership = ""
    /**
     * The age bounds are kept as strings because they go straight into uploadBlimpsThumbnail. The
     * range seekbar listener overwrites both together.
     */
    private var minAgeFilter = "18"
    private var maxAgeFilter = "100"
    /**
     * Set by the three gender rows in onClick to the male, female or everyone string resource.
     */
    private var blimpSeenBy = "Everyone"
    /**
     * Copy of the last non-empty category response, which showCategoryBottomSheet hands to the
     * adapter.
     */
    private val mCategoryList: MutableList<CategoryList> = ArrayList()
    /**
     * Created once and reused, so every new category sheet is attached to the same adapter
     * instance.
     */
    private val mCategoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(this)
    }
    /**
     * Holds the non-cancelable wait dialog from showCompressingDialog. Its internal visibility
     * makes it reachable from other classes in the module.
     */
    internal var mDialog: Dialog? = null
    /**
     * Holds the cropped photo set in onActivityResult. It is the file sent by
     * uploadBlimpsThumbnail, and the create-success observer shows it for video posts.
     */
    internal var thumbnailFile: File? = null
    /**
     * Drives media upload, delete and thumbnail upload. Its viewModelScope also runs the video
     * closures.
     */
    internal val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this).get(ImageViewModel::class.java)
    }
    private val mBlimpsViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this).get(BlimpsViewModel::class.java)
    }
    private val mTermsViewModel: TermsViewModel by lazy {
        ViewModelProvider(this).get(TermsViewModel::class.java)
    }
    /**
     * Replaced each time the category sheet opens. onCategoryListClick dismisses it with !!, so it
     * must be open before a category can be clicked.
     */
    private var mCategoryDialog: BottomSheetDialog? = null


    /**
     * First step of the media flow, launched by openImagePickerNew. When camera permission is
     * denied, the flow stops with a toast and the bottom sheet never opens.
     */
    private val requestCameraPermissionLauncherNew = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // On API 29 and below, storage permission is also requested, and its launcher opens
            // the sheet. Newer versions go straight to the sheet.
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
     * Opens the sheet only when the read permission is true and
     * GeneralFunctions.isWriteStorageGranted accepts the result map. Any other outcome shows a
     * short toast.
     */
    private val requestStoragePermissionLauncherNew = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
            GeneralFunctions.isWriteStorageGranted(permissions)
        ) {
            showBottomSheet()
        } else {
            Toast.makeText(
                this, getString(R.string.storage_permissions_denied), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * On RESULT_OK, passes the returned content URI to cropImage. A cancelled result or a missing
     * URI does nothing.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val selectedImageUri: Uri? = data?.data
            selectedImageUri?.let { cropImage(it) }
        }
    }

    /**
     * The camera writes into capturedImageUri given as EXTRA_OUTPUT, so the result intent is not
     * read. The field set in openCameraForImage is what reaches cropImage.
     */
    private val cameraImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            capturedImageUri?.let { cropImage(it) }
        }
    }

    /**
     * Set by openCameraForVideo before the camera starts, then read back when its result arrives.
     */
    private var outputVideoFile: File? = null

    /**
     * On RESULT_OK, runs AddBlimpsActivityCameraVideoLauncherClosure in the image view model's
     * scope with the recorded file. If outputVideoFile is null, nothing happens.
     */
    private val cameraVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            outputVideoFile?.let {
                mImageViewModel.viewModelScope.launch {
                    AddBlimpsActivityCameraVideoLauncherClosure(this@AddBlimpsActivity, it).invoke(this)
                }
            }
        }
    }


    /**
     * Photo-picker path for API 31 and up. A null URI means the user closed the picker without a
     * choice, and it is only logged.
     */
    private val pickSingleImage = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        try {
            if (uri != null) {
                cropImage(uri)
            } else {
                Log.d("TAG_GALLERY_IMAGE_VISUAL", "No image selected")
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_PICK path for images below API 31. It crops only on RESULT_OK with a non-null URI and
     * logs the other cases.
     */
    private var imagePickerActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                val selectedImageUri: Uri? = result.data?.data
                if (selectedImageUri != null) {
                    cropImage(selectedImageUri)
                } else {
                    Log.d("TAG_GALLERY_IMAGE_SCOPED", "No image selected")
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } else {
            Log.d("TAG_GALLERY_IMAGE_SCOPED", "Image selection was not successful")
        }
    }

    /**
     * Photo-picker path for videos. It reads the duration first, and only accepted clips are
     * copied with uriToFile and passed to AddBlimpsActivityPickSingleVideoClosure.
     */
    private val pickSingleVideo = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        try {
            if (uri != null) {
                val duration = getVideoDuration(uri)
                Log.d("TAG_S", "videoDuration: $duration")
                // A null duration (missing or non-numeric metadata) is rejected the same way as a
                // long clip. For example, 29,800 ms passes and 31,200 ms gets the toast.
                if (duration != null && duration <= MAX_VIDEO_DURATION_MS) {
                    // If the URI cannot be opened, uriToFile returns null and the closure never
                    // runs, with no message to the user.
                    uriToFile(this, uri)?.let { videoFile ->
                        mImageViewModel.viewModelScope.launch {
                            AddBlimpsActivityPickSingleVideoClosure(this@AddBlimpsActivity, videoFile).invoke(this)
                        }
                    }
                } else {
                    showErrorToast("Please upload blimps that are 30 seconds or shorter.")
                }

            } else {
                Log.d("TAG_GALLERY_IMAGE_VISUAL", "No image selected")
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Limit in milliseconds. It is compared against the METADATA_KEY_DURATION value, so a clip up
     * to 31,100 ms is still accepted under the 30-second message.
     */
    private val MAX_VIDEO_DURATION_MS = 31100

    /**
     * ACTION_PICK path for videos below API 31. It applies the same duration check and copy as
     * pickSingleVideo, then hands the file to AddBlimpsActivityVideoPickerLauncherClosure.
     */
    private val videoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { videoUri ->
                val duration = getVideoDuration(videoUri)
                Log.d("TAG_S", "videoDuration: $duration")
                if (duration != null && duration <= MAX_VIDEO_DURATION_MS) {
                    val videoFile = uriToFile(this, videoUri)
                    val fileSizeMB = videoFile?.length()?.div(1024 * 1024)
                    videoFile?.let {
                        mImageViewModel.viewModelScope.launch {
                            AddBlimpsActivityVideoPickerLauncherClosure(this@AddBlimpsActivity, it).invoke(this)
                        }
                    }
                } else {
                    showErrorToast("Please upload blimps that are 30 seconds or shorter.")
                }
            }
        }
    }


    /**
     * Returns the same layout that init inflates through view binding.
     */
    override fun getContentId(): Int {
        return R.layout.activity_add_blimps
    }

    /**
     * Sets up the screen in this order: it inflates the binding and sets it as content, registers
     * the capture-URI accessors, requests the blimp categories, then wires the header, radio
     * buttons, age slider and click targets.
     */
    override fun init() {
        binding = ActivityAddBlimpsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Gives keepCaptureUri a getter and a setter over capturedImageUri, so it can read and
        // replace that field.
        keepCaptureUri({ capturedImageUri }) { capturedImageUri = it }
        // The response arrives through the onGetCategoryListSuccess observer set up in
        // observeProperties, not as a return value.
        mTermsViewModel.getCategoryList("blimp")
        binding.header.tvTitle.text = getString(R.string.add_blimps)
        binding.rbPublic.setOnCheckedChangeListener(this)
        binding.rbPrivate.setOnCheckedChangeListener(this)
        binding.rangeSeekbar.setOnRangeSeekBarViewChangeListener(object :
            OnDoubleValueSeekBarChangeListener {
            override fun onValueChanged(
                seekBar: DoubleValueSeekBarView?, minThumbValue: Int, maxThumbValue: Int,
                fromUser: Boolean
            ) {
                // Both bounds are updated on every change, user-driven or not. Dragging to 25 and
                // 40 stores "25" and "40" and shows "25-40".
                minAgeFilter = minThumbValue.toString()
                maxAgeFilter = maxThumbValue.toString()
                binding.tvAge.text = "$minThumbValue-$maxThumbValue"

            }

            override fun onStartTrackingTouch(
                seekBar: DoubleValueSeekBarView?,
                minThumbValue: Int, maxThumbValue: Int
            ) {
            }

            override fun onStopTrackingTouch(
                seekBar: DoubleValueSeekBarView?,
                minThumbValue: Int, maxThumbValue: Int
            ) {
            }
        })
        binding.cvImage.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.btnUpload.setOnClickListener(this)
        binding.tvSelectCategory.setOnClickListener(this)
        binding.header.ivBack.setOnClickListener(this)
        binding.llMale.setOnClickListener(this)
        binding.llFemale.setOnClickListener(this)
        binding.llOther.setOnClickListener(this)

    }

    /**
     * Membership is read on each resume, so a membership bought elsewhere applies when the user
     * returns. A null value becomes "".
     */
    override fun onResume() {
        super.onResume()
        val userDetails = HelperPreferences.get(this)
        val membership = userDetails.membership
        userHasMembership = membership.orEmpty()
    }

    /**
     * Connects view-model results to the UI. Create success locks in the uploaded media, delete
     * success unlocks it, and either update or thumbnail success ends the screen.
     */
    override fun observeProperties() {
        mImageViewModel.onCreateBlimpsSuccess()
            .observe(this, Observer { it ->
                it?.let {
                    // This id is what both deleteImages and uploadBlimpsThumbnail later send.
                    blimpsId = it.data.blimps_id
                    binding.ivDelete.visibility = View.VISIBLE
                    binding.ivUpload.visibility = View.GONE
                    binding.ivPicture.visibility = View.VISIBLE
                    // The card is disabled so no second media can be picked until the current one
                    // is deleted.
                    binding.cvImage.isEnabled = false
                    // For video, the preview is the local thumbnailFile with a play icon. For
                    // image, Glide loads the URL returned by the server.
                    if (it.data.blimp_type == "video") {
                        binding.ivPlay.visibility = View.VISIBLE
                        binding.ivPicture.setImageURI(Uri.fromFile(thumbnailFile))
                    } else {
                        Glide.with(this@AddBlimpsActivity)
                            .load(it.data.blimp_url)
                            .into(binding.ivPicture)

                    }
                }
            })
        mBlimpsViewModel.onUpdateBlimpsSuccess()
            .observe(this, Observer { it ->
                it?.let {
                    // Both success paths show the same toast and leave the screen through
                    // onBackPressed.
                    showSuccessToast(getString(R.string.blimps_added_successfully))
                    onBackPressed()
                }
            })
        mImageViewModel.onUploadBlimpThumbnailSuccess()
            .observe(this, Observer { it ->
                it?.let {
                    showSuccessToast(getString(R.string.blimps_added_successfully))
                    onBackPressed()
                }
            })
        mImageViewModel.onGetMessage()
            .observe(this, Observer { it ->
                DialogUtils.showErrorDialog(
                    this@AddBlimpsActivity, getString(R.string.warning), it
                )
            })
        // Puts the card back in its empty state and clears blimpsId, so validationBlimps again
        // blocks the upload until new media is created.
        mImageViewModel.onDeleteImagesSuccess().observe(
            this
        ) { it ->
            it?.let {
                blimpsId = ""
                binding.ivPicture.visibility = View.GONE
                binding.ivUpload.visibility = View.VISIBLE
                binding.ivDelete.visibility = View.GONE
                binding.cvImage.isEnabled = true
                if (binding.ivPlay.isVisible) {
                    binding.ivPlay.visibility = View.GONE
                }
            }
        }
        mTermsViewModel.onGetCategoryListSuccess().observe(
            this
        ) { response ->
            if (response.data.isNotEmpty()) {
                mCategoryList.clear()
                mCategoryList.addAll(response.data)
            }
        }
        mBlimpsViewModel.getErrorHandler().observe(
            this
        ) { t ->
            t?.let {
                Toast.makeText(this, it.errorResource, Toast.LENGTH_SHORT).show()
            }
        }
        // Both view models toggle the same progress view, so whichever emits last decides whether
        // it shows.
        mImageViewModel.isShowLoader().observe(this, Observer { showLoader ->
            binding.pbTribe.root.visibility = if (showLoader) View.VISIBLE else View.GONE
        })
        mBlimpsViewModel.isShowLoader().observe(this, Observer { showLoader ->
            binding.pbTribe.root.visibility = if (showLoader) View.VISIBLE else View.GONE
        }
        )
    }


    /**
     * Routes every registered click by view id. Unknown ids fall through and do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.cvImage -> {
                openImagePickerNew()
            }

            R.id.btnUpload -> {
                if (validationBlimps()) {
                    // Only a user without membership who chose the private type is stopped. Public
                    // posts from such users go through the same upload call as members.
                    if (userHasMembership == "0" || userHasMembership.isEmpty()) {
                        if (blimpType == "Private") {
                            DialogUtils.showMembershipDialog(
                                this,
                                getString(R.string.take_membership_for_all_features),
                                getString(R.string.be_premium_for_pvt_blimps)
                            )
                        } else {
                            // The last argument is always "1". If no cropped photo exists,
                            // thumbnailFile is null and the error toast shows instead of an
                            // upload.
                            thumbnailFile?.let { file ->
                                mImageViewModel.uploadBlimpsThumbnail(
                                    file,
                                    blimpsId,
                                    binding.etTitle.text.toString().trim(),
                                    mCategoryId,
                                    blimpSeenBy,
                                    minAgeFilter,
                                    maxAgeFilter,
                                    blimpType,
                                    "1"
                                )
                            } ?: run {
                                showErrorToast("Something Went Wrong \uD83D\uDE41")
                            }
                        }
                    } else {
                        thumbnailFile?.let { file ->
                            mImageViewModel.uploadBlimpsThumbnail(
                                file,
                                blimpsId,
                                binding.etTitle.text.toString().trim(),
                                mCategoryId,
                                blimpSeenBy,
                                minAgeFilter,
                                maxAgeFilter,
                                blimpType,
                                "1"
                            )
                        } ?: run {
                            showErrorToast("Something Went Wrong \uD83D\uDE41")
                        }
                    }
                }
            }

            // Sends the current blimpsId. The UI resets only when onDeleteImagesSuccess emits.
            R.id.ivDelete -> {
                mImageViewModel.deleteImages(blimpsId)
            }

            R.id.tvSelectCategory -> {
                showCategoryBottomSheet()
            }

            // Each gender row stores its audience string and marks only its own icon as selected,
            // so exactly one of the three stays highlighted.
            R.id.llMale -> {
                blimpSeenBy = getString(R.string.male)
                binding.ivMale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
            }

            R.id.llFemale -> {
                blimpSeenBy = getString(R.string.female)
                binding.ivFemale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
            }

            R.id.llOther -> {
                blimpSeenBy = getString(R.string.everyone)
                binding.ivOther.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
            }
        }
    }

    /**
     * Builds a new sheet on every call, fills the shared adapter with the cached categories, and
     * clears its selection. If categories have not loaded yet, the list is empty.
     */
    private fun showCategoryBottomSheet() {
        mCategoryDialog = BottomSheetDialog(
            this,
            R.style.BottomSheetDialogStyle
        )
        val view: View =
            layoutInflater.inflate(R.layout.category_bottom_sheet, null)
        view.findViewById<RecyclerView>(R.id.rvCategory)
            .adapter = mCategoryAdapter
        mCategoryAdapter.updateData(mCategoryList)
        // -1 is set after updateData, so no row appears selected when the sheet opens.
        mCategoryAdapter.mSelectedPosition = -1
        mCategoryDialog?.setCancelable(true)
        mCategoryDialog?.setContentView(view)
        mCategoryDialog?.show()
    }


    /**
     * The camera permission is requested even for gallery picks, since every media path starts
     * here.
     */
    private fun openImagePickerNew() {
        requestCameraPermissionLauncherNew.launch(Manifest.permission.CAMERA)
    }

    /**
     * Each of the four options dismisses the sheet before starting its picker, so the sheet is
     * never left open behind the camera or gallery.
     */
    private fun showBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view = layoutInflater.inflate(R.layout.blimps_layout, null)
        val ivCross = view.findViewById<ImageView>(R.id.ivCross)
        val llCameraPhoto = view.findViewById<LinearLayout>(R.id.llCameraPhoto)
        val llGalleryPhoto = view.findViewById<LinearLayout>(R.id.llGalleryPhoto)
        val llCameraVideo = view.findViewById<LinearLayout>(R.id.llCameraVideo)
        val llGalleryVideo = view.findViewById<LinearLayout>(R.id.llGalleryVideo)

        ivCross.setOnClickListener { bottomSheetDialog.dismiss() }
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
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    // To track the URI of the captured image

    private var capturedImageUri: Uri? = null

    private fun openGalleryForImages() {
        openGalleryImagePicker()
    }

    private fun openGalleryForVideos() {
        openGalleryVideoPicker()
    }

    /**
     * Creates the output file, exposes it through the app's FileProvider authority, and stores
     * that URI in capturedImageUri before launching. A failure to create the file is only printed,
     * and the camera does not open.
     */
    private fun openCameraForImage() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile: File? = createImageFile()
            photoFile?.let {
                // The URI must be saved before launch, because cameraImageLauncher reads this
                // field rather than the result intent.
                capturedImageUri =
                    FileProvider.getUriForFile(this, "${packageName}.provider", photoFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                cameraImageLauncher.launch(intent)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets outputVideoFile first, because cameraVideoLauncher reads that field when recording
     * ends. Any exception is printed, and the camera does not open.
     */
    private fun openCameraForVideo() {
        try {
            outputVideoFile = createVideoFile()


            outputVideoFile?.let { file ->
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30) // Limit to 30 seconds
                    putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            this@AddBlimpsActivity,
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
     * API 31 and up use the system photo picker limited to video. Older versions use an
     * ACTION_PICK intent with a video MIME filter.
     */
    private fun openGalleryVideoPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val galleryIntent =
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            pickSingleVideo.launch(galleryIntent)
        } else {
            val videoIntent = Intent(Intent.ACTION_PICK).apply { type = "video/*" }
            videoPickerLauncher.launch(videoIntent)
        }

    }


    /**
     * Uses the same version split as the video picker, but filtered to images.
     */
    private fun openGalleryImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val galleryIntent =
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            pickSingleImage.launch(galleryIntent)
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            imagePickerActivityResult.launch(intent)
        }
    }


    /**
     * Returns the duration in milliseconds as stored in the file's metadata. It returns null when
     * the key is missing or its text is not a number.
     */
    private fun getVideoDuration(videoUri: Uri): Long? {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(this, videoUri)
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        return time?.toLongOrNull()
    }


    /**
     * Reads the source dimensions, falling back to 640×480 when metadata is missing, and shows the
     * wait dialog. It then compresses on the IO dispatcher and switches to the main thread for the
     * done or failed closure.
     */
    private fun compressVideo(video: File) {
        val retrieverVideo =  MediaMetadataRetriever()
        retrieverVideo.setDataSource(video.absolutePath)

        val originalWidth = retrieverVideo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            ?: 640
        val originalHeight = retrieverVideo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            ?: 480

        calculateBitrate(originalWidth, originalHeight)

        // If external storage is unavailable, the destination is the empty string.
        val destinationPath = getExternalFilesDir(null)?.absolutePath ?: ""

        // Shown before the background work starts, and it cannot be cancelled by the user.
        showCompressingDialog()

        // A new scope is created here, so this job is not tied to the activity's or a view model's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            var compressedVideoPath: String = ""

            try {


                 compressedVideoPath = SiliCompressor.with(this@AddBlimpsActivity)
                    .compressVideo(
                        video.absolutePath,
                        destinationPath,
                        originalWidth ,
                        originalHeight,
                        0

                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The file is uploaded only when compression succeeded
            if (compressedVideoPath.isNotEmpty()) {
                val videoFile = File(compressedVideoPath)
                mImageViewModel.uploadBlimpsFile(videoFile, "blimp", "video")
                withContext(Dispatchers.Main) {
                    AddBlimpsActivityCompressVideoDoneClosure(this@AddBlimpsActivity).invoke(this)
                }
            } else {
                withContext(Dispatchers.Main) {
                    AddBlimpsActivityCompressVideoFailedClosure(this@AddBlimpsActivity).invoke(this)
                }
            }
        }
    }

    /**
     * Builds a titleless, non-cancelable dialog with a transparent window background around the
     * please_wait_dialog layout.
     */
    private fun showCompressingDialog() {
        mDialog = Dialog(this@AddBlimpsActivity)
        mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog!!.setCancelable(false)
        mDialog!!.setContentView(R.layout.please_wait_dialog)
        mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog!!.show()
    }

    /**
     * Copies the content behind the URI into a new file in the app's external Movies folder. It
     * returns null when the resolver cannot open a stream.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val videoDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            // The name uses the current time in milliseconds, so each copy gets a separate file
            // rather than overwriting the last.
            val tempFile = File(videoDir, "video_${System.currentTimeMillis()}.mp4")
            tempFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            tempFile
        }
    }

    /**
     * Makes the Movies folder if it is missing. createTempFile then adds a random part to the
     * timestamped prefix, so two files made in the same second do not clash.
     */
    private fun createVideoFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val videoDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        if (videoDir != null && !videoDir.exists()) {
            videoDir.mkdirs()
        }
        return File.createTempFile("VIDEO_${timeStamp}_", ".mp4", videoDir)
    }


    /**
     * Same pattern as createVideoFile, but in the Pictures folder with a JPEG prefix and .jpg
     * suffix.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (!storageDir!!.isDirectory) {
            storageDir.mkdirs()
        }
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Starts UCrop through the legacy activity-result path, so its result arrives in
     * onActivityResult and not in any launcher.
     */
    private fun cropImage(sourceUri: Uri) {
        // Every crop writes to the same cache file "cropped", so a new crop replaces the previous
        // one.
        val destinationUri = Uri.fromFile(File(cacheDir, "cropped"))
        val options = UCrop.Options().apply {
            setCompressionQuality(85)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(true)
        }

        UCrop.of(sourceUri, destinationUri)
            .useSourceImageAspectRatio()
            .withOptions(options)
            .start(this)
    }

    /**
     * Handles only UCrop results. A successful crop becomes thumbnailFile and is uploaded as a
     * blimp image, and a crop error is logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            val file = File(resultUri.toString().removePrefix("file:"))
            thumbnailFile = file
            mImageViewModel.uploadBlimpsFile(file, "blimp", "image")
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = UCrop.getError(data!!)
            Log.e("TAG", "onActivityResult: $cropError")
        }
    }

    /**
     * Handles only request code 600, opening the media sheet when the first result is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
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

    /**
     * Checks that media has been uploaded before a category is chosen. It shows the first missing
     * item's message and returns false, or returns true when both are set.
     */
    private fun validationBlimps(): Boolean {
        when {
            blimpsId.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_blimp))
            }

            mCategoryId.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_category))
            }

            else -> {
                return true
            }
        }
        return false
    }


    /**
     * Request codes for the legacy permission callback and camera capture.
     */
    companion object {
        const val REQUEST_IMAGE_CAPTURE = 500
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
    }

    /**
     * Updates blimpType only for the button that became checked, so the unchecked callback from
     * the other radio button is ignored.
     */
    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
        when (p0?.id) {
            R.id.rbPublic -> {
                if (isChecked) {
                    blimpType = getString(R.string.public_)
                }
            }

            R.id.rbPrivate -> {
                if (isChecked) {
                    blimpType = getString(R.string.private_)
                    showTooltip("Private blimps are only seen by people that you like!")
                }
            }
        }
    }

    /**
     * Shows a white, fade-in balloon half the screen wide under the private radio button. It
     * closes itself after 4000 ms, and an InflateException is only printed.
     */
    private fun showTooltip(msg: String) {
        try {
            val balloon = Balloon.Builder(this).run {
                setArrowSize(10)
                setWidthRatio(0.5f)
                setHeight(64)
                setArrowPosition(0.1f)
                setCornerRadius(4f)
                setAlpha(1.0f)
                setText(msg)
                setAutoDismissDuration(4000)
                setTextColorResource(R.color.colorBlack)
                setBackgroundColorResource(R.color.colorWhite)
                setBalloonAnimation(BalloonAnimation.FADE)
                setLifecycleOwner(lifecycleOwner)
                build()
            }

            val anchorView = binding.rbPrivate
            balloon.showAsDropDown(anchorView)
        } catch (e: InflateException) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the adapter when a row is tapped. It closes the sheet, stores the id needed by
     * validationBlimps, and shows the name on the selector.
     */
    override fun onCategoryListClick(id: String, name: String) {
        mCategoryDialog!!.dismiss()
        mCategoryId = id
        binding.tvSelectCategory.text = name
    }

    /**
     * Chooses a bitrate by pixel count. 1280×720 = 921,600 gives 1,500,000, 1920×1080 = 2,073,600
     * gives 2,500,000, and 3840×2160 gives 5,000,000.
     */
    private fun calculateBitrate(width: Int, height: Int): Int {
        val pixels = width * height
        return when {
            pixels <= 921600 -> 1_500_000 // 720p
            pixels <= 2_073_600 -> 2_500_000 // 1080p
            else -> 5_000_000 // 4K
        }
    }

    /**
     * Returns null, so this screen passes no view model to the base class and uses its own lazily
     * created ones.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
