/*
 * Collects the answer to whether ethnicity matters and, if it does, the ethnicity text, then saves
 * it as profile step 6. The "isFrom" extra picks the mode. "Ethnicity" is edit mode: it loads the
 * current profile, prefills the field, and goes back after saving. Any other value moves on to
 * LifeStyleChoiceActivity. The Yes and No taps set isEthnicityImportant, which decides whether
 * Continue validates the text or sends an empty ethnicity.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityEthnicityBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.google.android.material.snackbar.Snackbar

class EthnicityActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityEthnicityBinding? = null
    /**
     * Created lazily on first use and scoped to this activity, so it lasts across configuration
     * changes.
     */
    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }
    override fun getContentId(): Int {
        return R.layout.activity_ethnicity
    }

    /**
     * Empty when the extra is missing, which selects the onboarding flow rather than edit mode.
     */
    private var isFrom: String = ""
    /**
     * Starts false, so pressing Continue without tapping Yes or No submits an empty ethnicity.
     */
    private var isEthnicityImportant: Boolean = false

    override fun init() {
        binding = ActivityEthnicityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // A null extra and an empty extra both end up as "".
        isFrom = intent.getStringExtra("isFrom").takeIf { !it.isNullOrEmpty() } ?: ""
        if (isFrom == "Ethnicity") {
            binding!!.header.tvTitle.text = getString(R.string.edit_profile2)
            binding!!.btnContinue.text = getString(R.string.update)
            // Only edit mode fetches the profile. The onGetProfileSuccess observer handles the
            // result and prefills the screen.
            mLoginRegisterViewModel.getProfile()
        } else {
            binding!!.header.tvTitle.text = getString(R.string.complete_your_profile)
        }
        // Fills four progress dividers to show this screen's place in the profile steps.
        binding!!.header.llProgress.visibility = View.VISIBLE
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.tvNo.setOnClickListener(this@EthnicityActivity)
        binding!!.tvYes.setOnClickListener(this@EthnicityActivity)
        binding!!.btnContinue.setOnClickListener(this@EthnicityActivity)
        binding!!.header.ivBack.setOnClickListener(this@EthnicityActivity)
    }

    /**
     * Returns null because this screen observes its two view models directly in observeProperties.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {
        // Any non-null success ends the screen. Edit mode returns to the previous screen, and
        // onboarding opens the next step with a slide animation.
        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) {
            if (it != null) {
                if (isFrom == "Ethnicity") {
                    onBackPressed()
                } else {
                    startActivity(Intent(this, LifeStyleChoiceActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        }
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it != null) {

                // Only a non-empty stored ethnicity switches the screen into the Yes state. A null
                // or empty value leaves the default state untouched. The data!! assertion throws
                // if the response has no data.
                if (it.data!!.user_ethnicity.isNullOrEmpty().not()) {
                    isEthnicityImportant = true
                    binding!!.etEthnicity.visibility = View.VISIBLE
                    binding!!.etEthnicity.setText(it.data.user_ethnicity)
                    binding!!.tvNo.setBackgroundResource(R.drawable.drawable_edit_text_bg)
                    binding!!.tvYes.setBackgroundResource(R.drawable.drawable_white_stroke_red_bg)
                }
            }
        }
        // Both loaders drive the same progress view, so the latest emission from either one
        // decides whether it shows.
        mLoginRegisterViewModel.isShowLoader_2().observe(this) {
            binding!!.pbEthnicity.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            binding!!.pbEthnicity.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        mCompleteProfileViewModel.onGetMessage().observe(this) {
            if (it != null) {
                Snackbar.make(binding!!.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvNo -> {
                // Clears the text so a later Yes starts with an empty field.
                binding!!.etEthnicity.setText("")
                isEthnicityImportant = false
                binding!!.tvNo.setBackgroundResource(R.drawable.drawable_white_stroke_red_bg)
                binding!!.tvYes.setBackgroundResource(R.drawable.drawable_edit_text_bg)
                binding!!.etEthnicity.visibility = View.GONE
            }

            R.id.tvYes -> {
                isEthnicityImportant = true
                binding!!.tvYes.setBackgroundResource(R.drawable.drawable_white_stroke_red_bg)
                binding!!.tvNo.setBackgroundResource(R.drawable.drawable_edit_text_bg)
                binding!!.etEthnicity.visibility = View.VISIBLE
            }

            R.id.btnContinue -> {
                // Only the Yes path needs non-blank text. The No path always sends "" and so
                // overwrites any stored ethnicity.
                if (isEthnicityImportant) {
                    if (validationDetails()) {
                        val mData = LinkedHashMap<String, String>()
                        mData["user_steps"] = "6"
                        // The text is trimmed before saving, so "  abc " becomes "abc".
                        mData["user_ethnicity"] = binding!!.etEthnicity.text.toString().trim()
                        mCompleteProfileViewModel.updateProfile(mData)
                    }
                } else {
                    val mData = LinkedHashMap<String, String>()
                    mData["user_steps"] = "6"
                    mData["user_ethnicity"] = ""
                    mCompleteProfileViewModel.updateProfile(mData)
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Fails only when the trimmed text is empty. For example, "   " shows the empty_ethnicity
     * message and returns false, so no update request is made.
     */
    private fun validationDetails(): Boolean {
        var isValid = true
        if (binding!!.etEthnicity.text.toString().trim().isEmpty()) {
            showSuccessToast(getString(R.string.empty_ethnicity))
            isValid = false
        }
        return isValid
    }

}
