/*
 * Shows the signed-in user's profile screen and sends each menu tap to another screen, an external
 * mail, browser or share chooser, or a confirmation dialog. onCreateView inflates the binding,
 * attaches the LiveData observers and points every clickable view at the single onClick
 * dispatcher. onResume then fills name, email and picture from HelperPreferences and asks
 * LoginRegisterViewModel for the profile. Results return through the observers: the profile result
 * sets the verified badge and notification count, while the delete-account and token-update
 * results both wipe the stored preferences and restart at LoginActivity.
 */
package com.app.meetsy.views.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentProfileNewBinding
import com.app.meetsy.repository.models.PojoDeleteAccountResponse
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfileResponse
import com.app.meetsy.repository.models.registration.PojoGetProfileResponse
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.activities.BlimpActivity
import com.app.meetsy.views.activities.ContactUsActivity
import com.app.meetsy.views.activities.CrushZoneActivity
import com.app.meetsy.views.activities.EditProfileActivity
import com.app.meetsy.views.activities.FunnyMeActivity
import com.app.meetsy.views.activities.GreetingActivity
import com.app.meetsy.views.activities.LoginActivity
import com.app.meetsy.views.activities.MyFavoritesActivity
import com.app.meetsy.views.activities.MyRequestActivity
import com.app.meetsy.views.activities.MyRewardsListActivity
import com.app.meetsy.views.activities.NotificationActivity
import com.app.meetsy.views.activities.ProfileSettingActivity
import com.app.meetsy.views.activities.RateActivity
import com.app.meetsy.views.activities.UpgradePremiumActivity
import com.app.meetsy.views.utils.NetworkUtils
import com.bumptech.glide.Glide

class ProfileFragment : Fragment(), View.OnClickListener {
    /**
     * Filled in onCreateView; every later use unwraps it with !!, so each handler assumes the view
     * still exists.
     */
    private var binding: FragmentProfileNewBinding? = null
    /**
     * Created on first access and scoped to this fragment by ViewModelProvider(this), so the
     * observers and the click handlers share one view model instance.
     */
    private val mLoginRegisterViewModel by lazy { ViewModelProvider(this)[LoginRegisterViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentProfileNewBinding.inflate(inflater, container, false)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are attached
        // again each time the view is inflated.
        observerProperties()
        // getAppVersion supplies the argument for the st_version format string, or "Unknown" when
        // the version can't be read.
        binding!!.tvAppVersion.text = getString(R.string.st_version, getAppVersion())

        binding!!.ivEdit.setOnClickListener(this)
        binding!!.tvHelp.setOnClickListener(this)
        binding!!.tvRate.setOnClickListener(this)
        binding!!.tvShare.setOnClickListener(this)
        binding!!.tvTerms.setOnClickListener(this)
        binding!!.tvCrush.setOnClickListener(this)
        binding!!.llLogout.setOnClickListener(this)
        binding!!.llMyBlimps.setOnClickListener(this)
        binding!!.tvFunnyMe.setOnClickListener(this)
        binding!!.tvContact.setOnClickListener(this)
        binding!!.tvSetting.setOnClickListener(this)
        binding!!.tvPrivacy.setOnClickListener(this)
        binding!!.tvGreeting.setOnClickListener(this)
        binding!!.tvFavourite.setOnClickListener(this)
        binding!!.tvMyRewards.setOnClickListener(this)
        binding!!.tvUserSafety.setOnClickListener(this)
        binding!!.tvEditProfile.setOnClickListener(this)
        binding!!.btnGoPremium.setOnClickListener(this)
        binding!!.llNotification.setOnClickListener(this)
        binding!!.tvDeleteAccount.setOnClickListener(this)
        // tvRequest is found by id on the root view rather than through the binding; onClick still
        // matches it by R.id.tvRequest.
        binding!!.root.findViewById<View>(R.id.tvRequest).setOnClickListener(this)
        return binding!!.root
    }

    /**
     * Wires the four view model streams to the UI: account deletion, profile fetch, device-token
     * update (used as logout) and the loader flag.
     */
    private fun observerProperties() {
        mLoginRegisterViewModel.onDeleteAccountSuccess()
            .observe(viewLifecycleOwner) { response: PojoDeleteAccountResponse? ->
                if (response != null) {
                    // A null response is ignored, so only a non-null result ends the session.
                    showToast(getString(R.string.account_deleted_successfully))
                    // Stored user data is cleared before LoginActivity starts, and finishAffinity
                    // then finishes the host and the activities below it in the task, so Back
                    // can't return to a signed-in screen.
                    HelperPreferences.get(requireContext()).clear()
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    (activity as BaseActivity?)!!.overridePendingTransition(
                        R.anim.slide_left, R.anim.slide_nothing
                    )
                    (activity as BaseActivity?)!!.finishAffinity()
                }

            }
        mLoginRegisterViewModel.onGetProfileSuccess()
            .observe(viewLifecycleOwner) { response: PojoGetProfileResponse? ->
                if (response != null) {
                    // The local shadows the nullable field, so the lines below read it without !!.
                    val binding = binding!!
                    val data = response.data
                    if (data != null) {
                        // The badge shows only when user_is_verified is exactly the string "1";
                        // any other value, including null, hides it.
                        binding.ivVerified.visibility = if (data.user_is_verified == "1") View.VISIBLE else View.GONE
                        binding.tvNotificationCount.text = data.notificationCount
                    }
                }
            }

        // Completes the logout started from the logout dialog, which sends an empty device token;
        // on success the session is cleared the same way as after deletion.
        mLoginRegisterViewModel.onUpdateTokenSuccess()
            .observe(viewLifecycleOwner) { response: PojoCompleteProfileResponse? ->
                if (response != null) {
                    HelperPreferences.get(requireContext()).clear()
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    startWithAnimation()
                    (activity as BaseActivity?)!!.finishAffinity()
                }

            }

        // Shows the embedded progress view while the view model reports loading and hides it
        // otherwise.
        mLoginRegisterViewModel.isShowLoader_2().observe(viewLifecycleOwner) { isBoolean: Boolean ->
            binding!!.pbProfile.root.visibility =
                if (isBoolean) View.VISIBLE else View.GONE
        }


    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    }

    /**
     * Runs every time the fragment comes back to the foreground, so changes saved in other screens
     * such as EditProfileActivity appear on return.
     */
    override fun onResume() {
        super.onResume()
        val helperPreferences = HelperPreferences.get(requireContext())
        // The header is refilled only when a user name is stored; with an empty or null name the
        // views keep whatever text they already show.
        if(!helperPreferences.userName.isNullOrEmpty()) {

            binding!!.tvName.text = HelperPreferences.get(requireContext()).userName ?: ""
            binding!!.tvNumber.text = HelperPreferences.get(requireContext()).userEmail ?: ""
            // A null picture URL becomes an empty string; when Glide can't load it, ic_dummy_user
            // is shown instead.
            Glide.with(requireContext()).load(
                HelperPreferences.get(requireContext()).userProfilePic ?: "")
                .error(R.drawable.ic_dummy_user)
                .into(binding!!.civProfile)
        }
        // The profile is requested only when a network is available; offline, an error dialog is
        // shown and the badge and count stay unchanged.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            mLoginRegisterViewModel.getProfile()
        } else {
            DialogUtils.showErrorDialog(
                requireContext(),
                getString(R.string.connection_error),
                getString(R.string.please_check_your_connection)
            )
        }
    }

    /**
     * Dispatches on the id of the tapped view; a null view or an unmatched id falls through every
     * branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvEditProfile, R.id.ivEdit -> {
                startActivity(Intent(requireContext(), EditProfileActivity::class.java))
                // overridePendingTransition is called right after startActivity so that the slide
                // animation applies to that transition.
                startWithAnimation()
            }

            R.id.tvGreeting -> {
                startActivity(Intent(requireContext(), GreetingActivity::class.java))
                startWithAnimation()
            }

            R.id.llMyBlimps -> {
                startActivity(Intent(requireContext(), BlimpActivity::class.java))
                startWithAnimation()
            }

            R.id.tvFavourite -> {
                startActivity(Intent(requireContext(), MyFavoritesActivity::class.java))
                startWithAnimation()
            }

            R.id.tvSetting -> {
                startActivity(Intent(requireContext(), ProfileSettingActivity::class.java))
                startWithAnimation()
            }

            R.id.tvRequest -> {
                startActivity(Intent(requireContext(), MyRequestActivity::class.java))
                startWithAnimation()
            }

            R.id.llNotification -> {
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
                startWithAnimation()
            }

            R.id.tvFunnyMe -> {
                startActivity(Intent(requireContext(), FunnyMeActivity::class.java))
                startWithAnimation()
            }

            R.id.tvMyRewards -> {
                startActivity(Intent(requireContext(), MyRewardsListActivity::class.java))
                startWithAnimation()
            }

            R.id.tvDeleteAccount -> {
                // The dialog can't be cancelled, so only its two buttons close it; it is dismissed
                // before the request, and the outcome arrives through the onDeleteAccountSuccess
                // observer.
                val alertDialog = Dialog(requireContext())
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialog.setCancelable(false)
                alertDialog.setContentView(R.layout.fragment_delete_account_bottom_sheet)
                // A transparent window background lets the layout's own shape show in place of the
                // default dialog frame.
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnDelete: Button = alertDialog.findViewById(R.id.btnDelete)
                val btnCancel: Button = alertDialog.findViewById(R.id.btnCancel)
                btnDelete.setOnClickListener {
                    alertDialog.dismiss()
                    mLoginRegisterViewModel.deleteAccount()
                }
                btnCancel.setOnClickListener {
                    alertDialog.dismiss()
                }
                alertDialog.show()
            }

            R.id.tvHelp -> {
                startActivity(Intent(requireContext(), ContactUsActivity::class.java))
                startWithAnimation()
            }

            R.id.tvContact -> {
                // ACTION_SENDTO with mailto: data limits the chooser to apps that handle email;
                // recipient and subject travel as extras.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(
                    Intent.EXTRA_EMAIL, arrayOf("support@dating.example")
                )
                intent.putExtra(
                    Intent.EXTRA_SUBJECT, "Contact Us"
                )
                startActivity(
                    Intent.createChooser(
                        intent, "Send Email"
                    )
                )
            }

            R.id.tvTerms -> {
                // Failures to open the page are only logged inside openLinkInBrowser; the user
                // gets no message.
                openLinkInBrowser("https://api.dating.example/legal/terms")
            }

            R.id.tvPrivacy -> {
                openLinkInBrowser("https://api.dating.example/privacy/policy")
            }

            R.id.tvUserSafety -> {
                openLinkInBrowser("https://api.dating.example/user/safety")
            }

            R.id.tvCrush -> {
                // Passes "isFrom" with the value "Like" to CrushZoneActivity.
                startActivity(
                    Intent(requireContext(), CrushZoneActivity::class.java).putExtra(
                        "isFrom", "Like"
                    )
                )
                startWithAnimation()
            }

            R.id.tvLevel, R.id.btnGoPremium -> {
                // Passes "isFrom" with the value "Profile" to UpgradePremiumActivity.
                startActivity(
                    Intent(requireContext(), UpgradePremiumActivity::class.java).putExtra(
                        "isFrom", "Profile"
                    )
                )
                startWithAnimation()
            }

            R.id.tvRate -> {
                startActivity(Intent(requireContext(), RateActivity::class.java))
                startWithAnimation()
            }

            R.id.llLogout -> {
                // Built like the delete dialog; it can't be cancelled, and the logout and cancel
                // views both dismiss it first.
                val alertDialog = Dialog(requireContext())
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialog.setCancelable(false)
                alertDialog.setContentView(R.layout.custome_alert_dialog)
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val tvLogout: TextView = alertDialog.findViewById(R.id.tvLogout)
                val tvCancel: TextView = alertDialog.findViewById(R.id.tvCancel)
                tvLogout.setOnClickListener {
                    alertDialog.dismiss()
                    // An empty device token is sent; the user stays signed in until
                    // onUpdateTokenSuccess posts a non-null response.
                    mLoginRegisterViewModel.updateDeviceToken("")
                }
                tvCancel.setOnClickListener {
                    alertDialog.dismiss()
                }
                alertDialog.show()
            }

            R.id.tvShare -> {
                // tvShare is disabled for 1000 ms so that rapid repeat taps can't open several
                // share choosers; a main-looper post enables it again.
                binding!!.tvShare.isEnabled = false
                sharePopup()
                Handler(Looper.getMainLooper()).postDelayed({ binding!!.tvShare.isEnabled = true }, 1000)
            }
        }
    }



    /**
     * Shares the store listing link as plain text through a chooser that has no title.
     */
    private fun sharePopup() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.app.meetsy&hl=en_IN"
        )
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Requires the fragment to be attached to a BaseActivity; the cast and !! throw if the host is
     * absent or of another type.
     */
    private fun startWithAnimation() {
        (activity as BaseActivity?)!!.overridePendingTransition(
            R.anim.slide_left, R.anim.slide_nothing
        )
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the page in its own task. The inner catch logs a missing
     * handler, and the outer catch logs any other exception, so this method never throws.
     */
    private fun openLinkInBrowser(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. A
     * NameNotFoundException or a null versionName both give "Unknown".
     */
    private fun getAppVersion(): String {
        val packageManager = requireContext().packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(requireContext().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // Falls back to "Unknown" below
        }
        return packageInfo?.versionName ?: "Unknown"
    }
}
