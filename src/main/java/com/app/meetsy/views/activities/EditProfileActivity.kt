/*
 * Loads the signed-in user's profile into an edit form and lets the user change the name, display
 * name, phone (with a country picker), birth date, gender and profile picture, then saves it. init
 * builds the view binding and asks LoginRegisterViewModel for the profile, and the observers in
 * observeProperties fill the form when it arrives. The camera icon starts a chain: camera
 * permission, then storage permissions on older Android, a bottom sheet, the camera or a gallery
 * picker, and a UCrop square crop. onActivityResult then uploads the crop through ImageViewModel.
 * mProfileImageId is the shared state that links the loaded profile, any new upload and the save
 * call. Save checks the fields, works out an age from the MM/dd/yyyy date text and calls
 * completeProfile; on success the values go to HelperPreferences and the screen closes.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityEditProfileBinding
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfileResponse
import com.app.meetsy.repository.models.completeProfile.PojoUploadImageResponse
import com.app.meetsy.repository.models.registration.PojoGetProfileResponse
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.utils.ErrorUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.niwattep.materialslidedatepicker.SlideDatePickerDialog
import com.niwattep.materialslidedatepicker.SlideDatePickerDialogCallback
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditProfileActivity : BaseActivity(), View.OnClickListener,
    SlideDatePickerDialogCallback {
    /**
     * Holds the date picked in the platform DatePickerDialog listener; updateDateInView formats it
     * into tvDate.
     */
    var cal: Calendar = Calendar.getInstance()
    private var capturedImageUri: Uri? = null
    private var binding: ActivityEditProfileBinding? = null
    /**
     * Image id sent with completeProfile. It is empty until the profile loads, is then set from
     * the stored profile image and is replaced after each successful upload, so a save without a
     * new photo keeps the current picture.
     */
    private var mProfileImageId = ""
    /**
     * Read when the activity is built, so mYear, mMonth and mDay keep that moment; mMonth is
     * zero-based like Calendar.MONTH.
     */
    val mcurrentDate: Calendar = Calendar.getInstance()
    val mYear = mcurrentDate[Calendar.YEAR]
    val mMonth = mcurrentDate[Calendar.MONTH]
    val mDay = mcurrentDate[Calendar.DAY_OF_MONTH]

    /**
     * Each view model is scoped to this activity and made on first access, which for this one is
     * the getProfile call in init.
     */
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this@EditProfileActivity)[LoginRegisterViewModel::class.java]
    }

    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this@EditProfileActivity)[CompleteProfileViewModel::class.java]
    }

    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this@EditProfileActivity)[ImageViewModel::class.java]
    }

    /**
     * Returns null; this activity observes its three view models itself in observeProperties.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getContentId(): Int {
        return R.layout.activity_edit_profile
    }

    override fun init() {
        // The binding must be set here before any binding!! access in the observers or click
        // handlers runs.
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        keepCaptureUri({ capturedImageUri }) { capturedImageUri = it }
        // The result comes back through onGetProfileSuccess, and that observer fills the form.
        mLoginRegisterViewModel.getProfile()
        binding!!.header.tvTitle.setText(getString(R.string.edit_profile))
        binding!!.ivCamera.setOnClickListener(this)
        binding!!.tvDate.setOnClickListener(this)
        binding!!.tvGender.setOnClickListener(this)
        binding!!.btnSave.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) { response: PojoGetProfileResponse ->
            binding!!.run {
                // The form is filled and svEdit made visible only when the response carries data.
                response.data?.let {
                    etName.setText(it.user_name)
                    etDisplayName.setText(it.user_display_name)
                    tvDate.setText(it.user_dob)
                    tvGender.setText(it.user_gender)
                    // Example: user_number "+919876543210" gives "91", so countryCode is "+91",
                    // etPhone gets "9876543210" and the picker gets 91. If parsing fails the code
                    // is "", countryCode is just "+" (length 1), and the phone field and picker
                    // stay unchanged.
                    val countryCode = "+${extractCountryCode(it.user_number)}"
                    if (countryCode.length > 1 && it.user_number.startsWith(countryCode)) {
                        etPhone.setText(it.user_number.removePrefix(countryCode))
                        ccp.setCountryForPhoneCode(countryCode.toInt())
                    }
                    HelperPreferences.get(this@EditProfileActivity)
                        .saveUserId(response.data.user_id)
                    // Keeping the current image id lets a save with no new upload send the same
                    // picture back.
                    mProfileImageId = it.profileImage.pi_id
                    Glide.with(this@EditProfileActivity).load(it.profileImage.image)
                        .into(civProfile)
                    svEdit.visibility = View.VISIBLE
                }
            }
        }

        // A successful upload replaces the id used by the next save, stores the new image URL and
        // shows it at once.
        mImageViewModel.onUploadImageSuccess().observe(this) { response: PojoUploadImageResponse? ->
            if (response != null) {
                mProfileImageId = response.data.pi_id
                HelperPreferences.get(this).saveUserPic(response.data.image)
                Glide.with(this).load(response.data.image)
                    .into(binding!!.civProfile)
            }
        }
        // The three view models share the one pbEdit loader, so the last value emitted by any of
        // them decides whether it shows.
        mImageViewModel.isShowLoader().observe(this) { b: Boolean ->
            binding!!.pbEdit.root.visibility = if (b) View.VISIBLE else View.GONE
        }

        mImageViewModel.onGetMessage().observe(this) { s: String ->
            DialogUtils.showErrorDialog(this, getString(R.string.warning), s)
        }

        // After a successful save the returned name, phone, email and gender are stored in
        // preferences before the screen closes; a null response changes nothing.
        mCompleteProfileViewModel.onCompleteProfileSuccess()
            .observe(this) { response: PojoCompleteProfileResponse? ->
                if (response != null) {
                    HelperPreferences.get(this)
                        .saveUserName(response.data.user_name)
                    HelperPreferences.get(this)
                        .saveUserPhone(response.data.user_number)
                    HelperPreferences.get(this)
                        .saveUserEmail(response.data.user_email)
                    HelperPreferences.get(this)
                        .saveUserGender(response.data.user_gender)
                    onBackPressed()
                }
            }

        mLoginRegisterViewModel.isShowLoader().observe(this) { b: Boolean ->
            binding!!.pbEdit.root.visibility = if (b) View.VISIBLE else View.GONE
        }

        mCompleteProfileViewModel.isShowLoader().observe(this) { b: Boolean ->
            binding!!.pbEdit.root.visibility = if (b) View.VISIBLE else View.GONE
        }

        // Errors from either view model are shown as a short toast using the error's string
        // resource.
        mCompleteProfileViewModel.getErrorHandler().observe(this) {
            if (it != null) {
                Toast.makeText(this, it.errorResource, Toast.LENGTH_SHORT).show()
            }
        }

        mLoginRegisterViewModel.getErrorHandler().observe(this) {
            if (it != null) {
                Toast.makeText(this, it.errorResource, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Routes every click registered in init by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivCamera -> {
                openImagePickerNew()
            }

            R.id.tvDate -> {
                // The keyboard is hidden before the slide picker opens.
                view.hideKeyboard()
                showNewDatePickerDialog()
            }

            R.id.tvGender -> {

                // Each of the three menu items writes its own title into tvGender. Any other id
                // leaves the text as it is, and returning true marks the click as handled.
                val popupMenu = PopupMenu(this, binding!!.tvGender)
                popupMenu.menuInflater.inflate(R.menu.menu_geneder, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.male) {
                        findViewById<TextView>(R.id.tvGender).text = item.title
                    } else if (item.itemId == R.id.female) {
                        findViewById<TextView>(R.id.tvGender).text = item.title
                    } else if (item.itemId == R.id.other) {
                        findViewById<TextView>(R.id.tvGender).text = item.title
                    }
                    true
                }
                popupMenu.show()
            }

            R.id.btnSave -> {
                binding!!.run {
                    // The date is split as month/day/year, matching the MM/dd/yyyy text written by
                    // onPositiveClick. For example "07/15/2000" gives mm 7, dd 15, yyyy 2000 for
                    // getAge. An empty date gives an age of 0.
                    val age =
                        if (tvDate.text.toString().trim().isNotEmpty()) {
                            val mm =
                                tvDate.text.toString()
                                    .split("/").get(0)
                            val dd =
                                tvDate.text.toString()
                                    .split("/").get(1)
                            val yyyy =
                                tvDate.text.toString()
                                    .split("/").get(2)

                            getAge(yyyy.toInt(), mm.toInt(), dd.toInt())
                        } else {
                            0
                        }
                    val etNameValidation = etName.text.toString().trim()
                    val etNumberValidation = etPhone.text.toString().trim()
                    // Only the first empty required field is flagged, name before phone. Display
                    // name, date and gender may be blank.
                    if (etNameValidation.isEmpty()) {
                        ErrorUtils.triggerEditTextError(etName, this@EditProfileActivity)
                    } else if (etNumberValidation.isEmpty()) {
                        ErrorUtils.triggerEditTextError(etPhone, this@EditProfileActivity)
                    } else {

                        // The country code with its plus sign and the local number are sent as
                        // separate values, and the age is sent as a string.
                        mCompleteProfileViewModel.completeProfile(
                            mProfileImageId,
                            etName.text.toString().trim(),
                            etDisplayName.text.toString().trim(),
                            tvDate.text.toString().trim(),
                            age.toString(),
                            ccp.selectedCountryCodeWithPlus,
                            etPhone.text.toString().trim(),
                            tvGender.text.toString().trim()
                        )
                    }
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }

    }


    /**
     * Parsing with a null default region only succeeds for numbers in international form starting
     * with "+". Otherwise parse throws, the error is printed and "" is returned. Example:
     * "+14155550100" returns "1".
     */
    private fun extractCountryCode(phoneNumber: String): String {
        val phoneUtil = PhoneNumberUtil.getInstance()

        try {
            // Parse the phone number
            val numberProto: Phonenumber.PhoneNumber =
                phoneUtil.parse(phoneNumber, null) // No default region

            // Get country code (e.g., "91")
            return numberProto.countryCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Copies the picked year, zero-based month and day into cal, then refreshes tvDate from it.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDateInView()
        }


    /**
     * The slide picker allows dates from 100 years before today up to 18 years before today. For a
     * current year Y, that is Y-100 to Y-18 on today's month and day.
     */
    private fun showNewDatePickerDialog() {
        val threeYrsAgo = Calendar.getInstance()
        threeYrsAgo[Calendar.YEAR] = threeYrsAgo!![Calendar.YEAR] - 100

        val threeYrsAfter = Calendar.getInstance()
        threeYrsAfter[Calendar.YEAR] = threeYrsAfter!![Calendar.YEAR] - 18

        val builder = SlideDatePickerDialog.Builder()
        builder.setStartDate(threeYrsAgo)
        builder.setEndDate(threeYrsAfter)
        val datePickerDialog = builder.build()
        datePickerDialog.show(supportFragmentManager, "DatePickerDialog")
    }

    /**
     * The month from this callback is treated as one-based, hence the month - 1. A new local
     * calendar shadows the calendar parameter. Example: day 5, month 3, year 1990 becomes
     * "03/05/1990".
     */
    override fun onPositiveClick(
        day: Int,
        month: Int,
        year: Int,
        calendar: Calendar
    ) {

        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        binding!!.tvDate.setText(sdf.format(calendar.time))
    }


    /**
     * The age is the difference in years, less one if this year's day-of-year has not yet reached
     * the birth day-of-year. Example: birth on day 300, today on day 150 and thirty years apart
     * gives 29.
     */
    private fun getAge(yyyy: Int, mm: Int, dd: Int): Int {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        // Sets year, zero-based month and day together; the time of day stays the current one.
        dob[yyyy, mm - 1] = dd
        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
        if (today[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) {
            age--
        }
        return age
    }


    private fun showDatePickerDialog() {
        DatePickerDialog(
            this@EditProfileActivity,
            dateSetListener,
            // set DatePickerDialog to point to today's date when it loads up
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )

        // The dialog opens 21 years before the activity's start date, and the same moment becomes
        // maxDate, so no later date can be picked.
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { v, year, monthOfYear, dayOfMonth ->
                mcurrentDate[Calendar.YEAR] = year
                mcurrentDate[Calendar.MONTH] = monthOfYear
                mcurrentDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                binding!!.tvDate.setText(sdf.format(mcurrentDate.time))
            }, mYear - 21, mMonth, mDay
        )
        // mcurrentDate is reset to that opening date before its millis are read for maxDate.
        mcurrentDate[mYear - 21, mMonth] = mDay
        val mm = mcurrentDate.timeInMillis // Get Auto selected Date in Milliseconds
        datePickerDialog.datePicker.maxDate =
            mm // Set DatePicker Maximum Date to Auto Selected Date
        datePickerDialog.show()
    }

    private fun updateDateInView() {
        val myFormat = "MM/dd/yyyy" // mention the format you need
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // Uses Locale.US, while onPositiveClick formats with the default locale.
        binding!!.tvDate.setText(sdf.format(cal.time))
    }
    companion object {
        const val REQUEST_IMAGE_CAPTURE = 500
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
    }

    /**
     * Camera permission comes first for both options. On Android 10 and below, storage permissions
     * are asked for next before the sheet opens.
     */
    private val requestCameraPermissionLauncherNew =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission granted, now check storage permission (for Android 10 and below)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    requestStoragePermissionLauncherNew.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                } else {
                    // No storage permission is requested on Android 11 and above
                    showImagePickerBottomSheetNew()
                }
            } else {
                // Show custom error for camera permission
                showErrorToast(getString(R.string.camera_permission_denied))
            }
        }

    // Permission launcher for Android 10 and below (Storage permissions)
    private val requestStoragePermissionLauncherNew =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val readGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
            val writeGranted = GeneralFunctions.isWriteStorageGranted(permissions)
            // The sheet opens only when both the read and write checks pass; otherwise a toast is
            // shown.
            if (readGranted && writeGranted) {
                showImagePickerBottomSheetNew()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.storage_permissions_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    // Image Picker Bottom Sheet
    private fun showImagePickerBottomSheetNew() {
        // Each option dismisses the sheet before starting its picker, and Cancel only dismisses
        // it.
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val bottomSheetView = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)

        val tvCamera = bottomSheetView.findViewById<TextView>(R.id.tvCamera)
        val tvGallery = bottomSheetView.findViewById<TextView>(R.id.tvGallery)
        val tvCancel = bottomSheetView.findViewById<TextView>(R.id.tvCancel)

        tvCamera.setOnClickListener {
            bottomSheetDialog.dismiss()
            openCameraNew()
        }

        tvGallery.setOnClickListener {
            bottomSheetDialog.dismiss()
            openGalleryPicker()
        }
        tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }


    // Camera Image Picker
    private val cameraImagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The camera writes to the URI given by openCameraNew through EXTRA_OUTPUT, so the
                // result intent is not read. Only RESULT_OK with a stored URI moves on to
                // cropping.
                capturedImageUri?.let { uri ->
                    openCropActivity(uri)
                }
            }
        }

    // Gallery Image Picker
    private val pickSingleMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            try {
                // The photo picker returns null when the user closes it without choosing.
                if (uri != null) {
                    openCropActivity(uri)
                } else {
                    Log.d("TAG_GALLERY_IMAGE_VISUAL", "No image selected")
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()  // Log the exception details for debugging
            }
        }

    /**
     * Used below API 31 for ACTION_PICK; the chosen image's URI is in the result intent's data.
     */
    private var imagePickerActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                try {
                    // Check if data has URI
                    val uri = result.data?.data
                    if (uri != null) {
                        openCropActivity(uri)
                    } else {
                        Log.d("TAG_GALLERY_IMAGE_SCOPED", "No image selected")
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()  // Log the exception details for debugging
                }
            } else {
                Log.d("TAG_GALLERY_IMAGE_SCOPED", "Image selection was not successful")
            }
        }

    /**
     * Both the camera and the gallery path are reached only after camera permission is granted.
     */
    private fun openImagePickerNew() {
        requestCameraPermissionLauncherNew.launch(Manifest.permission.CAMERA)
    }

    // Camera
    private fun openCameraNew() {
        // The FileProvider authority "<package>.provider" has to match the provider declared in
        // the manifest, or getUriForFile throws. An IOException from making the file is printed,
        // and no camera is launched.
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val imageFile = createImageFileNew()
            imageFile?.let {
                capturedImageUri = FileProvider.getUriForFile(
                    this,
                    "$packageName.provider",
                    it
                )
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                cameraImagePickerLauncher.launch(cameraIntent)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun createImageFileNew(): File {
        // The file name becomes "JPEG_<yyyyMMdd_HHmmss>_" plus random digits from createTempFile
        // and ".jpg", in the app's own external Pictures folder. If that folder is null,
        // createTempFile uses the system temp folder.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    // Gallery
    private fun openGalleryPicker() {
        if (Build.VERSION.SDK_INT >= 31) {
            pickSingleMedia.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            val galleryIntent = Intent(Intent.ACTION_PICK)
            galleryIntent.type = "image/*"
            imagePickerActivityResult.launch(galleryIntent)
        }


    }

    /**
     * UCrop.start(this) returns its result here with UCrop.REQUEST_CROP.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The output URI string starts with "file:", and that is stripped to get a plain path;
            // the upload result arrives through onUploadImageSuccess.
            val croppedImagePath = "${UCrop.getOutput(data!!)}".removePrefix("file:")
            val imageFile = File(croppedImagePath)
            mImageViewModel.uploadProfileImage(
                imageFile, "profile_image", ""
            )
        }
    }

    // Function to launch UCrop Activity
    private fun openCropActivity(sourceUri: Uri) {
        // The crop is saved as IMG<ddMMyyyyhhmmss>.jpg in public Downloads. It starts with a 1:1
        // ratio, but freestyle crop lets the user change it, and it is compressed as JPEG at
        // quality 85.
        val timeStamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())
        val directoryPath: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        val finalPath = "$directoryPath/IMG$timeStamp.jpg"
        val destinationUri = File(finalPath)
        val options = UCrop.Options()
        options.setCompressionQuality(85)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        options.setToolbarTitle("Crop Image")
        UCrop.of(sourceUri, Uri.fromFile(destinationUri))
            .withAspectRatio(1f, 1f)  // Set aspect ratio
            .withOptions(options)
            .start(this)
    }


}
