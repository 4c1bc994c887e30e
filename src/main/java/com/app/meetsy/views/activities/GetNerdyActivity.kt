/*
 * Lets the user pick a school from a list of education terms and saves it to their profile. init
 * reads the "isFrom" extra, sets up the header and adapter, and asks CompleteProfileViewModel for
 * the terms. observeProperties then fills the list. In "Education" mode it also loads the profile
 * so the user's current school can be shown as selected. Taps in the adapter store the choice
 * through onSchoolClick, and Continue sends it with updateProfile. On success the screen either
 * returns to its caller in "Education" mode or moves on to YourStoryActivity.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityGetNerdyBinding
import com.app.meetsy.repository.models.terms.Education
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.adapters.EducationAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedHashMap

class GetNerdyActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityGetNerdyBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set from the "isFrom" extra. The value "Education" puts the screen in edit mode: an Update
     * button, the current school preselected, and a return on save. Any other value, including a
     * missing extra, means the onboarding flow.
     */
    private var isFrom: String = ""

    /**
     * Term name of the chosen school. It stays empty until onSchoolClick runs, and while empty
     * validationDetails blocks Continue.
     */
    private var mSelectedSchool: String = ""
    /**
     * Each terms delivery is appended here. The profile observer marks items selected in this list
     * and then pushes it back to the adapter.
     */
    private var mEducationList: MutableList<Education> = mutableListOf()
    private val mEducationAdapter: EducationAdapter by lazy {
        EducationAdapter(this)
    }

    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun getContentId(): Int {
        return R.layout.activity_get_nerdy
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityGetNerdyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The null-or-empty check leaves isFrom as "" when the extra is absent.
        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }

        binding!!.header.tvTitle.text = getString(R.string.lets_get)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        if (isFrom == "Education") {
            binding!!.btnContinue.text = getString(R.string.update)
        }

        mCompleteProfileViewModel.getTermsList()

        // Shows the progress row and paints all nine dividers with the progress drawable.
        binding!!.header.llProgress.visibility = View.VISIBLE
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider5.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider6.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider7.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider8.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider9.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        binding!!.rvEducation.adapter = mEducationAdapter

        binding!!.btnContinue.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {

        mCompleteProfileViewModel.onGetTermsListSuccess().observe(this) { response ->
            if (!response.data.education.isNullOrEmpty()) {
                mEducationList.addAll(response.data.education)
                mEducationAdapter.updateData(response.data.education)

                // The profile is fetched only after the terms arrive, so the selection loop in the
                // profile observer has items to match against.
                if (isFrom == "Education") {
                    mLoginRegisterViewModel.getProfile()
                }
            }
        }

        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) { response ->
            logFirebaseEvent("education_page", "Successfully Added")
            if (response != null) {
                if (isFrom == "Education") {
                    onBackPressed()
                } else {
                    startActivity(Intent(this, YourStoryActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        }

        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) { response ->
            if (response != null) {

                for (education in mEducationList) {
                    // An item is marked when its term_name equals the profile's user_school
                    // exactly. If nothing matches, every item stays unselected.
                    if (education.term_name == response.data!!.user_school) {
                        education.setSelected(true)
                    }
                }

                mEducationAdapter.updateData(mEducationList)
            }
        }

        // Both view models toggle the same loader view, so whichever one emitted last decides
        // whether it is visible.
        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            binding!!.pbSchool.root.isVisible = it
        }

        mLoginRegisterViewModel.isShowLoader_2().observe(this) {
            binding!!.pbSchool.root.isVisible = it
        }

        mCompleteProfileViewModel.onGetMessage().observe(this) { message ->
            if (message != null) {
                Snackbar.make(binding!!.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun logFirebaseEvent(eventName: String, action: String) {
        val params = Bundle()
        params.putString("action", action)
        firebaseAnalytics.logEvent(eventName, params)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                if (validationDetails()) {
                    val field = LinkedHashMap<String, String>()
                    // The school is sent together with user_steps in a single field map.
                    field["user_steps"] = "11"
                    field["user_school"] = mSelectedSchool
                    mCompleteProfileViewModel.updateProfile(field)
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Records the tapped school's term name, and a later tap replaces the earlier one.
     */
    fun onSchoolClick(termName: String) {
        mSelectedSchool = termName
    }

    private fun validationDetails(): Boolean {
        var isValid = true

        if (mSelectedSchool.isEmpty()) {
            isValid = false
            // Shows the empty_education message through showSuccessToast, and the false result
            // keeps onClick from sending the update.
            showSuccessToast(getString(R.string.empty_education))
        }

        return isValid
    }
}
