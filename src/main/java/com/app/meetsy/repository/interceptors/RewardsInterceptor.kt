/*
 * Sends the date and lucky-draw requests. Every method passes bearer(application) first and then a
 * body, id or url string. Each one hands the call to the request extension with the caller's
 * callbacks and returns the Disposable.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.rewards.PojoAddDate
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class RewardsInterceptor {

    /**
     * Calls RestClient's addData, not addDate, with the PojoAddDate body.
     */
    fun addDate(application: Application, pojoAddDate: PojoAddDate, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().addData(bearer(application), pojoAddDate).request(networkRequestCallbacks)

    /**
     * url is passed as a plain String argument; the part of the request it fills is set by
     * RestClient's declaration.
     */
    fun myDateList(application: Application, url: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().myDateList(bearer(application), url).request(networkRequestCallbacks)

    fun luckyDrawDetail(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().luckyDrawDetail(bearer(application), id).request(networkRequestCallbacks)

    /**
     * The body is typed Any, so its shape is not checked here.
     */
    fun invitedDateAction(application: Application, data: Any, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().invitedDateAction(bearer(application), data).request(networkRequestCallbacks)
}
