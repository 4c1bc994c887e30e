/*
 * Collects photos of the front and back of a document, uploads each one, and lets the user
 * continue to EnableLocationActivity only once both uploads have returned an ID. Tapping either
 * upload area records the side in imagePickerType. It then runs a permission chain (camera, then
 * media or storage) before a bottom sheet offers camera or gallery. Camera shots come back through
 * a TakePicture launcher and gallery picks through onActivityResult, and both go to
 * reduceAndFixOrientation. A uCrop result also lands in onActivityResult, which uploads through
 * ImageViewModel. The upload observer reads the same imagePickerType to choose which ID and
 * preview to fill, so that field must still name the side being processed.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityVerifyUserStatusBinding
import com.app.meetsy.utils.FileUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VerifyUserStatusActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Request code passed to requestPermissions for READ_MEDIA_IMAGES and matched in
         * onRequestPermissionsResult.
         */
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
        /**
         * Matched in onActivityResult, where RESULT_OK under this code sends capturedImageUri to
         * openCropActivity; the TakePicture launcher reports through its own callback instead.
         */
        const val REQUEST_IMAGE_CAPTURE = 500
    }

    /**
     * FileProvider content Uri of the file the camera writes into. It is set in openCamera before
     * launch and read back when the capture succeeds, so it is only initialized once openCamera
     * has run.
     */
    private lateinit var capturedImageUri: Uri

    /**
     * Holds "Front" or "Back" after a tap on an upload area; while it is empty, crop results and
     * upload responses match neither branch and are ignored.
     */
    private var imagePickerType = ""

    private var binding: ActivityVerifyUserStatusBinding? = null

    private val mImageViewModel : ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }

    /**
     * IDs (pi_id) from the upload responses; btnNext requires both to be non-empty before moving
     * on.
     */
    private var frontImageId : String = ""
    private var backImageId : String = ""

    /**
     * Callback for the CAMERA request made in openImagePicker; a grant moves on to the media
     * permission step, which differs by API level.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // From API 33 (TIRAMISU) image reads use READ_MEDIA_IMAGES; older releases ask for
                // the two external storage permissions instead.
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
     * Both permissions must be granted before the picker sheet appears; read is checked directly
     * in the result map, write through GeneralFunctions.
     */
    private val requestStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val readPermissionGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
            val writePermissionGranted = GeneralFunctions.isWriteStorageGranted(permissions)

            if (readPermissionGranted && writePermissionGranted) {
                showImagePickerBottomSheet()
            } else {
                Toast.makeText(this, getString(R.string.storage_permissions_denied), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * TakePicture writes into capturedImageUri and reports only a success flag, so on success the
     * image is read back from that same Uri.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            // Failures while resizing are logged and dropped, and the screen stays as it was.
            try {
                reduceAndFixOrientation(capturedImageUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns no base ViewModel; the image ViewModel is held in mImageViewModel and observed in
     * observeProperties.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getContentId(): Int {
        return R.layout.activity_verify_user_status
    }

    override fun init() {
        binding = ActivityVerifyUserStatusBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Passes keepCaptureUri a getter that yields null until capturedImageUri is set, which
        // avoids the lateinit access error, and a setter that assigns it.
        keepCaptureUri({ if (::capturedImageUri.isInitialized) capturedImageUri else null }) { capturedImageUri = it }

        binding!!.header.tvTitle.text = "Elevate to pro-verified user status!"
        binding!!.header.llProgress.visibility = View.VISIBLE

        // All ten header dividers get the same progress drawable.
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider5.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider6.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider7.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider8.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider9.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider10.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        // All four clicks are routed through onClick by view ID.
        binding!!.llUpload.setOnClickListener(this)
        binding!!.llUploadBack.setOnClickListener(this)
        binding!!.btnNext.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)

    }

    override fun observeProperties() {

        // Each response is routed by the current imagePickerType, so if the user tapped the other
        // side before it arrived, the ID and preview go to that side. pi_id is asserted non-null,
        // and a null one throws.
        mImageViewModel.onUploadImageSuccess().observe(this) {
            if (it!=null){
                if (imagePickerType == "Front") {
                    frontImageId = it.data.pi_id!!
                    binding!!.ivUpload.visibility = View.GONE
                    binding!!.tvUpload.visibility = View.GONE
                    binding!!.cvPicture.visibility = View.VISIBLE
                    Glide.with(this).load(it.data.image).into(binding!!.ivPicture)
                }
                else if (imagePickerType == "Back"){
                    backImageId = it.data.pi_id!!
                    binding!!.ivUploadBack.visibility = View.GONE
                    binding!!.tvUploadBack.visibility = View.GONE
                    binding!!.cvPictureBack.visibility = View.VISIBLE
                    Glide.with(this).load(it.data.image).into(binding!!.ivPictureBack)
                }
            }
        }

        // Shows the document progress overlay while this LiveData emits true and hides it on
        // false.
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbDocs.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.ivBack -> {
                onBackPressed()
            }

            // Front is checked before back, so with neither uploaded only the front message shows.
            R.id.btnNext -> {
                if (frontImageId.isEmpty()) {
                    showErrorToast("Please upload document front ")
                } else if (backImageId.isEmpty()) {
                    showErrorToast("Please upload document back ")
                } else {
                    startActivity(Intent(this, EnableLocationActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }

            R.id.llUpload -> {
                // get picture front
                imagePickerType = "Front"
                openImagePicker()
            }
            R.id.llUploadBack -> {
                // get picture back
                imagePickerType = "Back"
                openImagePicker()
            }
        }
    }

    /**
     * Every pick starts with the camera permission, even when the user then chooses the gallery.
     */
    private fun openImagePicker() {
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * When the permission is missing, the answer arrives in onRequestPermissionsResult under
     * REQUEST_CODE_GALLERY_IMAGE_PERMISSION, which shows the sheet on a grant.
     */
    private fun requestGalleryImagePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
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

    private fun showImagePickerBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val rootView = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)

        val cameraOption = rootView.findViewById<TextView>(R.id.tvCamera)
        val galleryOption = rootView.findViewById<TextView>(R.id.tvGallery)
        val cancelOption = rootView.findViewById<TextView>(R.id.tvCancel)

        cameraOption.setOnClickListener {
            bottomSheetDialog.dismiss()
            openCamera()
        }

        // The picked image comes back to onActivityResult under request code 11223.
        galleryOption.setOnClickListener {
            bottomSheetDialog.dismiss()
            val galleryIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntent, 11223) // Start gallery activity
        }

        cancelOption.setOnClickListener {
            bottomSheetDialog.dismiss() // Dismiss the bottom sheet if cancel is clicked
        }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(rootView)
        bottomSheetDialog.show()
    }

    /**
     * The camera writes straight into a new file in the public Pictures folder, shared through the
     * FileProvider authority "<package>.provider". An IOException while creating the file is
     * logged and the camera does not open.
     */
    private fun openCamera() {
        val options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
        try {
            val imageFile = createImageFile() // Create the file where the photo should go
            imageFile?.let {
                capturedImageUri = FileProvider.getUriForFile(this, "$packageName.provider", it)
                imagePickerLauncher.launch(capturedImageUri, options) // Launch the camera capture
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!storageDir.isDirectory) {
            storageDir.mkdirs()
        }
        // Names follow JPEG_<yyyyMMdd_HHmmss>_, and createTempFile adds a unique suffix plus .jpg,
        // so two captures in the same second still get separate files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"

        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Glide decodes the image at a 400 by 400 pixel target size and hands the bitmap to the
     * closure target along with the output file and this activity. Every call reuses
     * compressed_image.jpg in the first external media directory. Because Glide loads
     * asynchronously, the returned Uri is only the path given to the target, not a finished file.
     */
    private fun reduceAndFixOrientation(originalImageUri: Uri) : Uri {

        val outputDir = externalMediaDirs.first()  // Use the first external media directory
        val  file = File(outputDir, "compressed_image.jpg")

        // Load the image as a resized bitmap and hand it to the target that writes the file
        Glide.with(this)
            .asBitmap()
            .load(originalImageUri)
            .override(400, 400)  // Resize image
            .into(VerifyUserStatusActivityReduceAndFixOrientationClosure(file, this))

        // Return the URI for the fixed and reduced image
        return Uri.fromFile(file)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the media-image request is handled here; the launchers deliver their results to
        // their own callbacks.
        if (requestCode == REQUEST_CODE_GALLERY_IMAGE_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImagePickerBottomSheet()
            } else {
                showErrorToast("Permission Denied")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A camera result under REQUEST_IMAGE_CAPTURE goes to cropping with the saved capture Uri.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK  ) {
            // Handle image from camera
            openCropActivity(capturedImageUri)
        }
        else if (requestCode == 11223 && resultCode == RESULT_OK  ) {
            // Handle image from gallery
            if (data != null && data.data != null) {
                try {
                    val selectedMediaUri: Uri = data.data!!
                    // FileUtils turns the picked content Uri into a file path, which becomes a
                    // file Uri; a null path throws at the !! and is caught and logged below.
                    val fixRealPath = FileUtils.getRealPathFromURI(this, selectedMediaUri)
                    // Now pass the selected media URI to a function for reduction and orientation fix
                    val fixedUri = Uri.fromFile(File(fixRealPath!!))
                    fixedUri?.let { reduceAndFixOrientation(it) }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
        else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // UCrop returns a file Uri such as file:/path/IMG<time>.jpg; removing "file:" leaves
            // the plain path that File expects.
            var imageLink: String = UCrop.getOutput(data!!).toString()
            imageLink = imageLink.removePrefix("file:")
            val file = File(imageLink)

            // The upload field name follows the side, document_front or document_back; with an
            // empty type nothing is uploaded.
            if (imagePickerType == "Front"){
                mImageViewModel.uploadProfileImage(file,"document_front","")
            }else if (imagePickerType == "Back"){
                mImageViewModel.uploadProfileImage(file,"document_back","")
            }
        }
    }

    /**
     * Crops into Downloads as IMG<ddMMyyyyhhmmss>.jpg, starting from a 1:1 frame that free-style
     * mode lets the user reshape, and saves as JPEG at quality 50 with bottom controls hidden. The
     * result comes back to onActivityResult under UCrop.REQUEST_CROP.
     */
    internal fun openCropActivity(sourceUri: Uri) {
        val timeStamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())
        val filepath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/IMG" + timeStamp + ".jpg"
        val file = File(filepath)
        val options = UCrop.Options()
        options.setCompressionQuality(50)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        options.setToolbarTitle("Crop Image")
        UCrop.of(sourceUri, Uri.fromFile(file))
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(this)
    }
}
