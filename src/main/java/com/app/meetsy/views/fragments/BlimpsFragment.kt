/*
 * Shows a paged list of blimps from BlimpsViewModel and uploads a photo or video through
 * ImageViewModel. onResume resets to page 1 and requests the list; the list observer replaces the
 * adapter data for page 1 and appends it for later pages; the scroll listener asks for the next
 * page once the last row is fully visible, guarded by isLoading and isLast. Gallery or camera
 * photos go through a square UCrop step whose result reaches onActivityResult and is uploaded as
 * "image". Videos are copied to a file and uploaded as "video" with no crop, and each successful
 * upload triggers a new list request.
 */
package com.app.meetsy.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.base.keepCaptureUri
import com.app.meetsy.databinding.FragmentBlimpsBinding
import com.app.meetsy.viewmodels.BlimpsViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.views.activities.AddBlimpsActivity
import com.app.meetsy.views.activities.BlimpDetailActivity
import com.app.meetsy.views.adapters.BlimpsAdapter
import com.app.meetsy.views.interfaces.OnBlimpClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.start
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BlimpsFragment : Fragment(), View.OnClickListener, OnBlimpClickListener {

    private lateinit var binding: FragmentBlimpsBinding

    /**
     * Built lazily with this fragment as its listener, so row clicks come back to the
     * OnBlimpClickListener overrides at the end of the class.
     */
    private val mBlimpsAdapter: BlimpsAdapter by lazy { BlimpsAdapter(this) }

    private val mHomeViewModel: BlimpsViewModel by lazy {
        ViewModelProvider(this)[BlimpsViewModel::class.java]
    }

    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }

    /**
     * Paging state. isLoading blocks a second request while one page is pending, isLast stops
     * requests once every item is shown, and page is the 1-based number of the last page
     * requested.
     */
    private var isLoading = false
    private var isLast = false
    private var page = 1

    /**
     * Set in openCameraForImage before the camera starts and read when it returns; reading it
     * before it is set throws, which is why keepCaptureUri gets a getter that yields null until
     * then.
     */
    private lateinit var capturedImageUri: Uri

    // Image Picker Launcher
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Gallery images are cropped before upload, not uploaded directly; a cancelled pick or
            // a missing URI does nothing.
            result.data?.data?.let { uri -> cropImage(uri) }
        }
    }

    // Video Picker Launcher
    private val videoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                val file = uriToFile(requireContext(), uri)
                // uriToFile returns null when the resolver gives no stream, and then nothing is
                // uploaded.
                if (file != null) {
                    Log.d("TAG_BLI", "Video file saved at: ${file.absolutePath}")
                    mImageViewModel.uploadBlimpsFile(
                        file, "blimp", "video"
                    )
                }
            }
        }
    }

    // Camera Image Launcher
    private val cameraImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera wrote the photo to the URI passed as EXTRA_OUTPUT, so the result intent
            // is not read and the stored URI is cropped instead.
            cropImage(capturedImageUri)
        }
    }

    // Camera Video Launcher
    private val cameraVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Video capture gets no EXTRA_OUTPUT, so the recorded clip's URI is taken from the
            // result intent.
            val uri = result.data?.data
            if (uri != null) {
                val file = uriToFile(requireContext(), uri)
                if (file != null) {
                    Log.d("TAG_BLI", "Video file saved at: ${file.absolutePath}")
                    mImageViewModel.uploadBlimpsFile(
                        file, "blimp", "video"
                    )
                }
            }
            Log.d("TAG_BLI", "$result: ")

        }
    }

    companion object {
        const val REQUEST_IMAGE_CAPTURE = 500
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlimpsBinding.inflate(inflater, container, false)
        // Passes a getter that returns null while capturedImageUri is unset, plus a setter that
        // assigns it.
        keepCaptureUri({ if (::capturedImageUri.isInitialized) capturedImageUri else null }) { capturedImageUri = it }
        // Observers use viewLifecycleOwner, so they stop with this view and are added again each
        // time the view is recreated.
        observerProperties()

        // The shared empty-state layout shows only its title here; the subtitle and reload button
        // are hidden.
        binding.noDataLayout.tvTitle.text = getString(R.string.no_blimps_found)
        binding.noDataLayout.tvSubTitle.visibility = View.GONE
        binding.noDataLayout.btnReload.visibility = View.GONE

        binding.rvBlimps.adapter = mBlimpsAdapter
        addonScrollListener(binding.rvBlimps)
        binding.tvCreate.setOnClickListener(this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts from page 1 so the response replaces the list instead of appending,
        // for example after returning from AddBlimpsActivity.
        page = 1
        mHomeViewModel.getBlimpsList(page, "")
    }

    private fun observerProperties() {
        mHomeViewModel.onGetBlimpsListSuccess().observe(viewLifecycleOwner) { response ->
            if (page == 1) {
                // Page 1 replaces the adapter contents with updateData, while later pages take the
                // else branch and append with updateDataNew.
                if (!response.data.data.isNullOrEmpty()) {
                    isLast = false
                    isLoading = false
                    mBlimpsAdapter.updateData(response.data.data.toMutableList())
                    binding.rvBlimps.visibility = View.VISIBLE
                    binding.noDataLayout.root.visibility = View.GONE
                    // Paging ends when the server's total count equals the rows held. With count
                    // 25 and the adapter at 10, then 20, then 25 items, only the third response
                    // sets isLast.
                    if (response.data.count == mBlimpsAdapter.itemCount) isLast = true
                } else {
                    // An empty first page shows the empty state and stops further paging.
                    isLast = true
                    binding.noDataLayout.root.visibility = View.VISIBLE
                    binding.rvBlimps.visibility = View.GONE
                }
            } else {
                if (!response.data.data.isNullOrEmpty()) {
                    isLoading = false
                    mBlimpsAdapter.updateDataNew(response.data.data.toMutableList())
                    if (response.data.count == mBlimpsAdapter.itemCount) isLast = true
                } else {
                    // An empty later page leaves isLoading as it is, but isLast on its own stops
                    // any further request from the scroll listener.
                    isLast = true
                }
            }
        }

        mHomeViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            binding.pbBlimps.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        mImageViewModel.onCreateBlimpsSuccess().observe(viewLifecycleOwner) {
            // page is not reset here, so when it is above 1 the response takes the append branch
            // of the list observer.
            if (it != null) mHomeViewModel.getBlimpsList(page, "")
        }
    }

    private fun addonScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager,
                // otherwise it throws.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 rows and position 19 fully visible, 19 + 1 >= 20 triggers a load. An
                // empty list also passes, since the position is -1 and -1 + 1 >= 0.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 >= linearLayoutManager.itemCount) {
                    if (!isLoading && !isLast) {
                        // The flag is set before the request so later scroll events in the same
                        // gesture cannot increment page again.
                        isLoading = true
                        page++
                        mHomeViewModel.getBlimpsList(page, "")
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCreate -> {
                // The cast below requires the host activity to be a BaseActivity.
                startActivity(Intent(requireContext(), AddBlimpsActivity::class.java))
                (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
    }

    /**
     * Builds a five-option sheet; each option dismisses the sheet before starting its picker or
     * camera, and the cross only dismisses.
     */
    private fun showBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        val view = layoutInflater.inflate(R.layout.blimps_layout, null)

        val ivCross = view.findViewById<ImageView>(R.id.ivCross)
        val llCameraPhoto = view.findViewById<LinearLayout>(R.id.llCameraPhoto)
        val llGalleryPhoto = view.findViewById<LinearLayout>(R.id.llGalleryPhoto)
        val llCameraVideo = view.findViewById<LinearLayout>(R.id.llCameraVideo)
        val llGalleryVideo = view.findViewById<LinearLayout>(R.id.llGalleryVideo)

        ivCross.setOnClickListener { bottomSheetDialog.dismiss() }
        llCameraPhoto.setOnClickListener { bottomSheetDialog.dismiss(); openCameraForImage() }
        llGalleryPhoto.setOnClickListener { bottomSheetDialog.dismiss(); openGalleryForImages() }
        llCameraVideo.setOnClickListener { bottomSheetDialog.dismiss(); openCameraForVideo() }
        llGalleryVideo.setOnClickListener { bottomSheetDialog.dismiss(); openGalleryForVideos() }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    private fun openGalleryForImages() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imagePickerLauncher.launch(intent)
    }

    private fun openGalleryForVideos() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        videoPickerLauncher.launch(intent)
    }

    private fun openCameraForImage() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = createImageFile()
        photoFile?.let {
            // getUriForFile needs a FileProvider declared with the authority "<package>.provider",
            // otherwise it throws. Storing the URI before launch lets cameraImageLauncher crop the
            // same file.
            capturedImageUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                it
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
            cameraImageLauncher.launch(intent)
        }
    }

    private fun openCameraForVideo() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        cameraVideoLauncher.launch(intent)
    }

    // Copies the content at the given URI into an .mp4 file in the app's movies directory
    private fun uriToFile(context: Context, uri: Uri): File? {
        val inputStream = context.contentResolver.openInputStream(uri)
        return inputStream?.use { input ->
            val fileName = "video_${System.currentTimeMillis()}.mp4"
            // Files go to the app-specific movies directory under a millisecond-timestamp name, so
            // each call creates a new file that is not deleted here.
            val cachedFile = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), fileName)
            FileOutputStream(cachedFile).use { output ->
                input.copyTo(output)
            }
            cachedFile
        }
    }

    private fun createImageFile(): File? {
        // Gives names like JPEG_<yyyyMMdd_HHmmss>_<random>.jpg; createTempFile adds the random
        // part, so two photos taken in the same second get different names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    private val REQUEST_CODE_CROP = 69

    private fun cropImage(uri: Uri) {
        // The destination is always cacheDir/cropped, so each crop overwrites the previous one.
        val destinationUri = Uri.fromFile(File(requireContext().cacheDir, "cropped"))
        val options = UCrop.Options().apply { setCompressionQuality(80) }
        // Square crop started with this fragment, so the result comes to onActivityResult under
        // REQUEST_CODE_CROP and not through a launcher.
        UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f)
            .start(requireContext(), this, REQUEST_CODE_CROP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            val originalPath = File(resultUri.toString().removePrefix("file:"))
            mImageViewModel.uploadBlimpsFile(originalPath, "blimp", "image")
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        }
    }

    /**
     * The listener interface requires these overrides; of the ones in this class, only
     * onBlimpClick acts.
     */
    override fun onAddBlimpClick() { }
    override fun onProfileClick(id: String) { }
    override fun onConnectClick(uid: String, position: Int) { }
    override fun onLikeClick(id: String) { }
    override fun onFlirtClick(uid: String, position: Int) { }
    /**
     * Opens the detail screen with the blimp id and isFrom set to "All", sliding up over the host,
     * which must be a BaseActivity.
     */
    override fun onBlimpClick(id: String) {
        startActivity(Intent(requireContext(), BlimpDetailActivity::class.java).putExtra("blimpId", id).putExtra("isFrom", "All"))
        (activity as BaseActivity).overridePendingTransition(R.anim.slide_up, R.anim.slide_nothing)
    }

    override fun onDeleteBlimpClick(id: String) { }
    override fun onViewsClick(id: String) { }
    override fun onPurchaseMembership() { }
    override fun onCloseClick() { }
}
