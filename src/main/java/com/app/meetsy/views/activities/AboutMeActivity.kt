/*
 * Shows another user's profile: it loads the profile for the id passed in the intent, fills the
 * name, age, photo, a grid of lifestyle details and a list of answered questions, and offers audio
 * and video greetings plus a report form. init must run first, because it creates the binding, the
 * MediaPlayer and the lists' adapters that the observers and click handlers use. Data flows from
 * HomeViewModel LiveData through observeProperties into fields such as audioUrl and videoUrl.
 * onClick then reads those fields. The membership flag read in onResume decides whether greeting
 * playback is allowed.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.media.MediaPlayer
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityAboutMeBinding
import com.app.meetsy.repository.models.PojoChoice
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.adapters.AboutInterestAdapter
import com.app.meetsy.views.adapters.OtherAdapter
import com.app.meetsy.views.adapters.OtherUserFunnyAnswerAdapter
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.io.IOException

/**
 * Represents the AboutMeActivity for displaying user profile information
 * and interacting with user-related features such as reporting, viewing audio/video greetings,
 * and checking interests.
 */
class AboutMeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in init and read with !! everywhere else, so no view access may happen before init has
     * run.
     */
    private var binding: ActivityAboutMeBinding? = null // View binding for this activity
    /**
     * Created in init, reused for every playback through reset, and released and cleared in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null // Media player for audio playback

    // Holds data about the user
    private var userId = ""
    /**
     * These stay at their initial values until the profile observer fills them, so a tap that
     * comes before the data arrives is treated as "no greeting posted".
     */
    private var audioUrl = ""
    private var videoUrl = ""
    private var userName = ""
    /**
     * Refreshed on every onResume. Only the exact value "0" blocks the greeting features.
     */
    private var userHasMembership = ""

    /**
     * Only ever appended to: each profile response adds five or six PojoChoice entries, depending
     * on whether the children value matches a known spelling.
     */
    private var mOtherList: MutableList<PojoChoice> = mutableListOf() // List to store additional user details

    // Lazy-initialized adapters and ViewModel
    private val mOtherAdapter by lazy {
        OtherAdapter(this)
    }
    private val mInterestAdapter by lazy {
        AboutInterestAdapter(this)
    }
    private val mFunnyMeAnswersAdapter by lazy {
        OtherUserFunnyAnswerAdapter(this)
    }
    /**
     * Scoped to this activity, so its LiveData survives configuration changes while the activity
     * is alive.
     */
    private val mHomeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    /**
     * Provides the layout resource ID for this activity.
     */
    override fun getContentId(): Int = R.layout.activity_about_me

    /**
     * Initializes views, listeners, and sets up adapters and layout managers.
     */
    override fun init() {
        binding = ActivityAboutMeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Fetch user data if provided in the intent
        if (!intent.getStringExtra("otherUserId").isNullOrEmpty()) {
            // The extra is read a second time here. It was already checked as non-empty above, so
            // orEmpty only satisfies the non-null type.
            userId = intent.getStringExtra("otherUserId").orEmpty()
            // The result is not returned here. It arrives through onGetOtherUserDetailSuccess,
            // which observeProperties watches.
            mHomeViewModel.getOtherProfile(userId)
        }

        // Initialize the media player
        mediaPlayer = MediaPlayer()

        // Set up RecyclerViews with adapters and layout managers
        binding!!.rvOther.adapter = mOtherAdapter
        // Two columns: the lifestyle entries fill left to right, so six entries form three rows.
        binding!!.rvOther.layoutManager = GridLayoutManager(this, 2)

        // This list shows the question answers from mFunnyMeAnswersAdapter, wrapped in rows by the
        // flexbox manager.
        binding!!.rvInterests.adapter = mFunnyMeAnswersAdapter
        val dLayoutManager = FlexboxLayoutManager(this)
        dLayoutManager.flexDirection = FlexDirection.ROW
        dLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding!!.rvInterests.layoutManager = dLayoutManager

        // Set click listeners for various UI elements
        binding!!.tvDiscover.setOnClickListener(this)
        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivReport.setOnClickListener(this)
        binding!!.tvPlayAudio.setOnClickListener(this)
        binding!!.tvPlayVideo.setOnClickListener(this)
    }

    /**
     * Refreshes the membership status of the current user.
     */
    override fun onResume() {
        super.onResume()
        // A missing preference becomes "", which is not "0", so it does not block playback.
        userHasMembership = HelperPreferences.get(this).membership ?: ""
    }

    /**
     * The view model used here is mHomeViewModel, obtained separately through ViewModelProvider
     * rather than returned from this method.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Handles user interactions for various UI components.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Both the discover label and the report icon open the same report dialog for the
            // displayed user.
            R.id.tvDiscover, R.id.ivReport -> {
                showReportUserDialog(userId) // Show the report user dialog
            }

            R.id.ivBack -> {
                onBackPressed() // Navigate back
            }

            R.id.tvPlayAudio -> {
                // Non-members get an upsell dialog before the URL is even checked.
                if (userHasMembership == "0") {
                    DialogUtils.showMembershipDialog(
                        this,
                        getString(R.string.take_membership_for_all_features),
                        getString(R.string.feature_exclusive_for_premium)
                    )
                } else {
                    if (audioUrl.isEmpty()) {
                        DialogUtils.showErrorDialog(
                            this,
                            getString(R.string.not_posted_greetings_yet, userName),
                            getString(R.string.check_back_later)
                        )
                    } else {
                        // The button toggles: a tap while playing stops and resets the player so
                        // it can take a new source, and a tap while idle starts playback. The
                        // label is set to "pause" before preparation finishes.
                        if (mediaPlayer?.isPlaying == true) {
                            mediaPlayer?.stop()
                            mediaPlayer?.reset()
                            binding!!.tvPlayAudio.text = getString(R.string.play_audio)
                        } else if (audioUrl.length > 0) {
                            binding!!.tvPlayAudio.text = getString(R.string.pause_audio)
                            playAudioFromUrl(audioUrl)
                        }
                    }
                }
            }

            R.id.tvPlayVideo -> {
                if (userHasMembership == "0") {
                    DialogUtils.showMembershipDialog(
                        this,
                        getString(R.string.take_membership_for_all_features),
                        getString(R.string.feature_exclusive_for_premium)
                    )
                } else {
                    if (videoUrl.isEmpty()) {
                        DialogUtils.showErrorDialog(
                            this,
                            getString(R.string.not_posted_greetings_yet, userName),
                            getString(R.string.check_back_later)
                        )
                    } else {
                        // Video is not played here. The URL is handed to PlayVideoActivity, with a
                        // slide-in transition.
                        val intent = Intent(this, PlayVideoActivity::class.java)
                            .putExtra("videoUrl", videoUrl)
                        startActivity(intent)
                        this.overridePendingTransition(
                            R.anim.slide_left,
                            R.anim.slide_nothing
                        )
                    }
                }
            }
        }
    }

    /**
     * Observes ViewModel properties and updates UI based on data changes.
     */
    override fun observeProperties() {
        mHomeViewModel.onGetOtherUserDetailSuccess().observe(this) { response ->
            response.data?.let { data ->
                userName = data.user_name.split(" ")[0]
                binding!!.tvName.text = data.user_name
                binding!!.tvAge.text = String.format(getString(R.string.age_placeholder), data.user_age)
                Glide.with(this).load(data.profileImage.image).into(binding!!.civProfile)

                // Each PojoChoice pairs an icon resource with the text shown beside it in the
                // two-column grid.
                mOtherList.add(
                    PojoChoice(
                        R.drawable.ic_drink_new,
                        data.user_alcoholic_preference
                    )
                )

                // Normalises different stored spellings, with straight or curly apostrophes, onto
                // one label. For example, "No kids" and "Doesn’t have kids" both show "Doesn't
                // have kids". A value matching none of these adds no children entry.
                when (data.user_children) {
                    "Have kids", "Has kids" -> {
                        mOtherList.add(PojoChoice(R.drawable.ic_kid, "Has kids"))
                    }

                    "Doesn’t have kids", "No kids" -> {
                        mOtherList.add(PojoChoice(R.drawable.ic_kid, "Doesn't have kids"))
                    }

                    "Doesn’t want", "Don\'t want" -> {
                        mOtherList.add(PojoChoice(R.drawable.ic_kid, "Doesn't want"))
                    }

                    "Open to the idea" -> {
                        mOtherList.add(PojoChoice(R.drawable.ic_kid, data.user_children))
                    }
                }

                mOtherList.add(PojoChoice(R.drawable.ic_profession, data.user_occupation))
                mOtherList.add(PojoChoice(R.drawable.ic_love_life_new, data.user_love_life))
                mOtherList.add(PojoChoice(R.drawable.ic_education_new, data.user_school))
                mOtherList.add(PojoChoice(R.drawable.ic_smoke, data.user_smoking_preference))

                // The whole accumulated list is passed each time the observer runs.
                mOtherAdapter.updateData(mOtherList)
                mInterestAdapter.updateData(data.interest.toMutableList())

                // Show/hide interests section based on data availability
                if (data.questions.isEmpty()) {
                    binding!!.tvInterests.visibility = View.GONE
                    binding!!.rvInterests.visibility = View.GONE
                } else {
                    binding!!.tvInterests.visibility = View.VISIBLE
                    binding!!.rvInterests.visibility = View.VISIBLE
                    mFunnyMeAnswersAdapter.updateData(data.questions)
                }

                // Display audio and video greeting options
                val splitName = data.user_name.split(" ")
                binding!!.tvAudioGreeting.text =
                    String.format(getString(R.string.s_audio_greeting), splitName[0])
                binding!!.tvVideoGreeting.text =
                    String.format(getString(R.string.s_video_greeting), splitName[0])
                // A null author_id means no greeting exists. The URL field then keeps its previous
                // value, and the label keeps its layout-defined visibility.
                if (data.audioGreeting.author_id != null) {
                    binding!!.tvAudioGreeting.visibility = View.VISIBLE
                    audioUrl = data.audioGreeting.image
                }
                if (data.videGreeting.author_id != null) {
                    binding!!.tvVideoGreeting.visibility = View.VISIBLE
                    videoUrl = data.videGreeting.image
                }
                // The scroll content is revealed only after a profile has arrived, so the screen
                // stays blank while loading.
                binding!!.nsvAbout.visibility = View.VISIBLE
            }
        }

        // Completes the flow started by the report dialog: any non-null response shows the
        // thank-you dialog.
        mHomeViewModel.onReportUserSuccess().observe(this) { response ->
            if (response != null) {
                DialogUtils.showSuccessDialog(
                    this,
                    getString(R.string.thank_you_for_reporting)
                )
            }
        }

        // Drives the progress overlay from the view model's loading flag for both requests.
        mHomeViewModel.isShowLoader_2().observe(this) { isShow ->
            binding!!.pbAbout.root.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a dialog for reporting a user.
     *
     * @param userId The ID of the user to report.
     */
    private fun showReportUserDialog(userId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it.
        // Only the cross or a valid submit dismisses it.
        dialog.setCancelable(false)
        // Reuses a generic request layout, so the title, hint and button text are overwritten
        // below.
        dialog.setContentView(R.layout.fragment_joine_request_dialog)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val ivCross = dialog.findViewById<ImageView>(R.id.ivCross)
        val etRequest = dialog.findViewById<EditText>(R.id.etRequest)
        val btnRequest = dialog.findViewById<Button>(R.id.btnRequest)

        tvTitle.text = getString(R.string.report_this_profile)
        etRequest.hint = getString(R.string.tell_report_reason)
        btnRequest.text = getString(R.string.report)
        ivCross.setOnClickListener {
            dialog.dismiss()
        }
        btnRequest.setOnClickListener {
            // A reason made only of whitespace counts as empty. A message is shown and the dialog
            // stays open.
            if (etRequest.text.toString().trim().isEmpty()) {
                showSuccessToast(getString(R.string.please_enter_report_reason))
            } else {
                // The dialog closes before the request is sent. Success is reported later by the
                // onReportUserSuccess observer.
                dialog.dismiss()
                // The same trimmed text that passed the check is sent with the user id captured
                // when the dialog opened.
                mHomeViewModel.reportUser(etRequest.text.toString().trim(), userId)
            }
        }
        dialog.show()
    }

    /**
     * Plays audio from the specified URL.
     *
     * @param audioUrl URL of the audio file to play.
     */
    private fun playAudioFromUrl(audioUrl: String) {
        // The apply block only runs while the player exists, so after onDestroy this call does
        // nothing.
        mediaPlayer?.apply {
            // Reset and prepare for new playback
            reset()
            try {
                setDataSource(audioUrl)
            } catch (e: IOException) {
                e.printStackTrace()
                reset()
                binding!!.tvPlayAudio.text = getString(R.string.play_audio)
                // Since apply is inline, this returns from playAudioFromUrl itself, skipping
                // preparation. The label is restored to "play".
                return
            }
            // Preparation finishes later on a callback, which then starts playback through the
            // prepared listener.
            prepareAsync() // Use asynchronous preparation to avoid blocking the UI thread

            // Set up callbacks for when the audio is ready and when it completes
            setOnPreparedListener {
                start() // Start playback when ready
            }
            setOnCompletionListener {
                // Returning to idle lets the next tap call setDataSource again. Resetting the
                // label keeps the button's toggle text in step.
                mediaPlayer?.reset() // Keep the player reusable for the next playback
                binding!!.tvPlayAudio.text = getString(R.string.play_audio)
            }
        }
    }

    /**
     * Cleans up resources when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Frees the native player. Clearing the field makes any later ?. call on it do nothing.
        mediaPlayer?.release() // Release the media player resources
        mediaPlayer = null
    }
}
