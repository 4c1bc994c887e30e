/*
 * Stamps every request except the token-refresh endpoint with the access token held in
 * ApplicationGlobal. On a 401 it refreshes the pair through a separately built Retrofit client and
 * retries once. Refreshes are serialized by a lock on the class object, which all instances share.
 * The token read before sending is compared with the current one, so a thread that waited behind a
 * refresh reuses its result. When refreshing fails, or the refresh endpoint itself returns 401,
 * the string "logout" is posted on the default EventBus.
 */
package com.app.meetsy.repository

import com.app.meetsy.repository.models.Tokens
import com.app.meetsy.repository.networkrequests.API
import com.app.meetsy.utils.ApplicationGlobal
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DrupalInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val accessToken = ApplicationGlobal.accessToken
        // Matched by substring of the full URL string, so any URL containing this path is treated
        // as the refresh call and keeps its own header.
        val isRefreshTokenRequest = request.url.toString().contains("api/generate/access/token")

        // The token refresh call keeps its own Authorization header
        if (!isRefreshTokenRequest) {
            request = request.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        }

        request.header("Authorization")

        val response = chain.proceed(request)
        if (response.code == 401) {
            // This 401 goes back to the caller unchanged after the logout event, with no retry.
            if (isRefreshTokenRequest) {
                println("Refresh token request unauthorized - logging out")
                EventBus.getDefault().post("logout")
            } else {
                println("Unauthorized - attempting to refresh token")
                val newTokens = synchronized(DrupalInterceptor::class.java) {
                    // Example: the request went out with token A and another thread stored B
                    // first; B differs from A, so the stored pair is reused without a network
                    // call.
                    if (ApplicationGlobal.accessToken != accessToken) {
                        Tokens(ApplicationGlobal.accessToken ?: "", ApplicationGlobal.refreshToken ?: "")
                    } else {
                        refreshToken(ApplicationGlobal.refreshToken ?: "")?.also {
                            ApplicationGlobal.accessToken = it.accessToken
                            ApplicationGlobal.refreshToken = it.refreshToken
                            // The pair is written to the globals and to preferences before the
                            // lock is released, so the next waiting thread sees a changed access
                            // token and skips refreshing.
                            ApplicationGlobal().onSaveInPreference(it.accessToken, it.refreshToken)
                        }
                    }
                }
                // Null means the refresh returned a non-2xx status, threw, or had no data; the
                // original 401 is then returned after logout is posted.
                if (newTokens != null) {
                    println("Token refreshed successfully")
                    request = request.newBuilder()
                        .header("Authorization", "Bearer ${newTokens.accessToken}")
                        .build()
                    response.close()
                    return chain.proceed(request)
                } else {
                    println("Failed to refresh token")
                    EventBus.getDefault().post("logout")
                }
            }
        }
        return response
    }

    private fun refreshToken(refreshToken: String): Tokens? {
        // Built without a custom OkHttp client, so this interceptor does not run on the refresh
        // call itself.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.sample-service.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(API::class.java)

        return try {
            // Blocks the current network thread until the first emission; exceptions such as I/O
            // failures are caught below and become null.
            val response = apiService.refreshToken("Bearer $refreshToken").blockingFirst()
            if (response.isSuccessful) {
                println("Refresh token response successful")
                val tokens = response.body()?.data
                tokens?.let {
                    // Missing token fields become empty strings, so a 2xx body with data but no
                    // tokens still yields a non-null Tokens.
                    Tokens(it.access_token?:"", it.refresh_token?:"")
                }
            } else {
                println("Refresh token request failed with code: ${response.code()}")
                println("Error body: ${response.errorBody()?.string()}")
                null
            }
        } catch (e: Exception) {
            println("Exception during token refresh: ${e.message}")
            null
        }
    }
}
