/*
 * Blocking dialog telling the user that a newer version exists. It ignores back presses and
 * outside taps, and its button opens the Google Play listing for this app's own package name.
 */
package com.app.meetsy.views.dialgofragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.meetsy.R
import com.app.meetsy.databinding.AppUpdatePopupBinding

class UpdateAppDialogFragment : DialogFragment() {

    private var binding: AppUpdatePopupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppUpdatePopupBinding.inflate(inflater, container, false)
        // The update button does not dismiss the dialog either, so it stays on screen after the
        // store opens.
        isCancelable = false
        // Clears the window's default background so only the inflated popup layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding!!.tvTitle.text = getString(R.string.new_version_alert)
        binding!!.tvSubTitle.text = getString(R.string.enjoy_even_better_version)
        binding!!.btnUpdate.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // If no app can handle the store address, the exception is only printed and the
                // dialog stays open.
                e.printStackTrace()
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
