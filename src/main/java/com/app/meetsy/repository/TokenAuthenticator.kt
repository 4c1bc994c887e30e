/*
 * Implements OkHttp's Authenticator so that a challenged response yields a request to send again,
 * rebuilt from the failed response's request without changes.
 */
package com.app.meetsy.repository

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        val newToken = getUpdatedToken()

        // The request is retried unchanged
        return response.request.newBuilder()
            .build()
    }

    private fun getUpdatedToken(): String {
        val body = HashMap<Any, Any>()
        return ""
    }
}
