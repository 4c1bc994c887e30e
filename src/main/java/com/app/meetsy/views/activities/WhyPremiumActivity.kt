/*
 * Shows the premium benefits on a titled screen. init fills a list with four fixed entries,
 * attaches the adapter to the RecyclerView and hands it the list. The benefit text is hardcoded
 * English and only the title comes from string resources. Both the OK button and the back arrow
 * close the screen through onBackPressed.
 */
package com.app.meetsy.views.activities

import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityWhyPremiumBinding
import com.app.meetsy.repository.models.PojoPremiumBenefit
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.views.adapters.PremiumBenefitAdapter

class WhyPremiumActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityWhyPremiumBinding? = null
    private var mPremiumBenefitList: MutableList<PojoPremiumBenefit> = mutableListOf()
    /**
     * Created lazily on first use in init, when the activity can serve as its context; later reads
     * return the same instance.
     */
    private val mBenefitAdapter: PremiumBenefitAdapter by lazy { PremiumBenefitAdapter(this) }

    override fun getContentId(): Int {
        return R.layout.activity_why_premium
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {}

    override fun init() {
        binding = ActivityWhyPremiumBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.header.tvTitle.text = getString(R.string.why_premium_)
        // Each entry holds an icon, a title and two heading and body pairs, in that order; this
        // first entry has one pair, so its second heading and body are empty strings.
        mPremiumBenefitList.add(PojoPremiumBenefit(R.drawable.ic_wp_profile_verification, "Profile Verification", "Verified Profile:", "Standout from the crowd with a verified profile. Show other users that you’re authentic and serious about making meaningful connections.", "", ""))
        mPremiumBenefitList.add(PojoPremiumBenefit(R.drawable.ic_wp_unlimited_match, "UNLIMITED MATCHES", "Expand Your Horizons:", "With unlimited matches, there are no restrictions on how many potential connections you can explore. Increase your chances of finding the perfect match by having access to a wider pool of people.", "Never Miss Out:", "Don’t let a daily match limit get in the way of meeting someone special. Unlimited matches ensure that you can keep swiping and connecting without any interruptions."))
        mPremiumBenefitList.add(PojoPremiumBenefit(R.drawable.ic_wp_audio_video, "VIDEO AND AUDIO CALLS", "Enhanced Communication:", "Get to know your matches better with video and audio calls. Move beyond text messages and experience richer, more personal interactions.", "Verify Authenticity:", "Ensure that your connections are genuine by seeing and hearing them before meeting in person, adding an extra layer of security and trust."))
        mPremiumBenefitList.add(PojoPremiumBenefit(R.drawable.ic_wp_rewards, "MEETSY REWARDS PROGRAM", "Earn As You Connect:", "Turn your dating journey into a rewarding experience! Unlock amazing perks such as complimentary dates on us and free premium subscriptions.", "Exclusive Meets and Mingles:", "Elevate your dating journey with our premium meet and mingle parties. Where every moment is an opportunity to find your perfect match."))
        // The adapter is attached before updateData, so the filled list shows through the same
        // instance the RecyclerView holds.
        binding!!.rvBenefit.adapter = mBenefitAdapter
        mBenefitAdapter.updateData(mPremiumBenefitList)
        binding!!.btnOk.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // A null view yields a null id and falls through both branches.
        when (id) {
            R.id.btnOk -> onBackPressed()
            R.id.ivBack -> onBackPressed()
        }
    }
}
