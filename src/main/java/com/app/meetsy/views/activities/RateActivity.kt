/*
 * Shows a screen with a back arrow and a rate button. Tapping rate fires a view intent for the
 * app's store listing, so whichever installed app handles that link opens it. Clicks from both
 * views go through one onClick that dispatches on the view id.
 */
package com.app.meetsy.views.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityRateBinding
import com.app.meetsy.viewmodels.BaseViewModel

class RateActivity: BaseActivity(), View.OnClickListener {
    private var binding: ActivityRateBinding? = null

    override fun getContentId(): Int {
        return R.layout.activity_rate
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityRateBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        // initialising header
        val header = binding!!.header
        header.ivBack.setOnClickListener(this)

        // rate app
        binding!!.btnRate.setOnClickListener(this)
    }

    override fun observeProperties() {
        // Implement observers if needed
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
            // Any id not matched here is ignored, so a click on a view without one of these two
            // ids does nothing.
            R.id.btnRate -> openLinkInBrowser("https://play.google.com/store/apps/details?id=com.app.meetsy&hl=en_IN")
        }
    }

    /**
     * Parses the link into a Uri and starts an ACTION_VIEW intent in a new task. If no app can
     * handle the intent, the ActivityNotFoundException is caught and printed, so this screen stays
     * open instead of crashing. The outer catch covers any other exception from building or
     * starting the intent.
     */
    private fun openLinkInBrowser(link: String) {
        try {
            val webpage = Uri.parse(link)
            val myIntent = Intent(Intent.ACTION_VIEW, webpage)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(myIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
