/*
 * Sends the home-feed queries, profile actions, favourites, match lists, reports, message requests
 * and reviews. Every method except getHomeData passes bearer(application) first. Each one then
 * hands its call to the request extension with the caller's callbacks and returns that Disposable.
 * Location, distance and age values travel as Strings and are forwarded without parsing, so their
 * format is set by the caller. Paging uses Int page and limit values.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.PojoProfileReview
import com.app.meetsy.repository.models.home.PojoAddToFavorite
import com.app.meetsy.repository.models.home.PojoMsgRequest
import com.app.meetsy.repository.models.home.PojoProfileAction
import com.app.meetsy.repository.models.home.PojoReportUser
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class HomeInterceptor {

    /**
     * The only method here that takes no Application and sends no bearer value; its nine query
     * values go to getHomeData in the order they arrive.
     */
    fun getHomeData(gender: String, lat: String, lng: String, distanceField: String, minAge: String, maxAge: String, id: String, page: Int, limit: Int, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getHomeData(gender, lat, lng, distanceField, minAge, maxAge, id, page, limit).request(networkRequestCallbacks)

    /**
     * Adds countryCode and isAll to the getHomeData values and uses distance where that call has
     * distanceField. The twelve arguments are positional, so swapping two Strings such as minAge
     * and maxAge would still compile and send them reversed.
     */
    fun newHomeData(application: Application, gender: String, lat: String, lng: String, countryCode: String, distance: String, minAge: String, maxAge: String, id: String, page: Int, limit: Int, isAll: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().newHomeData(bearer(application), gender, lat, lng, countryCode, distance, minAge, maxAge, id, page, limit, isAll).request(networkRequestCallbacks)

    /**
     * A reduced feed request that carries only position and paging values; no gender, age or
     * distance filters are sent.
     */
    fun newHomeData2(application: Application, lat: String, lng: String, page: Int, limit: Int, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().newHomeData2(bearer(application), lat, lng, page, limit).request(networkRequestCallbacks)

    fun profileAction(application: Application, pojoProfileAction: PojoProfileAction, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().profileAction(bearer(application), pojoProfileAction).request(networkRequestCallbacks)

    /**
     * Calls RestClient's addToFavorite, singular, so a search for this method's own name will not
     * find the endpoint.
     */
    fun addToFavorites(application: Application, pojoAddToFavorite: PojoAddToFavorite, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().addToFavorite(bearer(application), pojoAddToFavorite).request(networkRequestCallbacks)

    fun getMyFavorites(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getMyFavorites(bearer(application)).request(networkRequestCallbacks)

    fun getPillowList(application: Application, page: Int, query: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getPillowList(bearer(application), page, query).request(networkRequestCallbacks)

    fun getOtherProfile(application: Application, uid: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getOtherProfile(bearer(application), uid).request(networkRequestCallbacks)

    fun unMatchUser(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().unMatchUser(bearer(application), id).request(networkRequestCallbacks)

    /**
     * Issues the same RestClient.myMatches call as ChatInterceptor.myMatches, so either wrapper
     * reaches that endpoint.
     */
    fun myMatches(application: Application, likeStatus: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().myMatches(bearer(application), likeStatus).request(networkRequestCallbacks)

    fun reportUser(application: Application, pojoReportUser: PojoReportUser, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().reportUser(bearer(application), pojoReportUser).request(networkRequestCallbacks)

    fun sendMsgRequest(application: Application, pojoMsgRequest: PojoMsgRequest, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().sendMsgRequest(bearer(application), pojoMsgRequest).request(networkRequestCallbacks)

    /**
     * Sends both a review body and an id, body first, in the same order this method takes them.
     */
    fun addProfileReview(application: Application, pojoProfileReview: PojoProfileReview, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().addProfileReview(bearer(application), pojoProfileReview, id).request(networkRequestCallbacks)
}
