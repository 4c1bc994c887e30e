/*
 * Shows a selectable list of love-life terms as one step of profile completion and saves the
 * chosen term through CompleteProfileViewModel. init inflates the binding, requests the terms
 * list, reads the "isFrom" extra and wires the click listeners. observeProperties then fills the
 * list when the terms arrive. When isFrom is "LoveLife", the screen also loads the profile to mark
 * the stored term, labels the button as an update, and goes back after saving instead of opening
 * GetNerdyActivity.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityLoveLifeBinding
import com.app.meetsy.repository.models.terms.LoveLife
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.adapters.LoveLifeAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class LoveLifeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var binding: ActivityLoveLifeBinding? = null
    /**
     * Backing list handed to the adapter; its contents are replaced whenever a non-empty terms
     * list arrives, and its items' selection flags are set from the loaded profile.
     */
    private var mLoveLifeList: ArrayList<LoveLife> = ArrayList()
    private val mLoveLifeAdapter: LoveLifeAdapter by lazy { LoveLifeAdapter(this) }
    /**
     * Term chosen through onItemClick; while it stays empty, validationDetails blocks the save.
     */
    private var mSelectedItem = ""
    /**
     * Holds the "isFrom" extra; the value "LoveLife" switches the screen into edit mode in init
     * and in two observers.
     */
    private var isFrom: String = ""
    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun getContentId(): Int {
        return R.layout.activity_love_life
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityLoveLifeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        //Get Terms List
        mCompleteProfileViewModel.getTermsList()
        // The extra is copied only when it is non-empty, so a missing extra leaves isFrom as ""
        // and the screen in its default mode.
        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom").orEmpty()

        }

        binding!!.header.tvTitle.text = getString(R.string.love_life)
        if (isFrom == "LoveLife") {
            binding!!.btnContinue.text = getString(R.string.update)

        }
        // Shows the header progress bar with all eight dividers filled.
        binding!!.header.llProgress.visibility = View.VISIBLE
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider5.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider6.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider7.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider8.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        binding!!.rvLoveLife.adapter = mLoveLifeAdapter
        binding!!.btnContinue.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // The event is logged on every emission, even a null one, but navigation happens only for
        // a non-null result.
        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) {
            logFirebaseEvent("love_life", "Successfully Added")
            if (it != null) {
                if (isFrom == "LoveLife") {
                    onBackPressed()
                } else {
                    startActivity(Intent(this, GetNerdyActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }

            }
        }
        // Marks every list item whose term_name equals the profile's user_love_life. It relies on
        // the terms already being in mLoveLifeList, which holds because getProfile is only
        // requested after the list is filled.
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it != null) {
                for (item in mLoveLifeList) {
                    if (item.term_name == it.data!!.user_love_life) {
                        item.setSelected(true)
                    }
                }
                mLoveLifeAdapter.updateData(mLoveLifeList)
            }
        }
        mCompleteProfileViewModel.onGetTermsListSuccess().observe(this) {
            // A null or empty relation list leaves the current list and adapter untouched and
            // skips the profile fetch.
            if (it.data.relation != null && !it.data.relation.isNullOrEmpty()) {
                mLoveLifeList.clear()
                mLoveLifeList.addAll(it.data.relation)
                //Set updated data to the adapter
                mLoveLifeAdapter.updateData(mLoveLifeList)
                if (isFrom == "LoveLife") {
                    mLoginRegisterViewModel.getProfile()
                }
            }
        }
        // Both view models drive the same progress bar, so whichever emitted last decides whether
        // it is visible.
        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            binding!!.pbLoveLife.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        mLoginRegisterViewModel.isShowLoader_2().observe(this) {
            binding!!.pbLoveLife.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        mCompleteProfileViewModel.onGetMessage().observe(this) {
            if (it != null) {
                Snackbar.make(
                    binding!!.root,
                    it, Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                if (validationDetails()) {
                    // Request body with a fixed user_steps value of "10" and the selected term
                    // name; it is only built after validation passes.
                    val hashMap: LinkedHashMap<String, String> = LinkedHashMap()
                    hashMap["user_steps"] = "10"
                    hashMap["user_love_life"] = mSelectedItem
                    mCompleteProfileViewModel.updateProfile(hashMap)
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Each call overwrites the previous choice, so the last term clicked is the one that gets
     * saved.
     */
    fun onItemClick(s: String) {
        mSelectedItem = s
    }

    /**
     * The only rule is a non-empty selection; otherwise a message is shown and false is returned,
     * so no request is sent.
     */
    private fun validationDetails(): Boolean {
        return when {
            mSelectedItem.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_love_life))
                false
            }

            else -> {
                true
            }
        }
    }
}
