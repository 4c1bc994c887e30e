package com.app.meetsy.utils

import android.app.Application
import com.app.meetsy.views.utils.CacheManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class ApplicationGlobal : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so that nothing below can reach instance or simpleCache too early.
        instance = this
        Fresco.initialize(this)
        val preferences = HelperPreferences.get(this)
        // Copies the saved tokens into memory once; onSaveInPreference does not update these
        // fields.
        accessToken = preferences.get_access_token()
        refreshToken = preferences.get_refresh_token()
    }

    /** Keeps refreshed tokens across restarts (may be called on any instance, it writes through the running app). */
    fun onSaveInPreference(accessToken: String, refreshToken: String) {
        val preferences = HelperPreferences.get(instance)
        preferences.save_access_token(accessToken)
        preferences.save_refresh_token(refreshToken)
    }

    companion object {
        /** The running application, e.g. for code that has no Context of its own. */
        lateinit var instance: ApplicationGlobal
            /**
             * Reading it before onCreate has run throws UninitializedPropertyAccessException.
             */
            private set

        var accessToken: String? = null
        var refreshToken: String? = null

        /** The shared ExoPlayer cache for blimp videos. */
        val simpleCache: SimpleCache?
            get() = CacheManager.getInstance(instance).simpleCache
    }
}
