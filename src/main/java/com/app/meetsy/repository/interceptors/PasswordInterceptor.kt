/*
 * Sends the forgot-password and reset-password requests, each with its own body model and no
 * Application or bearer value. It hands the call to the request extension with the caller's
 * callbacks and returns the Disposable.
 */
package com.app.meetsy.repository.interceptors

import com.app.meetsy.repository.models.password.PojoForgotPassword
import com.app.meetsy.repository.models.password.PojoResetPassword
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class PasswordInterceptor {

    fun forgotPassword(pojoForgotPassword: PojoForgotPassword, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().forgotPassword(pojoForgotPassword).request(networkRequestCallbacks)

    fun resetPassword(pojoResetPassword: PojoResetPassword, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().resetPassword(pojoResetPassword).request(networkRequestCallbacks)
}
