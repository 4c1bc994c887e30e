/*
 * Runs the email code-verification screen: it reads the email and password from the launching
 * intent, sends the entered code to the view model, and reacts to the view model's LiveData
 * results. A successful verification saves the tokens, then requests the profile. When the profile
 * arrives, the screen records the analytics identity, registers the messaging token and opens
 * profile completion. The loader, message and error streams drive the progress view and toasts.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityVerifyBinding
import com.app.meetsy.utils.ApplicationGlobal
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

class VerifyActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityVerifyBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var email: String = ""
    private var password: String = ""
    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes.
     */
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun getContentId(): Int {
        return R.layout.activity_verify
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * The binding is created here, so every later binding!! access assumes init has already run.
     */
    override fun init() {
        binding = ActivityVerifyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val str = intent.getStringExtra("email")
        // If there is no email extra, email and password stay empty strings, so the subtitle shows
        // no address and verify or resend sends an empty email.
        if (!str.isNullOrEmpty()) {
            email = intent.getStringExtra("email") ?: ""
            password = intent.getStringExtra("password") ?: ""
        }

        binding!!.otpBox.requestFocusOTP()

        // Inserts the email into the placeholder of the verification message.
        binding!!.tvSubTitle.text =
            String.format(getString(R.string.we_have_sent_verification), email)

        binding!!.header.llProgress.visibility = View.INVISIBLE
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding!!.tvResend.setOnClickListener(this)
        binding!!.btnProceed.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // First step of the chain: the tokens are stored in memory and in preferences before
        // getProfile is called, so they are in place before the profile is requested.
        mLoginRegisterViewModel.onVerifyOtpSuccess().observe(this) {
            it?.let {
                ApplicationGlobal.accessToken = it.data.access_token
                ApplicationGlobal.refreshToken = it.data.refresh_token
                HelperPreferences.get(this).save_access_token(it.data.access_token)
                HelperPreferences.get(this).save_refresh_token(it.data.refresh_token)
                mLoginRegisterViewModel.getProfile()
            }
        }
        // Second step, reached after the getProfile call above; data!! throws if the profile
        // payload is null.
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this){ res->
            res?.let {
                val bundle = Bundle()
                bundle.putString("user_id", it.data!!.user_id)
                bundle.putBoolean("verified", true)
                firebaseAnalytics.setUserId(res.data!!.user_id)
                firebaseAnalytics.setUserProperty("userId", res.data!!.user_id)
                firebaseAnalytics.logEvent("verify_otp_success", bundle)
                // The messaging token arrives asynchronously, so the device-token update can run
                // after the next screen has already started.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    mLoginRegisterViewModel.updateDeviceToken(token)
                }
                HelperPreferences.get(this).saveUserId(res.data!!.user_id)
                // This activity is not finished, so pressing back from profile completion returns
                // here.
                startActivity(Intent(this, CompleteProfileActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
        mLoginRegisterViewModel.onResendOtpSuccess().observe(this) { it ->
            it?.let {
                showSuccessToast(getString(R.string.otp_resend_successfully))
            }
        }
        // The boolean maps directly to the loader: true shows it, false removes it from layout.
        mLoginRegisterViewModel.isShowLoader_2().observe(this) {
            binding!!.pbVerify.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        mLoginRegisterViewModel.onGetMessage().observe(this) {
            it?.let {
                showErrorToast(it)
            }
        }
        mLoginRegisterViewModel.getErrorHandler_2().observe(this) {
            it?.let {
                Toast.makeText(this, it.errorResource, Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnProceed -> {
                hideKeyboard(view)
                // Sends the intent's email together with the entered code converted to text; the
                // result comes back through the observers above.
                mLoginRegisterViewModel.verifyOtp(email, binding!!.otpBox.getOTP().toString())
            }

            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.tvResend -> {
                // Reuses the same email; a success shows the toast set up in observeProperties.
                mLoginRegisterViewModel.resendOtp(email)
            }
        }
    }
}
