/*
 * Runs the main dashboard screen, which has five bottom tabs that swap a fragment into the
 * flDashBoard container and tint the chosen tab pink and the other four white. init inflates the
 * binding, shows the Home tab, and sets the tab listeners. It also posts a task that runs 300 ms
 * later and reads the launch intent. With no "isFrom" extra, that task maps a "notificationType"
 * extra to a screen or a tab. With "isFrom" set to "Incoming" or "Chat Notification", it forwards
 * call or chat extras to the matching screen. Every tab switch goes through one helper, which
 * loads the fragment and then recolors all five icons and labels.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityDashboardBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.views.fragments.HomeFragment
import com.app.meetsy.views.fragments.MatchFragment
import com.app.meetsy.views.fragments.MessageFragment
import com.app.meetsy.views.fragments.ProfileFragment
import com.app.meetsy.views.fragments.TribeFragment

/**
 * Bottom-tab host that also acts as the single click listener for the five tab containers in its
 * layout.
 */
class DashboardActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned once at the start of init; the `!!` uses in init depend on that assignment, while
     * the tab helpers use `?.let` and skip tinting if it is null.
     */
    private var binding: ActivityDashboardBinding? = null
    /**
     * Set in init from the binding's vvPillow view; reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoView: VideoView

    /**
     * Layout resource reported to the base class; init sets the actual content view from the
     * inflated binding's root.
     */
    override fun getContentId(): Int {
        return R.layout.activity_dashboard
    }

    /**
     * No view model backs this screen, so null is returned.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun observeProperties() {
    }

    override fun init() {
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        // The content view must be set before onHomeClick, because the fragment transaction needs
        // the flDashBoard container in the view hierarchy.
        setContentView(binding!!.root)

        //default load
        onHomeClick()

        //video view
        videoView = binding!!.vvPillow

        // The navigation bar is set to black only on API 26 (O) and above; older devices keep the
        // theme's color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = ContextCompat.getColor(this@DashboardActivity, R.color.colorBlack)
        }

        // The routing runs on the main looper 300 ms after init returns, so the Home fragment is
        // already shown. A tab chosen here replaces Home; a started activity opens on top of the
        // dashboard.
        Handler(Looper.getMainLooper()).postDelayed({
            //callback handling

            if (intent.getStringExtra("isFrom").isNullOrEmpty()) {
                // This branch applies only when "isFrom" is absent or empty and "notificationType"
                // is present; if both extras are missing, nothing happens and Home stays shown.
                if (!intent.getStringExtra("notificationType").isNullOrEmpty()) {

                    // Defaults to "" when absent; it is used only as the tribeId for "Tribe
                    // Message".
                    val notificationId: String = intent.getStringExtra("notificationId") ?: ""
                    val notificationType: String = intent.getStringExtra("notificationType") ?: ""
                    // The match is exact and case-sensitive. "Pillow Active" and any unlisted type
                    // do nothing, so the dashboard stays on Home.
                    when (notificationType) {
                        "Flirt" -> {
                            // "Flirt", "Add fav" and "Blimp like" all open YourLikeActivity and
                            // differ only in the "isFrom" extra ("Flirt", "Favourites", "Blimp").
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    YourLikeActivity::class.java
                                ).putExtra("isFrom", "Flirt")
                            )
                            // Called right after startActivity so the new screen slides in with
                            // slide_left while the dashboard stays still.
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }
                        "Blimp Status" -> {
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    BlimpActivity::class.java
                                )
                            )
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }
                        "Tribe Message" -> {
                            // Passes notificationId as "tribeId", for example notificationId "42"
                            // opens the tribe chat with tribeId "42"; a missing id is sent as "".
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    NewTribeChatActivity::class.java
                                ).putExtra("tribeId", notificationId)
                            )
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }
                        "Tribe request" -> {
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    YourRequestActivity::class.java
                                )
                            )
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }
                        "Tribe Accepted" -> {
                            // Stays on the dashboard and switches to the Tribe tab instead of
                            // opening a new screen.
                            onTribeClick()
                        }
                        "Add fav" -> {
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    YourLikeActivity::class.java
                                ).putExtra("isFrom", "Favourites")
                            )
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }
                        "Pillow Active" -> {
                        }
                        "Profile like" -> {
                            // "Profile like" and "Profile view" both open CrushZoneActivity, with
                            // "isFrom" set to "Like" and "Profile" respectively.
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    CrushZoneActivity::class.java
                                ).putExtra("isFrom", "Like")
                            )
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }
                        "Profile matched" -> {
                            // A match opens the Matches tab in place.
                            onLikeClick()
                        }
                        "Profile view" -> {
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    CrushZoneActivity::class.java
                                ).putExtra("isFrom", "Profile")
                            )
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }

                        "Blimp like" -> {
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    YourLikeActivity::class.java
                                ).putExtra("isFrom", "Blimp")
                            )
                            overridePendingTransition(
                                R.anim.slide_left,
                                R.anim.slide_nothing
                            )
                        }
                        "Request" -> {
                            // A request opens the Inbox tab in place.
                            onMessageClick()
                        }
                    }
                }
            } else {
                // Any non-empty "isFrom" other than "Incoming" or "Chat Notification" leads to no
                // action.
                if (intent.getStringExtra("isFrom") == "Incoming") {
                    // Each call extra defaults to "", so the forwarded intent always carries a
                    // non-null string for every key.
                    val otherUserId = intent.getStringExtra("otherUserId") ?: ""
                    val otherUserName = intent.getStringExtra("otherUserName") ?: ""
                    val otherProfileImage = intent.getStringExtra("otherProfileImage") ?: ""
                    val agoraToken = intent.getStringExtra("agoraToken") ?: ""
                    val agoraChannel = intent.getStringExtra("agoraChannel") ?: ""
                    val clickedNotification =
                        intent.getStringExtra("clickedNotification") ?: ""
                    val threadId = intent.getStringExtra("threadId") ?: ""
                    val callMsgId = intent.getStringExtra("callMsgId") ?: ""
                    val callConnectType =
                        intent.getStringExtra("callConnectType") ?: ""
                    val callType = intent.getStringExtra("callType") ?: ""

                    // This local shadows the activity's own intent, so from here on `intent` means
                    // the new call intent, not the launch intent.
                    var intent: Intent
                    // Only the exact value "video" picks the video screen; any other value,
                    // including "", goes to the audio screen.
                    if (callType == "video") {
                        // Both branches forward the same eleven extras and differ only in the
                        // target activity; "isFrom" is written as "Incoming" again rather than
                        // copied.
                        intent = Intent(this@DashboardActivity, VideoCallActivity::class.java)
                            .putExtra("otherUserId", otherUserId)
                            .putExtra("otherUserName", otherUserName)
                            .putExtra("otherProfileImage", otherProfileImage)
                            .putExtra("agoraToken", agoraToken)
                            .putExtra("agoraChannel", agoraChannel)
                            .putExtra("isFrom", "Incoming")
                            .putExtra("clickedNotification", clickedNotification)
                            .putExtra("threadId", threadId)
                            .putExtra("callMsgId", callMsgId)
                            .putExtra("callConnectType", callConnectType)
                            .putExtra("callType", callType)
                    } else {
                        intent = Intent(this@DashboardActivity, AudioCallActivity::class.java)
                            .putExtra("otherUserId", otherUserId)
                            .putExtra("otherUserName", otherUserName)
                            .putExtra("otherProfileImage", otherProfileImage)
                            .putExtra("agoraToken", agoraToken)
                            .putExtra("agoraChannel", agoraChannel)
                            .putExtra("isFrom", "Incoming")
                            .putExtra("clickedNotification", clickedNotification)
                            .putExtra("threadId", threadId)
                            .putExtra("callMsgId", callMsgId)
                            .putExtra("callConnectType", callConnectType)
                            .putExtra("callType", callType)
                    }

                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                } else if (intent.getStringExtra("isFrom") == "Chat Notification") {
                    // A missing thread id is forwarded as "". The chat screen receives "isFrom"
                    // set to "Chat", not the incoming "Chat Notification".
                    val threadId = intent.getStringExtra("threadId") ?: ""
                    //Chat Notification
                    startActivity(
                        Intent(this@DashboardActivity, ChatActivity::class.java)
                            .putExtra("threadId", threadId)
                            .putExtra("isFrom", "Chat")
                    )
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
            }
        }, 300L)

        //listener
        binding!!.llHome.setOnClickListener(this)
        // Every tab container shares this activity as its listener, and onClick routes by view id.
        binding!!.llMatches.setOnClickListener(this)
        binding!!.llTribe.setOnClickListener(this)
        binding!!.llInbox.setOnClickListener(this)
        binding!!.llProfile.setOnClickListener(this)
    }

    private fun logFirebaseEvent(s: String, msg: String) {
        val params = Bundle()
        params.putString("click_event", msg)
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llHome -> {
                onHomeClick()
            }
            R.id.llMatches -> {
                onLikeClick()
            }
            R.id.llInbox -> {
                onMessageClick()
            }
            R.id.llTribe -> {
                onTribeClick()
            }
            R.id.llProfile -> {
                onProfileClick()
            }
        }
    }

    /**
     * Each tab helper builds a new fragment instance, so tapping the current tab again rebuilds
     * it. The first view passed to the tint helpers becomes the highlighted one.
     */
    private fun onProfileClick() {
        loadFragment(ProfileFragment())
        binding?.let {
            // The Profile icon and label come first so they turn pink; the order of the other four
            // does not matter, since all become white.
            changeColor(it.ivProfile, it.ivHome, it.ivMatches, it.ivInbox, it.ivConnections)
            changeTextColor(it.tvProfile, it.tvHome, it.tvMatches, it.tvInbox, it.tvConnections)
        }
    }

    private fun onTribeClick() {
        loadFragment(TribeFragment())
        binding?.let {
            // The Tribe tab's views are named "Connections" in the layout binding.
            changeColor(it.ivConnections, it.ivHome, it.ivMatches, it.ivInbox, it.ivProfile)
            changeTextColor(it.tvConnections, it.tvHome, it.tvMatches, it.tvInbox, it.tvProfile)
        }
    }

    private fun onMessageClick() {
        loadFragment(MessageFragment())
        binding?.let {
            changeColor(it.ivInbox, it.ivHome, it.ivMatches, it.ivConnections, it.ivProfile)
            changeTextColor(it.tvInbox, it.tvHome, it.tvMatches, it.tvConnections, it.tvProfile)
        }
    }

    private fun onLikeClick() {
        loadFragment(MatchFragment())
        binding?.let {
            // The Matches tab is highlighted, and it is also what "Profile matched" notifications
            // open.
            changeColor(it.ivMatches, it.ivHome, it.ivInbox, it.ivConnections, it.ivProfile)
            changeTextColor(it.tvMatches, it.tvHome, it.tvInbox, it.tvConnections, it.tvProfile)
        }
    }

    private fun onHomeClick() {
        loadFragment(HomeFragment())
        binding?.let {
            changeColor(it.ivHome, it.ivMatches, it.ivInbox, it.ivConnections, it.ivProfile)
            changeTextColor(it.tvHome, it.tvMatches, it.tvInbox, it.tvConnections, it.tvProfile)
        }
    }

    private fun loadFragment(fragment: Fragment) {
        // replace removes whatever fragment the container holds, and the change is not added to
        // the back stack, so Back does not return to the previous tab. commit runs asynchronously
        // and must be called before the activity saves its state.
        supportFragmentManager.beginTransaction().replace(R.id.flDashBoard, fragment).commit()
    }

    /**
     * Pins a pink color filter on the first icon and white on the other four, so exactly one icon
     * is highlighted after each call.
     */
    private fun changeColor(
        iv1: ImageView,
        iv2: ImageView,
        iv3: ImageView,
        iv4: ImageView,
        iv5: ImageView
    ) {
        iv1.setColorFilter(ContextCompat.getColor(this, R.color.colorPink2))
        iv2.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        iv3.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        iv4.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        iv5.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
    }


    /**
     * Text counterpart of changeColor: the first label turns pink and the rest white, always
     * called with the matching tab's label first.
     */
    private fun changeTextColor(
        tv1: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView,
        tv5: TextView
    ) {
        tv1.setTextColor(ContextCompat.getColor(this, R.color.colorPink2))
        tv2.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        tv3.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        tv4.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        tv5.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
    }
}
