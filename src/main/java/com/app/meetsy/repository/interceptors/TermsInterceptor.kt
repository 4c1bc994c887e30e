/*
 * Sends the category lookup, the contact form and three payment validation requests. Every method
 * passes bearer(application) first and then a query string or body model. Each one hands the call
 * to the request extension with the caller's callbacks and returns the Disposable.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.subscription.PojoValidateSubscription
import com.app.meetsy.repository.models.terms.PojoContactUs
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class TermsInterceptor {

    fun getCategoryList(application: Application, query: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getCategoryList(bearer(application), query).request(networkRequestCallbacks)

    fun contactUs(application: Application, pojoContactUs: PojoContactUs, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().contactUs(bearer(application), pojoContactUs).request(networkRequestCallbacks)

    /**
     * The three validation methods take the same PojoValidateSubscription body and differ only in
     * the endpoint they call. The method chosen, not the body type, decides which endpoint
     * receives the data.
     */
    fun validateSubscription(application: Application, pojoValidateSubscription: PojoValidateSubscription, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().validateSubscription(bearer(application), pojoValidateSubscription).request(networkRequestCallbacks)

    fun validatePurchaseCoins(application: Application, pojoValidateSubscription: PojoValidateSubscription, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().validatePurchaseCoins(bearer(application), pojoValidateSubscription).request(networkRequestCallbacks)

    fun validateVerificationPayment(application: Application, pojoValidateSubscription: PojoValidateSubscription, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().validateVerificationPayment(bearer(application), pojoValidateSubscription).request(networkRequestCallbacks)
}
