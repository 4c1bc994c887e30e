/*
 * Builds and shows the app's custom dialogs from layouts. newDialog makes a dialog with no title
 * bar and a transparent window background, which cannot be cancelled unless asked. createDialog
 * fills in the title and message texts and an optional close icon, and each public show method
 * wires its buttons before showing the dialog. Every button handler here dismisses its dialog
 * before running any follow-up.
 */
package com.app.meetsy.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.app.meetsy.R
import com.app.meetsy.views.activities.UpgradePremiumActivity

object DialogUtils {

    /**
     * Reuses the error layout with an OK label; the button only dismisses the dialog.
     */
    fun showErrorDialog(context: Context, title: String?, message: String?) {
        val dialog = createDialog(context, R.layout.custom_error_dialog, title, message)
        dialog.findViewById<Button>(R.id.btnContinue).apply {
            text = context.getString(R.string.ok)
            setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    /** Tells a free user the feature is premium and offers the upgrade screen. */
    fun showMembershipDialog(context: Context, title: String?, message: String?) {
        val dialog = createDialog(context, R.layout.custom_error_dialog, title, message)
        dialog.findViewById<Button>(R.id.btnContinue).apply {
            text = context.getString(R.string.upgrade)
            setOnClickListener {
                dialog.dismiss()
                context.startActivity(Intent(context, UpgradePremiumActivity::class.java))
                (context as? Activity)?.overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
        dialog.show()
    }

    fun showSuccessDialog(context: Context, message: String?) {
        // Passes message as the title and null as the message, so tvSubTitle2 keeps its layout
        // text.
        val dialog = createDialog(context, R.layout.custom_success_dialog, message, null)
        dialog.findViewById<Button>(R.id.btnContinue).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Asks to confirm: [action] runs [onAction], the cancel button ([cancel], if given, names it) runs [onCancel]. */
    fun showConfirmationDialog(
        context: Context, title: String?, subtitle: String?, action: String, cancel: String? = null,
        cancelable: Boolean = false, onCancel: () -> Unit = {}, onAction: () -> Unit
    ) {
        val dialog = newDialog(context, R.layout.custom_confirmation_dialog, cancelable)
        dialog.findViewById<TextView>(R.id.tvTitle).text = title
        dialog.findViewById<TextView>(R.id.tvSubtitle).text = subtitle
        dialog.findViewById<TextView>(R.id.tvAction).apply {
            text = action
            setOnClickListener {
                dialog.dismiss()
                onAction()
            }
        }
        dialog.findViewById<TextView>(R.id.tvCancel).apply {
            // Without a cancel label, the layout's own button text stays.
            if (cancel != null) text = cancel
            setOnClickListener {
                dialog.dismiss()
                onCancel()
            }
        }
        dialog.show()
    }

    /** Shows the please-wait dialog; the caller dismisses it. */
    fun showPleaseWaitDialog(context: Context): Dialog = newDialog(context, R.layout.please_wait_dialog).apply { show() }

    /**
     * requestWindowFeature must be called before setContentView; Android throws if the order is
     * reversed.
     */
    private fun newDialog(context: Context, layoutId: Int, cancelable: Boolean = false): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        dialog.setContentView(layoutId)
        // The transparent window background lets the layout's own shape show instead of the
        // default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun createDialog(context: Context, layoutId: Int, title: String?, message: String?): Dialog {
        val dialog = newDialog(context, layoutId)
        dialog.findViewById<TextView>(R.id.tvSubTitle).text = title
        // A null message leaves whatever text the layout sets.
        if (message != null) dialog.findViewById<TextView>(R.id.tvSubTitle2).text = message
        // The ?. skips layouts that have no ivClose view.
        dialog.findViewById<View>(R.id.ivClose)?.setOnClickListener { dialog.dismiss() }
        return dialog
    }
}
