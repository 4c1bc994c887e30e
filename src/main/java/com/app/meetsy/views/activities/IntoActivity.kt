/*
 * Lets the user pick interests from a server-supplied list and saves them as a profile step. init
 * requests the terms list. Its observer fills mInterestList and the adapter, and in "Edit" mode it
 * then fetches the profile so saved interests can be pre-selected. The adapter reports each toggle
 * through onHobbiesClick, which keeps mSelectedHobbiesId and the free-text field in step. Continue
 * validates, sends updateProfile, and on success logs an analytics event and opens
 * OccupationActivity.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityIntoBinding
import com.app.meetsy.repository.models.terms.Interest
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.adapters.IntoAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class IntoActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityIntoBinding? = null

    /**
     * True while the term with id "101" is selected; it makes validationDetails require text in
     * etOther.
     */
    private var isOtherSelected = false

    /**
     * Ids sent as interest_ids; onHobbiesClick keeps it free of duplicates.
     */
    private var mSelectedHobbiesId = ArrayList<String>()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Copy of the loaded terms that the profile observer matches against and marks.
     */
    private val mInterestList = mutableListOf<Interest>()

    /**
     * Read once in init; "Edit" changes the button label and adds the profile fetch.
     */
    private var isFrom = ""

    private val mIntoAdapter by lazy { IntoAdapter(this) }

    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {
        mCompleteProfileViewModel.onGetTermsListSuccess().observe(this) {
            // An empty or missing list shows an error, but the Edit branch below still runs.
            if (it.data?.interest != null && it.data?.interest?.isNotEmpty() == true) {
                mInterestList.clear()
                mInterestList.addAll(it!!.data!!.interest!!)
                mIntoAdapter.updateData(it.data?.interest!!)
            } else {
                showErrorToast("No List Found")
            }
            // The profile is fetched only after the terms arrive, so mInterestList is filled
            // before the matching in the profile observer.
            if (isFrom == "Edit") {
                mLoginRegisterViewModel.getProfile()
            }
        }

        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) {
            if (it != null) {
                logEvent("interest_page", "Successfully Added")
                startActivity(Intent(this, OccupationActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }

        // Nested loop compares every term with every saved interest by id. A match sets isSelected
        // for the adapter and adds the id through onHobbiesClick, so saving again keeps it.
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it != null) {
                for (i in mInterestList.indices) {
                    for (j in it?.data?.interest!!.indices) {
                        if (mInterestList[i].term_id == it.data.interest[j].interest_id) {
                            mInterestList[i].isSelected = true
                            // Also shows etOther when the matched id is "101".
                            onHobbiesClick(mInterestList[i].term_id, true)
                        }
                    }
                }
                mIntoAdapter.updateData(mInterestList)
                mIntoAdapter.notifyDataSetChanged()
            }
        }

        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            binding!!.pbHobbies.root.visibility = (if (it) View.VISIBLE else View.GONE)
        }

        mCompleteProfileViewModel.onGetMessage().observe(this) {
            if (it != null) {
                Snackbar.make(binding!!.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends eventName with the given text under the "action" key.
     */
    private fun logEvent(eventName: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        firebaseAnalytics.logEvent("$eventName", bundle)
    }

    override fun getContentId(): Int {
        return R.layout.activity_into
    }

    override fun init() {
        binding = ActivityIntoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Issued before the adapter is attached; results arrive through the observers in
        // observeProperties.
        mCompleteProfileViewModel.getTermsList()

        binding!!.header.tvTitle.text = getString(R.string.what_into)
        binding!!.header.llProgress.visibility = View.VISIBLE

        // Missing or empty extra both leave isFrom as an empty string.
        if (intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = ""
        } else {
            isFrom = intent.getStringExtra("isFrom") ?: ""
        }

        if (isFrom == "Edit") {
            binding!!.btnContinue.text = getString(R.string.update)
        }

        binding!!.rvChoice.adapter = mIntoAdapter
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding!!.rvChoice.layoutManager = layoutManager

        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.btnContinue.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()

            // Nothing is sent unless validationDetails passes.
            R.id.btnContinue -> if (validationDetails()) {
                val signUpBody: MutableMap<String, Any> = LinkedHashMap()
                // The map is handed to updateProfile as built, with the selected ids as a list and
                // the trimmed free text.
                signUpBody["user_steps"] = "3"
                signUpBody["interest_ids"] = mSelectedHobbiesId
                signUpBody["user_other_interest"] =
                    binding!!.etOther.text.toString().trim()
                mCompleteProfileViewModel.updateProfile(signUpBody)
            }
        }
    }

    /**
     * Fails when no interest is selected, or when "101" is selected but etOther is blank after
     * trimming. Both failures show a toast and return false.
     */
    private fun validationDetails(): Boolean {
        return if (mSelectedHobbiesId.isEmpty()) {
            val errorMessage: String = getString(R.string.empty_hobbies)
            showSuccessToast(errorMessage)
            false
        } else if (isOtherSelected) {
            if (binding!!.etOther.text.toString().trim().isNotEmpty()) {
                true
            } else {
                val errorMessage: String = getString(R.string.empty_other_hobbies)
                showSuccessToast(errorMessage)
                false
            }
        } else {
            true
        }
    }

    /**
     * Adding an id already present, or removing one that is absent, changes nothing, including the
     * etOther visibility.
     */
    fun onHobbiesClick(id: String, isSelected: Boolean) {
        if (isSelected) {
            if (!mSelectedHobbiesId.contains(id)) {
                mSelectedHobbiesId.add(id)
                if (id == "101") {
                    isOtherSelected = true
                    binding!!.etOther.visibility = View.VISIBLE
                }
            }
        } else {
            if (mSelectedHobbiesId.contains(id)) {
                mSelectedHobbiesId.remove(id)
                if (id == "101") {
                    isOtherSelected = false
                    binding!!.etOther.visibility = View.GONE
                }
            }
        }
    }
}
