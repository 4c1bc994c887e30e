/*
 * The Continue button opens DashboardActivity with a slide animation, and finishAffinity closes
 * this activity and those below it in the task, so Back cannot return to them.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.viewmodels.BaseViewModel

class CongratulationActivity : BaseActivity() {

    override fun getContentId(): Int = R.layout.activity_congratulation

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        setContentView(R.layout.activity_congratulation)
        findViewById<View>(R.id.btnContinue).setOnClickListener {
            startActivity(Intent(this, DashboardActivity::class.java))
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            finishAffinity()
        }
    }

    override fun observeProperties() {}
}
