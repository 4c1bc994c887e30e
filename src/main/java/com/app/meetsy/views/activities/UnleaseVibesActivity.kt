/*
 * Lets the user fill a six-slot, two-column grid of pictures, from the camera or the gallery, and
 * requires at least four before moving on. Tapping a slot records its index in mPosition and
 * starts a chain: camera permission, then storage permission on older Android, then a
 * camera/gallery bottom sheet, a UCrop crop, and an upload of the cropped file in
 * onActivityResult. The upload and delete observers write their result into whatever slot
 * mPosition holds when the response arrives. One profile request serves two purposes, chosen by
 * checkingForComplete: prefilling slots when editing, or, after Next, opening the first unfinished
 * profile step.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityUnleaseVibesBinding
import com.app.meetsy.repository.models.PojoBestImages
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.adapters.BestPictureAdapter
import com.app.meetsy.views.interfaces.OnBestImagesClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Also acts as the grid adapter's listener, so slot taps from BestPictureAdapter arrive in
 * onUploadClick and onDeleteClick.
 */
class UnleaseVibesActivity : BaseActivity(), View.OnClickListener, OnBestImagesClickListener {
    private var binding: ActivityUnleaseVibesBinding? = null
    /**
     * False means a profile response prefills the grid; onClick sets it to true on Next so that
     * the next profile response decides where to go.
     */
    private var checkingForComplete = false
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this@UnleaseVibesActivity)[LoginRegisterViewModel::class.java]
    }
    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this@UnleaseVibesActivity)[ImageViewModel::class.java]
    }
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val mBestPictureAdapter: BestPictureAdapter by lazy {
        BestPictureAdapter(this@UnleaseVibesActivity)
    }
    /**
     * Read once from the "isFrom" extra. "Edit" and "Incomplete" relabel Next to Save and load
     * existing pictures; "Edit" also makes Next and back return instead of continuing, after the
     * four-picture check.
     */
    private var isFrom: String = ""
    /**
     * Holds six entries from init onward, filled or placeholder, and its index is the grid
     * position, so updates replace entries in place rather than adding or removing.
     */
    private val mUploadedImageList: MutableList<PojoBestImages> = ArrayList()
    /**
     * Set just before the camera is launched and read again in the camera result, because the
     * camera writes to this URI and returns no image data.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Stays at -1 until a slot is tapped; both image observers skip their update while it is
     * negative.
     */
    private var mPosition: Int = -1

    companion object {
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
        const val REQUEST_IMAGE_CAPTURE = 500
    }

    override fun getContentId(): Int {
        return R.layout.activity_unlease_vibes
    }

    override fun init() {
        binding = ActivityUnleaseVibesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Hands keepCaptureUri a getter and a setter for capturedImageUri, so it can read and
        // restore the pending camera URI.
        keepCaptureUri({ capturedImageUri }) { capturedImageUri = it }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        logFirebaseEvent("best_pics", "Page Open")

        // A missing or empty extra leaves isFrom as "", which takes the plain onboarding path in
        // onClick and onBackPressed.
        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
            if (isFrom == "Edit" || isFrom == "Incomplete") {
                binding!!.btnNext.text = getString(R.string.save)
                mLoginRegisterViewModel.getProfile()
            }
        }

        // Six empty placeholders give the grid its fixed slots before any profile data arrives;
        // the prefill later overwrites them by index.
        mUploadedImageList.add(PojoBestImages())
        mUploadedImageList.add(PojoBestImages())
        mUploadedImageList.add(PojoBestImages())
        mUploadedImageList.add(PojoBestImages())
        mUploadedImageList.add(PojoBestImages())
        mUploadedImageList.add(PojoBestImages())

        mBestPictureAdapter.updateData(mUploadedImageList)

        binding!!.header.tvTitle.text = getString(R.string.unlease_vibes)
        binding!!.header.llProgress.visibility = View.VISIBLE

        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        binding!!.rvPics.adapter = mBestPictureAdapter

        // With two columns, the six slots show as three rows.
        val gridLayoutManager = GridLayoutManager(this@UnleaseVibesActivity, 2)
        binding!!.rvPics.layoutManager = gridLayoutManager

        binding!!.llUpload.setOnClickListener(this)
        binding!!.btnNext.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }


    override fun observeProperties() {
        // A successful upload swaps the placeholder at mPosition for a filled entry and keeps the
        // list size at six. For example, with mPosition = 2 only slot 2 changes, and its tid
        // becomes the server's pi_id, which a later delete sends back.
        mImageViewModel.onUploadImageSuccess().observe(this) { uploadImageResponse ->
            if (uploadImageResponse != null) {
                if (mPosition >= 0) {
                    mUploadedImageList.removeAt(mPosition)
                    val pojoBestImages = PojoBestImages(
                        tid = uploadImageResponse.data.pi_id,
                        image = uploadImageResponse.data.image,
                        isImage = true
                    )
                    mUploadedImageList.add(mPosition, pojoBestImages)
                    mBestPictureAdapter.updateData(mUploadedImageList)
                }
            }
        }

        // A successful delete puts an empty placeholder back at mPosition, so the slot can be
        // filled again and the count used by the four-picture rule drops by one.
        mImageViewModel.onDeleteImagesSuccess().observe(this) { deleteImagesResponse ->
            if (deleteImagesResponse != null) {
                if (mUploadedImageList.isNotEmpty()) {
                    if (mPosition >= 0) {
                        mUploadedImageList.removeAt(mPosition)
                        val pojoBestImages = PojoBestImages(tid = "", image = "", isImage = false)
                        mUploadedImageList.add(mPosition, pojoBestImages)
                        mBestPictureAdapter.updateData(mUploadedImageList)
                        mBestPictureAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        mLoginRegisterViewModel.onGetProfileSuccess()
            .observe(this) { getUserProfileResponse ->
                if (getUserProfileResponse != null) {
                    // Prefill branch, reached from the profile request made in init for Edit or
                    // Incomplete.
                    if (!checkingForComplete) {
                        if (!getUserProfileResponse.data?.bestPics.isNullOrEmpty()) {
                            // Pads the list back up to six slots before the indexed writes below,
                            // so those writes never go past the end.
                            while (mUploadedImageList.size < 6) {
                                mUploadedImageList.add(PojoBestImages(tid = "", image = "", isImage = false))
                            }

                            // Copies at most six server pictures in order. If the server sends 8,
                            // slots 0–5 are filled; if it sends 3, slots 0–2 are filled and slots
                            // 3–5 keep their current entries.
                            for (index in 0 until minOf(getUserProfileResponse.data?.bestPics!!.size, 6)) {
                                if (index < mUploadedImageList.size) {
                                    mUploadedImageList[index] = PojoBestImages(
                                        tid = getUserProfileResponse.data!!.bestPics!![index].pi_id,
                                        image = getUserProfileResponse.data!!.bestPics!![index].image,
                                        isImage = true
                                    )
                                }
                            }

                            mBestPictureAdapter.updateData(mUploadedImageList)
                            binding?.rvPics?.visibility = View.VISIBLE
                        }
                    } else {
                        // Routing branch, reached after Next. The fields are checked in a fixed
                        // order and the first empty one picks the screen. For example, with
                        // alcohol and smoking filled but children empty, ChildrenActivity opens,
                        // and this screen stays on the back stack.
                        if (getUserProfileResponse.data != null) {
                            when {
                                getUserProfileResponse.data!!.user_alcoholic_preference.isEmpty() || getUserProfileResponse.data!!.user_smoking_preference.isEmpty() -> {
                                    startActivity(
                                        Intent(
                                            this,
                                            LifeStyleChoiceActivity::class.java
                                        )
                                    )
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                }

                                getUserProfileResponse.data!!.user_children.isEmpty() -> {
                                    startActivity(Intent(this, ChildrenActivity::class.java))
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                }

                                getUserProfileResponse.data!!.user_story.isEmpty() -> {
                                    startActivity(
                                        Intent(
                                            this,
                                            YourStoryActivity::class.java
                                        )
                                    )
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                }

                                getUserProfileResponse.data!!.user_verification_video.isEmpty() -> {
                                    startActivity(Intent(this, MadeOfActivity::class.java))
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                }

                                getUserProfileResponse.data!!.user_love_life.isEmpty() -> {
                                    startActivity(Intent(this, LoveLifeActivity::class.java))
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                }

                                getUserProfileResponse.data!!.user_school.isEmpty() -> {
                                    startActivity(Intent(this, GetNerdyActivity::class.java))
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                }

                                getUserProfileResponse.data!!.user_lat.isEmpty() -> {
                                    startActivity(
                                        Intent(
                                            this,
                                            EnableLocationActivity::class.java
                                        )
                                    )
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                }

                                else -> {
                                    HelperPreferences.get(this@UnleaseVibesActivity).saveBoolean(
                                        "app.is_login",
                                        true
                                    )
                                    startActivity(
                                        Intent(
                                            this@UnleaseVibesActivity,
                                            DashboardActivity::class.java
                                        )
                                    )
                                    overridePendingTransition(
                                        R.anim.slide_left,
                                        R.anim.slide_nothing
                                    )
                                    finishAffinity()
                                }
                            }
                        }
                    }
                }
            }

        // Both view models drive the same loader view, so whichever emits last decides whether it
        // shows.
        mImageViewModel.isShowLoader_2().observe(this) { isLoading ->
            binding!!.pbImage.root.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        // Every message emitted by ImageViewModel, such as a failed upload or delete, appears as a
        // warning dialog.
        mImageViewModel.onGetMessage().observe(this) { message ->
            DialogUtils.showErrorDialog(this, getString(R.string.warning), message)
        }

        mLoginRegisterViewModel.isShowLoader_2().observe(this) { isLoading ->
            binding!!.pbImage.root.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
    }
    /**
     * Each event carries a single "action" string parameter under the given event name.
     */
    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnNext -> {
                // Only filled entries count, not placeholders. With three pictures the toast
                // appears and nothing else happens; with four, Edit mode goes back, and any other
                // mode logs the event, sets the routing flag and refetches the profile.
                if (mUploadedImageList.count { it.isImage } < 4) {
                    showErrorToast(getString(R.string.st_min_image_validation))
                } else if (isFrom == "Edit") {
                    onBackPressed()
                } else {
                    logFirebaseEvent("best_pics", "Images Added Successfully")
                    checkingForComplete = true
                    mLoginRegisterViewModel.getProfile()
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }

            // The size check counts every list entry, placeholders included.
            R.id.llUpload -> {
                if (mUploadedImageList.size >= 6) {
                    showErrorToast(getString(R.string.st_max_image_validation))
                } else {
                    openImagePickerNew()
                }
            }
        }
    }

    /* Camera and gallery image select code start */
    private fun openImagePickerNew() {
        // Camera permission gates the whole picker, even if the user then picks from the gallery;
        // if it is denied, the chain stops with a toast.
        requestCameraPermissionLauncherNew.launch(Manifest.permission.CAMERA)
    }

    private val requestCameraPermissionLauncherNew = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // On Android 10 and below, read and write storage must both be granted before the
            // bottom sheet opens. On newer versions the sheet opens right after the camera
            // permission.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                requestStoragePermissionLauncherNew.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            else
                showImagePickerBottomSheetNew()
        } else {
            showErrorToast(getString(R.string.camera_permission_denied))
        }
    }

    private val requestStoragePermissionLauncherNew =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val readGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
            val writeGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false
            if (readGranted && writeGranted) {
                showImagePickerBottomSheetNew()
            } else {
                Toast.makeText(
                    this@UnleaseVibesActivity, getString(R.string.storage_permissions_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    /**
     * Each option dismisses the sheet before launching, so only one picker is active at a time;
     * Cancel and outside taps just close it.
     */
    private fun showImagePickerBottomSheetNew() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)

        val tvCamera = view.findViewById<TextView>(R.id.tvCamera)
        val tvGallery = view.findViewById<TextView>(R.id.tvGallery)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)

        tvCamera.setOnClickListener {
            dialog.dismiss()
            openCameraNew()
        }

        tvGallery.setOnClickListener {
            dialog.dismiss()
            openGalleryPicker()
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * The temporary file's content URI uses the "<packageName>.provider" authority and is kept in
     * capturedImageUri for the result callback. If file creation throws IOException, the trace is
     * printed and the camera is not opened.
     */
    private fun openCameraNew() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val imageFile = createImageFileNew()
            if (imageFile != null) {
                capturedImageUri =
                    FileProvider.getUriForFile(this, "${packageName}.provider", imageFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                cameraImagePickerLauncher.launch(takePictureIntent)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * createTempFile adds a random part between the timestamp prefix and ".jpg", so two captures
     * in the same second still get separate files. A null storage directory makes Java use its
     * default temp directory.
     */
    private fun createImageFileNew(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Any result other than RESULT_OK, such as the user cancelling, is ignored. On success, the
     * file behind capturedImageUri already holds the photo and goes to the crop step.
     */
    private val cameraImagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    capturedImageUri?.let { openCropActivity(it) }
                } catch (exception: ActivityNotFoundException) {
                    exception.printStackTrace()
                }
            }
        }

    private fun openGalleryPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) pickSingleMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        ) else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            imagePickerActivityResult.launch(intent)
        }
    }

    /**
     * The picker returns a null URI when the user backs out without choosing, which is only
     * logged.
     */
    private val pickSingleMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            try {
                if (uri != null) {
                    openCropActivity(uri)
                } else {
                    Log.d("TAG_GALLERY_IMAGE_VISUAL", "No image selected")
                }
            } catch (exception: NullPointerException) {
                exception.printStackTrace()
            }
        }


    /**
     * Legacy gallery path: the chosen image's URI comes from the result intent's data and goes to
     * the same crop step as the other sources.
     */
    private var imagePickerActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val uri = result.data?.data
                    if (uri != null) {
                        openCropActivity(uri)
                    } else {
                        Log.d("TAG_GALLERY_IMAGE_SCOPED", "No image selected")
                    }
                } catch (exception: NullPointerException) {
                    exception.printStackTrace()
                }
            }
        }

    /**
     * UCrop.start(this) returns through this legacy callback, not through the launchers above, so
     * this is the only place a cropped image reaches the upload.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // UCrop gives back a file URI; stripping the "file:" scheme leaves a path that File
            // can open for the upload.
            val uri = UCrop.getOutput(data!!)
                .toString()
                .removePrefix("file:")
            val file = File(uri)

            // The uploaded file then arrives in the upload observer, which places it at mPosition.
            mImageViewModel.uploadProfileImage(file, "best_pics", "5")
        }
    }

    /**
     * Each crop writes a new JPEG to the public Downloads folder. Its name is "IMG" plus a
     * ddMMyyyyhhmmss stamp with a 12-hour hour field, so crops made exactly twelve hours apart
     * would get the same name.
     */
    private fun openCropActivity(sourceUri: Uri) {
        val timestamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())
        val destinationUri =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + "IMG" + timestamp + ".jpg")
        val uCrop = destinationUri.let {
            UCrop.of(sourceUri, it.toUri())
        }

        // The crop frame starts at the source image's aspect ratio, and free-style mode lets the
        // user change it.
        uCrop.useSourceImageAspectRatio()

        val cropOptions = UCrop.Options()
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        cropOptions.setHideBottomControls(true)
        cropOptions.setFreeStyleCropEnabled(true)
        cropOptions.setToolbarTitle("Crop Image")

        uCrop.withOptions(cropOptions)
        uCrop.start(this)
    }

    /**
     * Stores the tapped slot before the picker chain starts, so the upload result can replace that
     * exact entry.
     */
    override fun onUploadClick(position: Int) {
        mPosition = position
        openImagePickerNew()
    }

    /**
     * The delete is sent by the slot's tid; the slot is cleared only when the delete observer
     * receives a response, not here.
     */
    override fun onDeleteClick(tid: String, position: Int) {
        if (mUploadedImageList.isNotEmpty()) {
            mPosition = position
            mImageViewModel.deleteImages(tid)
        }
    }


    /**
     * This screen gives BaseActivity no view model and manages its two view models itself.
     */
    override fun getViewModel(): BaseViewModel? = null

    /**
     * In Edit mode both the back arrow and system back are blocked until at least four slots hold
     * pictures; every other mode goes back without checking.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isFrom == "Edit") {
            if (mUploadedImageList.count { it.isImage } < 4) {
                showErrorToast(getString(R.string.st_min_image_validation))
            } else {
                super.onBackPressed()
            }
        } else
            super.onBackPressed()
    }
}
