/*
 * Sends a SignUpRequestModel to RestClient's singup call without an Application or bearer value.
 * It returns the Disposable from the request extension.
 */
package com.app.meetsy.repository.interceptors

import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.request
import com.techhira.hunger.repository.models.SingUp.SignUpRequestModel
import io.reactivex.disposables.Disposable

class SignUpInterceptor {

    fun register(signUpRequestModel: SignUpRequestModel, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().singup(signUpRequestModel).request(networkRequestCallbacks)
}
