/*
 * Shows the splash layout, waits 2750 ms on the main thread, then opens the dashboard or the
 * welcome screen depending on a stored login flag and clears the task. init creates the binding
 * and the AppUpdateManager before posting that delayed navigation. checkForAppUpdate asks Play
 * whether an immediate update is available, and either starts that flow or navigates. In this file
 * it is reached only from onActivityResult, when the update flow returns a result other than OK.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivitySplashBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class SplashActivity : BaseActivity() {
    private var binding: ActivitySplashBinding? = null

    override fun getViewModel(): BaseViewModel?=null
    override fun observeProperties() {

    }

    override fun getContentId(): Int {
        return R.layout.activity_splash
    }

    // 1. Declare the AppUpdateManager
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * onActivityResult matches this code to tell the update flow's result apart from other
     * results.
     */
    private val requestCodeUpdate = 100


    override fun init() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        // 2. Initialize the AppUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // After the 2750 ms delay, navigation runs on the main looper, so starting activities
        // happens on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            navigateToNextActivity()

        }, 2750)
    }


    /**
     * Queries Play asynchronously. Every outcome either launches the immediate update or leaves
     * the splash through navigateToNextActivity.
     */
    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.d("TAG_UPDATE", "Update availability: ${appUpdateInfo.updateAvailability()}")

            // Check if an update is available and allowed
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // This branch runs only when an update is available and the IMMEDIATE type is
                // allowed. Any other combination falls to the else branch.
                Log.d("TAG_UPDATE", "Starting immediate update flow")
                // The outcome comes back to onActivityResult with requestCodeUpdate.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    requestCodeUpdate
                )
            } else {
                Log.d("TAG_UPDATE", "No update available, or update not allowed")
                navigateToNextActivity()
            }
        }.addOnFailureListener { exception ->
            Log.e("TAG_UPDATE", "Error checking for updates: ${exception.message}")
            // A failed query still navigates, so the splash is not left waiting.
            navigateToNextActivity()
        }
    }


    private fun navigateToNextActivity() {
        // ThanksActivity sets this flag to true. It reads false until then, which sends the user
        // to WelcomeActivity.
        val isLogin = HelperPreferences.get(this).getBoolean("app.is_login", false)
           if (isLogin) {
            val intent = Intent(this, DashboardActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            // finishAffinity removes the splash and any activities below it, so Back cannot return
            // here.
            finishAffinity()
        } else {
            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            finishAffinity()


        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A non-OK result checks again, which can restart the immediate flow or move on.
        if (requestCode == requestCodeUpdate) {
            if (resultCode == RESULT_OK) {
                // Update was successful
            } else {
                // Handle error or cancellation
                checkForAppUpdate()
            }
        }
    }
}
