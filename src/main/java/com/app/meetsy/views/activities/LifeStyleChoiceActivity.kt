/*
 * Shows the smoking and alcohol choices from the terms list and saves the chosen pair to the
 * profile as step 7. init requests the terms, and the terms observer fills both local lists and
 * adapters. When opened with isFrom "Smoking", that observer then requests the profile, whose
 * observer marks the user's current preferences as selected. The selected term names are set only
 * through onSmokeClick and onAlcoholClick. Continue validates both and calls updateProfile. On
 * success the activity returns in update mode and otherwise opens ChildrenActivity.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityLifeStyleChoiceBinding
import com.app.meetsy.repository.models.terms.Alcoholic
import com.app.meetsy.repository.models.terms.Smoking
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.adapters.AlcoholicAdapter
import com.app.meetsy.views.adapters.SmokingAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class LifeStyleChoiceActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityLifeStyleChoiceBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Stays "" unless the intent supplies it; "Smoking" turns on update mode: an Update label, the
     * profile preload and going back after saving.
     */
    private var isFrom = ""

    /**
     * Holds the term_name of the picked item; an empty value means nothing picked, which
     * validationDetails rejects.
     */
    private var mSelectedSmoke = ""
    private var mSelectedAlcohol = ""
    /**
     * Keeps the received terms so the profile observer can flag the user's saved preferences on
     * them.
     */
    private var mSmokingList: MutableList<Smoking> = ArrayList()

    private var mAlcoholList: MutableList<Alcoholic> = ArrayList()

    private val mSmokingAdapter by lazy { SmokingAdapter(this) }
    private val mAlcoholicAdapter by lazy { AlcoholicAdapter(this) }

    private val mCompleteProfileViewModel by lazy {
        ViewModelProvider(this).get(CompleteProfileViewModel::class.java)
    }

    private val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this).get(LoginRegisterViewModel::class.java)
    }

    override fun getContentId(): Int = R.layout.activity_life_style_choice

    /**
     * Returns no base view model; the two view models used here are created lazily above instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }


    override fun init() {
        binding = ActivityLifeStyleChoiceBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // A missing or empty extra leaves isFrom as "".
        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }
        binding!!.header.tvTitle.text = getString(R.string.lifestyle_choices)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (isFrom == "Smoking") {
            binding!!.btnContinue.text = getString(R.string.update)
        }

        // The reply is handled by the onGetTermsListSuccess observer, which fills both lists.
        mCompleteProfileViewModel.getTermsList()

        binding!!.rvSmoking.adapter = mSmokingAdapter
        binding!!.rvAlcoholic.adapter = mAlcoholicAdapter

        // All five dividers get the progress drawable.
        binding!!.header.llProgress.visibility = View.VISIBLE
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider5.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        binding!!.btnContinue.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        mCompleteProfileViewModel.onGetTermsListSuccess().observe(this) { response ->
            if (response.data.smoking != null && response.data.smoking.isNotEmpty()) {
                // addAll appends, so a repeated terms reply would duplicate entries in these
                // lists, while the adapter only gets the latest reply's list.
                mSmokingList.addAll(response.data.smoking)
                mSmokingAdapter.updateData(response.data.smoking)
            }

            if (response.data.alcoholic != null && response.data.alcoholic.isNotEmpty()) {
                mAlcoholList.addAll(response.data.alcoholic)
                mAlcoholicAdapter.updateData(response.data.alcoholic.toMutableList())
            }
            // The profile is requested only after the terms arrive, so the profile observer has
            // items to mark.
            if (isFrom == "Smoking") {
                mLoginRegisterViewModel.getProfile()
            }
        }

        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) { response ->
            response?.let { data ->
                mSmokingList.forEach {
                    // Matches on the exact term_name string and only ever sets selected to true.
                    // data!! throws if the profile reply has no data.
                    if (it.term_name == data.data!!.user_smoking_preference) {
                        it.selected = true
                    }
                }
                mSmokingAdapter.updateData(mSmokingList)

                mAlcoholList.forEach {
                    if (it.term_name == data.data!!.user_alcoholic_preference) {
                        it.selected = true
                    }
                }
                mAlcoholicAdapter.updateData(mAlcoholList)
            }
        }

        // Both view models drive the same progress bar, so whichever emits last decides whether it
        // is visible.
        mLoginRegisterViewModel.isShowLoader_2().observe(this) { isShow ->
            binding!!.pbLifestyle.root.visibility = if (isShow) View.VISIBLE else View.GONE
        }

        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) { response ->
            if (response != null) {
                // Logs the lifestyle_choice event with an "action" parameter.
                logFirebaseEvent("lifestyle_choice", "Successfully Added")
                if (isFrom == "Smoking") {
                    onBackPressed()
                } else {
                    startActivity(Intent(this, ChildrenActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        }

        mCompleteProfileViewModel.isShowLoader_2().observe(this) { isShow ->
            binding!!.pbLifestyle.root.visibility = if (isShow) View.VISIBLE else View.GONE
        }

        mCompleteProfileViewModel.onGetMessage().observe(this) { message ->
            if (message != null) {
                Snackbar.make(binding!!.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                if (validationDetails()) {
                    val params = mutableMapOf<String, String>()
                    // Sends the step as the string "7", together with both chosen term names.
                    params["user_steps"] = "7"
                    params["user_smoking_preference"] = mSelectedSmoke
                    params["user_alcoholic_preference"] = mSelectedAlcohol

                    mCompleteProfileViewModel.updateProfile(params)
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Smoking is checked first, so when both are empty only the smoking message appears. Each
     * failure is reported through showSuccessToast.
     */
    private fun validationDetails(): Boolean {
        val result: Boolean
        when {
            mSelectedSmoke.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_smoke))
                result = false
            }

            mSelectedAlcohol.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_alcohol))
                result = false
            }

            else -> result = true
        }
        return result
    }

    /**
     * Overwrites any earlier pick, so only the last clicked alcohol term is submitted.
     */
    fun onAlcoholClick(termName: String) {
        mSelectedAlcohol = termName
    }

    /**
     * Same as onAlcoholClick, for the smoking term.
     */
    fun onSmokeClick(termName: String) {
        mSelectedSmoke = termName
    }
}
