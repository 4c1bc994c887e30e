/*
 * Collects a new user's profile (photo, names, birth date, phone with country code and a gender
 * choice) and submits it through CompleteProfileViewModel. Once the save succeeds, it opens
 * IdealMatchActivity. The photo path runs from a camera permission request, through extra storage
 * permissions on older Android releases, to a bottom sheet offering camera or gallery. Each chosen
 * image goes through a square UCrop step, and onActivityResult uploads the crop result through
 * ImageViewModel. The upload's returned id is held until Next is pressed, when the displayed
 * MM/dd/yyyy birth date is also parsed back into an age.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.DatePickerDialog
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.ActivityCompleteProfileBinding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.niwattep.materialslidedatepicker.SlideDatePickerDialog
import com.niwattep.materialslidedatepicker.SlideDatePickerDialogCallback
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Serves as the click handler for the views wired in init, dispatching by view id in onClick, and
 * as the slide date picker callback through onPositiveClick.
 */
class CompleteProfileActivity : BaseActivity(), View.OnClickListener, SlideDatePickerDialogCallback {

    /**
     * Filled only in init; every later access uses !!, so it relies on init having run first.
     */
    private var binding: ActivityCompleteProfileBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Both view models are created lazily on first access and are scoped to this activity through
     * ViewModelProvider.
     */
    private val mImageViewModel by lazy { ViewModelProvider(this)[ImageViewModel::class.java] }
    private val mCompleteProfileViewModel by lazy { ViewModelProvider(this)[CompleteProfileViewModel::class.java] }
    /**
     * Stays empty until an image upload succeeds, then holds the server's pi_id and is passed as
     * the first argument of completeProfile.
     */
    private var mProfileImageId: String = ""

    var cal: Calendar = Calendar.getInstance()
    /**
     * Today's date is read once when the activity object is built, so mYear, mMonth and mDay keep
     * that snapshot; mMonth is zero-based like all Calendar months.
     */
    val mcurrentDate: Calendar = Calendar.getInstance()
    val mYear: Int = mcurrentDate.get(Calendar.YEAR)
    val mMonth: Int = mcurrentDate.get(Calendar.MONTH)
    val mDay: Int = mcurrentDate.get(Calendar.DAY_OF_MONTH)

    /**
     * Content URI of the file the camera writes into; set in openCameraNew before the capture
     * intent starts and read back in onActivityResult to feed the crop step.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Starts as "Male", so a profile submitted without any gender tap still carries a value; each
     * gender branch in onClick overwrites it.
     */
    private var mSelectedGender = "Male"

    override fun getContentId(): Int {
        return R.layout.activity_complete_profile
    }

    override fun init() {
        binding = ActivityCompleteProfileBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Hands the base helper a getter and a setter for capturedImageUri.
        keepCaptureUri({ capturedImageUri }) { capturedImageUri = it }
        binding!!.header.tvTitle.text = getString(R.string.complete_your_profile)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Shares the "basic_detail_page" event name with the success event in observeProperties;
        // only the action string tells them apart.
        logEvent("basic_detail_page", "Page Open")



        binding!!.ivEdit.setOnClickListener(this)
        binding!!.btnNext.setOnClickListener(this)
        binding!!.llMale.setOnClickListener(this)
        binding!!.tvBirth.setOnClickListener(this)
        binding!!.llFemale.setOnClickListener(this)
        binding!!.llOther.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {

        // The returned user fields are written to HelperPreferences before IdealMatchActivity
        // starts with the saved gender as "userGender"; this activity is not finished, so it stays
        // on the back stack.
        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) {
            if (it != null) {
                HelperPreferences.get(this).saveUserName(it.data.user_name)
                HelperPreferences.get(this).saveUserPic(it.data.profile_image)
                HelperPreferences.get(this).saveUserPhone(it.data.user_number)
                HelperPreferences.get(this).saveUserEmail(it.data.user_email)
                HelperPreferences.get(this).saveUserGender(it.data.user_gender)

                logEvent("basic_detail_page", "Complete Profile Success")
                startActivity(Intent(this, IdealMatchActivity::class.java).putExtra("userGender", it.data.user_gender))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)

            }
        }


        mImageViewModel.onUploadImageSuccess().observe(this){
            if (it != null) {
                // The id is kept for the later profile submission, and the returned image URL is
                // shown in the profile circle.
                mProfileImageId = it.data.pi_id
                Glide.with(this).load(it.data.image).into(binding!!.civProfile)
            }
        }

        // Both view models drive the same pbComplete overlay, so whichever emits last decides its
        // visibility.
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbComplete.root.isVisible = it
        }

        // Upload messages open a warning dialog, whereas profile messages below appear only as
        // toasts.
        mImageViewModel.onGetMessage().observe(this) {
            DialogUtils.showErrorDialog(
                this@CompleteProfileActivity,
                getString(R.string.warning),
                it
            )
        }

        mCompleteProfileViewModel.isShowLoader_2().observe(this) {

            binding!!.pbComplete.root.isVisible = it
        }

        mCompleteProfileViewModel.onGetMessage().observe(this) {
            if (it != null) {
                showErrorToast(it)
            }
        }
        mCompleteProfileViewModel.errorHandler_2.observe(this) {

            if (it != null) {
                Toast.makeText(this, it.errorResource, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Every event carries a single bundle entry under "action", so calls differ only by event name
     * and that string.
     */
    private fun logEvent(eventName: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)

        firebaseAnalytics.logEvent(eventName, bundle)
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.tvBirth -> {
                hideKeyboard(v)
                showNewDatePickerDialog()
            }
            R.id.btnNext -> {

                // Age falls back to 0 when no birth date was picked; otherwise the text is split
                // on slashes in month, day, year order, matching the MM/dd/yyyy text written by
                // onPositiveClick.
                val age = if (binding!!.tvBirth.text.toString().trim().isNotEmpty()) {
                    // Birth date is shown as MM/dd/yyyy
                    val (month, day, year) = binding!!.tvBirth.text.toString().split("/")
                    getAge(year.toInt(), month.toInt(), day.toInt())
                } else {
                    0
                }

                // The birth date goes out as displayed text next to the derived age as a string;
                // the country code keeps its leading plus sign, and the name and phone fields are
                // trimmed.
                mCompleteProfileViewModel.completeProfile(
                    mProfileImageId,
                    binding!!.etName.text.toString().trim(),
                    binding!!.etDisplayName.text.toString().trim(),
                    binding!!.tvBirth.text.toString(),
                    age.toString(),
                    binding!!.ccp.selectedCountryCodeWithPlus,
                    binding!!.etPhoneNumber.text.toString().trim(),
                    mSelectedGender
                )
            }

            // Each gender branch stores its value and gives only the chosen icon the selected
            // background, resetting the other two, so one option stays highlighted after any tap.
            R.id.llMale -> {
                mSelectedGender = "Male"
                binding!!.ivMale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
            }

            R.id.llFemale -> {
                mSelectedGender = "Female"
                binding!!.ivFemale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
            }

            R.id.llOther -> {
                mSelectedGender = "Other"
                binding!!.ivOther.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
            }

            R.id.ivEdit -> {
                openImagePickerNew()
            }
        }

    }


    private fun openImagePickerNew() {
        // Image picking always begins with the camera permission, even if the user later picks the
        // gallery.
        requestCameraPermissionLauncherNew.launch(Manifest.permission.CAMERA)
    }

    companion object {
        const val REQUEST_IMAGE_CAPTURE = 500
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
    }

    /**
     * Launchers are property initializers, so they register during construction, as
     * registerForActivityResult must be called before the activity is started.
     */
    private val requestCameraPermissionLauncherNew =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // On API 29 and below, read and write storage permissions are requested before the
                // sheet opens; on newer releases the camera permission alone leads to the sheet.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    val permissionsNeeded = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    requestStoragePermissionLauncherNew.launch(permissionsNeeded)
                } else {
                    showImagePickerBottomSheetNew()
                }
            } else {
                showErrorToast(getString(R.string.camera_permission_denied))
            }
        }

    private val requestStoragePermissionLauncherNew =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                GeneralFunctions.isWriteStorageGranted(permissions)
            ) {
                // Permission granted, proceed to show the image picker
                showImagePickerBottomSheetNew()
            } else {
                // Permission denied
                Toast.makeText(
                    this@CompleteProfileActivity,
                    getString(R.string.storage_permissions_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    private fun showImagePickerBottomSheetNew() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val sheetView: View = this.layoutInflater.inflate(
            R.layout.show_picture_options_bottom_sheet,
            null
        )

        val camera = sheetView.findViewById<TextView>(R.id.tvCamera)
        val gallery = sheetView.findViewById<TextView>(R.id.tvGallery)
        val cancel = sheetView.findViewById<TextView>(R.id.tvCancel)

        camera.setOnClickListener {

            bottomSheetDialog.dismiss()
            openCameraNew()
        }

        gallery.setOnClickListener {

            bottomSheetDialog.dismiss()
            openGalleryPicker()
        }

        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()

        }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }

    private fun openCameraNew() {
        try {
            val photoFile = createImageFileNew()
            // A FileProvider content URI lets the camera app write into this app's private
            // pictures folder; the authority is the package name plus ".provider".
            if (photoFile != null) {
                capturedImageUri =
                    FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                // Uses startActivityForResult, so the photo result arrives in onActivityResult
                // under REQUEST_IMAGE_CAPTURE rather than in a launcher callback.
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun createImageFileNew(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        val imageFileName = "JPEG_" + timeStamp + "_"
        // App-specific external pictures folder, created if missing; if it is null,
        // File.createTempFile uses the system temporary directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs()
        }
        // createTempFile inserts generated characters between prefix and suffix, so two captures
        // in the same second still get distinct names.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    private fun openGalleryPicker() {
        // API 31 and later use the system photo picker limited to images; older releases send an
        // ACTION_PICK intent for any image type, and a missing handler is only logged.
        if (Build.VERSION.SDK_INT >= 31) {  // Android 12 or later
            pickSingleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            try {
                val galleryIntent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                imagePickerActivityResult.launch(galleryIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private val cameraImagePickerLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        // Check if the photo was captured successfully
        if (success) {

            try {
                openCropActivity(capturedImageUri!!)


            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // Photo capture was canceled or failed
            Log.d("TAG_CAMERA_IMAGE", "No image selected")
        }
    }

    private val pickSingleMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Callback is called when the user selects media or cancels the selection

        try {

        // Only a non-null URI goes on to cropping; a cancelled pick just logs.
        if (uri != null) {
            // The user selected a media item, do something with the URI
            // 'uri' contains the URI of the selected media
            openCropActivity(uri)
        } else {
            // No media selected or selection canceled
            Log.d("TAG_GALLERY_IMAGE_VISUAL", "No image selected")
        }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }


    private var imagePickerActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                try {
                    val resultUri = result.data?.data

                    if (resultUri != null) {
                        val selectedImageUri: Uri = resultUri
                        openCropActivity(selectedImageUri)

                    } else {
                        // Handle the case when no image is selected from the gallery
                        Log.d("TAG_GALLERY_IMAGE_SCOPED", "No image selected")
                    }
                } catch (e: NullPointerException) {
                    // Handle the case when 'result' or 'data' is null
                    e.printStackTrace()

                }
            } else {
                // Handle the case when the result is not OK
                Log.d("TAG_GALLERY_IMAGE_SCOPED", "Image selection was not successful")
            }
        }

    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateInView()
    }


    private fun showNewDatePickerDialog() {

        // The selectable range runs from today's date 100 years back to today's date 18 years
        // back.
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) - 100)

        val datePicker = Calendar.getInstance()
        datePicker.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) - 18)

        val slideDatePickerDialog = SlideDatePickerDialog.Builder()
            .setStartDate(endCalendar)
            .setEndDate(datePicker)
            .build()
        slideDatePickerDialog.show(supportFragmentManager, "DatePickerDialog")

    }


    override fun onPositiveClick(day: Int, month: Int, year: Int, calendar: Calendar) {

        val cal = Calendar.getInstance()
        // The picker's month is one-based, so one is subtracted for Calendar; month 3 becomes
        // Calendar month 2 and is shown as 03.
        cal.set(year, month - 1, day)

        // Formats with the default locale, while onClick splits this text on slashes and calls
        // toInt on each part.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        binding!!.tvBirth.text = dateFormat.format(cal.time)

    }

    /**
     * Expects a one-based month as parsed from the displayed text. Age is the year difference,
     * lowered by one when today's day of the year is earlier than the birth day's; born on day
     * 200, with today on day 100 thirty years later, gives 30 - 1 = 29.
     */
    private fun getAge(year: Int, month: Int, day: Int): Int {

        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()

        dob[year, month - 1] = day
        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
        if (today[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) {
            age--
        }

        return age
    }

    private fun showDatePickerDialog() {

        DatePickerDialog(
            this@CompleteProfileActivity,
            dateSetListener,
            // set DatePickerDialog to point to today's date when it loads up
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal[Calendar.DAY_OF_MONTH]
        )

        val datePickerDialog = DatePickerDialog(
            this, { _, year, month, dayOfMonth ->
                mcurrentDate[Calendar.YEAR] = year
                mcurrentDate[Calendar.MONTH] = month
                mcurrentDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "MM/dd/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                binding!!.tvBirth.text = sdf.format(mcurrentDate.time)
            }, (mYear - 18), mMonth, mDay
        )
        mcurrentDate[mYear - 18, mMonth] = mDay
        val minDate = mcurrentDate.timeInMillis
        datePickerDialog.datePicker.maxDate = minDate
        datePickerDialog.show()
        return
    }

    private fun updateDateInView() {
        val myFormat = "MM/dd/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding!!.tvBirth.text = sdf.format(cal.time)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The camera has already written into the file behind capturedImageUri, so the returned
        // intent is not read and the URI goes straight to cropping.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try {
                // You can access the full-resolution image using capturedImageUri
                capturedImageUri?.let {
                    openCropActivity(it)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else if (requestCode == 69 && resultCode == RESULT_OK) {
            // Image cropping completed successfully

            val path = UCrop.getOutput(data!!).toString().removePrefix("file:")
            // For request code 69 with an OK result, the crop output URI loses its "file:" prefix
            // to form a path. That file is uploaded under "profile_image", and the upload success
            // observer then stores the returned id.
            val file = File(path)
            mImageViewModel.uploadProfileImage(file, "profile_image", "")

        }
    }

    private fun openCropActivity(sourceUri: Uri) {
        // Names the output in the public Downloads folder from a day-first timestamp with 12-hour
        // hours, as IMG plus timestamp plus .jpg.
        val timeStamp = SimpleDateFormat("ddMMyyyyhhmmss").format(Date())
        val destinationFilePath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/" + "IMG${timeStamp}" + ".jpg"
        val file = File(destinationFilePath)


        // Crop output is JPEG at quality 85 with bottom controls hidden and free-style cropping
        // enabled.
        val options = UCrop.Options()
        options.setCompressionQuality(85)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        options.setToolbarTitle("Crop Image")

        // start(this) opens the crop screen for a result, which returns to the onActivityResult
        // branch that reads UCrop.getOutput.
        UCrop.of(sourceUri, Uri.fromFile(file))
            .withAspectRatio(1f, 1f) // To make a square crop
            .withOptions(options)
            .start(this)
    }


}
