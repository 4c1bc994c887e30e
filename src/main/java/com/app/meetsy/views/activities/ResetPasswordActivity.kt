/*
 * Lets the user set a new password using a one-time code from an OTP box and two password fields,
 * with the email taken from the launching intent. Submit hands all four values to
 * PasswordViewModel.resetPassword, and results come back through LiveData registered in
 * observeProperties. On success the user is sent to LoginActivity and the activities beneath this
 * one in the task are finished. The loader, message and error streams drive a progress view and
 * toasts.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityResetPasswordBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.PasswordViewModel

class ResetPasswordActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityResetPasswordBinding? = null
    /**
     * Stays empty unless the launching intent carried a non-empty "email" extra, and is then sent
     * as-is on submit.
     */
    private var email: String = ""

    private val mPasswordViewModel: PasswordViewModel by lazy {
        ViewModelProvider(this).get(PasswordViewModel::class.java)
    }

    override fun getContentId(): Int = R.layout.activity_reset_password

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val email = intent.getStringExtra("email")

        if (!email.isNullOrEmpty()) {
            // Reads the extra a second time; orEmpty only satisfies the type, since the check
            // above already rules out null and empty.
            this.email = intent.getStringExtra("email").orEmpty()
        }

        // initialising header
        binding!!.header.tvTitle.text = getString(R.string.reset_password)
        // INVISIBLE rather than GONE, so the progress strip keeps its space in the header layout.
        binding!!.header.llProgress.visibility = View.INVISIBLE

        // reset password
        binding!!.btnSubmit.setOnClickListener(this)
        binding!!.ivVisible.setOnClickListener(this)
        binding!!.ivVisible2.setOnClickListener(this)

        // back
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // On password reset success
        mPasswordViewModel.onResetPasswordSuccess().observe(this, Observer {
            // Null emissions are skipped, so only a non-null success value triggers the toast and
            // navigation.
            it?.let { _ ->
                showSuccessToast(getString(R.string.password_reset_successfully))

                startActivity(Intent(this, LoginActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                // Finishes this activity and those below it in the task that share its affinity,
                // so pressing back from login does not return into the reset flow.
                finishAffinity()
            }
        })

        // Loader
        mPasswordViewModel.isShowLoader_2().observe(this, Observer {
            binding!!.pbReset.root.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // Message
        mPasswordViewModel.onGetMessage().observe(this, Observer {
            it?.let {
                showErrorToast(it)
            }
        })

        // Error
        mPasswordViewModel.getErrorHandler_2().observe(this, Observer {
            it?.let {
                Toast.makeText(this, it.getErrorResource(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                val email = email
                val code = binding!!.otpBox.getOTP().toString()
                // Both passwords are trimmed, so leading and trailing spaces are dropped before
                // the view model receives them; " abc " is sent as "abc".
                val password = binding!!.etPassword.text.toString().trim()
                val confirmPassword = binding!!.etConfirmPassword.text.toString().trim()

                mPasswordViewModel.resetPassword(email, code, password, confirmPassword)
            }

            R.id.ivBack -> onBackPressed()

            R.id.ivVisible -> showHidePassword(binding!!.etPassword, binding!!.ivVisible)

            R.id.ivVisible2 -> showHidePassword(binding!!.etConfirmPassword, binding!!.ivVisible2)
        }
    }

    /**
     * Toggles masking. If a PasswordTransformationMethod is set, it is removed to show plain text
     * and the open-lock icon is shown. Otherwise masking is restored with the password icon.
     * Changing the transformation can move the cursor, so the selection is put back at the end of
     * the text.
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
}
