/*
 * Collects a user's ideal-match term from a two-column grid and a looking-for gender, then sends
 * both in one profile update. init reads the intent extras, preselects a gender and starts the
 * terms request. observeProperties wires up the results: loaded terms fill the adapter and, in
 * Edit mode, trigger a profile fetch that marks the saved term and gender. A successful update
 * stores the returned interest, then either goes back or continues to IntoActivity. mSelectedItem
 * changes only through onItemClick; mSelectedLookingFor changes from the intent, the fetched
 * profile or the gender taps.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityIdealMatchBinding
import com.app.meetsy.repository.models.terms.IdealItem
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.adapters.IdealMatchesAdapter
import com.google.firebase.analytics.FirebaseAnalytics

class IdealMatchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in init, and every later access uses !!, so touching the views before init throws.
     */
    private var binding: ActivityIdealMatchBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Only the exact value "Edit" changes behaviour: the button text, the profile fetch after
     * terms load, and going back instead of forward after saving; empty or any other value follows
     * the forward path.
     */
    private var isFrom: String = ""
    /**
     * Empty until onItemClick supplies a term; while empty, validationDetails blocks the update.
     */
    private var mSelectedItem: String = ""
    /**
     * Kept when no userGender extra arrives and the fetched profile holds none of the three known
     * values.
     */
    private var mSelectedLookingFor: String = "Male"
    /**
     * Holds the same item objects the adapter received, so the profile result can set isSelected
     * on them and push the list back.
     */
    private var mIdealList: MutableList<IdealItem> = arrayListOf()


    override fun getContentId() = R.layout.activity_ideal_match


    /**
     * The view models this screen uses are the two lazy properties declared below.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityIdealMatchBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // A null or empty extra leaves isFrom as "".
        if (intent.getStringExtra("isFrom").isNullOrEmpty().not()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }

        // Preselects the opposite gender: "Male" gives "Female", "Female" gives "Male", and any
        // other non-empty value gives "Other". Only the chosen icon gets the selected background.
        if (intent.getStringExtra("userGender").isNullOrEmpty().not()) {
            when (intent.getStringExtra("userGender")) {
                "Male" -> {
                    mSelectedLookingFor = "Female"
                    binding!!.ivFemale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                    binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                    binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
                }

                "Female" -> {
                    mSelectedLookingFor = "Male"
                    binding!!.ivMale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                    binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
                    binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
                }

                else -> {
                    mSelectedLookingFor = "Other"
                    binding!!.ivOther.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                    binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                    binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
                }
            }
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The result arrives through onGetTermsListSuccess, which observeProperties observes.
        mCompleteProfileViewModel.getTermsList()

        binding!!.header.tvTitle.text = getString(R.string.ideal_match)
        if (isFrom == "Edit") {
            binding!!.btnNext.text = getString(R.string.update)
        }
        binding!!.header.llProgress.isVisible = true
        binding!!.rvMatches.adapter = mIdealMatchesAdapter
        binding!!.rvMatches.layoutManager =
            GridLayoutManager(this, 2) // 2 columns
        binding!!.btnNext.setOnClickListener(this)
        binding!!.llMale.setOnClickListener(this)
        binding!!.llFemale.setOnClickListener(this)
        binding!!.llOther.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    private val mIdealMatchesAdapter by lazy {
        IdealMatchesAdapter(this)
    }

    /**
     * Scoped to this activity through ViewModelProvider and created on first access.
     */
    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }

    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun observeProperties() {

        mCompleteProfileViewModel.onGetTermsListSuccess().observe(this, Observer {
            // On a null or empty list nothing changes: the grid is not filled, nsvIdeal is not
            // made visible and no profile is fetched.
            if (it.data.ideal.isNullOrEmpty().not()) {
                mIdealList.clear()
                mIdealList.addAll(it.data.ideal!!)
                mIdealMatchesAdapter.updateData(it.data.ideal)

                if (isFrom == "Edit") {
                    mLoginRegisterViewModel.getProfile()
                }

                binding!!.nsvIdeal.isVisible = true
            }
        })

        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this, Observer {
            if (it != null) {
                // Saves the looking-for value returned by the server, not the local
                // mSelectedLookingFor.
                HelperPreferences.get(this).saveInterest(it.data.user_looking_for)
                logEvent("ideal_match", "Successfully added")

                if (isFrom == "Edit") {
                    onBackPressed()
                } else {
                    startActivity(Intent(this, IntoActivity::class.java))
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        })

        mLoginRegisterViewModel.onGetProfileSuccess().observe(this, Observer {
            if (it != null) {
                // Flags every item whose term_id equals user_match; e.g. a user_match equal to the
                // third item's term_id marks only that item. Flags set earlier are never cleared
                // here.
                for (i in 0 until mIdealList.size) {
                    if (mIdealList[i].term_id == it.data?.user_match) {
                        mIdealList[i].isSelected = true
                    }
                }
                mIdealMatchesAdapter.updateData(mIdealList)

                // A value other than "Male", "Female" or "Other" leaves the current selection and
                // icons as they are.
                if (it.data!!.user_looking_for == "Male") {
                    mSelectedLookingFor = "Male"

                    binding!!.ivMale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                    binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
                    binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)

                } else if (it.data!!.user_looking_for == "Female") {
                    mSelectedLookingFor = "Female"
                    binding!!.ivFemale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                    binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                    binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
                } else if (it.data!!.user_looking_for == "Other") {
                    mSelectedLookingFor = "Other"
                    binding!!.ivOther.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                    binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                    binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
                }
            }
        })

        // Both view models drive the same progress view, so whichever emits last decides
        // visibility. For example, false from one hides it even if the other is still loading.
        mLoginRegisterViewModel.isShowLoader_2().observe(this) { isShow ->
            binding!!.pbIdeal.root.isVisible = isShow
        }

        mCompleteProfileViewModel.isShowLoader_2().observe(this) { isShow ->
            binding!!.pbIdeal.root.isVisible = isShow
        }
    }


    /**
     * Sends a single "action" string parameter under the given event name.
     */
    private fun logEvent(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnNext -> {
                if (validationDetails()) {
                    // The body always carries step "2" together with the chosen term and gender.
                    val map = LinkedHashMap<String, String>()
                    map["user_steps"] = "2"
                    map["user_match"] = mSelectedItem
                    map["user_looking_for"] = mSelectedLookingFor
                    mCompleteProfileViewModel.updateProfile(map)
                }
            }

            //Male
            R.id.llMale -> {
                // Each gender tap sets the field and highlights only its own icon, clearing the
                // other two.
                mSelectedLookingFor = "Male"
                binding!!.ivMale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)

            }

            //Female
            R.id.llFemale -> {
                mSelectedLookingFor = "Female"
                binding!!.ivFemale.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding!!.ivOther.setBackgroundResource(R.drawable.ic_gender_bg)
            }

            //Other
            R.id.llOther -> {
                mSelectedLookingFor = "Other"
                binding!!.ivOther.setBackgroundResource(R.drawable.ic_selected_gender_bg)
                binding!!.ivMale.setBackgroundResource(R.drawable.ic_gender_bg)
                binding!!.ivFemale.setBackgroundResource(R.drawable.ic_gender_bg)
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Each call replaces the previous term; nothing in this class clears it.
     */
    fun onItemClick(text: String) {
        mSelectedItem = text
    }

    /**
     * Checks run in order, so only the first failing check shows its message.
     */
    private fun validationDetails(): Boolean {
        return when {
            mSelectedItem.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_ideal_match))
                false
            }

            mSelectedLookingFor.isEmpty() -> {
                showSuccessToast(getString(R.string.empty_looking_for))
                false
            }

            else -> true
        }
    }

}
