/*
 * Sends the tribe requests. These cover listing, creating, updating, joining, leaving and deleting
 * tribes, handling join requests, post comments and likes, and tribe chat messages. Every method
 * passes bearer(application) first and then the caller's ids, query strings, page numbers or body
 * models in order. Each one hands the call to the request extension with the caller's callbacks
 * and returns the Disposable. Several methods call RestClient under a different name, so a search
 * for the RestClient method name may not find its wrapper.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.tribe.PojoAddTribe
import com.app.meetsy.repository.models.tribe.PojoJoinTribe
import com.app.meetsy.repository.models.tribe.PojoTribeAction
import com.app.meetsy.repository.models.tribe.PojoTribeSendMessage
import com.app.meetsy.repository.models.tribe.PojoUpdateTribeMessage
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class TribeInterceptor {

    /**
     * page comes before query in the RestClient call; an empty or unchanged query is forwarded as
     * given.
     */
    fun getTribeList(application: Application, page: Int, query: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getTribeList(bearer(application), page, query).request(networkRequestCallbacks)

    fun getMyTribeList(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getMyTribeList(bearer(application)).request(networkRequestCallbacks)

    /**
     * status is forwarded as a plain String, and tribeRequest below also takes a status string
     * with its tid.
     */
    fun getMyTribeRequestsList(application: Application, status: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getMyTribeRequestsList(bearer(application), status).request(networkRequestCallbacks)

    fun getTribeUserList(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getTribeUserList(bearer(application), id).request(networkRequestCallbacks)

    fun addTribe(application: Application, pojoAddTribe: PojoAddTribe, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().addTribe(bearer(application), pojoAddTribe).request(networkRequestCallbacks)

    /**
     * Here the body comes before the id, the reverse of tribeSendMessage and updateMessage, which
     * take the id first.
     */
    fun updateTribe(application: Application, pojoAddTribe: PojoAddTribe, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().updateTribe(bearer(application), pojoAddTribe, id).request(networkRequestCallbacks)

    /**
     * Calls RestClient.getTribeDetail, sending id and page in that order.
     */
    fun tribeDetail(application: Application, id: String, page: Int, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getTribeDetail(bearer(application), id, page).request(networkRequestCallbacks)

    fun joinTribe(application: Application, pojoJoinTribe: PojoJoinTribe, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().joinTribe(bearer(application), pojoJoinTribe).request(networkRequestCallbacks)

    /**
     * deleteTribe, deleteTribePost and leaveTribe each take one tid string and differ only in the
     * endpoint they call.
     */
    fun deleteTribe(application: Application, tid: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().deleteTribe(bearer(application), tid).request(networkRequestCallbacks)

    fun deleteTribePost(application: Application, tid: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().deleteTribePost(bearer(application), tid).request(networkRequestCallbacks)

    fun tribeRequest(application: Application, tid: String, status: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().tribeRequest(bearer(application), tid, status).request(networkRequestCallbacks)

    fun leaveTribe(application: Application, tid: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().leaveTribe(bearer(application), tid).request(networkRequestCallbacks)

    /**
     * getPostComment and getPostCommentNew take the same id and call separate endpoints.
     */
    fun getPostComment(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getPostComment(bearer(application), id).request(networkRequestCallbacks)

    fun getPostCommentNew(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getPostCommentNew(bearer(application), id).request(networkRequestCallbacks)

    fun getLikedUserList(application: Application, id: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getLikedUserList(bearer(application), id).request(networkRequestCallbacks)

    fun tribeAction(application: Application, pojoTribeAction: PojoTribeAction, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().tribeAction(bearer(application), pojoTribeAction).request(networkRequestCallbacks)

    /**
     * Both comment user-list calls send an id plus a query string; the reply variant targets its
     * own endpoint.
     */
    fun tribeCommentActionUserList(application: Application, id: String, query: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().tribeCommentActionUserList(bearer(application), id, query).request(networkRequestCallbacks)

    fun tribeCommentReplyActionUserList(application: Application, id: String, query: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().tribeCommentReplyActionUserList(bearer(application), id, query).request(networkRequestCallbacks)

    /**
     * The tribe id is sent before the message body.
     */
    fun tribeSendMessage(application: Application, tid: String, pojoTribeSendMessage: PojoTribeSendMessage, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().tribeSendMessage(bearer(application), tid, pojoTribeSendMessage).request(networkRequestCallbacks)

    /**
     * Calls RestClient.updateTribeMessage, so edits made here go to the tribe endpoint, even
     * though the name matches ChatInterceptor.updateMessage.
     */
    fun updateMessage(application: Application, id: String, pojoUpdateTribeMessage: PojoUpdateTribeMessage, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().updateTribeMessage(bearer(application), id, pojoUpdateTribeMessage).request(networkRequestCallbacks)

    /**
     * Calls RestClient.addTribeChatStar with a body typed Any, so its shape is not checked here.
     */
    fun chatAddStar(application: Application, data: Any, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().addTribeChatStar(bearer(application), data).request(networkRequestCallbacks)
}
