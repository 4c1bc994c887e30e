/*
 * Shows a screen confirming the profile is under review, and opens a modal dialog over it as soon
 * as the screen starts. The dialog's button and the screen's own continue button both go to
 * CongratulationActivity with the same slide animation. The back arrow returns to the previous
 * screen.
 */
package com.app.meetsy.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityProfileReviewBinding
import com.app.meetsy.viewmodels.BaseViewModel

class ProfileReviewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityProfileReviewBinding

    override fun getViewModel(): BaseViewModel? = null
    override fun getContentId(): Int = R.layout.activity_profile_review

    override fun init() {
        binding = ActivityProfileReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The header's title is hidden on this screen.
        binding.header.tvTitle.visibility = View.GONE

        showProfileReviewDialog()

        binding.btnContinue.setOnClickListener(this)
        binding.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {

    }

    private fun showProfileReviewDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and taps outside cannot close the dialog, so its button is the only way
        // past it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_profile_under_review_dialog)
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The lookup runs on the dialog's view tree. The layout reuses the id btnContinue, so this
        // is a different button from the screen's own.
        val btnContinue = dialog.findViewById<View>(R.id.btnContinue) as Button
        btnContinue.setOnClickListener {
            // The dialog is dismissed before the next activity starts, so it does not stay open
            // over this one.
            dialog.dismiss()
            startActivity(Intent(this, CongratulationActivity::class.java))
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        dialog.show()
    }

    override fun onClick(view: View?) {
        // A null view or an unlisted id falls through and does nothing.
        when (view?.id) {
            R.id.btnContinue -> {
                startActivity(Intent(this, CongratulationActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }
}
