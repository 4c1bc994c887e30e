/*
 * Drives sign-in as a chain of ViewModel events: init requests a token, and the submit button
 * sends the email and password to login. Each success observer stores its result in
 * HelperPreferences, and the login observer also starts the profile request, so the order is
 * token, then login, then profile. The profile result marks the user as logged in and hands off to
 * DashboardActivity. Error text arrives through onGetMessage.
 */
package com.app.meetsy.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseAppCompactActivity
import com.app.meetsy.base.BaseFragment
import com.app.meetsy.base.doFragmentTransaction
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.SignUpViewModel
import com.app.meetsy.views.activities.DashboardActivity

class LoginFragment : BaseFragment(), View.OnClickListener {


    /**
     * Created on first use and scoped to this fragment, so init, onClick and the observers all
     * share one instance.
     */
    private val mSignUpViewModel: SignUpViewModel by lazy {
        ViewModelProvider(this@LoginFragment).get(SignUpViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getVisibility(): Boolean {
       return false
    }

    override fun init(savedInstanceState: Bundle?) {

        requireView().findViewById<AppCompatButton>(R.id.btn_login_submit).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.login_tv_signup).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.login_tv_forgotPass).setOnClickListener(this)

        // Requested on every init. The result arrives in the onGetTokenSucces observer, which
        // saves it as the session id.
        mSignUpViewModel.getToken()

    }

    override fun getViewModel(): BaseViewModel {
        return mSignUpViewModel
    }

    override fun observeProperties() {

        mSignUpViewModel.onGetTokenSucces().observe(this@LoginFragment, {

            HelperPreferences.get(activityContext).save_Session_id(it)

        })

        mSignUpViewModel.onGetLoginSuccess().observe(this@LoginFragment, {

            HelperPreferences.get(activityContext).save_access_token(it)
            // The profile request is issued only here, after the access token has been saved.
            mSignUpViewModel.getPRofile()

        })

        mSignUpViewModel.onGetProfileSucccess().observe(this@LoginFragment, {

            // A null profile is ignored, which leaves the user on this screen with no login flag
            // set.
            it?.let {

                HelperPreferences.get(activityContext)
                    .saveUserId(it.group_id)

                HelperPreferences.get(activityContext)
                    .saveBoolean("app.is_login" , true)

                // Finishing the hosting activity after starting the dashboard means Back from the
                // dashboard does not return to the login screen.
                startActivity(Intent(activityContext, DashboardActivity::class.java))

                activity?.finish()
            }


        })

        mSignUpViewModel.onGetMessage().observe(this@LoginFragment, {

            showMessage(R.layout.activity_login, it)
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login_submit -> {

                // Only the email is trimmed. The password is sent exactly as typed.
                mSignUpViewModel.login(requireView().findViewById<EditText>(R.id.et_login_email).text.toString().trim(), requireView().findViewById<EditText>(R.id.er_login_password).text.toString())

            }

            // Replaces the fragment in flMainFragment with sign-up and adds the step to the back
            // stack, so Back returns here. The cast requires the context to be a
            // BaseAppCompactActivity.
            R.id.login_tv_signup -> {

                (context as BaseAppCompactActivity).doFragmentTransaction(containerViewId = R.id.flMainFragment,
                        fragment = SignUpFragment(),
                        isAddFragment = false,
                        addToBackStack = true)

            }
            R.id.login_tv_forgotPass -> {


            }


        }

    }
}
