/*
 * Drives a single screen for creating a new tribe or editing an existing one, chosen by whether a
 * "tribeId" extra is present. Form state (image id, category id, visibility, auto-join,
 * public/private) lives in fields that observers and radio listeners update and that the submit
 * click reads. Setting the image goes through a chain: camera permission, then media or storage
 * permission, then a camera-or-gallery bottom sheet, then a UCrop crop, then an upload whose
 * returned image id is stored for submission. On submit, validation runs first, then a membership
 * check for private tribes, then either addTribe or updateTribe, whose success shows a dialog that
 * leaves the screen.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityEditTribeBinding
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.FileUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.viewmodels.TribeViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One activity instance handles every click and every radio change through the shared onClick and
 * onCheckedChanged, so those handlers switch on the view id.
 */
class EditTribeActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Inflated in init; any use before init throws because it is lateinit.
     */
    private lateinit var binding: ActivityEditTribeBinding
    /**
     * Stays empty in add mode; when filled from the intent extra it routes submission to
     * updateTribe instead of addTribe.
     */
    private var mTribeId: String = ""
    /**
     * Sent as the visibility value; overwritten with a string resource whenever one of the three
     * visibility radios becomes checked.
     */
    private var tribeSeenBy: String = "Everyone"
    /**
     * Set either from the loaded tribe detail or from the category popup; an empty value fails
     * validationTribe.
     */
    private var mCategoryId: String = ""
    /**
     * Filled by a successful upload or by the loaded tribe detail; submission is refused while it
     * is empty.
     */
    private var mTribeImageId: String = ""
    /**
     * "1" means auto-join on and "0" off, the same values the detail response is matched against.
     */
    private var tribeAutoJoin: String = "1"
    /**
     * The value "Private" is what triggers the membership check on submit.
     */
    private var tribeType: String = "Public"
    /**
     * Read from preferences in onResume; "0" or empty counts as no membership.
     */
    private var userHasMembership: String = ""
    /**
     * Source for the category popup; names picked there are matched back to ids through this list.
     */
    private val mCategoryList: MutableList<CategoryList> = mutableListOf()
    /**
     * Assigned in openCamera before the camera launches and restored through keepCaptureUri after
     * recreation; reading it before either happens throws UninitializedPropertyAccessException.
     */
    private lateinit var capturedImageUri: Uri
    /**
     * Lazy, so each ViewModel is created on first access, which happens in init or
     * observeProperties while the activity is attached.
     */
    private val mImageViewModel by lazy { ViewModelProvider(this)[ImageViewModel::class.java] }
    private val mTribeViewModel by lazy { ViewModelProvider(this)[TribeViewModel::class.java] }
    private val mTermsViewModel by lazy { ViewModelProvider(this)[TermsViewModel::class.java] }

    /**
     * Registered at construction because activity result launchers must be registered before the
     * activity starts. A granted camera permission leads to READ_MEDIA_IMAGES on API 33 and
     * higher, or to legacy read/write storage below it; a denial ends the chain with a toast.
     */
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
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
     * Both the read permission and the write check from GeneralFunctions must pass before the
     * picker sheet appears; any other combination only shows a toast.
     */
    private val requestStoragePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true && GeneralFunctions.isWriteStorageGranted(permissions)) {
                showImagePickerBottomSheet()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.storage_permissions_denied),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

    /**
     * TakePicture writes the photo into capturedImageUri and reports true only when it was saved,
     * and only then is the crop started; failures are printed, not shown.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (isSuccess) {
                try {
                    openCropActivity(capturedImageUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Returns null, so the base class gets no ViewModel; this screen works through its three lazy
     * ViewModels instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getContentId(): Int {
        return R.layout.activity_edit_tribe
    }

    override fun init() {
        binding = ActivityEditTribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The getter yields null while the URI is uninitialized, which keeps the lateinit from
        // throwing during state saving.
        keepCaptureUri({ if (::capturedImageUri.isInitialized) capturedImageUri else null }) { capturedImageUri = it }

        // The "tribe" argument limits the request to tribe categories; the result fills
        // mCategoryList through its observer.
        mTermsViewModel.getCategoryList("tribe")

        // In add mode nothing has to load, so the loader is hidden and the form shown at once; in
        // edit mode the form stays hidden until the detail observer reveals it.
        if (intent.getStringExtra("tribeId").isNullOrEmpty()) {
            binding.header.tvTitle.text = getString(R.string.add_tribe)
            binding.btnUpdate.text = getString(R.string.save)
            binding.pbTribe.root.visibility = View.GONE
            binding.svTribe.visibility = View.VISIBLE
        } else {
            mTribeId = intent.getStringExtra("tribeId") ?: ""
            // The reply arrives in the onGetTribeDetailSuccess observer, which fills the form.
            mTribeViewModel.tribeDetail("Other", mTribeId, 1)
            binding.header.tvTitle.text = getString(R.string.edit_tribe)
            binding.btnUpdate.text = getString(R.string.update)
        }

        // Every radio reports to onCheckedChanged, which keeps the form fields in step with the
        // checked buttons.
        binding.rbEveryone.setOnCheckedChangeListener(this)
        binding.rbMale.setOnCheckedChangeListener(this)
        binding.rbFemale.setOnCheckedChangeListener(this)
        binding.rbYes.setOnCheckedChangeListener(this)
        binding.rbNo.setOnCheckedChangeListener(this)
        binding.rbPublic.setOnCheckedChangeListener(this)
        binding.rbPrivate.setOnCheckedChangeListener(this)
        binding.ivCamera.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        binding.header.ivBack.setOnClickListener(this)
        binding.tvSelectCategory.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so a membership change made elsewhere is seen by the next
        // submit.
        userHasMembership = HelperPreferences.get(this).membership ?: ""
    }

    override fun observeProperties() {

        // Stores the server image id for submission and previews the uploaded image, falling back
        // to a placeholder if loading fails.
        mImageViewModel.onUploadTribeImagesSuccess().observe(this) { response ->
            response?.let {
                mTribeImageId = it.data.image_id
                Glide.with(this).load(response.data.image_url)
                    .error(R.drawable.ic_dummy_user).into(binding.civProfile)
            }
        }

        mTermsViewModel.onGetCategoryListSuccess().observe(this) {
            // An empty category response leaves the earlier list untouched rather than clearing
            // it.
            if (it.data.isNotEmpty()) {
                mCategoryList.clear()
                mCategoryList.addAll(it.data)
            }
        }

        // Both ViewModels toggle the same loader view, so whichever emits last decides whether it
        // is visible.
        mImageViewModel.isShowLoader_2().observe(this) { showLoader ->
            binding.pbTribe.root.visibility = if (showLoader) View.VISIBLE else View.GONE
        }

        mTribeViewModel.isShowLoader_2().observe(this) { showLoader ->
            binding.pbTribe.root.visibility = if (showLoader) View.VISIBLE else View.GONE
        }

        // Only tribe request errors are toasted here; upload errors get no handler in this screen.
        mTribeViewModel.errorHandler_2.observe(this) { errorHandler ->
            errorHandler?.let {
                Toast.makeText(this, it.errorResource, Toast.LENGTH_SHORT).show()
            }
        }

        // Add and update success share the same dialog, whose button closes the screen.
        mTribeViewModel.onAddTribeSuccess().observe(this) {
            it?.let {
                showSuccessDialog(getString(R.string.tribe_added_successfully))
            }
        }

        mTribeViewModel.onUpdateTribeSuccess().observe(this) {
            it?.let {
                showSuccessDialog(getString(R.string.tribe_updated_successfully))
            }
        }

        // Checking radios here fires onCheckedChanged, which is what copies the loaded visibility,
        // auto-join and type into tribeSeenBy, tribeAutoJoin and tribeType.
        mTribeViewModel.onGetTribeDetailSuccess().observe(this) {
            it?.let { response ->
                mCategoryId = response.data.tribe.tribe_category_id
                mTribeImageId = response.data.tribe.tribe_image
                binding.etTitle.setText(response.data.tribe.tribe_title)
                binding.tvSelectCategory.text = response.data.tribe.category_name
                binding.etDescription.setText(response.data.tribe.tribe_description)
                // Any value other than "Male" or "Female", including an empty one, selects
                // Everyone.
                when (response.data.tribe.tribe_seen_by) {
                    "Male" -> {
                        binding.rbMale.isChecked = true
                        binding.rbFemale.isChecked = false
                        binding.rbEveryone.isChecked = false
                    }

                    "Female" -> {
                        binding.rbMale.isChecked = false
                        binding.rbFemale.isChecked = true
                        binding.rbEveryone.isChecked = false
                    }

                    else -> {
                        binding.rbMale.isChecked = false
                        binding.rbFemale.isChecked = false
                        binding.rbEveryone.isChecked = true
                    }
                }

                // A value other than "0" or "1" changes no radio, so tribeAutoJoin keeps its
                // default "1".
                when (response.data.tribe.tribe_auto_join) {
                    "0" -> {
                        binding.rbNo.isChecked = true
                        binding.rbYes.isChecked = false
                    }

                    "1" -> {
                        binding.rbNo.isChecked = false
                        binding.rbYes.isChecked = true
                    }
                }

                // An unmatched view type leaves tribeType at its default "Public".
                when (response.data.tribe.tribe_view_type) {
                    "Private" -> {
                        binding.rbPrivate.isChecked = true
                        binding.rbPublic.isChecked = false
                    }

                    "Public" -> {
                        binding.rbPrivate.isChecked = false
                        binding.rbPublic.isChecked = true
                    }
                }

                Glide.with(this).load(response.data.tribe.image_url)
                    .error(R.drawable.ic_dummy_user).into(binding.civProfile)

                // Shown only after the data is in place, so the user never edits a half-filled
                // form.
                binding.svTribe.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a non-cancelable, title-less dialog with a transparent window background; its button
     * dismisses the dialog and then goes back, ending the screen.
     */
    private fun showSuccessDialog(message: String) {
        val curDialog = Dialog(this)
        curDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        curDialog.setCancelable(false)

        curDialog.setContentView(R.layout.custom_success_dialog)
        curDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvSubTitle = curDialog.findViewById<TextView>(R.id.tvSubTitle)
        val btnContinue = curDialog.findViewById<Button>(R.id.btnContinue)

        tvSubTitle.text = message

        btnContinue.setOnClickListener {
            curDialog.dismiss()
            onBackPressed()
        }
        curDialog.show()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.ivCamera -> {
                openImagePicker()
            }

            R.id.btnUpdate -> {
                if (validationTribe()) {
                    // Without membership ("0" or empty), a private tribe only opens the membership
                    // dialog and sends nothing, while a public tribe is saved normally. For
                    // example, membership "" with tribeType "Private" shows the dialog; membership
                    // "1" saves a private tribe directly.
                    if (userHasMembership == "0" || userHasMembership.isEmpty()) {
                        if (tribeType == "Private") DialogUtils.showMembershipDialog(
                            this,
                            getString(R.string.premium_required_for_private_tribe),
                            getString(R.string.be_premium_for_pvt_tribes)
                        )
                        else if (mTribeId.isNotEmpty()) {
                            // Title and description are trimmed before sending; a present id means
                            // edit mode.
                            mTribeViewModel.updateTribe(
                                mTribeImageId,
                                binding.etTitle.text.toString().trim(),
                                mCategoryId,
                                binding.etDescription.text.toString().trim(),
                                tribeSeenBy,
                                tribeAutoJoin,
                                tribeType,
                                mTribeId
                            )
                        } else {
                            mTribeViewModel.addTribe(
                                mTribeImageId,
                                binding.etTitle.text.toString().trim(),
                                mCategoryId,
                                binding.etDescription.text.toString().trim(),
                                tribeSeenBy,
                                tribeAutoJoin,
                                tribeType
                            )
                        }
                    } else {
                        if (mTribeId.isNotEmpty()) {
                            mTribeViewModel.updateTribe(
                                mTribeImageId,
                                binding.etTitle.text.toString().trim(),
                                mCategoryId,
                                binding.etDescription.text.toString().trim(),
                                tribeSeenBy,
                                tribeAutoJoin,
                                tribeType,
                                mTribeId
                            )
                        } else {
                            mTribeViewModel.addTribe(
                                mTribeImageId,
                                binding.etTitle.text.toString().trim(),
                                mCategoryId,
                                binding.etDescription.text.toString().trim(),
                                tribeSeenBy,
                                tribeAutoJoin,
                                tribeType
                            )
                        }
                    }
                }
            }

            // The popup is rebuilt on each click from the current list, so it stays empty until
            // categories have loaded.
            R.id.tvSelectCategory -> {
                val popupMenu = PopupMenu(this, binding.tvSelectCategory)
                mCategoryList.forEach { popupMenu.menu.add(it.category_name) }

                popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                    binding.tvSelectCategory.text = item.title
                    // The loop does not stop at the first match, so if two categories share a name
                    // the last one's id is kept.
                    for (i in mCategoryList) {
                        if (i.category_name == item.title) {
                            mCategoryId = i.category_id
                        }
                    }
                    true
                }
                popupMenu.show()
            }
        }
    }

    /**
     * The gallery path also starts here, so camera permission is requested even when the user will
     * pick from the gallery.
     */
    private fun openImagePicker() {
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Uses the older requestPermissions API with code 600, so the answer arrives in
     * onRequestPermissionsResult rather than in a launcher callback.
     */
    private fun requestGalleryImagePermission() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES), REQUEST_CODE_GALLERY_IMAGE_PERMISSION
            )
        } else {
            showImagePickerBottomSheet()
        }
    }

    /**
     * The sheet offers camera, gallery or cancel; each option dismisses it first.
     */
    private fun showImagePickerBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val view = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)
        val cameraTxt = view.findViewById<TextView>(R.id.tvCamera)
        val galleryTxt = view.findViewById<TextView>(R.id.tvGallery)
        val cancelTxt = view.findViewById<TextView>(R.id.tvCancel)
        cameraTxt.setOnClickListener {
            dialog.dismiss()
            openCamera()
        }
        galleryTxt.setOnClickListener {
            dialog.dismiss()
            val galleryIntent = Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // Request code 11223 is what onActivityResult matches to handle the picked image.
            startActivityForResult(galleryIntent, 11223)
        }
        cancelTxt.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * The FileProvider authority packageName plus ".provider" has to match the provider declared
     * in the manifest, or getUriForFile throws. A null file skips the launch.
     */
    private fun openCamera() {
        val activityOptions =
            ActivityOptionsCompat.makeCustomAnimation(
                this, android.R.anim.fade_in, android.R.anim.fade_out
            )
        try {
            val file = createImageFile()
            file?.let {
                val uri = FileProvider.getUriForFile(
                    this, "${packageName}.provider", it
                )
                // Stored before the launch because the TakePicture callback only reports success
                // and reads the target from this field.
                capturedImageUri = uri
                imagePickerLauncher.launch(capturedImageUri, activityOptions)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File? {
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The result of mkdirs is ignored; if the directory cannot be created, createTempFile
        // throws an IOException that openCamera catches.
        if (!storageDir.isDirectory) storageDir.mkdirs()
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 600 is REQUEST_CODE_GALLERY_IMAGE_PERMISSION, the code used by
        // requestGalleryImagePermission.
        if (requestCode == 600) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImagePickerBottomSheet()
            } else {
                showErrorToast("Permission Denied")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Camera image is captured, launch the cropping Activity.
            requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK -> {
                openCropActivity(capturedImageUri)
            }

            // Image is selected from the gallery, launch the cropping activity.
            requestCode == 11223 && resultCode == Activity.RESULT_OK -> {
                // The content URI is turned into a file path; a null path makes the !! throw,
                // which the catch absorbs, so no crop starts.
                if (data != null && data.data != null) {
                    try {
                        val uri = FileUtils.getRealPathFromURI(
                            this, data.data!!
                        )
                        val yourFile = File(uri!!)
                        openCropActivity(Uri.fromFile(yourFile))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK -> {
                val resultUri = UCrop.getOutput(data!!).toString().removePrefix("file:")
                val filePath = File(resultUri)
                mImageViewModel.uploadTribeImage(filePath, "tribe")
            }
        }
    }

    /**
     * Writes the crop to the public Downloads directory as IMG plus a ddMMyyyyhhmmss stamp, at
     * JPEG quality 70. The 1:1 ratio is only the starting frame, since freestyle cropping lets the
     * user change it. The result returns to onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun openCropActivity(sourceUri: Uri) {
        val currentDate = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val destinationUri = Uri.fromFile(File(storageDir.absolutePath + "/" + "IMG" + currentDate + ".jpg"))
        val options = UCrop.Options().apply {
            setCompressionQuality(70)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(true)
            setToolbarTitle("Crop Image")
        }
        UCrop.of(sourceUri, destinationUri).withAspectRatio(1.0f, 1.0f).withOptions(options)
            .start(this@EditTribeActivity)
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast and returns false.
     * For example, a title of "  " trims to empty and reports the title even if the description is
     * empty too.
     */
    private fun validationTribe(): Boolean {
        return when {
            mTribeImageId.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_tribe_image))
                false
            }

            binding.etTitle.text.toString().trim().isEmpty() -> {
                showSuccessToast(getString(R.string.empty_tribe_title))
                false
            }

            mCategoryId.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_category))
                false
            }

            binding.etDescription.text.toString().trim().isEmpty() -> {
                showSuccessToast(getString(R.string.empty_tribe_description))
                false
            }

            else -> {
                true
            }
        }
    }

    companion object {
        /**
         * Used for the READ_MEDIA_IMAGES request and matched as the literal 600 in
         * onRequestPermissionsResult.
         */
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
        /**
         * Matched in onActivityResult for a captured image.
         */
        const val REQUEST_IMAGE_CAPTURE = 500
    }

    /**
     * The three visibility radios are made mutually exclusive here: checking one unchecks the
     * other two, and the calls with isChecked false that this causes change nothing, so there is
     * no loop.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.rbEveryone -> {
                if (isChecked) {
                    tribeSeenBy = getString(R.string.everyone)
                    binding.rbMale.isChecked = false
                    binding.rbFemale.isChecked = false
                }
            }

            R.id.rbMale -> {
                if (isChecked) {
                    tribeSeenBy = getString(R.string.male)
                    binding.rbEveryone.isChecked = false
                    binding.rbFemale.isChecked = false
                }
            }

            R.id.rbFemale -> {
                if (isChecked) {
                    tribeSeenBy = getString(R.string.female)
                    binding.rbMale.isChecked = false
                    binding.rbEveryone.isChecked = false
                }
            }

            // Auto-join and type branches only record the value on check and ignore uncheck
            // events.
            R.id.rbYes -> {
                if (isChecked) tribeAutoJoin = "1"
            }

            R.id.rbNo -> {
                if (isChecked) tribeAutoJoin = "0"
            }

            R.id.rbPublic -> {
                if (isChecked) tribeType = "Public"
            }

            R.id.rbPrivate -> {
                if (isChecked) {
                    tribeType = "Private"
                }
            }
        }
    }
}
