package com.app.meetsy.repository.preferences

import android.content.Context
import com.app.meetsy.utils.HelperPreferences

class UserPrefsManager(private val context: Context) {

    // Drops the saved session (tokens and user data)
    fun clearUserPrefs() {
        // apply() updates memory at once, so reads right after it already see the empty values.
        HelperPreferences.get(context).clear()
    }
}
