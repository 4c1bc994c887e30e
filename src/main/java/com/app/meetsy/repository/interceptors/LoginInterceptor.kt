/*
 * Sends the login call with a plain string map, and the token-refresh call.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.request
import com.app.meetsy.utils.HelperPreferences
import io.reactivex.disposables.Disposable

class LoginInterceptor {

    fun login(params: Map<String, String>, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().login(params).request(networkRequestCallbacks)

    /**
     * Does not use bearer(application). The header value is built here from the literal prefix
     * "Bearer " plus the refresh token read from HelperPreferences.
     */
    fun refreshToken(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().refreshToken("Bearer " + HelperPreferences.get(application).get_refresh_token())
            .request(networkRequestCallbacks)
}
