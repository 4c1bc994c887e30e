/*
 * Thanks screen whose "Let's Go" button marks the user as logged in, logs an analytics event, and
 * shows a dialog that cannot be dismissed any other way. The dialog's Continue button closes it
 * and opens CongratulationActivity.
 */
package com.app.meetsy.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityThanksBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class ThanksActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityThanksBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun getContentId(): Int {
        return R.layout.activity_thanks
    }

    override fun getViewModel(): BaseViewModel?=null

    override fun observeProperties() {

    }

    override fun init() {
        binding = ActivityThanksBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // In init, only btnGo is registered with this listener.
        binding!!.btnGo.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when {
            view?.id ==R.id.btnGo->{
                // The flag is saved before the dialog opens. SplashActivity therefore routes to
                // DashboardActivity on the next launch, even if Continue is never pressed.
                HelperPreferences.get(this).saveBoolean("app.is_login",true)
                logFirebaseEvent("thanks_page", "Let's Go")
                showProfileReviewDialog()
            }

            view?.id == R.id.ivBack -> {
                onBackPressed()
            }
        }

    }

    private fun showProfileReviewDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps are ignored, so only btnContinue closes the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_profile_under_review_dialog)
        // A transparent window background lets the layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)
        btnContinue.setOnClickListener {
            dialog.dismiss()
            // This activity is not finished here and stays on the back stack.
            startActivity(Intent(this, CongratulationActivity::class.java))
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        dialog.show()
    }
    /**
     * Sends eventName with a single "click_event" parameter carrying the action text.
     */
    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("click_event", action) // Custom event parameter
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
