package com.app.meetsy.views.activities

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the Google ID token to the backend on the main thread, then signs out of the Google client.
internal class LoginActivityOnActivityResultRunnableClosure(
    private val account: GoogleSignInAccount,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val hashmap = HashMap<String, String>()
            // A missing ID token is sent as an empty string instead of stopping the login.
            hashmap["token"] = account.idToken ?: ""
            activity.mLoginRegisterViewModel.googleLogin(hashmap)
            // Signs out of the Google client right after the request is handed to the view model.
            activity.mGoogleSignInClient!!.signOut()
        }
    }
}

/**
 * Runs the login closure in the caller's scope.
 */
internal suspend fun CoroutineScope.googleLoginRequest(account: GoogleSignInAccount, activity: LoginActivity) =
    LoginActivityOnActivityResultRunnableClosure(account, activity).invoke(this)
