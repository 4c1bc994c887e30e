/*
 * Shows a match screen for two users, built from intent extras read once in init: each user's
 * first name goes into the headline texts, and each profile image is loaded with Glide. The
 * membership value is refreshed from preferences in onResume, so each tap on the hello button sees
 * the latest value. Members go to ChatActivity with the thread id and this screen closes, while
 * other users get a membership dialog. The keep button and the back icon both act as a back press.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMatchBinding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.bumptech.glide.Glide

class MatchActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityMatchBinding? = null

    private var userHasMembership = ""

    private var mThreadId: String = ""
    private var myUserName: String = ""
    private var myProfileImage: String = ""
    private var otherUserId: String = ""
    private var otherUserName: String = ""
    private var otherProfileImage: String = ""

    override fun getContentId(): Int
        = R.layout.activity_match

    override fun getViewModel(): BaseViewModel?
        = null

    override fun init() {
        binding = ActivityMatchBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.header.tvTitle.text = getString(R.string.matches)

        // The other extras are read only when otherUserId is present and non-empty; otherwise
        // every field keeps its empty default.
        if (!intent.getStringExtra("otherUserId").isNullOrEmpty()) {
            mThreadId = intent.getStringExtra("threadId") ?: ""
            myUserName = intent.getStringExtra("myUserName") ?: ""
            myProfileImage = intent.getStringExtra("myProfileImage") ?: ""
            otherUserName = intent.getStringExtra("otherUserName") ?: ""
            otherProfileImage = intent.getStringExtra("otherProfileImage") ?: ""
        }

        // Splitting an empty name yields a single empty element, so index 0 below exists even when
        // no extras arrived; "Anna Lee" gives "Anna".
        val myName: List<String> = myUserName.split(" ")
        val otherName: List<String> = otherUserName.split(" ")

        binding!!.tvItsMatch.text = String.format(getString(R.string.it_s_a_match), myName[0])
        binding!!.tvSubTitle.text =
            String.format(getString(R.string.start_a_conversation_with), otherName[0])

        Glide.with(this)
            .load(myProfileImage)
            .into(binding!!.ivImage)

        Glide.with(this)
            .load(otherProfileImage)
            .into(binding!!.ivImage2)

        binding!!.btnKeep.setOnClickListener(this)
        binding!!.btnHello.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {

    }

    override fun onResume() {
        super.onResume()
        // Read here rather than in init so that a membership taken on another screen counts once
        // the user comes back; a null value becomes empty.
        userHasMembership = HelperPreferences.get(this).membership ?: ""
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id

        if (id == R.id.ivBack) {
            onBackPressed()
        } else if (id == R.id.btnHello) {
            // An empty value or "0" is treated as no membership.
            if (userHasMembership.isEmpty() || userHasMembership == "0") {
                DialogUtils.showMembershipDialog(
                    this,
                    getString(R.string.take_membership_for_all_features),
                    getString(R.string.enhance_your_experience),
                )
            } else {
                startActivity(
                    Intent(
                        this,
                        ChatActivity::class.java
                    ).putExtra("threadId", mThreadId)
                        .putExtra("isFrom", "Chat")
                )
                // finish follows the start so that backing out of the chat skips this match
                // screen.
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                finish()
            }
        } else if (id == R.id.btnKeep) {
            onBackPressed()
        }
    }
}
