/*
 * Uploads prebuilt OkHttp RequestBody payloads and issues image delete and like calls by id. Every
 * method passes bearer(application) first and hands the call to the request extension with the
 * caller's callbacks, returning the Disposable. Building each body, including its media type and
 * contents, is the caller's job; this class passes the reference straight on.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class ImageInterceptor {

    /**
     * Every upload method here takes the same RequestBody type, so the compiler cannot tell a
     * profile image from a chat image or a thumbnail. Picking the method is what picks the
     * endpoint.
     */
    fun uploadProfileImage(application: Application, requestBody: RequestBody, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().uploadProfileImage(bearer(application), requestBody).request(networkRequestCallbacks)

    fun uploadScreenshot(application: Application, requestBody: RequestBody, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().uploadScreenshot(bearer(application), requestBody).request(networkRequestCallbacks)

    fun uploadChatImage(application: Application, requestBody: RequestBody, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().uploadChatImage(bearer(application), requestBody).request(networkRequestCallbacks)

    fun uploadTribeImage(application: Application, requestBody: RequestBody, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().uploadTribeImage(bearer(application), requestBody).request(networkRequestCallbacks)

    fun uploadBlimpsFile(application: Application, requestBody: RequestBody, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().uploadBlimpsFile(bearer(application), requestBody).request(networkRequestCallbacks)

    fun uploadBlimpsThumbnail(application: Application, requestBody: RequestBody, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().uploadBlimpsThumbnail(bearer(application), requestBody).request(networkRequestCallbacks)

    fun uploadPillowThumbnail(application: Application, requestBody: RequestBody, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().uploadPillowThumbnail(bearer(application), requestBody).request(networkRequestCallbacks)

    /**
     * Deleting and liking take the image id as a String rather than a body. deletePillowImage goes
     * to a separate endpoint from deleteImages.
     */
    fun deleteImages(application: Application, imageId: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().deleteImages(bearer(application), imageId).request(networkRequestCallbacks)

    fun deletePillowImage(application: Application, imageId: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().deletePillowImage(bearer(application), imageId).request(networkRequestCallbacks)

    fun likeImage(application: Application, imageId: String, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().likeImage(bearer(application), imageId).request(networkRequestCallbacks)
}
