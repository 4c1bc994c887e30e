package com.app.meetsy.repository.networkrequests

import com.app.meetsy.R
import com.app.meetsy.repository.models.PojoNetworkResponse
import com.google.gson.JsonParser
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.ResponseBody

class RetrofitRequest {
    companion object {

        /**
         * 2xx counts as success and 401 as an expired session; for example, 204 succeeds and 302
         * fails.
         */
        fun checkForResponseCode(code: Int): PojoNetworkResponse =
            PojoNetworkResponse(code in 200..299, code == 401, false)

        // Legacy profile call: a 401 there asks for a token refresh as well
        fun checkRefreshToken(code: Int): PojoNetworkResponse =
            checkForResponseCode(code).copy(isRefreshToken = code == 401)

        /**
         * UnknownHost and Connect are checked before IOException, since both are IOExceptions
         * themselves.
         */
        fun getRetrofitError(t: Throwable): Int = when (t) {
            is UnknownHostException, is ConnectException -> R.string.no_internet
            is IOException -> R.string.connection_error
            else -> R.string.retrofit_failure
        }

        // Error bodies carry the envelope {status, message}; fall back to the raw text
        fun getErrorMessage(errorBody: ResponseBody): String {
            // string() reads and closes the body, so it can be read only once.
            val body = errorBody.string()
            return try {
                // For example, {"message":"Bad"} gives Bad; plain text or an array throws and is
                // caught, and a missing key also returns the raw body.
                JsonParser.parseString(body).asJsonObject.get("message")?.asString ?: body
            } catch (e: Exception) {
                body
            }
        }
    }
}
