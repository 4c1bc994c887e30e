/*
 * Collects two cropped screenshots for a date and submits them with date details passed in by the
 * launching intent. Tapping either screenshot slot stores the slot number in imageType. It then
 * runs a permission chain: camera first, then media or storage read access depending on API level,
 * ending in a camera/gallery bottom sheet. A photo from either source goes to UCrop, and the
 * cropped file is uploaded through ImageViewModel. The returned id is stored in screenshotId1 or
 * screenshotId2; once both exist, btnNext sends them with the date details through
 * RewardsViewModel, and a success reply shows a dialog that leads to the dashboard.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityShareDatingHistoryBinding
import com.app.meetsy.repository.models.rewards.AddDateResponse
import com.app.meetsy.repository.models.rewards.PojoAddDate
import com.app.meetsy.utils.FileUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.RewardsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements View.OnClickListener so init can register the activity itself for the back, next and
 * both screenshot views, and onClick dispatches on the view id.
 */
class ShareDatingHistoryActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityShareDatingHistoryBinding? = null
    private val mImageViewModel by lazy { ViewModelProvider(this)[ImageViewModel::class.java] }
    private val mRewardsViewModel by lazy { ViewModelProvider(this)[RewardsViewModel::class.java] }
    /**
     * Content URI of the file the camera writes into. It is set in openCamera before the
     * TakePicture launch, because that contract's callback only reports success and the crop step
     * reads the image location from here.
     */
    private lateinit var capturedImageUri: Uri
    /**
     * Server id of the first uploaded screenshot. It stays empty until an upload for slot 1
     * succeeds, and btnNext refuses to submit while either id is empty.
     */
    private var screenshotId1 = ""
    private var screenshotId2 = ""
    /**
     * Holds "1" or "2", set by the last screenshot tap. The upload observer reads it when the
     * result arrives to decide which id and label to update; any other value updates neither.
     */
    private var imageType = ""
    /**
     * Date details from the "addDateData" extra. It stays null when the extra is missing, in which
     * case btnNext sends nothing.
     */
    private var addDateDate: PojoAddDate? = null
    private var mScreenshotsList: MutableList<String> = ArrayList()

    override fun getContentId(): Int {
        return R.layout.activity_share_dating_history
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityShareDatingHistoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Passes a getter that yields null until the camera URI has been assigned, so the lateinit
        // field is never read uninitialized, and a setter that assigns it back.
        keepCaptureUri({ if (::capturedImageUri.isInitialized) capturedImageUri else null }) { capturedImageUri = it }

        if (intent.getParcelableExtra<PojoAddDate>("addDateData") != null) {
            addDateDate = intent.getParcelableExtra("addDateData")
        }

        binding!!.header.tvTitle.text = getString(R.string.my_rewards)

        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.btnNext.setOnClickListener(this)
        binding!!.tvScreenshot1.setOnClickListener(this)
        binding!!.tvScreenshot2.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun observeProperties() {
        // A successful upload stores the returned screenshot_id for the current slot and turns
        // that slot's label green with the uploaded text; a null reply changes nothing.
        mImageViewModel.onUploadScreenshotSuccess().observe(this) { pojo ->
            if (pojo != null) {
                if (imageType == "1") {
                    screenshotId1 = pojo.data.screenshot_id

                    binding!!.tvScreenshot1.text = getString(R.string.uploaded_successfully)
                    binding!!.tvScreenshot1.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
                } else if (imageType == "2") {
                    screenshotId2 = pojo.data.screenshot_id

                    binding!!.tvScreenshot2.text = getString(R.string.uploaded_successfully)
                    binding!!.tvScreenshot2.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
                }
            }
        }
        // A non-null add-date reply opens the success dialog with the server's response data.
        mRewardsViewModel.onAddDateSuccess().observe(this) { pojo ->
            if (pojo != null) {

                showSuccessDialog(pojo.data)
            }
        }
        // Both view models drive the same progress view, so whichever reports last decides its
        // visibility; an upload finishing while the date request runs hides it.
        mImageViewModel.isShowLoader().observe(this) { b: Boolean ->
            binding!!.pbNotification.root.visibility = if (b) View.VISIBLE else View.GONE
        }
        mRewardsViewModel.isShowLoader().observe(this) { b: Boolean ->
            binding!!.pbNotification.root.visibility = if (b) View.VISIBLE else View.GONE
        }
        mRewardsViewModel.onGetMessage().observe(this) { message: String? ->
            if (message != null) {
                showErrorToast(message)
            }
        }
        mImageViewModel.onGetMessage().observe(this) { message: String? ->
            if (message != null) {
                showErrorToast(message)
            }
        }
    }

    private fun showSuccessDialog(data: AddDateResponse) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so Back or an outside tap cannot close it; only the button below leaves
        // this screen.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_success_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubTitle = dialog.findViewById<TextView>(R.id.tvSubTitle)
        val tvSubTitle2 = dialog.findViewById<TextView>(R.id.tvSubTitle2)
        val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)

        tvTitle.text = "Congratulations!"
        // Shows the registration number from the server reply; for example, a date_reg_number of
        // 1042 appears as "Reg. No: 1042".
        tvSubTitle.text = "Your date has been registered.\n\nReg. No: ${data.date.date_reg_number}"
        tvSubTitle2.text = "Stay tuned for weekkly draws every Sunday!"
        btnContinue.text = getString(R.string.dismiss)

        btnContinue.setOnClickListener {
            dialog.dismiss()

            startActivity(Intent(this, DashboardActivity::class.java))
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            // finishAffinity closes this activity and those beneath it in the task with the same
            // affinity, so Back from the dashboard does not return into this flow.
            finishAffinity()
        }
        // show it
        dialog.show()
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null) {
            if (id == R.id.btnNext) {
                // Both slots must hold an uploaded id before anything is sent.
                if (screenshotId1.isEmpty() || screenshotId2.isEmpty()) {
                    showErrorToast("Please upload both screenshots")
                } else {
                    // Cleared first so each tap sends exactly two ids, slot 1 then slot 2, instead
                    // of four after a second tap.
                    mScreenshotsList.clear()
                    mScreenshotsList.add(screenshotId1)
                    mScreenshotsList.add(screenshotId2)
                    addDateDate?.let {
                        mRewardsViewModel.addDate(
                            it.date_partner_id,
                            it.date_lat,
                            it.date_lng,
                            it.date_location,
                            it.schedules,
                            mScreenshotsList
                        )
                    }
                }
            } else if (id == R.id.tvScreenshot1) {
                imageType = "1"
                openImagePicker()
            } else if (id == R.id.tvScreenshot2) {
                imageType = "2"
                openImagePicker()
            } else if (id == R.id.ivBack) {
                onBackPressed()
            }
        }
    }

    /*
    * This method will open a dialog if Permissions are granted else it will ask for Permissions
    * */
    private fun openImagePicker() {
        // Starts the permission chain: camera first, then, only if granted, the gallery or storage
        // request. Each denial ends the chain with a toast.
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires; the same holds for the other
     * launchers.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Camera permission granted, proceed to the next permission request
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later, READ_MEDIA_IMAGES replaces the broad storage permissions
                // for reading images.
                requestGalleryImagePermission()
            } else {
                requestStoragePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        } else {
            // Camera permission denied
            showErrorToast(getString(R.string.camera_permission_denied))
        }
    }

    private fun requestGalleryImagePermission() {
        requestGalleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private val requestGalleryPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Camera and Gallery permissions granted, show the bottom sheet
            showImagePickerBottomSheet()
        } else {
            // Gallery permission denied
            showErrorToast(getString(R.string.gallery_permission_denied))
        }
    }

    /**
     * The bottom sheet opens only when READ_EXTERNAL_STORAGE is granted and
     * GeneralFunctions.isWriteStorageGranted accepts the result map; otherwise a short toast is
     * shown.
     */
    private val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true && GeneralFunctions.isWriteStorageGranted(permissions)) {
            // Storage permissions granted, show the bottom sheet
            showImagePickerBottomSheet()
        } else {
            // Storage permissions denied
            Toast.makeText(
                this, getString(R.string.storage_permissions_denied), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showImagePickerBottomSheet() {
        // Each option dismisses the sheet before acting, so it is gone when the camera or gallery
        // opens.
        val cameraDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)

        // inflating the view, this will contain the options to CAMERA and GALLERY
        val dialogView = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)
        val cameraIntent = dialogView.findViewById<TextView>(R.id.tvCamera)
        val galleryIntent = dialogView.findViewById<TextView>(R.id.tvGallery)
        val cancel = dialogView.findViewById<TextView>(R.id.tvCancel)

        // opens camera on clicking the camera intent
        cameraIntent.setOnClickListener {
            cameraDialog.dismiss()
            openCamera()
        }

        // opens gallery on clicking the gallery intent
        galleryIntent.setOnClickListener {
            cameraDialog.dismiss()
            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Uses the older startActivityForResult path; its result comes back through
            // onActivityResult under the same request code 11223.
            startActivityForResult(pickPhoto, 11223)
        }
        cancel.setOnClickListener { cameraDialog.dismiss() }
        cameraDialog.setCancelable(true)
        cameraDialog.setContentView(dialogView)
        cameraDialog.show()
    }

    /**
     * Reached only after openCamera has assigned capturedImageUri. On success, the full-size photo
     * is already in that file and goes straight to cropping, and any exception from
     * openCropActivity is printed rather than passed on.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess: Boolean ->
        if (isSuccess) {
            try {
                openCropActivity(capturedImageUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Log.d("TAG_IMAGE", "Image: Image not picked")
        }
    }

    private fun openCamera() {
        val options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
        try {
            val photoFile = createImageFile()
            photoFile?.also {
                // The authority is the package name plus ".provider", so a FileProvider with that
                // authority must be declared for the app. The content URI lets the camera app
                // write into this app's file.
                val photoURI = FileProvider.getUriForFile(
                    this, "${packageName}.provider", it
                )
                capturedImageUri = photoURI
                // The fade animations apply to the transition into the camera activity.
                imagePickerLauncher.launch(capturedImageUri, options)
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Saves into the shared Pictures directory, creating it when it is not yet a directory.
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (storageDir.isDirectory == false) storageDir.mkdirs()
        // createTempFile inserts a generated number between prefix and suffix, so two captures in
        // the same second still get distinct names, such as JPEG_<timestamp>_<number>.jpg.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A REQUEST_IMAGE_CAPTURE result is cropped from capturedImageUri, just as the TakePicture
        // callback does.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Handle camera capture result
            openCropActivity(capturedImageUri)
        } else if (requestCode == 11223 && resultCode == RESULT_OK ) {
            // The picked item's content URI is turned into a filesystem path by FileUtils and then
            // into a file URI for the cropper. An empty result, or any exception along the way,
            // ends the pick without an upload.
            if (data != null && data.data != null) {
                try {
                    val uri = data.data // Use the data directly
                    val finalPath = FileUtils.getRealPathFromURI(this, uri!!)
                    val file = File(finalPath!!)
                    val imageUri = Uri.fromFile(file) // Get Uri from file if valid
                    imageUri?.let { openCropActivity(it) // Pass the Uri to openCropActivity
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // Handle Crop image
            val resultUri = UCrop.getOutput(data!!).toString().removePrefix("file:")
            val file = File(resultUri)

            // The upload result or error message arrives through the ImageViewModel observers
            // registered in observeProperties.
            mImageViewModel.uploadScreenshot(file)
        }
    }

    // Method to open an Image on crop
    private fun openCropActivity(sourceUri: Uri) {
        // Each crop writes a new IMG<timestamp>.jpg in the public Downloads directory, and that
        // file is what gets uploaded.
        val timeStamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())
        val IMG_FILE_NAME = "IMG$timeStamp.jpg"
        val destinationUri = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, IMG_FILE_NAME
        )
        // JPEG output at quality 85, with a free-form crop frame that starts at the source's
        // aspect ratio and no bottom controls. start(this) returns to onActivityResult with
        // UCrop.REQUEST_CROP.
        val options = UCrop.Options()
        options.setCompressionQuality(85)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        options.setToolbarTitle("Crop Image")
        UCrop.of(sourceUri, Uri.fromFile(destinationUri)).useSourceImageAspectRatio().withOptions(options).start(this)
    }

    companion object {
        /**
         * Request code that onActivityResult checks for a camera result.
         */
        const val REQUEST_IMAGE_CAPTURE = 500
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
    }
}
