/*
 * Attaches the stored access token to each outgoing request. On a 401 it either retries with a
 * token another thread has already stored, or refreshes the token pair through AuthManager and
 * retries once. The 401 branch runs inside a lock on this interceptor, so concurrent failures
 * share one refresh. The token read before sending is compared with the one read inside the lock
 * to tell the two cases apart.
 */
package com.app.meetsy.repository

import android.content.Context
import com.app.meetsy.repository.models.PojoGetRefreshTokenResponse
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val authManager: AuthManager) : Interceptor {
    private var context: Context? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Captured before sending so the 401 branch can detect whether another thread replaced the
        // token meanwhile.
        val accessToken = authManager.getAccessToken()

        val newRequest = request.newBuilder()
            .addHeader("Authorization", "Bearer $accessToken")
            .build()

        // The first request uses addHeader, which appends a header line, while both retries below
        // use header(), which replaces any existing Authorization value.
        val response = chain.proceed(newRequest)

        if (response.code == 401) {
            return synchronized(this) {
                val newAccessToken = authManager.getAccessToken()

                // Example: this call sent token A, and another thread refreshed to B while this
                // one waited on the lock; A differs from B, so the request is resent with B
                // without a second refresh.
                if (accessToken != newAccessToken) {
                    // Retry with new token
                    response.close()
                    chain.proceed(
                        newRequest.newBuilder()
                            .header("Authorization", "Bearer $newAccessToken")
                            .build()
                    )
                } else {
                    // Refresh token
                    val refreshResponse = authManager.refreshToken().blockingFirst()

                    // Success needs both a 2xx HTTP status and status 1 in the body. The new pair
                    // is saved before retrying so later requests and threads waiting on the lock
                    // see it.
                    if (refreshResponse.isSuccessful && refreshResponse.body()?.status == 1) {
                        val newTokens = refreshResponse.body()!!
                        authManager.saveTokens(newTokens.data?.access_token!!,newTokens.data.refresh_token!!)
                        // The first response is closed before the chain is asked to proceed a
                        // second time for the same call.
                        response.close()
                        chain.proceed(
                            newRequest.newBuilder()
                                .header("Authorization", "Bearer ${newTokens.data.access_token}")
                                .build()
                        )
                    } else {
                        // If refresh fails, clear tokens and return the original 401 response
                        authManager.clearTokens()
                        response
                    }
                }
            }
        }

        return response
    }
}
