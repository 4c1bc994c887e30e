/*
 * Hosts the home screen: a child container that shows either a feed or a pillow screen, a tab row,
 * and icons that open other activities or a filter sheet. Every onResume asks the login view model
 * for the profile. The profile observer saves gender, membership and swipe data, opens the socket
 * with draw and error listeners, sends the messaging token once, then shows either an update
 * dialog or a verification dialog. When the token update succeeds and the profile has coordinates
 * but no text location, the response goes to syncLocationCoroutine. mTabPosition records the
 * selected tab and decides whether taps reload content and whether the filter opens.
 */
package com.app.meetsy.views.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentHomeBinding
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.activities.LuckyDrawActivity
import com.app.meetsy.views.activities.MadeOfActivity
import com.app.meetsy.views.activities.MyRewardsActivity
import com.app.meetsy.views.activities.NewBlimpDetailActivity
import com.app.meetsy.views.activities.NotificationActivity
import com.app.meetsy.views.dialgofragments.FilterBottomSheetFragment
import com.app.meetsy.views.utils.CardSwipeCount
import com.app.meetsy.views.utils.SocketHandler
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import io.socket.client.Socket
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject

class HomeFragment : Fragment(),
    View.OnClickListener {

    /**
     * Set in onCreateView and read with !! everywhere, so every method that touches it must run
     * after the view has been created.
     */
    private var binding: FragmentHomeBinding? = null

    //Variables
    private var mTabPosition = 1
    /**
     * Becomes true only when the token update observer gets a response. Until then, every profile
     * refresh fetches and sends the messaging token again.
     */
    private var isTokenUpdated = false
    /**
     * Assigned from the binding in onCreateView. showPillowSplash depends on that assignment
     * having happened.
     */
    private lateinit var videoView: VideoView
    /**
     * Empty by default and passed unchanged as the "drawDateId" extra when the trophy icon opens
     * the lucky draw screen.
     */
    internal var activeDrawId = ""
    /**
     * Filled from the profile's androidv field. While it is empty, the version comparison in the
     * profile observer is skipped.
     */
    private var currentAppVersion = ""

    /*****View Models*****/
    private val mLoginRegisterViewModel by lazy {
        // Scoped to the fragment rather than its view, so the model outlives view recreation. Its
        // observers are still bound to viewLifecycleOwner.
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    internal val mCompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // The feed is loaded on every view creation. This matches mTabPosition's starting value of
        // 1.
        loadFragment(FeedFragment())

        videoView = binding!!.videoView

        binding!!.tvFeed.setOnClickListener(this)
        binding!!.tvBlimps.setOnClickListener(this)
        binding!!.tvPillow.setOnClickListener(this)
        binding!!.ivFilter.setOnClickListener(this)
        binding!!.tvDiscover.setOnClickListener(this)
        binding!!.ivRewards.setOnClickListener(this)
        binding!!.ivTrophy.setOnClickListener(this)
        binding!!.ivNotification.setOnClickListener(this)

        /********Observers***********/
        if (isAdded) {
            observer()
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Because the observer reacts to each profile response, the socket
        // setup, token check and popups all run again each time the screen returns to the
        // foreground.
        mLoginRegisterViewModel.getProfile()
    }

    /**
     * Wires two LiveData streams: profile success drives local state and the socket, and token
     * update success may start location syncing.
     */
    private fun observer() {
        mLoginRegisterViewModel.onGetProfileSuccess()
            .observe(viewLifecycleOwner) { response ->
                if (response.data != null) {

                    HelperPreferences.get(requireContext()).saveUserGender(response.data.user_gender)

                    currentAppVersion = response.data.androidv

                    // The count container is made visible unconditionally, including when the
                    // count is zero or empty.
                    binding!!.tvNotificationCount.text = response.data.notificationCount
                    binding!!.llNotificationCount.visibility = View.VISIBLE

                    // A missing swipe count is stored as 0 and a missing paid flag as an empty
                    // string.
                    CardSwipeCount.setUserSwipeCount(response.data.swipeCount ?: 0)
                    CardSwipeCount.setUserPaid(response.data.user_is_paid ?: "")

                    // Uses the saved access token, or an empty string if there is none, to
                    // configure and connect the socket. It then joins the date room with an empty
                    // payload and registers the error and draw listeners with ON_PAUSE as their
                    // event argument. Because this runs after every profile fetch, the listeners
                    // are registered again on each resume.
                    activity?.runOnUiThread {
                        SocketHandler.setSocket(HelperPreferences.get(requireContext()).get_access_token() ?: "")
                        SocketHandler.establishConnection()
                        val mSocket: Socket? = SocketHandler.getSocket()
                        mSocket?.emit("join_date_room","")
                        socketError(mSocket)
                        updateDrawBySocket(mSocket)
                    }

                    // Membership is saved as "0" when leftTime is empty or "0", and as "1" for any
                    // other value. For example, "3600" saves "1".
                    if (response.data.leftTime == "" || response.data.leftTime == "0") {
                        HelperPreferences.get(requireContext()).saveMembership("0")
                    } else {
                        HelperPreferences.get(requireContext()).saveMembership("1")
                    }
                    // The token is requested asynchronously and a null token is sent as an empty
                    // string. isTokenUpdated flips only later, in the token update observer.
                    if (!isTokenUpdated) {
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            mLoginRegisterViewModel.updateDeviceToken(token ?: "")
                        }
                    }
                    // The update dialog takes priority. When isNewerVersion reports the server
                    // version as newer than the installed one, the verification popup is not shown
                    // even if a new video was requested.
                    if (currentAppVersion.isNotEmpty() && GeneralFunctions.isNewerVersion(currentAppVersion, getAppVersion())) {
                        showUpdateAppPopup()
                    } else {
                        if (response.data.user_is_verification_video_requested == "1") {
                            showVerificationPopup()
                        }
                    }
                }
            }

        mLoginRegisterViewModel.onUpdateTokenSuccess().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                isTokenUpdated = true
                // Location is synced only when both coordinates are non-empty, the text location
                // is empty, and the fragment is still attached.
                if ((response.data.user_lat.isNotEmpty() && response.data.user_lng.isNotEmpty()) && response.data.user_location.isEmpty() && isAdded) {
                    // Launched in the fragment's lifecycle scope, not the view's.
                    lifecycleScope.launch {
                        syncLocationCoroutine(this@HomeFragment,response)
                    }
                }
            }
        }
    }
    private fun updateDrawBySocket(mSocket: Socket?) {
        // Each "receive_date" event is handled on the UI thread.
        SocketHandler.on(this, mSocket, "receive_date", Lifecycle.Event.ON_PAUSE) { args ->
            activity?.runOnUiThread {
                try {
                    // The first event argument is treated as a JSONObject and passed to
                    // updateDrawBySocketCoroutine in a new coroutine. Only JSONException is caught
                    // here.
                    val data = args[0] as JSONObject
                    Log.d("TAG_SOCKET", "updateDRawBySocket: $args, $data")
                    lifecycleScope.launch {
                        updateDrawBySocketCoroutine(this@HomeFragment, data)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun socketError(mSocket: Socket?) {
        SocketHandler.on(this, mSocket, "error", Lifecycle.Event.ON_PAUSE) { args ->
            activity?.runOnUiThread {
                // The first argument of the "error" event is shown to the user as a short toast
                // using its toString text.
                val data = args[0]
                Toast.makeText(requireContext(), data.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    //Get app version
    @Suppress("DEPRECATION")
    private fun getAppVersion() = try {
        // Returns the installed versionName. If it is null or the package lookup fails, it returns
        // "Unknown".
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)?.versionName ?: "Unknown"
    } catch (e: PackageManager.NameNotFoundException) {
        "Unknown"
    }
    //Get address
    suspend fun getAddressFromLatLng(latitude: Double, longitude: Double): String = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. suspendCoroutine turns both geocoder styles into one
        // suspended String result. On API 33 and above the listener form is used; below that the
        // blocking call runs on the IO thread. Up to five results are requested but only the first
        // is used. No result, an onError callback or a thrown exception each resume with an empty
        // string.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        suspendCoroutine {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(latitude, longitude, 5, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            if (addresses.isNotEmpty()) {
                                it.resume(buildAddressString(addresses[0]))
                            } else {
                                it.resume("")
                            }
                        }

                        override fun onError(errorMessage: String?) {
                            it.resume("")
                        }
                    })
                } else {
                    val addresses = geocoder.getFromLocation(latitude, longitude, 5)
                    if (!addresses.isNullOrEmpty()) {
                        val address = addresses[0]
                        it.resume(buildAddressString(address))
                    } else {
                        Log.d("TAG_LOCATION", "getAddressFromLocation: No address found")
                        it.resume("")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("TAG_LOCATION", "getAddressFromLocation: Error retrieving address")
                it.resume("")
            }
        }
    }

    //Build address string
    private fun buildAddressString(address: Address): String {
        // Produces "locality, adminArea,countryName", with no space after the second comma. For
        // example, Springfield, Ohio and United States become "Springfield, Ohio,United States". A
        // null part is appended as the text "null".
        return StringBuilder().apply {
            append(address.locality).append(", ")
            append(address.adminArea).append(",")
            append(address.countryName)
        }.toString()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvFeed -> {
                // The guard prevents reloading and restyling the feed when it is already the
                // selected tab.
                if (mTabPosition != 1) {
                    mTabPosition = 1
                    loadFragment(FeedFragment())
                    changeTextColor(binding!!.tvFeed,binding!!.tvBlimps,binding!!.tvPillow)
                    showHideDivider(false, true, true)
                }
            }

            R.id.tvBlimps -> {
                // Blimps opens an activity and leaves mTabPosition, the tab styling and the child
                // container unchanged.
                startActivity(Intent(requireContext(), NewBlimpDetailActivity::class.java).putExtra("isFrom","All"))
                (activity as BaseActivity).overridePendingTransition(R.anim.fade_in, R.anim.slide_nothing)
            }

            R.id.tvPillow -> {
                // The splash plays on every tap, even when pillow is already selected.
                // PillowFragment is loaded only when the video finishes.
                showPillowSplash()

                if (mTabPosition != 3) {
                    mTabPosition = 3
                    changeTextColor(binding!!.tvPillow,binding!!.tvFeed,binding!!.tvBlimps)
                    showHideDivider(true, true, false)
                }
            }

            R.id.ivNotification -> {
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
                (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }

            R.id.ivRewards -> {
                startActivity(Intent(requireContext(), MyRewardsActivity::class.java))
                (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }

            R.id.ivTrophy -> {
                startActivity(
                    Intent(
                        requireContext(),
                        LuckyDrawActivity::class.java
                    ).putExtra("drawDateId", activeDrawId)
                )
                (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }

            R.id.ivFilter -> {
                // The filter opens only outside the pillow tab. The icon is disabled for 1000 ms
                // so repeated taps cannot open several sheets at once.
                if (mTabPosition != 3) {
                    binding!!.ivFilter.isEnabled = false
                    val fragment = FilterBottomSheetFragment()
                    fragment.show(childFragmentManager, "")
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding!!.ivFilter.isEnabled = true
                    }, 1000)
                } else {
                    showTooltip("This feature is only for Feeds")
                }
            }
        }
    }

    //Show pillow splash
    private fun showPillowSplash() {
        // Shows the video view and plays the bundled splash clip from the app's raw resources.
        binding!!.videoView.visibility = View.VISIBLE
        val videoResourceId = R.raw.pillow_splash_3
        val videoUri =
            Uri.parse("android.resource://" + requireContext().packageName + "/" + videoResourceId)
        videoView.setVideoURI(videoUri)
        // Once prepared, the view fades to full opacity and restarts the clip from the beginning.
        videoView.setOnPreparedListener { mediaPlayer ->
            videoView.animate().alpha(1f)
            videoView.seekTo(0)
            videoView.start()
        }
        // Completion is the only place PillowFragment gets loaded. The video view is then hidden.
        videoView.setOnCompletionListener {
            // The video has completed, load the PillowFragment
            loadFragment(PillowFragment())
            binding!!.videoView.visibility = View.GONE
            binding!!.videoView.visibility = View.GONE
        }
    }

    //Load fragment
    private fun loadFragment(fragment: Fragment) {
        // Replaces whatever is in flHome. commit() is asynchronous, so the new child does not
        // exist immediately after this call returns.
        childFragmentManager.beginTransaction().replace(R.id.flHome, fragment).commit()
    }

    //Set visibility for views
    private fun showHideDivider(
        isFeedInvisible: Boolean,
        isBlimpsInvisible: Boolean,
        isPillowInvisible: Boolean,
    ) {

        // A true argument means INVISIBLE, which keeps the divider's space in the layout. For
        // example, selecting pillow passes (true, true, false), so only the pillow divider shows.
        binding!!.dividerFeed.visibility = if (isFeedInvisible) View.INVISIBLE else View.VISIBLE
        binding!!.dividerBlimps.visibility = if (isBlimpsInvisible) View.INVISIBLE else View.VISIBLE
        binding!!.dividerPillow.visibility = if (isPillowInvisible) View.INVISIBLE else View.VISIBLE
    }

    //Change color and font for selected and un selected tabs
    private fun changeTextColor(selectedTextView: TextView,unselectedTextView1: TextView,unselectedTextView2: TextView) {
        // Both fonts are loaded on each call. The selected tab gets the bold font, pink colour and
        // 20sp; the other two get semibold, white and 18sp.
        val montserratBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
        val montserratSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold)
        // Selected TextView
        selectedTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorLightPink))
        selectedTextView.typeface = montserratBold
        selectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        // Unselected TextViews
        unselectedTextView1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        unselectedTextView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        unselectedTextView1.typeface = montserratSemiBold
        unselectedTextView2.typeface = montserratSemiBold
        unselectedTextView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        unselectedTextView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    //Show app version update pop-up
    private fun showUpdateAppPopup() {
        // The dialog is not cancelable, so the user can leave it only through the button. The
        // background is made transparent so the layout's own shape shows.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.new_alert_popup)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubTitle = dialog.findViewById<TextView>(R.id.tvSubTitle)
        val btnUpdateNow = dialog.findViewById<Button>(R.id.btnUpdateNow)

        tvTitle.text = getString(R.string.new_version_alert)
        tvSubTitle.text = getString(R.string.enjoy_even_better_version)

        btnUpdateNow.setOnClickListener {
            dialog.dismiss()
            // Dismisses the dialog first, then opens the store page in a browser.
            openLinkInBrowser("https://play.google.com/store/apps/details?id=com.app.meetsy&hl=en_IN")
        }
        dialog.show()
    }

    //Show pop-up for profile verification
    private fun showVerificationPopup() {
        // Reuses the update popup layout, replacing the title, button text and subtitle. The
        // button leads to the video upload screen instead of a browser.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.new_alert_popup)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubTitle = dialog.findViewById<TextView>(R.id.tvSubTitle)
        val btnUpdateNow = dialog.findViewById<Button>(R.id.btnUpdateNow)

        tvTitle.text = getString(R.string.profile_verification)
        btnUpdateNow.text = "Upload Now"
        tvSubTitle.text =
            "Your profile verification video does not meet the required standards. Please upload a new video to complete your profile verification."

        btnUpdateNow.setOnClickListener {
            dialog.dismiss()
            // The "New Video Requested" extra tells MadeOfActivity which flow to open.
            startActivity(
                Intent(
                    requireContext(),
                    MadeOfActivity::class.java
                ).putExtra("isFrom", "New Video Requested")
            )
            (activity as BaseActivity).overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        dialog.show()
    }

    //Open link in a browser
    private fun openLinkInBrowser(link: String) {
        // The inner catch handles a device with no activity for the link. The outer catch covers
        // any other exception raised while building or starting the intent.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // NEW_TASK starts the browser in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Show tooltip
    private fun showTooltip(msg: String) {
        try {
            // The balloon is half the screen width and 64 high, with an arrow 62% along. It
            // auto-dismisses after 4000 ms and is tied to the fragment's lifecycle owner.
            val balloon = Balloon.Builder(requireContext()).apply {
                setArrowSize(10)
                setWidthRatio(0.5f)
                setHeight(64)
                setArrowPosition(0.62f)
                setCornerRadius(4f)
                setAlpha(1.0f)
                setText(msg)
                setAutoDismissDuration(4000L)
                setTextColorResource(R.color.colorBlack)
                setBackgroundColorResource(R.color.colorWhite)
                setBalloonAnimation(BalloonAnimation.FADE)
                setLifecycleOwner(lifecycleOwner)
            }.build()

            // Anchored below the filter icon. Only an InflateException is caught.
            balloon.showAsDropDown(binding!!.ivFilter)
        } catch (ex: InflateException) {
            ex.printStackTrace()
        }
    }
}
