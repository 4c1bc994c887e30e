package com.app.meetsy.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import com.app.meetsy.R
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.views.activities.LoginActivity

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getContentId(): Int

    abstract fun getViewModel(): BaseViewModel?

    /** Sets the content view (each screen inflates its own binding) and wires the views. */
    abstract fun init()

    abstract fun observeProperties()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        observeProperties()
        getViewModel()?.let { viewModel ->
            viewModel.retrofitErrorMessageLiveData.observe(this) {
                showErrorToast(it.errorMessage ?: getString(it.errorResId ?: R.string.something_went_wrong))
            }
            viewModel.isSessionExpiredLiveData.observe(this) {
                if (it) onSessionExpired()
            }
        }
    }

    fun showSuccessToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showErrorToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun hideKeyboard(view: View? = currentFocus) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow((view ?: window.decorView).windowToken, 0)
    }

    @JvmName("hideKeyboardFrom")
    fun View?.hideKeyboard() = hideKeyboard(this)
}

/** The server refused the session: forget the saved login and start again from the login screen. */
internal fun Activity.onSessionExpired() {
    Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show()
    HelperPreferences.get(this).clear()
    startActivity(
        Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
    finish()
}

/** Keeps the Uri a camera app writes its capture to ([get]) with the screen's saved state, and hands a restored one to
 *  [set]: the screen may be recreated while the camera app is open. */
internal fun SavedStateRegistryOwner.keepCaptureUri(get: () -> Uri?, set: (Uri) -> Unit) {
    savedStateRegistry.consumeRestoredStateForKey("capturedImageUri")?.getParcelable<Uri>("uri")?.let(set)
    savedStateRegistry.unregisterSavedStateProvider("capturedImageUri")
    savedStateRegistry.registerSavedStateProvider("capturedImageUri") { Bundle().apply { putParcelable("uri", get()) } }
}
