/*
 * Collects an email address, asks PasswordViewModel to start password recovery for it, and opens
 * ResetPasswordActivity once the view model reports success. init builds the view binding and
 * routes the submit and back buttons to onClick. observeProperties subscribes to the view model's
 * success, loader, message and error streams. The email is read from the field again when success
 * arrives, so the reset screen receives whatever the field holds at that moment.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityForgotPasswordBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.PasswordViewModel
import com.app.meetsy.views.utils.ErrorUtils

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * Resolved lazily through ViewModelProvider, so the instance is scoped to this activity and
     * survives configuration changes.
     */
    private val mPasswordViewModel: PasswordViewModel by lazy {
        ViewModelProvider(this)[PasswordViewModel::class.java]
    }

    override fun getContentId(): Int = R.layout.activity_forgot_password

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            header.tvTitle.text = ""
            header.llProgress.visibility = View.INVISIBLE

            btnSubmit.setOnClickListener(this@ForgotPasswordActivity)
            header.ivBack.setOnClickListener(this@ForgotPasswordActivity)
        }
    }

    override fun observeProperties() {
        // Only a non-null emission navigates; the email extra is re-read and trimmed from the
        // field at callback time, not taken from the request.
        mPasswordViewModel.onForgotPasswordSuccess().observe(this) {
            if (it != null) {
                startActivity(
                    Intent(
                        this,
                        ResetPasswordActivity::class.java
                    ).putExtra("email", binding.etEmail.text.toString().trim())
                )
                // Slides the reset screen in while the current one stays still, instead of the
                // default transition.
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }

        // Shows or hides the progress overlay straight from the loader flag.
        mPasswordViewModel.isShowLoader_2().observe(this) {
            binding.pbForgot.root.isVisible = it
        }

        // Show the returned message
        mPasswordViewModel.onGetMessage().observe(this) {
            if (it != null) {
                showErrorToast(it)
            }
        }

        // Display error in a toast
        mPasswordViewModel.getErrorHandler_2().observe(this) {
            if (it != null) {
                Toast.makeText(this, it.errorResource, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                val email = binding.etEmail.text.toString().trim()
                if (email.isEmpty()) {
                    ErrorUtils.triggerEditTextError(binding.etEmail, this)
                } else {
                    mPasswordViewModel.forgotPassword(email)
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }
}
