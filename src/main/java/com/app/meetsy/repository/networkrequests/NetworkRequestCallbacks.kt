/*
 * Callback pair for requests: onSuccess receives the raw Retrofit Response and onError receives a
 * Throwable.
 */
package com.app.meetsy.repository.networkrequests

import retrofit2.Response

interface NetworkRequestCallbacks {
    fun onSuccess(response: Response<*>)
    fun onError(t: Throwable)
}
