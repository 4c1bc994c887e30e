/*
 * Collects the user's height during profile completion, or edits it when the screen is opened with
 * isFrom set to "Height". Tapping the height field opens a bottom sheet, and the chosen text
 * arrives by a local "height" broadcast. Continue checks that the text is not empty, then sends it
 * with step "8" to the complete-profile view model. On success the screen either goes back (edit
 * mode) or moves on to ChildrenActivity. The receiver is registered in init and unregistered in
 * onDestroy.
 */
package com.app.meetsy.views.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityHeightBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.dialgofragments.HeightBottomSheetFragment
import com.google.android.material.snackbar.Snackbar

class HeightActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityHeightBinding
    private val mCompleteProfileViewModel by lazy { ViewModelProvider(this).get(CompleteProfileViewModel::class.java) }
    private val mLoginRegisterViewModel by lazy { ViewModelProvider(this).get(LoginRegisterViewModel::class.java) }
    /**
     * Empty means the onboarding flow; "Height" switches to edit mode, which changes the button
     * text, loads the saved profile and returns on success.
     */
    private var isFrom = ""

    override fun getContentId() = R.layout.activity_height

    override fun init() {
        binding = ActivityHeightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is read only when it is non-empty, so a missing extra leaves isFrom as "".
        if (!intent.getStringExtra("isFrom").isNullOrEmpty())
            isFrom = intent.getStringExtra("isFrom") ?: ""

        binding.header.tvTitle.text = getString(R.string.height)

        if (isFrom == "Height") {
            binding.btnContinue.text = getString(R.string.update)

            // The result arrives in the onGetProfileSuccess observer, which fills in the height
            // field.
            mLoginRegisterViewModel.getProfile()
        }

        // All six progress dividers are filled in both modes.
        binding.header.llProgress.visibility = View.VISIBLE
        binding.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding.header.divider5.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding.header.divider6.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        // Registered in init and unregistered in onDestroy, so the receiver lives as long as this
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mActionHeight, IntentFilter("height"))

        binding.tvSelectHeight.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        binding.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // Null responses are ignored. Outside edit mode this activity is not finished, so going
        // back from ChildrenActivity returns here.
        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this, { response ->
            if (response != null) {
                if (isFrom == "Height") {
                    onBackPressed()
                } else {
                    startActivity(Intent(this, ChildrenActivity::class.java))

                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        })

        mLoginRegisterViewModel.onGetProfileSuccess().observe(this, { response ->
            if (response != null) {
                // The !! throws if a non-null response has null data.
                binding.tvSelectHeight.text = response.data!!.user_height
            }
        })

        // Both view models drive the same progress bar, so the last value emitted by either one
        // decides whether it is shown.
        mCompleteProfileViewModel.isShowLoader_2().observe(this, {
            binding.pbHeight.root.isVisible = it
        })

        mLoginRegisterViewModel.isShowLoader_2().observe(this, {
            binding.pbHeight.root.isVisible = it
        })

        mCompleteProfileViewModel.onGetMessage().observe(this, {
            if (it != null) {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvSelectHeight -> {
                HeightBottomSheetFragment().show(supportFragmentManager, "")
            }

            R.id.btnContinue -> {
                if (validationDetails()) {
                    val map = mutableMapOf<String, String>()
                    // The request always sends step "8" and the height text exactly as displayed.
                    map["user_steps"] = "8"
                    map["user_height"] = binding.tvSelectHeight.text.toString()

                    mCompleteProfileViewModel.updateProfile(map)
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    // Shows the height delivered with a local "height" broadcast
    private val mActionHeight: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, intent: Intent?) {
            // A broadcast without a "height" extra clears the field, so the next Continue fails
            // validation.
            binding.tvSelectHeight.text = intent?.getStringExtra("height") ?: ""
        }
    }

    /**
     * Only emptiness is checked. Any non-empty text, including a height loaded from the profile,
     * passes, and a failure shows the message through showSuccessToast.
     */
    private fun validationDetails(): Boolean {
        return when {
            binding.tvSelectHeight.text.toString().isEmpty() -> {
                showSuccessToast(getString(R.string.empty_height))
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Returns null; this activity builds its two view models itself through ViewModelProvider.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mActionHeight)
        super.onDestroy()
    }
}
