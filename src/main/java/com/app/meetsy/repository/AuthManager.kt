/*
 * Wraps the preference store that holds the access and refresh tokens and issues the refresh
 * request, with each token read returning an empty string when nothing is stored.
 */
package com.app.meetsy.repository

import android.content.Context
import com.app.meetsy.repository.models.PojoGetRefreshTokenResponse
import com.app.meetsy.repository.networkrequests.API
import com.app.meetsy.utils.HelperPreferences
import io.reactivex.Observable

class AuthManager(private val context: Context, private val apiService: API) {

    fun getAccessToken(): String {
        return HelperPreferences.get(context).get_access_token() ?: ""
    }

    fun getRefreshToken(): String {
        return HelperPreferences.get(context).get_refresh_token() ?: ""
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
        HelperPreferences.get(context).save_access_token(accessToken)
        HelperPreferences.get(context).save_refresh_token(refreshToken)
    }

    fun clearTokens() {
        HelperPreferences.get(context).clear()
    }

    /**
     * Sends the stored refresh token as a Bearer value; nothing runs until the caller subscribes,
     * as AuthInterceptor does by blocking on the first emission.
     */
    fun refreshToken(): Observable<retrofit2.Response<PojoGetRefreshTokenResponse>> {
        return apiService.refreshToken("Bearer ${getRefreshToken()}")
    }
}
