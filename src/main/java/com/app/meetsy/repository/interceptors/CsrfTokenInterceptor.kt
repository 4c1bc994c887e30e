/*
 * Requests a token through RestClient.get().token() and passes the call to the request extension
 * with the caller's callbacks. No Application or bearer value is involved.
 */
package com.app.meetsy.repository.interceptors

import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class CsrfTokenInterceptor {

    fun ongetCrsfToken(networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().token().request(networkRequestCallbacks)
}
