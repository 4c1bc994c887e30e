/*
 * Builds the app's Retrofit API once and hands it out, and adapts RxJava request observables to
 * NetworkRequestCallbacks. get() creates the API lazily from the application instance. The base
 * URL comes from manifest metadata, a plain client backs the AuthManager's own API, and the main
 * client adds an AuthInterceptor over that manager. request() runs the call on the IO scheduler
 * and delivers onNext and onError on the main thread.
 */
package com.app.meetsy.repository.networkrequests

import android.content.Context
import android.content.pm.PackageManager
import com.app.meetsy.repository.AuthInterceptor
import com.app.meetsy.repository.AuthManager
import com.app.meetsy.utils.ApplicationGlobal
import com.app.meetsy.utils.HelperPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RestClient {
    companion object {
        private var mApi: API? = null

        /**
         * Synchronized so that two threads calling get() at the same moment cannot each build a
         * client. The first result is kept in mApi and returned on every later call.
         */
        @Synchronized
        fun get(): API = mApi ?: create(ApplicationGlobal.instance).also { mApi = it }

        private fun create(context: Context): API {
            // Throws on the first get() if the BASE_URL metadata entry is absent, because of the
            // !!.
            val baseUrl = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.getString("com.app.meetsy.BASE_URL")!!
            // The refresh call gets a client of its own, so a 401 on it cannot loop back into the interceptor
            val authManager = AuthManager(context, create(baseUrl, OkHttpClient()))
            return create(baseUrl, OkHttpClient.Builder().addInterceptor(AuthInterceptor(authManager)).build())
        }

        private fun create(baseUrl: String, client: OkHttpClient): API = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(API::class.java)
    }
}

/**
 * Reads the token from preferences on every call, so it always uses the most recently saved token.
 */
internal fun bearer(context: Context): String = "Bearer " + HelperPreferences.get(context).get_access_token()

internal fun <T : Response<*>> Observable<T>.request(networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : DisposableObserver<T>() {
            override fun onNext(t: T) {
                networkRequestCallbacks.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                networkRequestCallbacks.onError(e)
            }

            override fun onComplete() {
            }
        })
