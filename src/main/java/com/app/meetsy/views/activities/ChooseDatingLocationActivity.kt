/*
 * Collects a date's place, weekdays and time, then passes them in a PojoAddDate to
 * ShareDatingHistoryActivity. The place comes from the fused location provider once fine-location
 * permission is granted, and is turned into an address off the main thread. The weekdays come from
 * the selection held by WeekDaysAdapter, shown in a bottom sheet, and the time comes from a time
 * picker. Next checks the three in a fixed order and reports the first one that is missing.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Intent
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.LayoutDaysBottomsheetBinding
import com.app.meetsy.repository.models.rewards.PojoAddDate
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.views.adapters.WeekDaysAdapter
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseDatingLocationActivity : BaseActivity(), View.OnClickListener {

    private var mOtherUserId = ""
    private var mLat = ""
    private var mLng = ""
    private var mLocation = ""
    private var mTime = ""
    private val mWeekDaysAdapter by lazy { WeekDaysAdapter(this) }
    private val mDays = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")

    override fun getContentId(): Int = R.layout.activity_dating_location

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        setContentView(R.layout.activity_dating_location)
        // Id of the person the date is with; it is passed on inside PojoAddDate, and an absent
        // extra leaves it empty.
        mOtherUserId = intent.getStringExtra("otherUserId") ?: ""
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.schedule_date)
        findViewById<View>(R.id.ivBack).setOnClickListener(this)
        findViewById<View>(R.id.tvLocation).setOnClickListener(this)
        findViewById<View>(R.id.tvDay).setOnClickListener(this)
        findViewById<View>(R.id.tvTime).setOnClickListener(this)
        findViewById<View>(R.id.btnNext).setOnClickListener(this)
    }

    override fun observeProperties() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.tvLocation -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            R.id.tvDay -> showDaysBottomSheet()
            R.id.tvTime -> {
                val now = Calendar.getInstance()
                TimePickerDialog(this, { _, hour, minute ->
                    mTime = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
                    findViewById<TextView>(R.id.tvTime).text = mTime
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show()
            }
            R.id.btnNext -> {
                // Checks location, then days, then time, and shows a toast only for the first
                // missing one.
                when {
                    mLocation.isEmpty() -> showErrorToast(getString(R.string.empty_date_location))
                    mWeekDaysAdapter.selectedDays.isEmpty() -> showErrorToast(getString(R.string.empty_date_days))
                    mTime.isEmpty() -> showErrorToast(getString(R.string.empty_date_time))
                    else -> {
                        // One schedule per selected day, all sharing the single time. For example,
                        // Monday and Friday at "18:30" give two maps.
                        val schedules = mWeekDaysAdapter.selectedDays.map {
                            hashMapOf("date_day" to it, "date_time" to mTime)
                        }
                        val addDate = PojoAddDate(mOtherUserId, mLat, mLng, mLocation, schedules, emptyList())
                        startActivity(
                            Intent(this, ShareDatingHistoryActivity::class.java).putExtra("addDateData", addDate)
                        )
                        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                    }
                }
            }
        }
    }

    private fun showDaysBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val sheet = LayoutDaysBottomsheetBinding.inflate(layoutInflater)
        // The same adapter is reused each time the sheet opens, and it holds the selection. Save
        // copies that selection, comma-separated, into tvDay.
        sheet.rvDays.adapter = mWeekDaysAdapter
        mWeekDaysAdapter.updateData(mDays)
        sheet.ivClose.setOnClickListener { dialog.dismiss() }
        sheet.btnSave.setOnClickListener {
            findViewById<TextView>(R.id.tvDay).text = mWeekDaysAdapter.selectedDays.joinToString(", ")
            dialog.dismiss()
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    /**
     * Registered as a field so it exists before the activity starts. A denial only shows a toast.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) getLocation() else showErrorToast(getString(R.string.location_permission_needed))
        }

    /**
     * The lint check is suppressed because getLocation is called only from the granted branch of
     * the permission callback.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        // Asks for one fresh high-accuracy fix with no cancellation token. A null fix shows a
        // toast and stops there.
        LocationServices.getFusedLocationProviderClient(this)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { location ->
                if (location == null) {
                    showErrorToast(getString(R.string.empty_location))
                    return@addOnSuccessListener
                }
                lifecycleScope.launch {
                    // Geocoding blocks, so it runs on the IO dispatcher. Any exception, or no
                    // result, yields an empty address.
                    val address = withContext(Dispatchers.IO) {
                        try {
                            @Suppress("DEPRECATION")
                            Geocoder(this@ChooseDatingLocationActivity, Locale.getDefault())
                                .getFromLocation(location.latitude, location.longitude, 1)
                                ?.firstOrNull()?.getAddressLine(0) ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                    }
                    mLat = location.latitude.toString()
                    mLng = location.longitude.toString()
                    // Without an address, the coordinates themselves become the location text, for
                    // example "12.5, 77.25".
                    mLocation = address.ifEmpty { "$mLat, $mLng" }
                    findViewById<TextView>(R.id.tvLocation).text = mLocation
                }
            }
    }
}
