/*
 * Sign-up screen that gives BaseFragment its layout, view model, setup and observers, and sends
 * the entered email and password to SignUpViewModel. It pops itself off the back stack after a
 * successful sign-up or when the sign-in text is tapped.
 */
package com.app.meetsy.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseFragment
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.SignUpViewModel

class SignUpFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment, so the view model lives as long as this screen does.
     */
    private val mSignUpViewModel: SignUpViewModel by lazy {
        ViewModelProvider(this@SignUpFragment).get(SignUpViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_up
    }

    override fun getVisibility(): Boolean {
        return false
    }

    override fun init(savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatButton>(R.id.btn_signup_submit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.signup_tv_signup).setOnClickListener(this)
    }

    override fun getViewModel(): BaseViewModel {
        return mSignUpViewModel
    }

    override fun observeProperties() {
        // Only a true value leaves the screen; false or null keeps the form open.
        mSignUpViewModel.onGetSignUpSuccess().observe(this@SignUpFragment, {
            if (it == true) {
                activity?.supportFragmentManager?.popBackStack()
            }
        })

        mSignUpViewModel.onGetMessage().observe(this@SignUpFragment, {
            // Each message from the view model goes to showMessage together with this screen's
            // layout id.
            showMessage(R.layout.activity_sign_up, it)
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_signup_submit -> {
                // The email is trimmed but the password is sent as typed, so leading or trailing
                // spaces stay part of it.
                mSignUpViewModel.onSignUp(
                    requireView().findViewById<EditText>(R.id.et_signup_email).text.toString().trim(),
                    requireView().findViewById<EditText>(R.id.er_signup_password).text.toString()
                )
            }

            R.id.signup_tv_signup -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
