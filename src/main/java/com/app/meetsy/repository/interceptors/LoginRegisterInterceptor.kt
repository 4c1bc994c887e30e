/*
 * Sends registration, one-time-code, login, device-token, profile, account-deletion and filter
 * requests. The methods that take no Application send no bearer value; those that take one pass
 * bearer(application) first. Each method hands its call to the request extension with the caller's
 * callbacks and returns the Disposable.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.registration.PojoRegister
import com.app.meetsy.repository.models.registration.PojoResendOtp
import com.app.meetsy.repository.models.registration.PojoUpdateDeviceToken
import com.app.meetsy.repository.models.registration.PojoVerifyOtp
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class LoginRegisterInterceptor {

    /**
     * Registration and both code calls send only their body model, with no bearer value.
     */
    fun register(pojoRegister: PojoRegister, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().register(pojoRegister).request(networkRequestCallbacks)

    fun resendOtp(pojoResendOtp: PojoResendOtp, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().resendOtp(pojoResendOtp).request(networkRequestCallbacks)

    fun verifyOtp(pojoVerifyOtp: PojoVerifyOtp, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().verifyOtp(pojoVerifyOtp).request(networkRequestCallbacks)

    fun updateDeviceToken(application: Application, pojoUpdateDeviceToken: PojoUpdateDeviceToken, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().updateDeviceToken(bearer(application), pojoUpdateDeviceToken).request(networkRequestCallbacks)

    /**
     * Sends a PojoRegister, the same model register uses, whereas LoginInterceptor.login sends a
     * string map.
     */
    fun login(pojoRegister: PojoRegister, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().login(pojoRegister).request(networkRequestCallbacks)

    /**
     * Sends only the bearer value, unlike GetProfileInterceptor.getProfile, which also sends the
     * stored session id and refresh token.
     */
    fun getProfile(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getProfile(bearer(application)).request(networkRequestCallbacks)

    fun deleteAccount(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().deleteAccount(bearer(application)).request(networkRequestCallbacks)

    /**
     * Takes its body as Any with no Application. saveFilterData also takes Any, but adds the
     * bearer value.
     */
    fun googleLogin(data: Any, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().googleLogin(data).request(networkRequestCallbacks)

    fun saveFilterData(application: Application, data: Any, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().saveFilterData(bearer(application), data).request(networkRequestCallbacks)
}
