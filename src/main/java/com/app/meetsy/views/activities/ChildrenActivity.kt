/*
 * Runs one profile-completion screen where the user picks a single children option from a list of
 * terms. At start, init asks the view model for the term list, and the observer fills the adapter
 * with it. onChildrenClick stores the chosen term name in mSelectedChildren. Continue checks that
 * a choice exists, then sends it as a profile update. A non-null success result logs an analytics
 * event and opens LoveLifeActivity.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityChildrenBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.views.adapters.ChildrenAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class ChildrenActivity : BaseActivity(), View.OnClickListener {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var binding: ActivityChildrenBinding? = null
    /**
     * An empty string means nothing is chosen yet, and validationDetails blocks Continue while it
     * stays empty.
     */
    private var mSelectedChildren: String = ""
    private val mChildrenAdapter: ChildrenAdapter by lazy {
        ChildrenAdapter(this)
    }
    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }

    /**
     * Returns null, so no view model is handed to the base class from here; this screen works only
     * through its lazily created CompleteProfileViewModel.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun getContentId(): Int = R.layout.activity_children
    override fun init() {
        // Every later binding!! access, including those in the observers, assumes init has already
        // run and set binding here.
        binding = ActivityChildrenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Obtain FirebaseAnalytics instance
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The result arrives through the onGetTermsListSuccess observer, not as a return value.
        mCompleteProfileViewModel.getTermsList()

        binding!!.rvChildren.adapter = mChildrenAdapter
        binding!!.header.tvTitle.text = getString(R.string.children)

        // Shows the header progress bar and fills seven dividers with the progress drawable.
        binding!!.header.llProgress.visibility=View.VISIBLE
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider5.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider6.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider7.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        binding!!.btnContinue.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        mCompleteProfileViewModel.onGetTermsListSuccess().observe(this) {
            // A null or empty children list leaves the adapter holding its previous data.
            if (!it.data.children.isNullOrEmpty()) {
                mChildrenAdapter.updateData(it.data.children)
            }
        }

        mCompleteProfileViewModel.onCompleteProfileSuccess().observe(this) {
            // Null emissions are skipped, so logging and navigation happen only for a non-null
            // success value.
            it?.let {
                logFirebaseEvent("children_page", "Children Added Successfully")
                startActivity(Intent(this, LoveLifeActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }

        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            val visibility = if (it) View.VISIBLE else View.GONE
            binding!!.pbChildren.root.visibility = visibility
        }

        mCompleteProfileViewModel.onGetMessage().observe(this) {
            it?.let {
                Snackbar.make(binding!!.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Firebase Event Logging function.
     */
    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnContinue -> {
                if (validationDetails()) {
                    val map = mutableMapOf<String, String>()
                    // Both values go as strings; choosing "None" sends {user_steps=9,
                    // user_children=None}.
                    map["user_steps"] = "9"
                    map["user_children"] = mSelectedChildren
                    mCompleteProfileViewModel.updateProfile(map)
                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Returns false and shows the empty_children message when no term is chosen; any non-empty
     * selection passes.
     */
    private fun validationDetails() = when {
        mSelectedChildren.isEmpty() -> {
            showSuccessToast(getString(R.string.empty_children))
            false
        }

        else -> true
    }

    /**
     * Overwrites any earlier choice, so only the last term given here is sent on Continue.
     */
    fun onChildrenClick(termName: String) {
        mSelectedChildren = termName
    }
}
