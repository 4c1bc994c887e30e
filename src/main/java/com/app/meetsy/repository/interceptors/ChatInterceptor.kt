/*
 * Sends the chat requests: inbox, message pages, sending and editing messages, matches, blocking
 * and message requests. Every method passes bearer(application) first, then the caller's ids, page
 * or body model, and hands the call to the request extension with the caller's callbacks. It
 * returns that Disposable to the caller. No state is kept between calls.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.chat.PojoActionOnRequest
import com.app.meetsy.repository.models.chat.PojoBlockUser
import com.app.meetsy.repository.models.chat.PojoSendMessage
import com.app.meetsy.repository.models.chat.PojoUpdateMessage
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class ChatInterceptor {

    fun getInbox(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getInbox(bearer(application)).request(networkRequestCallbacks)

    /**
     * threadId comes before page, matching the RestClient argument order; page is not
     * range-checked here.
     */
    fun getMessagesList(application: Application, threadId: String, page: Int, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getMessagesList(bearer(application), threadId, page).request(networkRequestCallbacks)

    fun sendMessage(application: Application, pojoSendMessage: PojoSendMessage, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().sendMessage(bearer(application), pojoSendMessage).request(networkRequestCallbacks)

    /**
     * The message id is sent separately from the PojoUpdateMessage body, with the id first.
     */
    fun updateMessage(application: Application, id: String, pojoUpdateMessage: PojoUpdateMessage, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().updateMessage(bearer(application), id, pojoUpdateMessage).request(networkRequestCallbacks)

    /**
     * Issues the same RestClient.myMatches call as HomeInterceptor.myMatches; likeStatus is passed
     * through unchanged.
     */
    fun myMatches(application: Application, likeStatus: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().myMatches(bearer(application), likeStatus).request(networkRequestCallbacks)

    fun blockUser(application: Application, pojoBlockUser: PojoBlockUser, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().blockUser(bearer(application), pojoBlockUser).request(networkRequestCallbacks)

    fun msgRequestList(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().msgRequestList(bearer(application)).request(networkRequestCallbacks)

    /**
     * Takes a PojoActionOnRequest body rather than an id, so the request being acted on is
     * identified inside that model.
     */
    fun actionOnRequest(application: Application, pojoActionOnRequest: PojoActionOnRequest, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().actionOnRequest(bearer(application), pojoActionOnRequest).request(networkRequestCallbacks)
}
