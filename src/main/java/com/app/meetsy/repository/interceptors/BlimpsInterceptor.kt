/*
 * Sends the blimps requests: listing, updating, liking, viewing, deleting and flirting, plus the
 * lists of users who viewed or liked one. Every method gets the service from RestClient.get() and
 * passes the value of bearer(application) as the first argument. The caller's id, page or body
 * model follows, and the resulting call goes to the request extension together with the caller's
 * NetworkRequestCallbacks. The class holds no state, so one instance can serve any number of
 * calls. The Disposable each method returns belongs to the caller, who keeps it to dispose of the
 * request.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.blimps.PojoFlirtOnBlimps
import com.app.meetsy.repository.models.blimps.PojoUpdateBlimps
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class BlimpsInterceptor {

    fun updateBlimps(application: Application, pojoUpdateBlimps: PojoUpdateBlimps, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().updateBlimps(bearer(application), pojoUpdateBlimps).request(networkRequestCallbacks)

    /**
     * page and id are forwarded in that order after the bearer value; neither one is checked here.
     */
    fun getBlimpsList(application: Application, page: Int, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getBlimpsList(bearer(application), page, id).request(networkRequestCallbacks)

    /**
     * Takes no id, unlike getOtherUserBlimpsList below, which names the user whose list is
     * fetched.
     */
    fun getMyBlimpsList(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getMyBlimpsList(bearer(application)).request(networkRequestCallbacks)

    fun getOtherUserBlimpsList(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getOtherUserBlimpsList(bearer(application), id).request(networkRequestCallbacks)

    fun likeBlimps(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().likeBlimps(bearer(application), id).request(networkRequestCallbacks)

    fun deleteBlimps(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().deleteBlimps(bearer(application), id).request(networkRequestCallbacks)

    fun viewBlimps(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().viewBlimps(bearer(application), id).request(networkRequestCallbacks)

    /**
     * viewUserList and likeUserList each take one blimp id and differ only in the RestClient
     * endpoint they call.
     */
    fun viewUserList(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().viewUserList(bearer(application), id).request(networkRequestCallbacks)

    fun likeUserList(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().likeUserList(bearer(application), id).request(networkRequestCallbacks)

    /**
     * Sends a PojoFlirtOnBlimps body instead of an id, as updateBlimps does with its
     * PojoUpdateBlimps.
     */
    fun flirtOnBlimp(application: Application, pojoFlirtOnBlimps: PojoFlirtOnBlimps, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().flirtOnBlimp(bearer(application), pojoFlirtOnBlimps).request(networkRequestCallbacks)
}
