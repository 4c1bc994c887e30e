/*
 * Shows a static explanation of profile verification under a titled header; both the go button and
 * the header back arrow close the screen through onBackPressed.
 */
package com.app.meetsy.views.activities

import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityWhyNeededBinding
import com.app.meetsy.viewmodels.BaseViewModel

class WhyNeededActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityWhyNeededBinding? = null

    override fun getContentId(): Int {
        return R.layout.activity_why_needed
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {}

    override fun init() {
        binding = ActivityWhyNeededBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.header.tvTitle.text = getString(R.string.why_profile_verification)
        binding!!.btnGo.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // A null view gives a null id, which matches neither branch and is ignored.
        when (id) {
            R.id.btnGo -> onBackPressed()
            R.id.ivBack -> onBackPressed()
        }
    }
}
