/*
 * Lists the profile sections a user can edit. Each row opens that section's edit screen with a
 * slide-in animation. The row clicks and the back arrow all share this activity as one click
 * listener. onClick sorts them by view id and adds an "isFrom" extra, which tells the target
 * screen where it was opened from.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityProfileSettingBinding
import com.app.meetsy.viewmodels.BaseViewModel

class ProfileSettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityProfileSettingBinding

    override fun getViewModel(): BaseViewModel? = null
    override fun getContentId(): Int = R.layout.activity_profile_setting

    override fun init() {
        binding = ActivityProfileSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title is set in code, so the same header layout can be reused across screens.
        binding.header.tvTitle.text = getString(R.string.profile_setting)

        // Every row and the back arrow share this one listener. A new row needs both a
        // registration here and a branch in onClick, or its taps are ignored.
        binding.tvGallery.setOnClickListener(this)
        binding.tvInterests.setOnClickListener(this)
        binding.tvEthnicity.setOnClickListener(this)
        binding.tvHeight.setOnClickListener(this)
        binding.tvSmoking.setOnClickListener(this)
        binding.tvEducation.setOnClickListener(this)
        binding.tvLoveLife.setOnClickListener(this)
        binding.tvCareer.setOnClickListener(this)
        binding.tvIdealMatch.setOnClickListener(this)
        binding.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {

    }

    /**
     * Each branch starts its target and then calls overridePendingTransition, which must come
     * right after startActivity to apply. The old screen stays still while the new one slides in.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvGallery -> {
                // Gallery, ideal match and interests send "Edit" as the extra. The other rows send
                // their own section name.
                startActivity(Intent(this, UnleaseVibesActivity::class.java).putExtra("isFrom", "Edit"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvIdealMatch -> {
                startActivity(Intent(this, IdealMatchActivity::class.java).putExtra("isFrom", "Edit"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvInterests -> {
                // The interests row opens IntoActivity.
                startActivity(Intent(this, IntoActivity::class.java).putExtra("isFrom", "Edit"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvEthnicity -> {
                startActivity(Intent(this, EthnicityActivity::class.java).putExtra("isFrom", "Ethnicity"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvSmoking -> {
                // The smoking row opens the lifestyle screen and sends "Smoking", so that screen
                // knows which choice to edit.
                startActivity(Intent(this, LifeStyleChoiceActivity::class.java).putExtra("isFrom", "Smoking"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvHeight -> {
                startActivity(Intent(this, HeightActivity::class.java).putExtra("isFrom", "Height"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvEducation -> {
                // Education opens GetNerdyActivity, and the career row below opens
                // OccupationActivity.
                startActivity(Intent(this, GetNerdyActivity::class.java).putExtra("isFrom", "Education"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvLoveLife -> {
                startActivity(Intent(this, LoveLifeActivity::class.java).putExtra("isFrom", "LoveLife"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvCareer -> {
                startActivity(Intent(this, OccupationActivity::class.java).putExtra("isFrom", "Occupation"))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            // The back arrow behaves like the system back button.
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }
}
