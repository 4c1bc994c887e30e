/*
 * Shows the profile greeting screen, whose two options open AudioGreetingActivity or
 * VideoGreetingActivity with a slide animation. The header back arrow closes it. It uses no view
 * model and observes nothing.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityGreetingBinding
import com.app.meetsy.viewmodels.BaseViewModel

class GreetingActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityGreetingBinding? = null

    override fun getContentId(): Int {
        return R.layout.activity_greeting
    }

    /**
     * Returns null because this screen loads no data of its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityGreetingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.header.tvTitle.text = getString(R.string.profile_greeting)
        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.tvAudioGreeting.setOnClickListener(this)
        binding!!.tvVideoGreeting.setOnClickListener(this)
    }

    override fun observeProperties() {}

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.tvAudioGreeting -> {
                // Each option starts the next screen on top without finishing this one, so going
                // back from it returns here.
                startActivity(Intent(this, AudioGreetingActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }

            R.id.tvVideoGreeting -> {
                startActivity(Intent(this, VideoGreetingActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
    }
}
