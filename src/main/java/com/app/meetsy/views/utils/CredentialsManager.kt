package com.app.meetsy.views.utils

import android.content.Context

/** Remembers the last email sign-in so the login form can be pre-filled; kept apart from the session data cleared at logout. */
class CredentialsManager(context: Context) {

    /**
     * A separate preferences file, so clearing the session preferences leaves these entries.
     */
    private val mPreferences = context.getSharedPreferences("app.credentials", Context.MODE_PRIVATE)

    fun saveCredentials(email: String, password: String) {
        // Both keys go in one apply(), so they are stored together. The disk write happens
        // asynchronously.
        mPreferences.edit().putString(KEY_EMAIL, email).putString(KEY_PASSWORD, password).apply()
    }

    /**
     * Both values are null until saveCredentials has been called.
     */
    fun getCredentials(): Pair<String?, String?> =
        Pair(mPreferences.getString(KEY_EMAIL, null), mPreferences.getString(KEY_PASSWORD, null))

    private companion object {
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "password"
    }
}
