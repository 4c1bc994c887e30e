/*
 * Fetches the current profile in two variants. Each one reads the session id and the refresh token
 * from HelperPreferences and sends them together with bearer(application).
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import com.app.meetsy.utils.HelperPreferences
import io.reactivex.disposables.Disposable

class GetProfileInterceptor {

    fun getProfile(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable {
        val prefs = HelperPreferences.get(application)
        // A null session id is replaced by an empty string, but the refresh token is passed
        // exactly as returned, including null.
        return RestClient.get().getProfile(prefs.get_Session_id() ?: "", bearer(application), prefs.get_refresh_token())
            .request(networkRequestCallbacks)
    }

    fun getProfileWithToken(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable {
        val prefs = HelperPreferences.get(application)
        // Here both the session id and the refresh token are replaced by an empty string when
        // null.
        return RestClient.get().getProfileWithToken(prefs.get_Session_id() ?: "", bearer(application), prefs.get_refresh_token() ?: "")
            .request(networkRequestCallbacks)
    }
}
