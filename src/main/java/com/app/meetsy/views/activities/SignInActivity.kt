/*
 * Registers a new account from an email and password form. Sign up checks that both trimmed fields
 * are non-empty, flagging the first empty one through ErrorUtils, and then calls
 * LoginRegisterViewModel.onSignUp. The outcome arrives through LiveData registered in
 * observeProperties. On success the credentials are saved with CredentialsManager, a "sign_up"
 * analytics event is logged, and VerifyActivity opens with the email and password as extras. The
 * loader, message and error streams toggle a progress view and show toasts, and tapping the login
 * text goes back.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivitySignInBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.utils.CredentialsManager
import com.app.meetsy.views.utils.ErrorUtils
import com.google.firebase.analytics.FirebaseAnalytics

class SignInActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivitySignInBinding? = null
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this).get(LoginRegisterViewModel::class.java)
    }
    /**
     * Assigned in init; logFirebaseEvent reads it, so an event logged before init would throw an
     * uninitialized-property exception.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun getContentId(): Int = R.layout.activity_sign_in

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // back
        binding!!.tvLogin.setOnClickListener(this)

        // perform sign up
        binding!!.btnSignUp.setOnClickListener(this)
        binding!!.ivVisible.setOnClickListener(this)
    }

    override fun observeProperties() {
        // On register success
        mLoginRegisterViewModel.onRegistrationSuccess().observe(this, Observer { loginResponse ->
            loginResponse?.let {
                val credentialsManager = CredentialsManager(this)
                // The password is read from the field when the response arrives, not when the
                // request was sent. Edits made while the request runs therefore end up saved and
                // passed on, while the email comes from the server response.
                credentialsManager.saveCredentials(loginResponse.data.user_email, binding!!.etPassword.text.toString().trim())
                logFirebaseEvent("sign_up", "Registration Success")
                // This activity is not finished, so pressing back in VerifyActivity returns to the
                // filled-in sign-up form.
                startActivity(Intent(this, VerifyActivity::class.java).putExtra("email", loginResponse.data.user_email)
                    .putExtra("password", binding!!.etPassword.text.toString().trim())
                )
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        })

        // Loader
        mLoginRegisterViewModel.isShowLoader_2().observe(this, Observer {
            // Only true shows the progress view; null or false hides it with GONE.
            binding!!.pbRegister.root.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // Success Message
        mLoginRegisterViewModel.onGetMessage().observe(this, Observer {
            it?.let {
                // The keyboard is dropped first so it does not cover the toast.
                hideKeyboard(binding!!.root)
                showSuccessToast(it)
            }
        })

        // Error
        mLoginRegisterViewModel.getErrorHandler_2().observe(this, Observer {
            it?.let {
                Toast.makeText(this, it.getErrorResource(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSignUp -> {
                val email = binding!!.etEmail.text.toString().trim()
                val password = binding!!.etPassword.text.toString().trim()

                // Only one field is flagged per tap. With both empty, the email field shows the
                // error and the password is not checked until the email is filled.
                if (email.isEmpty()) {
                    ErrorUtils.triggerEditTextError(binding!!.etEmail, this);
                } else if (password.isEmpty()) {
                    ErrorUtils.triggerEditTextError(binding!!.etPassword, this);
                } else {
                    // Reads and trims the fields again instead of reusing email and password,
                    // which yields the same values that just passed the checks.
                    mLoginRegisterViewModel.onSignUp(binding!!.etEmail.text.toString().trim(), binding!!.etPassword.text.toString().trim())
                }
            }

            R.id.tvLogin -> onBackPressed()

            R.id.ivVisible -> showHidePassword(binding!!.etPassword, binding!!.ivVisible)
        }
    }

    /**
     * Same masking toggle as in the reset screen: it removes or restores
     * PasswordTransformationMethod, swaps the icon, and puts the cursor back at the end of the
     * text.
     */
    private fun showHidePassword(edPassword: EditText, ivView: ImageView) {
        val transformation = edPassword.transformationMethod
        if (transformation is PasswordTransformationMethod) {
            edPassword.transformationMethod = null
            ivView.setImageResource(R.drawable.ic_lock_open)
        } else {
            edPassword.transformationMethod = PasswordTransformationMethod()
            ivView.setImageResource(R.drawable.ic_password)
        }
        edPassword.setSelection(edPassword.length())
    }

    /**
     * Wraps the action text in a Bundle under the "action" key and logs it to Firebase Analytics
     * under eventName.
     */
    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
