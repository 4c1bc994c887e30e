/*
 * Shows a map screen that finds the device's position and saves it to the user's profile. A
 * coroutine reads the GPS provider state off the main thread and hands it to a main-thread block.
 * Location then flows through requestLocationPermission, getLocation and, when no last fix exists,
 * requestNewLocation. Each fix updates currentLat/currentLong and the map marker. Two dialog flags
 * record which settings screen the user was sent to, so onResume knows whether to re-run the
 * check. Tapping Allow sends the collected fields to CompleteProfileViewModel.updateProfile, whose
 * success LiveData opens ThanksActivity.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.app.meetsy.R
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EnableLocationActivity : AppCompatActivity(), View.OnClickListener, OnMapReadyCallback {

    private lateinit var locationManager: LocationManager
    /**
     * Set when showGpsDialog sends the user to location source settings, so onResume re-runs the
     * GPS check on return; showAlertDialog clears it.
     */
    private var isGPSPermissionRequestedFromDialog = false
    /**
     * Set when showAlertDialog sends the user to this app's details settings; onResume re-checks
     * only if fine location is granted by then, and getLocation clears it once a last-known fix
     * arrives.
     */
    private var isLocationPermissionRequestedFromDialog = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Both stay 0.0 until a fix arrives; onMapReady and the Allow handler compare each against 0.0
     * to decide whether a fix exists.
     */
    var currentLat = 0.0
    var currentLong = 0.0
    private var mGoogleMap: GoogleMap? = null
    private var isFrom = ""
    /**
     * Kept so onDestroy can unregister the update request made in requestNewLocation; null until
     * that method runs.
     */
    private var locationCallback: LocationCallback?=null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Sent as user_location on Allow and used as the marker title; buildAddressString fills the
     * two country fields below as a side effect.
     */
    var currentLocation = ""
    var currentCountryName = ""
    var currentCountryCode = ""

    /**
     * Created on first access, which is the call to observer() in onCreate, and scoped to this
     * activity by ViewModelProvider.
     */
    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this@EnableLocationActivity).get(CompleteProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enable_location)

        // get extra from intent
        if(!intent.getStringExtra("isFrom").isNullOrEmpty()){
            // Reached only for a non-empty extra; a null or empty extra leaves isFrom at its empty
            // default.
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }

        // get location client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The check starts on the IO dispatcher and switches to the main thread itself before any
        // UI work.
        lifecycleScope.launch(Dispatchers.IO) {
            checkLocationPermissionAndGPS()
        }

        // getMapAsync calls onMapReady later; if a fix has already arrived by then, onMapReady
        // draws its marker.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fgMap)
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }

        observer()
        // firebaseAnalytics is lateinit, so it must be set before logLocationEvent reads it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        findViewById<AppCompatButton>(R.id.btnAllow).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)

        // make the status bar transparent and lay the content out behind it
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onResume() {
        super.onResume()
        // On return from a settings screen, the GPS flag re-runs the check unconditionally. The
        // permission flag re-runs it only when fine location has since been granted, so returning
        // without granting triggers nothing.
        if(isGPSPermissionRequestedFromDialog){
            lifecycleScope.launch(Dispatchers.IO) {
                checkLocationPermissionAndGPS()
            }
        }else if(isLocationPermissionRequestedFromDialog &&
            checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)){
            lifecycleScope.launch(Dispatchers.IO) {
                checkLocationPermissionAndGPS()
            }
        }
    }

    private fun observer() {

        // A non-null success value opens ThanksActivity with a slide-in transition; this activity
        // is not finished and stays on the back stack.
        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) {
            if (it != null) {
                startActivity(
                    Intent(
                        this@EnableLocationActivity,
                        ThanksActivity::class.java
                    )
                )
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)

            }
        }

        // Mirrors the loader LiveData onto the pbLocation progress view.
        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            if(it){
                findViewById<View>(R.id.pbLocation).visibility = View.VISIBLE
            }else{
                findViewById<View>(R.id.pbLocation).visibility = View.GONE
            }
        }

        // Each non-null message from the view model is shown as a short toast.
        mCompleteProfileViewModel.onGetMessage().observe(this) {
            if (it != null) {
                Toast.makeText(this@EnableLocationActivity, it, Toast.LENGTH_SHORT).show()
            }
        }

    }


    /**
     * Reads whether the GPS provider is on in an IO context, then switches to Dispatchers.Main to
     * run the block built from that flag and this activity. Callers launch it from lifecycleScope,
     * so it is cancelled when the activity is destroyed.
     */
    private suspend fun checkLocationPermissionAndGPS() {

        // check whether GPS is enabled
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Every caller here already launches on Dispatchers.IO, so this switch does not change
        // thread.
        val isGpsEnabled = withContext(Dispatchers.IO) {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        // Handle the GPS status on the main thread
        withContext(
            Dispatchers.Main,
            EnableLocationActivityCheckLocationPermissionAndGPSClosure(isGpsEnabled, this@EnableLocationActivity)
        )

    }

    /**
     * Shows a non-cancelable prompt. OK sets isGPSPermissionRequestedFromDialog before opening
     * location source settings, so onResume re-runs the GPS check when the user comes back. Cancel
     * only dismisses and leaves the flag unchanged.
     */
    fun showGpsDialog(){
        // show custom dialog box
        val dialog = Dialog(this@EnableLocationActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custome_alert_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val tvSubtitle = dialog.findViewById(R.id.tvSubtitle) as TextView
        // tvLogout serves as the positive button of this shared dialog layout.
        val tvLogout = dialog.findViewById(R.id.tvLogout) as TextView
        val tvCancel = dialog.findViewById(R.id.tvCancel) as TextView

        tvTitle.text = getString(R.string.location)
        tvSubtitle.text = getString(R.string.enable_gps)
        tvLogout.text = getString(R.string.ok)

        tvLogout.setOnClickListener {
            dialog.dismiss()
            isGPSPermissionRequestedFromDialog = true
            // open settings
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * If the permission is already granted, this goes straight to getLocation. Otherwise the
     * launcher asks, and its callback continues with getLocation or the settings dialog.
     */
    fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request the permission
            requestLocationPermissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            getLocation()
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which registerForActivityResult requires.
     */
    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                getLocation()
            } else {
                showAlertDialog()
            }
        }

    /**
     * Shown after the permission is denied. Go to setting opens this app's details page and sets
     * the flags so the next onResume takes the permission branch.
     */
    private fun showAlertDialog() {
        // show dialog to enable location
        val dialog = Dialog(this@EnableLocationActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custome_alert_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val tvSubtitle = dialog.findViewById(R.id.tvSubtitle) as TextView
        val tvLogout = dialog.findViewById(R.id.tvLogout) as TextView
        val tvCancel = dialog.findViewById(R.id.tvCancel) as TextView

        tvTitle.text = getString(R.string.enable_location)
        tvSubtitle.text = getString(R.string.please_grant_location_permission)
        tvLogout.text = getString(R.string.go_to_setting)

        tvLogout.setOnClickListener {
            dialog.dismiss()
            // open settings
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package: URI built from packageName points the settings screen at this app's own
            // details page.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri

            // Add FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_NO_HISTORY and FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS to the intent
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)


            // onResume tests the GPS flag first, so it must be cleared here for the permission
            // branch to be chosen.
            isGPSPermissionRequestedFromDialog = false
            isLocationPermissionRequestedFromDialog = true

            // Start the activity using the intent
            startActivity(intent)
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * True only for PERMISSION_GRANTED; onResume uses it to decide whether to re-check after the
     * settings dialog.
     */
    private fun checkPermission(permissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this@EnableLocationActivity,
            permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reads the cached last fix. A non-null fix updates the coordinates and marker, launches a
     * coroutine built from this activity, and clears the permission-dialog flag. A null fix, as
     * when no position is cached, falls back to requestNewLocation. Without fine permission the
     * method goes back to requestLocationPermission.
     */
    private fun getLocation() {

        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let { it ->
                    currentLat = it.latitude
                    currentLong = it.longitude
                    updateMarkerOnMap(LatLng(currentLat, currentLong))

                    // Runs on lifecycleScope's default main dispatcher, tied to this activity's
                    // lifetime.
                    lifecycleScope.launch(block = EnableLocationActivityGetLocationClosure(this@EnableLocationActivity))
                    isLocationPermissionRequestedFromDialog = false
                } ?: kotlin.run {
                    requestNewLocation()
                }
            }
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Asks for high-accuracy updates at a 1000 ms interval. It uses LocationRequest.Builder on
     * Android 12 (S) and later and the older create() API below that.
     */
    private fun requestNewLocation() {
        var locationRequest: LocationRequest
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            locationRequest = LocationRequest.Builder(1000).apply {
                setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                setMinUpdateIntervalMillis(1000)
            }.build()
        }else{
            locationRequest = LocationRequest.create().apply {
                interval = 1000
                fastestInterval = 1000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
        }

        // Returns without registering when neither fine nor coarse location is granted, since
        // requestLocationUpdates needs one of them.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Each call overwrites this field, so onDestroy unregisters only the most recent callback.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A non-null fix updates state and then removes this callback, so only the first
                // fix is used. A null one is logged as bottom_location2 with 0.0 coordinates, and
                // the callback stays registered for the next result.
                val lastLocation = locationResult.lastLocation
                if (lastLocation != null) {
                    currentLat = lastLocation.latitude
                    currentLong = lastLocation.longitude
                    updateMarkerOnMap(LatLng(currentLat, currentLong))
                    lifecycleScope.launch(
                        block = EnableLocationActivityRequestNewLocationOnLocationResultClosure(this@EnableLocationActivity)
                    )

                    // stop location updates after getting the first location
                    fusedLocationClient.removeLocationUpdates(this)
                } else {
                    logLocationEvent("bottom_location2", 0.0, 0.0, "Location is Null")
                }
            }
        }

        // Results arrive on the main looper, so the callback can update the map directly.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            this.locationCallback!!,
            Looper.getMainLooper()
        )
    }


    /**
     * Coordinates are stored as strings, and a null location text is replaced with "Location is
     * Null" before the event is logged.
     */
    fun logLocationEvent(eventName: String, lat: Double, lng: Double, location: String?) {
        val bundle = Bundle()
        bundle.putString("lat", lat.toString())
        bundle.putString("long", lng.toString())
        bundle.putString("location", location ?: "Location is Null")
        firebaseAnalytics.logEvent(eventName, bundle)
    }


    /**
     * Sets a terrain map with buildings shown. The marker is drawn here only if a fix arrived
     * before the map was ready; later fixes draw it through updateMarkerOnMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mGoogleMap?.isBuildingsEnabled = true
        mGoogleMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
        if (currentLat != 0.0 && currentLong != 0.0) {
            updateMarkerOnMap(LatLng(currentLat, currentLong))
        }
    }

    /**
     * Does nothing until onMapReady has set mGoogleMap. Clearing first keeps a single marker,
     * titled with whatever currentLocation holds at call time, and the camera jumps to zoom 15
     * without animation.
     */
    private fun updateMarkerOnMap(location: LatLng) {
        mGoogleMap?.apply {
            clear()
            addMarker(
                MarkerOptions()
                    .position(location)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    .title(currentLocation)
            )
            moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
        }
    }

    /**
     * Reverse-geocodes up to 5 results and resumes with the first one's text, or with "" when none
     * is found or an exception is thrown. On API 33+ the listener overload resumes through the
     * object built from this activity and the continuation. Below that, the blocking overload runs
     * on the IO thread. Each path must resume exactly once, because a second resume throws
     * IllegalStateException.
     */
    suspend fun getAddressFromLocation(latitude: Double, longitude: Double): String {

        return withContext(Dispatchers.IO) {
            val geocoder = Geocoder(this@EnableLocationActivity, Locale.getDefault())
            suspendCoroutine { continuation ->
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        geocoder.getFromLocation(
                            latitude,
                            longitude,
                            5,
                            EnableLocationActivityGetAddressFromLocationClosure(this@EnableLocationActivity, continuation)
                        )
                    } else {
                        val addresses: List<Address>? =
                            geocoder.getFromLocation(latitude, longitude, 5)
                        if (addresses != null && addresses.isNotEmpty()) {
                            val address: Address = addresses[0]
                            val addressText = buildAddressString(address)
                            continuation.resume(addressText)
                        } else {
                            Log.d("TAG_LOCATION", "getAddressFromLocation: No address found")
                            continuation.resume("")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("TAG_LOCATION", "getAddressFromLocation: Error retrieving address")
                    continuation.resume("")
                }
            }
        }
    }

    /**
     * Joins locality, adminArea and countryName, skipping null or empty parts. For example, Pune,
     * Maharashtra and India give "Pune, Maharashtra, India", while a missing countryName leaves a
     * trailing ", ". It also stores the country name and code in the activity fields, which a
     * later Allow tap sends.
     */
    fun buildAddressString(address: Address): String {
        return StringBuilder().apply {
            if (!address.locality.isNullOrEmpty()) {
                append(address.locality).append(", ")
            }
            if (!address.adminArea.isNullOrEmpty()) {
                append(address.adminArea).append(", ")
            }
            if (!address.countryName.isNullOrEmpty()) {
                append(address.countryName)
                currentCountryName = address.countryName
            }
            if (!address.countryCode.isNullOrEmpty()) {
                currentCountryCode = address.countryCode
            }
        }.toString()
    }

    /**
     * Unregisters the update request only if requestNewLocation has assigned a callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback!!)
        }
    }

    /**
     * Allow with either coordinate at 0.0 shows a toast and restarts the GPS check instead of
     * saving. Otherwise the coordinates go as strings, with user_sync "0", to updateProfile, and
     * the success observer then opens ThanksActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnAllow -> {
                // update user lat and long
                if (currentLat == 0.0 || currentLong == 0.0) {
                    Toast.makeText(
                        this@EnableLocationActivity,
                        "Location not found",
                        Toast.LENGTH_SHORT
                    ).show()
                    lifecycleScope.launch(Dispatchers.IO) {
                        checkLocationPermissionAndGPS()
                    }
                }else {
                    val mutableMap = mutableMapOf<String, String>()
                    mutableMap["user_lat"] = currentLat.toString()
                    mutableMap["user_lng"] = currentLong.toString()
                    mutableMap["user_location"] = currentLocation
                    mutableMap["user_country_name"] = currentCountryName
                    mutableMap["user_country_code"] = currentCountryCode
                    mutableMap["user_sync"] = "0"
                    mCompleteProfileViewModel.updateProfile(mutableMap)
                }
            }
        }
    }
}
