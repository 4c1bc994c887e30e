/*
 * Fetches, reads, deletes and counts notifications. Every method passes bearer(application) first,
 * forwards its type or id string unchanged, and hands the call to the request extension with the
 * caller's callbacks. It returns the Disposable to the caller.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class NotificationInterceptor {

    /**
     * type is the only filter passed; getTribeNotificationList below is a separate endpoint that
     * takes no such value.
     */
    fun getNotificationList(application: Application, type: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getNotificationList(bearer(application), type).request(networkRequestCallbacks)

    fun getTribeNotificationList(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getTribeNotificationList(bearer(application)).request(networkRequestCallbacks)

    /**
     * deleteNotification and readNotification each take one notification id and differ only in the
     * endpoint they call.
     */
    fun deleteNotification(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().deleteNotification(bearer(application), id).request(networkRequestCallbacks)

    fun readNotification(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().readNotification(bearer(application), id).request(networkRequestCallbacks)

    fun unreadNotificationCount(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().unreadNotificationCount(bearer(application)).request(networkRequestCallbacks)
}
