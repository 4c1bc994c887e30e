/*
 * Sends a thread request through the shared RestClient API and forwards the outcome to a callback
 * interface. The call runs on the IO scheduler and delivers to the main thread, and the returned
 * Disposable lets the caller stop delivery.
 */
package com.app.meetsy.repository

import android.app.Application
import com.app.meetsy.repository.models.PostThread
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.utils.HelperPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ChatIntrector {
    /**
     * The stored refresh token is passed as the last argument, after the caller-supplied crsfToken
     * and authrization strings. Every Response, non-2xx included, reaches onSuccess, while onError
     * only sees thrown failures such as network errors.
     */
    fun getThread(
        postthread: PostThread,
        crsfToken: String,
        authrization: String,
        applicationContext: Application,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable =
        RestClient.get().getThread(
            crsfToken,authrization,postthread,HelperPreferences.get(applicationContext).get_refresh_token())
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
