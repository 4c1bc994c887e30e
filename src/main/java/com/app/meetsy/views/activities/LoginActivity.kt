/*
 * Runs the sign-in screen: email/password login and Google sign-in both go through
 * LoginRegisterViewModel, and its LiveData results are observed here. A successful login saves the
 * tokens and asks for the profile, and the profile result decides which onboarding screen opens
 * next or, once every checked field is filled, the dashboard. On each resume the terms list is
 * requested from CompleteProfileViewModel, and its android version string is compared with the
 * installed versionName to offer an update dialog. CredentialsManager prefills the email at start,
 * and credentials are written back only on the dashboard path of a login that was not marked as
 * Google. init creates the binding that every other member dereferences with !!, so it must run
 * before any click or observer callback.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityLogin2Binding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.dialgofragments.UpdateAppDialogFragment
import com.app.meetsy.views.utils.CredentialsManager
import com.app.meetsy.views.utils.ErrorUtils
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginActivity: BaseActivity(), View.OnClickListener {


    /**
     * Nullable view binding assigned in init; every other member reads it with !!, so touching
     * views before init throws.
     */
    private var binding: ActivityLogin2Binding? = null
    /**
     * Lazy, so ViewModelProvider is first asked for the ViewModel when observeProperties or
     * onClick uses it, scoped to this activity.
     */
    internal val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }
    /**
     * Used here only for the terms-list request and its result, which carries the current Android
     * version string.
     */
    private val mCompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }
    /**
     * Assigned only while a Google sign-in result is handled in onActivityResult.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Set in init; logFirebaseEvent depends on init having run first.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Version string from the latest terms response; it stays empty until that response arrives,
     * and while empty the update check is skipped.
     */
    private var currentAppVersion = ""

    companion object {
        /**
         * Links the result in onActivityResult to the sign-in intent started by doGooglePlusLogin.
         */
        private const val REQUEST_CODE_GOOGLE_PLUS_LOGIN = 34
    }
    /**
     * Layout id handed to BaseActivity; init also inflates the binding itself and sets its root as
     * the content view.
     */
    override fun getContentId(): Int {
        return R.layout.activity_login2
    }

    /**
     * Supplies no shared ViewModel; this screen works with its two lazily created ViewModels
     * directly.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Built on first use; requestIdToken with the web client id makes the sign-in result carry an
     * ID token, and requestEmail adds the email to the returned account.
     */
    internal val mGoogleSignInClient by lazy {
        var gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build()
        GoogleSignIn.getClient(this, gso)
    }
    /**
     * Marks that the current tokens came from Google login; the profile observer reads it to skip
     * saving a typed password, which a Google login does not have.
     */
    private var isGoogleLogin = false

    /**
     * Inflates the binding, prefills the saved email and routes the five clickable views to
     * onClick.
     */
    override fun init() {
        binding = ActivityLogin2Binding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val credentialsManager = CredentialsManager(this)
        // Destructured pair from getCredentials; the email is prefilled only when both parts are
        // non-null, and the saved password is never put into its field here.
        val (savedEmail, savedPassword) = credentialsManager.getCredentials()

        // Pre-fill the email if credentials are saved
        if (savedEmail != null && savedPassword != null) {
            binding!!.etEmail.setText(savedEmail)
        }

        // Has to be set before any observer calls logFirebaseEvent.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // All five views share this activity as listener; onClick tells them apart by view id.
        binding!!.tvForgotPassword.setOnClickListener(this)
        binding!!.tvRegister.setOnClickListener(this)
        binding!!.btnLogin.setOnClickListener(this)
        binding!!.ivVisible.setOnClickListener(this)
        binding!!.llGoogleLogin.setOnClickListener(this)

    }

    /**
     * Asks for the terms list on every resume, so the update check runs again each time the screen
     * returns to the front.
     */
    override fun onResume() {
        super.onResume()

        mCompleteProfileViewModel.getTermsList()
    }


    /**
     * Registers every observer with this activity as lifecycle owner. A login result leads to
     * getProfile, and the profile result picks the next screen; loader, message and error
     * observers report state alongside.
     */
    override fun observeProperties() {
        mLoginRegisterViewModel.onLoginSuccess().observe(this) {
            if (it != null) {
                // is_verified is compared as a string; for "0" the trimmed email and password go
                // to VerifyActivity as extras, and no tokens are saved and no profile is
                // requested.
                if (it.data.is_verified == "0") {
                    startActivity(
                        Intent(this, VerifyActivity::class.java)
                            .putExtra(
                                "email",
                                binding!!.etEmail.text.toString().trim()
                            )
                            .putExtra(
                                "password",
                                binding!!.etPassword.text.toString().trim()
                            )
                    )
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                } else {
                    // Resets the flag so an earlier Google attempt does not stop credentials being
                    // saved for this email login.
                    isGoogleLogin = false
                    // Tokens are stored before the profile request is issued; that request's
                    // result comes back through onGetProfileSuccess.
                    HelperPreferences.get(this).save_access_token(it.data.access_token)
                    HelperPreferences.get(this).save_refresh_token(it.data.refresh_token)
                    logFirebaseEvent("login_page","Login Success")
                    mLoginRegisterViewModel.getProfile()
                }
            }
        }

        mLoginRegisterViewModel.onGoogleLoginSuccess().observe(this) {
            if (it != null) {
                // Set before getProfile so the profile observer sees it when it decides whether to
                // store credentials.
                isGoogleLogin = true
                HelperPreferences.get(this).save_access_token(it.data.access_token)
                HelperPreferences.get(this).save_refresh_token(it.data.refresh_token)
                logFirebaseEvent("login_page","Google Login Success")
                mLoginRegisterViewModel.getProfile()
            }
        }

        mCompleteProfileViewModel.onGetTermsListSuccess().observe(this) {response ->
            if (response != null) {
                currentAppVersion = response.data.android

                if (currentAppVersion.isNotEmpty()) {
                    // Shows the update dialog with an empty tag when the server version is judged
                    // newer than getAppVersion(), which may be "Unknown" if the package lookup
                    // failed; it can appear again on a later resume.
                    if (GeneralFunctions.isNewerVersion(currentAppVersion, getAppVersion())) {
                        UpdateAppDialogFragment().show(supportFragmentManager, "")
                    }
                }

            }
        }

        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            // Profile fields are cached for every outcome, then the nested checks open the first
            // incomplete step in fixed order: image, name, looking-for, interest, occupation, best
            // pics, lifestyle, children, love life, school, story, verification video, payment,
            // location; only a fully filled profile reaches the dashboard.
            if (it.data != null) {
                HelperPreferences.get(this).saveUserId(it.data.user_id)
                HelperPreferences.get(this).saveUserName(it.data.user_name)
                HelperPreferences.get(this).saveUserPic(it.data.profileImage.image)
                HelperPreferences.get(this).saveUserPhone(it.data.user_number)
                HelperPreferences.get(this).saveUserEmail(it.data.user_email)
                HelperPreferences.get(this).saveInterest(it.data.user_looking_for)
                HelperPreferences.get(this).saveUserGender(it.data.user_gender)
                // For every onboarding destination this activity stays on the back stack; only the
                // dashboard path calls finishAffinity.
                if (it.data.profileImage.image.isNullOrEmpty()) {
                    startActivity(Intent(this, CompleteProfileActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                } else {
                    if (it.data.user_name.isEmpty()) {
                        startActivity(Intent(this, CompleteProfileActivity::class.java))
                        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                    } else {
                        if (it.data.user_looking_for.isEmpty()) {
                            startActivity(Intent(this, IdealMatchActivity::class.java))
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                        } else {
                            if (it.data.interest.isEmpty()) {
                                startActivity(Intent(this, IntoActivity::class.java))
                                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                            } else {
                                if (it.data.user_occupation.isEmpty()) {
                                    startActivity(Intent(this, OccupationActivity::class.java))
                                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                } else {
                                    // bestPics must be non-null here; an empty list opens
                                    // UnleaseVibesActivity with no extra.
                                    if (it.data.bestPics!!.isEmpty()) {
                                        startActivity(Intent(this, UnleaseVibesActivity::class.java))
                                        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                    } else {
                                        // With one to three pictures the same screen opens with
                                        // isFrom set to "Incomplete"; for example 3 pictures go
                                        // there, while 4 or more move on to the lifestyle check.
                                        if (it.data.bestPics.size < 4) {
                                            startActivity(
                                                Intent(this, UnleaseVibesActivity::class.java)
                                                    .putExtra("isFrom", "Incomplete")
                                            )
                                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                        } else {
                                            // An empty value in either preference sends the user
                                            // to the lifestyle screen.
                                            if (it.data.user_alcoholic_preference.isEmpty() ||
                                                it.data.user_smoking_preference.isEmpty()
                                            ) {
                                                startActivity(Intent(this, LifeStyleChoiceActivity::class.java))
                                                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                            } else {
                                                if (it.data.user_children.isEmpty()) {
                                                    startActivity(Intent(this, ChildrenActivity::class.java))
                                                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                } else {
                                                    if (it.data.user_love_life.isEmpty()) {
                                                        startActivity(Intent(this, LoveLifeActivity::class.java))
                                                        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                    } else {
                                                        if (it.data.user_school.isEmpty()) {
                                                            startActivity(Intent(this, GetNerdyActivity::class.java))
                                                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                        } else {
                                                            if (it.data.user_story.isEmpty()) {
                                                                startActivity(Intent(this, YourStoryActivity::class.java))
                                                                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                            } else {
                                                                if (it.data.user_verification_video.isEmpty()) {
                                                                    startActivity(Intent(this, MadeOfActivity::class.java))
                                                                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                                } else {
                                                                    // The payment screen opens when user_is_paid is ""
                                                                    // or "0" and no latitude is stored; for example paid
                                                                    // "1" with an empty latitude skips payment and goes
                                                                    // to EnableLocationActivity below.
                                                                    if (it.data.user_verification_video.isNotEmpty() && (it.data.user_is_paid == "" || it.data.user_is_paid == "0") &&
                                                                        it.data.user_lat.isEmpty()) {
                                                                        startActivity(Intent(this, VerificationPaymentActivity::class.java))
                                                                        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                                    } else {
                                                                        // Reached with an empty latitude only when the
                                                                        // payment test failed, meaning user_is_paid is set
                                                                        // to something other than "0".
                                                                        if (it.data.user_lat.isEmpty()) {
                                                                            startActivity(Intent(this, EnableLocationActivity::class.java))
                                                                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                                        } else {
                                                                            // Writes the same profile values to preferences
                                                                            // again just before leaving for the dashboard.
                                                                            HelperPreferences.get(this)
                                                                                .saveUserId(it.data.user_id)
                                                                            HelperPreferences.get(this)
                                                                                .saveUserName(it.data.user_name)
                                                                            HelperPreferences.get(this)
                                                                                .saveUserPic(it.data.profileImage.image)
                                                                            HelperPreferences.get(this)
                                                                                .saveUserPhone(it.data.user_number)
                                                                            HelperPreferences.get(this)
                                                                                .saveUserEmail(it.data.user_email)
                                                                            HelperPreferences.get(this)
                                                                                .saveInterest(it.data.user_looking_for)
                                                                            HelperPreferences.get(this)
                                                                                .saveUserGender(it.data.user_gender)

                                                                            // Only logins not marked as Google store
                                                                            // credentials; the email comes from the profile and
                                                                            // the password is read again, trimmed, from the
                                                                            // field as it is now.
                                                                            if (!isGoogleLogin) {
                                                                                val credentialsManager = CredentialsManager(this)

                                                                                credentialsManager.saveCredentials(it.data.user_email, binding!!.etPassword.text.toString().trim())
                                                                            }

                                                                            // The login flag is set only on this path, right
                                                                            // before the dashboard opens.
                                                                            HelperPreferences.get(this)
                                                                                .saveBoolean(
                                                                                    "app.is_login",
                                                                                    true
                                                                                )
                                                                            startActivity(
                                                                                Intent(
                                                                                    this,
                                                                                    DashboardActivity::class.java
                                                                                )
                                                                            )
                                                                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                                                                            // Finishes this activity and those below it in the
                                                                            // task, so Back does not return to the login screen.
                                                                            finishAffinity()
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

            }
        }

        // Shows or hides the progress overlay according to the view model's loading state.
        mLoginRegisterViewModel.isShowLoader_2().observe(this) {
            binding!!.pbLogin.root.isVisible = it
        }

        // Each non-null message is shown in an error dialog with a generic title.
        mLoginRegisterViewModel.onGetMessage().observe(this) {
            if (it != null) {
                DialogUtils.showErrorDialog(
                    this,
                    getString(R.string.something_went_wrong),
                    it
                )
            }
        }

        // A non-null error from the handler is shown as a short toast built from its
        // errorResource.
        mLoginRegisterViewModel.getErrorHandler_2().observe(this) {

            if (it != null) {
                Toast.makeText(
                    this,
                    it.errorResource,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Logs an event named eventName with one string parameter "action"; for example ("login_page",
     * "Login Success") logs login_page with action Login Success.
     */
    private fun logFirebaseEvent(eventName:String, action: String) {

        var bundle: Bundle = Bundle()
        bundle.putString("action",action)

        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Dispatches by view id; a null view or an id with no branch does nothing.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.tvForgotPassword -> {
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }

            R.id.tvRegister -> {

                startActivity(Intent(this, SignInActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)

            }

            R.id.btnLogin -> {

                // Both fields are trimmed and the email is checked first, so only one field is
                // flagged per click.
                val username = binding!!.etEmail.text.toString().trim()
                val password = binding!!.etPassword.text.toString().trim()

                if (username.isEmpty()) {
                    ErrorUtils.triggerEditTextError(binding!!.etEmail, this)
                } else if (password.isEmpty()) {
                    ErrorUtils.triggerEditTextError(binding!!.etPassword, this)
                } else {
                    // The keyboard is hidden before the request starts, so it does not cover the
                    // loader or the result.
                    hideKeyboard(view)
                    mLoginRegisterViewModel.login(username, password)
                }
            }

            R.id.ivVisible -> {
                showHidePassword(binding!!.etPassword, binding!!.ivVisible)
            }

            R.id.ivLogo -> {

                startActivity(Intent(this, MadeOfActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)

            }

            R.id.llGoogleLogin -> {

                doGooglePlusLogin()
            }
        }

    }

    /**
     * Checks the current transformation: a masked field is cleared to plain text and shows the
     * open-lock icon, otherwise masking is put back with the password icon.
     */
    private fun showHidePassword(editText: EditText, imageView: ImageView) {
        if (editText.transformationMethod is PasswordTransformationMethod) {
            editText.transformationMethod = null
            imageView.setImageResource(R.drawable.ic_lock_open)
        } else {
            editText.transformationMethod = PasswordTransformationMethod()
            imageView.setImageResource(R.drawable.ic_password)
        }
        // Moves the cursor to the end of the text after the change.
        editText.setSelection(editText.length())
    }

    /**
     * Returns the installed package's versionName, or "Unknown" when the lookup throws or
     * versionName is null; the result is compared with the server version in the terms observer.
     */
    private fun getAppVersion(): String {

        val packageManager = packageManager
        var packageInfo: PackageInfo? = null

        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {

        }

        return packageInfo?.versionName ?: "Unknown"
    }

    /**
     * The loader is shown before the sign-in intent starts; every path through onActivityResult
     * hides it again.
     */
    private fun doGooglePlusLogin() {
        binding!!.pbLogin.root.isVisible = true

        val singInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(singInIntent, REQUEST_CODE_GOOGLE_PLUS_LOGIN)
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result that is not OK, such as a cancelled sign-in, only hides the loader.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_GOOGLE_PLUS_LOGIN -> {

                    try {
                        var accessToken = ""
                        auth = FirebaseAuth.getInstance()
                        // getResult throws ApiException when sign-in failed, and the inner catch
                        // below handles it.
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            val account = task.getResult(ApiException::class.java)!!

                            // GoogleAuthUtil.getToken blocks and must not run on the main thread,
                            // so it runs on the AsyncTask executor; the scope string asks for
                            // email and profile access.
                            AsyncTask.execute {
                                try {

                                    val token = GoogleAuthUtil.getToken(
                                        this,
                                        account.account!!,
                                        "oauth2:${Scopes.EMAIL} ${Scopes.PROFILE}",
                                        Bundle()
                                    )
                                    accessToken = token

                                    // Launched in GlobalScope with the signed-in account and this
                                    // activity, so the request is not tied to this activity's
                                    // lifecycle.
                                    GlobalScope.launch {
                                        googleLoginRequest(account, this@LoginActivity)
                                    }


                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } catch (e: GoogleAuthException) {
                                    e.printStackTrace()
                                }


                            }

                        }
                        catch (e: ApiException) {
                            e.printStackTrace()
                        }

                        Handler(Looper.getMainLooper()).postDelayed({

                        }, 4000)

                    }
                    catch (e: ApiException) {
                        e.printStackTrace()
                    }

                    finally {
                        // Runs as soon as the background work has been started, so the loader is
                        // hidden before the token fetch and the request finish.
                        binding!!.pbLogin.root.isVisible = false
                    }


                }

                else -> {
                    binding!!.pbLogin.root.isVisible = false
                }

            }


        } else {
            binding!!.pbLogin.root.isVisible = false
        }
    }

}
