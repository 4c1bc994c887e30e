/*
 * Requests RTC tokens from the backend through RestClient, with one variant for ordinary calls and
 * one that also sends a pillowId. Both build a Bearer header from the stored access token, run the
 * request on the IO scheduler, deliver to the main thread and pass each Response or error to the
 * supplied callbacks. Each returns a Disposable the caller can use to stop delivery.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.utils.HelperPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class AgoraInterceptor {


    fun getRtcToken(
        application: Application,
        channelName: String,
        uid: String,
        otherUid: String,
        callType: String,
        role: String,
        threadId: String,
        messageId: String,
        callConnectType: String,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        // The header is built when the method is called, before subscription, so a token refreshed
        // afterwards does not change this request.
        val auth = "Bearer " + HelperPreferences.get(application).get_access_token()
        // Every string argument is passed through as given, in this order, with no checks here.
        return RestClient.get().getRtcToken(auth, channelName, uid, otherUid, callType, role, threadId, messageId, callConnectType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<retrofit2.Response<*>>() {
                // A non-2xx reply still arrives here as a Response, so callbacks must check its
                // status; onError sees only thrown failures.
                override fun onNext(t: retrofit2.Response<*>) {
                    networkRequestCallbacks.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    networkRequestCallbacks.onError(e)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Same flow as getRtcToken, with pillowId added as the last argument to a separate endpoint
     * method.
     */
    fun getPillowTokRtcToken(
        application: Application,
        channelName: String,
        uid: String,
        otherUid: String,
        callType: String,
        role: String,
        threadId: String,
        messageId: String,
        callConnectType: String,
        pillowId: String,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        // Read at call time, the same way as in getRtcToken.
        val auth = "Bearer " + HelperPreferences.get(application).get_access_token()
        return RestClient.get().getPillowTokRtcToken(
            auth,
            channelName,
            uid,
            otherUid,
            callType,
            role,
            threadId,
            messageId,
            callConnectType,
            pillowId
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<retrofit2.Response<*>>() {
                override fun onNext(t: retrofit2.Response<*>) {
                    networkRequestCallbacks.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    networkRequestCallbacks.onError(e)
                }

                override fun onComplete() {

                }
            })
    }

}
