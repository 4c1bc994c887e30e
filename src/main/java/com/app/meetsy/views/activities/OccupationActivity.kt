/*
 * Collects the user's occupation as a step of profile completion and saves it. When the "isFrom"
 * extra equals "Occupation", the screen runs in edit mode: the button reads update and the saved
 * profile is fetched to prefill the field. Continue validates the text, then sends user_steps and
 * user_occupation through updateProfile. On success an analytics event is logged, and the screen
 * either goes back in edit mode or moves on to UnleaseVibesActivity. Both view models report
 * loading state to the same progress view.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityOccupationBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class OccupationActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityOccupationBinding? = null
    override fun getViewModel(): BaseViewModel? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Stays an empty string unless the intent supplies a non-empty value. Only the exact value
     * "Occupation" changes behaviour.
     */
    private var isFrom: String = ""

    private val mCompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }
    private val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun getContentId(): Int {
        return R.layout.activity_occupation
    }

    override fun init() {
        binding = ActivityOccupationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The extra is read only when it is non-empty, so a missing extra leaves isFrom as "" and
        // the screen in its normal flow.
        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }
        binding!!.header.tvTitle.text = getString(R.string.occupation)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (isFrom == "Occupation") {
            binding!!.btnContinue.text = getString(R.string.update)
            // Fetches the stored profile so the observer of onGetProfileSuccess can prefill the
            // job field before the user edits it.
            mLoginRegisterViewModel.getProfile()
        }
        // Shows the header's step progress bar with both dividers drawn in the filled progress
        // style.
        binding!!.header.llProgress.visibility = View.VISIBLE
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.clMain.setOnClickListener(this)
        binding!!.btnContinue.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)

    }

    override fun observeProperties() {
        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) {
            // Null emissions are ignored, so neither the event nor the navigation happens without
            // a result.
            if (it != null) {
                logFirebaseEvent("occupation_page", "Successfully Added")
                if (isFrom == "Occupation") {
                    onBackPressed()
                } else {
                    startActivity(Intent(this, UnleaseVibesActivity::class.java))
                    overridePendingTransition(
                        R.anim.slide_left,
                        R.anim.slide_nothing
                    ) // Set transition animation
                }
            }
        }

        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it != null) {
                // Overwrites whatever the user has typed with the stored occupation once the
                // profile arrives.
                binding!!.etJob.setText(it.data!!.user_occupation)
            }
        }

        // Both loaders drive the same view. Whichever emits last decides visibility, so one
        // request finishing can hide the spinner while the other is still running.
        mLoginRegisterViewModel.isShowLoader_2().observe(this) {
            binding!!.pbOccupation.root.isVisible = it
        }

        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            binding!!.pbOccupation.root.isVisible = it
        }

        mCompleteProfileViewModel.onGetMessage().observe(this) {
            if (it != null) {
                Snackbar.make(binding!!.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends the event with a single "action" string parameter. firebaseAnalytics must already be
     * set in init before this runs.
     */
    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                if (validationDetails()) {
                    val map = mutableMapOf<String, String>()
                    map["user_steps"] = "4"// 4 for occupation
                    // The value is trimmed before sending, matching the trimmed check in
                    // validationDetails.
                    map["user_occupation"] = binding!!.etJob.text.toString().trim()
                    mCompleteProfileViewModel.updateProfile(map)
                }
            }
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.clMain -> {
                // Tapping the background hides the soft keyboard.
                hideKeyboard(view)
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its message. For example, "   " trims to
     * empty and shows empty_occupation, "@#!" shows the special-characters message, and "Dev-Ops"
     * passes. It returns true only when both checks pass.
     */
    private fun validationDetails(): Boolean {
        if (binding!!.etJob.text.toString().trim().isEmpty()) {
            showSuccessToast(getString(R.string.empty_occupation))
        } else if (containsOnlySpecialCharacters(binding!!.etJob)) {
            showSuccessToast("You can't add special characters only")
        } else {
            return true
        }
        return false
    }

    private fun containsOnlySpecialCharacters(editText: EditText): Boolean {
        val input = editText.text.toString()
        // Define a regex pattern to match only special characters
        val regex = "^[^a-zA-Z0-9\\s]+$"
        // matches must cover the whole string. So "@#!" matches because every character is neither
        // a letter, a digit nor whitespace, but "C++ dev" does not match.
        return input.matches(regex.toRegex())
    }

}
