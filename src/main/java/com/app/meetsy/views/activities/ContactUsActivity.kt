/*
 * Takes a help message, sends it through TermsViewModel and closes the screen once the view model
 * reports success. init inflates the layout and routes the back and submit taps to onClick, and
 * observeProperties shows a progress overlay while loading and reacts to the success result.
 * getViewModel returns null even though the lazily created TermsViewModel carries out the request.
 */
package com.app.meetsy.views.activities

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityContactUsBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.TermsViewModel

class ContactUsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityContactUsBinding

    private val mTermsViewModel: TermsViewModel by lazy {
        ViewModelProvider(this)[TermsViewModel::class.java]
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    @LayoutRes
    override fun getContentId(): Int {
        return R.layout.activity_contact_us
    }

    override fun init() {
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.tvTitle.text = getString(R.string.help)
        binding.header.ivBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun observeProperties() {
        // Only a non-null result shows the toast and closes the screen, so a null emission leaves
        // the user on the form.
        mTermsViewModel.onContactUsSuccess().observe(this) {
            it?.let {
                showSuccessToast(getString(R.string.query_added_successfully))
                onBackPressed()
            }
        }

        /**
         *  Set ViewModel observer
         */
        mTermsViewModel.isShowLoader_2().observe(this) {
            binding.pbContact.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnSubmit -> {
                // Whitespace counts as empty: input of "   " trims to length 0 and shows an error
                // instead of sending a request.
                if (binding.etMessage.text.toString().trim().length == 0) {
                    showErrorToast("Please type message")
                } else {
                    // The trimmed text is sent, so leading and trailing spaces never reach the
                    // view model.
                    mTermsViewModel.contactUs(
                        binding.etMessage.text.toString().trim()
                    )
                }
            }
        }
    }
}
