/*
 * Declares the Retrofit service interface the repository layer uses to reach the backend. Each
 * method maps one HTTP call to an RxJava Observable that emits a Retrofit Response wrapping a
 * response model. Retrofit builds the implementation from the annotations, so the verb, path,
 * headers and parameter annotations are the whole contract, and none of these methods has a body
 * of its own. Authenticated calls take the Authorization value as a plain string, which callers
 * must format themselves, while the fixed Content-Type comes from @Headers. The request is only
 * sent when the Observable is subscribed, and several methods share one server path, differing
 * only in body or query values and in the model the reply is parsed into.
 */
package com.app.meetsy.repository.networkrequests

import com.app.meetsy.repository.models.LoginResponseModel
import com.app.meetsy.repository.models.PojoDeleteAccountResponse
import com.app.meetsy.repository.models.PojoDeleteImagesResponse
import com.app.meetsy.repository.models.PojoGetProfile
import com.app.meetsy.repository.models.PojoGetRefreshProfile
import com.app.meetsy.repository.models.PojoGetRefreshTokenResponse
import com.app.meetsy.repository.models.PojoLikeImageResponse
import com.app.meetsy.repository.models.PojoProfileReview
import com.app.meetsy.repository.models.PojoProfileReviewResponse
import com.app.meetsy.repository.models.PojoUploadScreenshotResponse
import com.app.meetsy.repository.models.PojogetThread
import com.app.meetsy.repository.models.PostThread
import com.app.meetsy.repository.models.SessionTokenResponseModel
import com.app.meetsy.repository.models.agora.PojoGetAgoraTokenResponse
import com.app.meetsy.repository.models.blimps.PojoBlimpLikeResponse
import com.app.meetsy.repository.models.blimps.PojoBlimpThumbnailResponse
import com.app.meetsy.repository.models.blimps.PojoBlimpsLikedUserList
import com.app.meetsy.repository.models.blimps.PojoCreateBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoDeleteBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoFlirtOnBlimps
import com.app.meetsy.repository.models.blimps.PojoFlirtOnBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoGetMyBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoOtherUserBlimpsListResponse
import com.app.meetsy.repository.models.blimps.PojoPillowThumbnailResponse
import com.app.meetsy.repository.models.blimps.PojoUpdateBlimps
import com.app.meetsy.repository.models.blimps.PojoUpdateBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoViewBlimpResponse
import com.app.meetsy.repository.models.chat.PojoActionOnRequest
import com.app.meetsy.repository.models.chat.PojoActionOnRequestResponse
import com.app.meetsy.repository.models.chat.PojoBlockUser
import com.app.meetsy.repository.models.chat.PojoBlockUserResponse
import com.app.meetsy.repository.models.chat.PojoGetInboxResponse
import com.app.meetsy.repository.models.chat.PojoGetMessagesResponse
import com.app.meetsy.repository.models.chat.PojoGetMsgRequestResponse
import com.app.meetsy.repository.models.chat.PojoSendMessage
import com.app.meetsy.repository.models.chat.PojoSendMessagesResponse
import com.app.meetsy.repository.models.chat.PojoUpdateMessage
import com.app.meetsy.repository.models.chat.PojoUpdateMessageResponse
import com.app.meetsy.repository.models.chat.PojoUploadChatImageResponse
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfile
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfileResponse
import com.app.meetsy.repository.models.completeProfile.PojoGetFunnyQuestionsResponse
import com.app.meetsy.repository.models.completeProfile.PojoUpdateFunnyAnswersResponse
import com.app.meetsy.repository.models.completeProfile.PojoUploadImageResponse
import com.app.meetsy.repository.models.draw.PojoInviteDateActionResponse
import com.app.meetsy.repository.models.draw.PojoLuckyDrawDetailResponse
import com.app.meetsy.repository.models.home.PojoAddToFavorite
import com.app.meetsy.repository.models.home.PojoAddToFavoriteResponse
import com.app.meetsy.repository.models.home.PojoBlimpsListResponse
import com.app.meetsy.repository.models.home.PojoGetMyFavoritesResponse
import com.app.meetsy.repository.models.home.PojoHomeDataResponse
import com.app.meetsy.repository.models.home.PojoMsgRequest
import com.app.meetsy.repository.models.home.PojoMsgRequestResponse
import com.app.meetsy.repository.models.home.PojoNewHomeDataResponse
import com.app.meetsy.repository.models.home.PojoOtherUserProfileResponse
import com.app.meetsy.repository.models.home.PojoProfileAction
import com.app.meetsy.repository.models.home.PojoProfileActionResponse
import com.app.meetsy.repository.models.home.PojoReportUser
import com.app.meetsy.repository.models.home.PojoReportUserResponse
import com.app.meetsy.repository.models.home.PojoUnMatchResponse
import com.app.meetsy.repository.models.matches.PojoGetMatchesResponse
import com.app.meetsy.repository.models.notification.PojoDeleteNotificationResponse
import com.app.meetsy.repository.models.notification.PojoGetNotificationCount
import com.app.meetsy.repository.models.notification.PojoNotificationListResponse
import com.app.meetsy.repository.models.notification.PojoReadNotificationResponse
import com.app.meetsy.repository.models.notification.PojoTribeNotificationListResponse
import com.app.meetsy.repository.models.password.PojoForgotPassword
import com.app.meetsy.repository.models.password.PojoForgotPasswordResponse
import com.app.meetsy.repository.models.password.PojoResetPassword
import com.app.meetsy.repository.models.password.PojoResetPasswordResponse
import com.app.meetsy.repository.models.pillow.PojoGetPillowListResponse
import com.app.meetsy.repository.models.pillow.PojoPillowCallTokenResponse
import com.app.meetsy.repository.models.registration.PojoGetProfileResponse
import com.app.meetsy.repository.models.registration.PojoGoogleLoginResponse
import com.app.meetsy.repository.models.registration.PojoLoginResponse
import com.app.meetsy.repository.models.registration.PojoRegister
import com.app.meetsy.repository.models.registration.PojoRegisterResponse
import com.app.meetsy.repository.models.registration.PojoResendOtp
import com.app.meetsy.repository.models.registration.PojoResendOtpResponse
import com.app.meetsy.repository.models.registration.PojoUpdateDeviceToken
import com.app.meetsy.repository.models.registration.PojoVerificationPaymentResponse
import com.app.meetsy.repository.models.registration.PojoVerifyOtp
import com.app.meetsy.repository.models.registration.PojoVerifyOtpResponse
import com.app.meetsy.repository.models.rewards.PojoAddDate
import com.app.meetsy.repository.models.rewards.PojoAddDateResponse
import com.app.meetsy.repository.models.rewards.PojoMyDateListResponse
import com.app.meetsy.repository.models.subscription.PojoValidateSubscription
import com.app.meetsy.repository.models.subscription.PojoValidateSubscriptionResponse
import com.app.meetsy.repository.models.terms.PojoCategoryListResponse
import com.app.meetsy.repository.models.terms.PojoContactUs
import com.app.meetsy.repository.models.terms.PojoContactUsResponse
import com.app.meetsy.repository.models.terms.PojoTermsResponse
import com.app.meetsy.repository.models.tribe.PojoAddTribe
import com.app.meetsy.repository.models.tribe.PojoAddTribeChatStarResponse
import com.app.meetsy.repository.models.tribe.PojoAddTribeResponse
import com.app.meetsy.repository.models.tribe.PojoDeleteTribePostResponse
import com.app.meetsy.repository.models.tribe.PojoDeleteTribeResponse
import com.app.meetsy.repository.models.tribe.PojoGetCommentListResponse
import com.app.meetsy.repository.models.tribe.PojoGetCommentListResponseNew
import com.app.meetsy.repository.models.tribe.PojoGetTribeDetailResponse
import com.app.meetsy.repository.models.tribe.PojoGetTribeList
import com.app.meetsy.repository.models.tribe.PojoGetTribeUsersList
import com.app.meetsy.repository.models.tribe.PojoJoinTribe
import com.app.meetsy.repository.models.tribe.PojoJoinTribeResponse
import com.app.meetsy.repository.models.tribe.PojoLeaveTribeResponse
import com.app.meetsy.repository.models.tribe.PojoLikedUserListResponse
import com.app.meetsy.repository.models.tribe.PojoMyTribeListSuccess
import com.app.meetsy.repository.models.tribe.PojoMyTribeRequestListResponse
import com.app.meetsy.repository.models.tribe.PojoTribeAction
import com.app.meetsy.repository.models.tribe.PojoTribeActionResponse
import com.app.meetsy.repository.models.tribe.PojoTribeCommentReactionsUserListResponse
import com.app.meetsy.repository.models.tribe.PojoTribePendingListResponse
import com.app.meetsy.repository.models.tribe.PojoTribeSendMessage
import com.app.meetsy.repository.models.tribe.PojoTribeSendMessageResponse
import com.app.meetsy.repository.models.tribe.PojoUpdateTribeMessage
import com.app.meetsy.repository.models.tribe.PojoUpdateTribeMessageResponse
import com.app.meetsy.repository.models.tribe.PojoUpdateTribeResponse
import com.app.meetsy.repository.models.tribe.PojoUploadTribeImageResponse
import com.example.mvvmnewdemo.WithApiExample.model.EmployeRespnseModel
import com.techhira.hunger.repository.models.SingUp.PojoSignUp
import com.techhira.hunger.repository.models.SingUp.SignUpRequestModel

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Relative paths resolve against the base URL given to the Retrofit builder. getHomeData carries
 * an absolute URL and myDateList takes its URL at call time, so those two can leave that host.
 * Because each return type wraps Response, a non-2xx status arrives through onNext with
 * isSuccessful false and an error body, not through onError. Only transport failures,
 * request-building failures or failures to convert a successful body reach onError.
 */
interface API {

    /**
     * Posts the sign-up model as JSON with no Authorization header, since no session exists yet.
     * The same PojoRegister type is reused as the body of the JSON login call below.
     */
    @Headers("Content-Type: application/json")
    @POST("api/core/signup")
    fun register(
        @Body pojoRegister: PojoRegister
    ): Observable<Response<PojoRegisterResponse>>

    /**
     * Confirms the code issued after register or resendOtp. It uses PATCH rather than POST and
     * sends no token.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/verifyotp")
    fun verifyOtp(@Body pojoVerifyOtp: PojoVerifyOtp
    ): Observable<Response<PojoVerifyOtpResponse>>

    /**
     * Asks the server for a fresh code for the account described in the body. It pairs with
     * verifyOtp and needs no token.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/resend/otp")
    fun resendOtp(@Body pojoResendOtp: PojoResendOtp
    ): Observable<Response<PojoResendOtpResponse>>

    /**
     * This is one of two Kotlin overloads named login. This one takes a PojoRegister and hits the
     * versioned JSON path; the other takes a form field map and posts to api/oauth/token. The
     * argument type decides which one a call compiles to.
     */
    @Headers("Content-Type: application/json")
    @POST("api/core/login/v1")
    fun login(@Body pojoRegister: PojoRegister
    ): Observable<Response<PojoLoginResponse>>

    /**
     * Unauthenticated PATCH that starts password recovery from the PojoForgotPassword body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/forgot/password/v1")
    fun forgotPassword(@Body pojoForgotPassword: PojoForgotPassword
    ): Observable<Response<PojoForgotPasswordResponse>>

    /**
     * Sends PojoResetPassword to the OTP entry path without a token. The reply is parsed as
     * PojoResetPasswordResponse.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/enter/otp")
    fun resetPassword(@Body pojoResetPassword: PojoResetPassword
    ): Observable<Response<PojoResetPasswordResponse>>

    /**
     * Shares api/core/user/update/profile with completeProfile, updateProfile and saveFilterData.
     * All four PATCH the same endpoint and parse the reply as PojoCompleteProfileResponse; they
     * differ only in the body sent. Here the body is the device token model.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/user/update/profile")
    fun updateDeviceToken(@Header("Authorization") authorization: String,
                          @Body pojoUpdateDeviceToken: PojoUpdateDeviceToken
    ): Observable<Response<PojoCompleteProfileResponse>>

    /**
     * Same profile update endpoint, but the body is the typed PojoCompleteProfile model rather
     * than a device token or an untyped value.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/user/update/profile")
    fun completeProfile(@Header("Authorization") authorization: String,
                        @Body pojoCompleteProfile: PojoCompleteProfile
    ): Observable<Response<PojoCompleteProfileResponse>>

    @Headers("Content-Type: application/json")
    @POST("api/core/google/login/v1")
    fun googleLogin(@Body data: Any?
    ): Observable<Response<PojoGoogleLoginResponse>>

    /**
     * Token-only GET. The trailing comma after the single parameter is legal Kotlin and changes
     * nothing.
     */
    @GET("api/project/user/question/list")
    @Headers("Content-Type: application/json")
    fun getFunnyQuestionsList(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetFunnyQuestionsResponse>>

    @POST("api/core/add/files")
    fun uploadProfileImage(@Header("Authorization") authorization: String,
                           @Body requestBody: RequestBody
    ): Observable<Response<PojoUploadImageResponse>>


    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/question/answers")
    fun updateFunnyMeAnswers(@Header("Authorization") authorization: String,
                             @Body data: Any?
    ): Observable<Response<PojoUpdateFunnyAnswersResponse>>


    /**
     * getProfile is overloaded. This version takes only the token and calls the versioned user
     * info path. The three-header version further down calls api/my/info and returns
     * PojoGetProfile instead.
     */
    @GET("api/v2/core/user/info")
    @Headers("Content-Type: application/json")
    fun getProfile(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetProfileResponse>>

    /**
     * The only parameterless call besides employe and token. It sends no Authorization header, so
     * it can be used before login.
     */
    @GET("api/admin/terms/list/v1")
    @Headers("Content-Type: application/json")
    fun getTerms(
    ): Observable<Response<PojoTermsResponse>>

    /**
     * Authenticated POST of the contact form model.
     */
    @Headers("Content-Type: application/json")
    @POST("api/core/contact/us")
    fun contactUs(@Header("Authorization") authorization: String,
                  @Body pojoContactUs: PojoContactUs
    ): Observable<Response<PojoContactUsResponse>>

    /**
     * Untyped body lets callers send any set of profile fields to the shared update path. The
     * reply model is the same PojoCompleteProfileResponse used by completeProfile.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/user/update/profile")
    fun updateProfile(@Header("Authorization") authorization: String,
                      @Body data: Any?
    ): Observable<Response<PojoCompleteProfileResponse>>

    @GET("https://us-east-1.aws.data.mongodb-api.com/app/YOUR_APP_ID/endpoint/meetsyhome")
    @Headers("Content-Type: application/json")
    fun getHomeData(@Query("gender") gender: String,
                    @Query("lat") lat: String,
                    @Query("lng") lng: String,
                    @Query("distanceField") distanceField: String,
                    @Query("minAge") minAge: String,
                    @Query("maxAge") maxAge: String,
                    @Query("id") id: String,
                    @Query("page") page: Int,
                    @Query("limit") limit: Int
    ): Observable<Response<PojoHomeDataResponse>>

    /**
     * Authenticated POST describing the reported user in PojoReportUser.
     */
    @Headers("Content-Type: application/json")
    @POST("api/core/report/user")
    fun reportUser(@Header("Authorization") authorization: String,
                   @Body pojoReportUser: PojoReportUser
    ): Observable<Response<PojoReportUserResponse>>

    /**
     * PATCH whose action type and target are both carried inside PojoProfileAction; nothing goes
     * in the path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/profile/action")
    fun profileAction(@Header("Authorization") authorization: String,
                      @Body pojoProfileAction: PojoProfileAction
    ): Observable<Response<PojoProfileActionResponse>>

    /**
     * Blocking is a PATCH on the core path with the target described in the body. The reply model
     * comes from the chat package.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/block/user")
    fun blockUser(@Header("Authorization") authorization: String,
                  @Body pojoBlockUser: PojoBlockUser
    ): Observable<Response<PojoBlockUserResponse>>

    /**
     * DELETE with neither body nor id. The only input the caller supplies is the Authorization
     * value.
     */
    @DELETE("api/project/user/delete/account")
    @Headers("Content-Type: application/json")
    fun deleteAccount(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoDeleteAccountResponse>>

    /**
     * like_status is a required String, so it always appears in the query string.
     */
    @GET("api/project/user/my/matches")
    @Headers("Content-Type: application/json")
    fun myMatches(@Header("Authorization") authorization: String,
                  @Query("like_status") like_status: String
    ): Observable<Response<PojoGetMatchesResponse>>

    @DELETE("api/project/user/unmatch/{id}")
    @Headers("Content-Type: application/json")
    fun unMatchUser(@Header("Authorization") authorization: String,
                    @Path(value = "id") id: String
    ): Observable<Response<PojoUnMatchResponse>>

    /**
     * Posts a message request model from the home package and returns PojoMsgRequestResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/send/request")
    fun sendMsgRequest(@Header("Authorization") authorization: String,
                       @Body pojoMsgRequest: PojoMsgRequest
    ): Observable<Response<PojoMsgRequestResponse>>

    /**
     * Lists pending message requests. The reply is parsed into a chat package model, while the
     * request sent by sendMsgRequest comes from the home package.
     */
    @GET("api/project/user/request/list")
    @Headers("Content-Type: application/json")
    fun msgRequestList(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetMsgRequestResponse>>

    /**
     * PATCH whose body names the request and the chosen action. It pairs with msgRequestList.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/request/action")
    fun actionOnRequest(@Header("Authorization") authorization: String,
                        @Body pojoActionOnRequest: PojoActionOnRequest
    ): Observable<Response<PojoActionOnRequestResponse>>

    /**
     * Returns the caller's conversation list from the core path, keyed only by the token.
     */
    @GET("api/core/my/conversations")
    @Headers("Content-Type: application/json")
    fun getInbox(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetInboxResponse>>

    /**
     * Combines a path id with a page query. With id abc and page 3, the request path becomes
     * api/core/get/messages/abc?page=3.
     */
    @GET("api/core/get/messages/{id}")
    @Headers("Content-Type: application/json")
    fun getMessagesList(@Header("Authorization") authorization: String,
                        @Path(value = "id") id: String,
                        @Query("page") page: Int,
    ): Observable<Response<PojoGetMessagesResponse>>

    /**
     * Posts a chat message as JSON. Editing an existing message goes through updateMessage
     * instead.
     */
    @Headers("Content-Type: application/json")
    @POST("api/core/send/message")
    fun sendMessage(@Header("Authorization") authorization: String,
                    @Body pojoSendMessage: PojoSendMessage
    ): Observable<Response<PojoSendMessagesResponse>>

    /**
     * Removes one notification selected by the path id. No body is sent with the DELETE.
     */
    @DELETE("api/project/user/notification/delete/{id}")
    @Headers("Content-Type: application/json")
    fun deleteNotification(@Header("Authorization") authorization: String,
                           @Path(value = "id") id: String
    ): Observable<Response<PojoDeleteNotificationResponse>>

    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/notification/read/{id}")
    fun readNotification(@Header("Authorization") authorization: String,
                         @Path(value = "id") id: String
    ): Observable<Response<PojoReadNotificationResponse>>

    /**
     * Token-only GET returning the unread count model. It is separate from getNotificationList, so
     * the count and the list are fetched independently.
     */
    @GET("api/project/user/notification/count")
    @Headers("Content-Type: application/json")
    fun unreadNotificationCount(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetNotificationCount>>

    /**
     * type is a required query value, so one method serves every notification category the server
     * accepts.
     */
    @GET("api/project/user/notification/list")
    @Headers("Content-Type: application/json")
    fun getNotificationList(@Header("Authorization") authorization: String,
                            @Query("type") type: String
    ): Observable<Response<PojoNotificationListResponse>>

    /**
     * A fourth caller of the shared profile update path. The filter settings travel as an untyped
     * body, and the reply is the same profile response model.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/user/update/profile")
    fun saveFilterData(@Header("Authorization") authorization: String,
                       @Body data: Any?
    ): Observable<Response<PojoCompleteProfileResponse>>

    /**
     * POST with no body parameter, so an empty body is sent with the JSON Content-Type. The image
     * is identified only by {id}.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/image/like/{id}")
    fun likeImage(@Header("Authorization") authorization: String,
                      @Path(value = "id") id:String
    ): Observable<Response<PojoLikeImageResponse>>

    /**
     * Uses the upload path but has no body, so Retrofit sends an empty POST body. The item to
     * remove travels only in the to_remove query parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("api/core/add/files")
    fun deleteImages(@Header("Authorization") authorization: String,
                    @Query("to_remove") to_remove: String
    ): Observable<Response<PojoDeleteImagesResponse>>

    /**
     * Identical to deleteImages except for the query name, to_remove_image. Both parse the reply
     * into PojoDeleteImagesResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/core/add/files")
    fun deletePillowImage(@Header("Authorization") authorization: String,
                    @Query("to_remove_image") to_remove_image: String
    ): Observable<Response<PojoDeleteImagesResponse>>

    /**
     * Retrofit binds parameters by annotation, not position. Here the JSON body comes before the
     * {id} path value, and that ordering has no effect on the request.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/profile/review/{id}")
    fun addProfileReview(@Header("Authorization") authorization: String,
                         @Body pojoProfileReview: PojoProfileReview,
                         @Path(value = "id") id:String
    ): Observable<Response<PojoProfileReviewResponse>>

    /**
     * Token-only GET for the caller's favourites list.
     */
    @GET("api/project/user/profile/my/favs")
    @Headers("Content-Type: application/json")
    fun getMyFavorites(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetMyFavoritesResponse>>

    /**
     * PATCH adding a profile to favourites; the target is described in PojoAddToFavorite.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/profile/add/fav")
    fun addToFavorite(@Header("Authorization") authorization: String,
                      @Body pojoAddToFavorite: PojoAddToFavorite
    ): Observable<Response<PojoAddToFavoriteResponse>>

    /**
     * Sends the current Authorization value to the token generation path and returns
     * PojoGetRefreshTokenResponse. Nothing in this interface reuses the result automatically;
     * callers must pass the new value to later calls.
     */
    @GET("api/generate/access/token")
    @Headers("Content-Type: application/json")
    fun refreshToken(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetRefreshTokenResponse>>

    //********************************************* BLIMPS API ************************************

    @POST("api/core/add/files")
    fun uploadBlimpsFile(@Header("Authorization") authorization: String,
                           @Body requestBody: RequestBody
    ): Observable<Response<PojoCreateBlimpsResponse>>

    @PATCH("api/project/user/update/blimp/thumbnail")
    fun uploadBlimpsThumbnail(@Header("Authorization") authorization: String,
                         @Body requestBody: RequestBody
    ): Observable<Response<PojoBlimpThumbnailResponse>>

    /**
     * Same raw-body PATCH pattern as the blimp thumbnail, against the pillow thumbnail path, with
     * its own reply model.
     */
    @PATCH("api/project/user/update/user/pillow/thumbnail")
    fun uploadPillowThumbnail(@Header("Authorization") authorization: String,
                              @Body requestBody: RequestBody
    ): Observable<Response<PojoPillowThumbnailResponse>>

    /**
     * Token-only GET for the caller's own blimps. getOtherUserBlimpsList covers other users.
     */
    @GET("api/project/user/my/blimp/list")
    @Headers("Content-Type: application/json")
    fun getMyBlimpsList(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoGetMyBlimpsResponse>>

    /**
     * The {id} path segment selects which of the caller's blimps to delete.
     */
    @DELETE("api/project/user/delete/my/blimp/{id}")
    @Headers("Content-Type: application/json")
    fun deleteBlimps(@Header("Authorization") authorization: String,
                     @Path(value = "id") id: String
    ): Observable<Response<PojoDeleteBlimpsResponse>>

    /**
     * PATCH with the edited blimp in PojoUpdateBlimps. The path carries no id, so the body must
     * identify the blimp.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/update/blimp")
    fun updateBlimps(@Header("Authorization") authorization: String,
                     @Body pojoUpdateBlimps: PojoUpdateBlimps
    ): Observable<Response<PojoUpdateBlimpsResponse>>

    /**
     * The path id selects whose blimps to list, as opposed to getMyBlimpsList, which relies on the
     * token.
     */
    @GET("api/project/user/other/blimp/list/{id}")
    @Headers("Content-Type: application/json")
    fun getOtherUserBlimpsList(@Header("Authorization") authorization: String,
                      @Path(value = "id") id: String
    ): Observable<Response<PojoOtherUserBlimpsListResponse>>

    /**
     * Paged feed where both page and id go in the query string rather than the path. Both are
     * non-null, so both always appear in the URL.
     */
    @GET("api/project/user/blimp/list")
    @Headers("Content-Type: application/json")
    fun getBlimpsList(@Header("Authorization") authorization: String,
                      @Query("page") page: Int,
                      @Query("id") id: String
    ): Observable<Response<PojoBlimpsListResponse>>

    /**
     * PATCH with no body parameter, so an empty body is sent. The blimp is chosen by {id} alone.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/blimp/view/{id}")
    fun viewBlimps(@Header("Authorization") authorization: String,
                   @Path(value = "id") id: String
    ): Observable<Response<PojoViewBlimpResponse>>

    /**
     * Same empty-body PATCH pattern as viewBlimps, against the action path. The reply is parsed as
     * PojoBlimpLikeResponse.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/blimp/action/{id}")
    fun likeBlimps(@Header("Authorization") authorization: String,
                   @Path(value = "id") id: String
    ): Observable<Response<PojoBlimpLikeResponse>>

    /**
     * viewUserList and likeUserList differ only in the view or like path segment. Both parse into
     * PojoBlimpsLikedUserList.
     */
    @GET("api/project/user/blimp/view/list/{id}")
    @Headers("Content-Type: application/json")
    fun viewUserList(@Header("Authorization") authorization: String,
                     @Path(value = "id") id: String
    ): Observable<Response<PojoBlimpsLikedUserList>>

    /**
     * Like-list twin of viewUserList, using the same id and the same reply model.
     */
    @GET("api/project/user/blimp/like/list/{id}")
    @Headers("Content-Type: application/json")
    fun likeUserList(@Header("Authorization") authorization: String,
                     @Path(value = "id") id: String
    ): Observable<Response<PojoBlimpsLikedUserList>>

    /**
     * PATCH of a flirt payload. No id is in the path, so PojoFlirtOnBlimps must carry the target.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/blimp/flirt")
    fun flirtOnBlimp(@Header("Authorization") authorization: String,
                     @Body pojoFlirtOnBlimps: PojoFlirtOnBlimps
    ): Observable<Response<PojoFlirtOnBlimpsResponse>>

    //********************************************* TRIBES API ************************************
    @Headers("Content-Type: application/json")
    @POST("api/project/user/add/tribe")
    fun addTribe(@Header("Authorization") authorization: String,
                      @Body pojoAddTribe: PojoAddTribe
    ): Observable<Response<PojoAddTribeResponse>>

    /**
     * Reuses PojoAddTribe as the body for edits, with the tribe chosen by {id}. addTribe posts the
     * same model with no id. The parameters sit on the next line after the name, which Kotlin
     * accepts.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/update/tribe/{id}")
    fun updateTribe
                (@Header("Authorization") authorization: String,
                       @Body pojoAddTribe: PojoAddTribe,
                       @Path(value = "id") id: String,
                    ): Observable<Response<PojoUpdateTribeResponse>>

    /**
     * page and query are both non-null, so both appear in every request even when no search is
     * intended.
     */
    @GET("api/project/user/tribe/list")
    @Headers("Content-Type: application/json")
    fun getTribeList(@Header("Authorization") authorization: String,
                     @Query("page") page: Int,
                     @Query("query") query: String
    ): Observable<Response<PojoGetTribeList>>

    /**
     * Token-only GET for tribes the caller belongs to.
     */
    @GET("api/project/user/my/tribe/list")
    @Headers("Content-Type: application/json")
    fun getMyTribeList(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoMyTribeListSuccess>>

    /**
     * The path id selects the tribe post whose likers are listed.
     */
    @GET("api/project/user/tribe/like/list/{id}")
    @Headers("Content-Type: application/json")
    fun getLikedUserList(@Header("Authorization") authorization: String,
                     @Path(value = "id") id: String
                     ): Observable<Response<PojoLikedUserListResponse>>

    /**
     * status is a required query value that filters the caller's own tribe requests.
     */
    @GET("api/project/user/my/tribe/status/list")
    @Headers("Content-Type: application/json")
    fun getMyTribeRequestsList(@Header("Authorization") authorization: String,
                     @Query("status") status: String
                     ): Observable<Response<PojoMyTribeRequestListResponse>>

    /**
     * Tribe detail is paged through the page query while {id} selects the tribe. The trailing
     * comma is permitted Kotlin syntax.
     */
    @GET("api/project/user/tribe/detail/{id}")
    @Headers("Content-Type: application/json")
    fun getTribeDetail(@Header("Authorization") authorization: String,
                       @Path(value = "id") id: String,
                       @Query("page") page: Int,
    ): Observable<Response<PojoGetTribeDetailResponse>>

    @DELETE("api/project/user/delete/tribe/post/{tid}")
    @Headers("Content-Type: application/json")
    fun deleteTribePost(@Header("Authorization") authorization: String,
                       @Path(value = "tid") tid: String,
    ): Observable<Response<PojoDeleteTribePostResponse>>

    /**
     * Tribe image upload on the shared files path. The raw RequestBody brings its own content
     * type.
     */
    @POST("api/core/add/files")
    fun uploadTribeImage(@Header("Authorization") authorization: String,
                           @Body requestBody: RequestBody
    ): Observable<Response<PojoUploadTribeImageResponse>>

    /**
     * PATCH editing a tribe message. The path id picks the message and PojoUpdateTribeMessage
     * carries the new content.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/update/tribe/message/{id}")
    fun updateTribeMessage(@Header("Authorization") authorization: String,
                           @Path(value = "id") id: String,
                           @Body pojoUpdateTribeMessage: PojoUpdateTribeMessage
    ): Observable<Response<PojoUpdateTribeMessageResponse>>

    /**
     * Tribe notifications come from their own path and model, separate from getNotificationList.
     */
    @GET("api/project/user/tribe/notification/list")
    @Headers("Content-Type: application/json")
    fun getTribeNotificationList(@Header("Authorization") authorization: String,
    ): Observable<Response<PojoTribeNotificationListResponse>>

    /**
     * Lists users who joined the tribe given by the path id.
     */
    @GET("api/project/user/tribe/joined/list/{id}")
    @Headers("Content-Type: application/json")
    fun getTribeUserList(@Header("Authorization") authorization: String,
                         @Path(value = "id") id: String,
    ): Observable<Response<PojoGetTribeUsersList>>

    /**
     * Sending to a tribe is a PATCH on a path keyed by {tid}, unlike the POST used for one-to-one
     * sendMessage.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/tribe/send/message/{tid}")
    fun tribeSendMessage(@Header("Authorization") authorization: String,
                         @Path(value = "tid") tid: String,
                         @Body pojoTribeSendMessage: PojoTribeSendMessage
    ): Observable<Response<PojoTribeSendMessageResponse>>

    /**
     * Untyped body, so the star payload's shape is set by the caller. Null is rejected when the
     * request is built.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/tribe/add/star")
    fun addTribeChatStar(@Header("Authorization") authorization: String,
                        @Body data: Any?
                        ): Observable<Response<PojoAddTribeChatStarResponse>>

    /**
     * DELETE on the leave path. The tribe is named only by {tid}, and the caller is identified by
     * the Authorization value.
     */
    @DELETE("api/project/user/leave/tribe/{tid}")
    @Headers("Content-Type: application/json")
    fun leaveTribe(@Header("Authorization") authorization: String,
                         @Path(value = "tid") tid: String
    ): Observable<Response<PojoLeaveTribeResponse>>

    /**
     * PATCH with a body naming the request and the decision. It pairs with tribeRequest, which
     * lists requests by status.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/tribe/request/action")
    fun tribeAction(@Header("Authorization") authorization: String,
                    @Body pojoTribeAction: PojoTribeAction
    ): Observable<Response<PojoTribeActionResponse>>

    /**
     * Mixes a path tid with a status query. Tribe aa with status pending would request
     * api/project/user/tribe/request/list/aa?status=pending.
     */
    @GET("api/project/user/tribe/request/list/{tid}")
    @Headers("Content-Type: application/json")
    fun tribeRequest(@Header("Authorization") authorization: String,
                     @Path(value = "tid") tid: String,
                     @Query("status") status: String
    ): Observable<Response<PojoTribePendingListResponse>>

    /**
     * POST asking to join a tribe, with the target described in PojoJoinTribe.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/tribe/join/request")
    fun joinTribe(@Header("Authorization") authorization: String,
                     @Body pojoJoinTribe: PojoJoinTribe
    ): Observable<Response<PojoJoinTribeResponse>>

    /**
     * Deletes a whole tribe, unlike deleteTribePost, which removes a single post. Both use {tid}
     * in the path.
     */
    @DELETE("api/project/user/tribe/delete/{tid}")
    @Headers("Content-Type: application/json")
    fun deleteTribe(@Header("Authorization") authorization: String,
                  @Path(value = "tid") tid: String,
    ): Observable<Response<PojoDeleteTribeResponse>>

    /**
     * getPostComment and getPostCommentNew take the same id. They differ only in the extra updated
     * path segment and in the model the reply is parsed into.
     */
    @GET("api/project/user/tribe/comment/list/{id}")
    @Headers("Content-Type: application/json")
    fun getPostComment(@Header("Authorization") authorization: String,
                       @Path(value = "id") id: String,
    ): Observable<Response<PojoGetCommentListResponse>>

    /**
     * Variant of getPostComment on the updated path, returning PojoGetCommentListResponseNew.
     */
    @GET("api/project/user/tribe/comment/list/updated/{id}")
    @Headers("Content-Type: application/json")
    fun getPostCommentNew(@Header("Authorization") authorization: String,
                       @Path(value = "id") id: String,
    ): Observable<Response<PojoGetCommentListResponseNew>>

    /**
     * The comment and reply reaction lists share one reply model. They differ only in the comment
     * or reply path segment, and both take a required query string.
     */
    @GET("api/project/user/comment/like/list/{id}")
    @Headers("Content-Type: application/json")
    fun tribeCommentActionUserList(@Header("Authorization") authorization: String,
                                   @Path(value = "id") id: String,
                                   @Query("query") query: String
    ): Observable<Response<PojoTribeCommentReactionsUserListResponse>>

    /**
     * Reply-level twin of tribeCommentActionUserList, with the same parameters and reply model.
     */
    @GET("api/project/user/reply/like/list/{id}")
    @Headers("Content-Type: application/json")
    fun tribeCommentReplyActionUserList(@Header("Authorization") authorization: String,
                                   @Path(value = "id") id: String,
                                   @Query("query") query: String
    ): Observable<Response<PojoTribeCommentReactionsUserListResponse>>

    /**
     * Fetches active date info for the path id, parsed as PojoLuckyDrawDetailResponse.
     */
    @GET("api/project/user/active/date/info/{id}")
    @Headers("Content-Type: application/json")
    fun luckyDrawDetail(@Header("Authorization") authorization: String,
                        @Path(value = "id") id: String,
                         ): Observable<Response<PojoLuckyDrawDetailResponse>>

    /**
     * Untyped body PATCH against the date update path. The reply model comes from the draw
     * package.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/project/user/update/date")
    fun invitedDateAction(@Header("Authorization") authorization: String,
                          @Body data: Any?
    ): Observable<Response<PojoInviteDateActionResponse>>

    /**
     * Posts a PojoAddDate body to the add date path, despite the method being named addData.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/add/date")
    fun addData(@Header("Authorization") authorization: String,
                @Body pojoAddDate: PojoAddDate
    ): Observable<Response<PojoAddDateResponse>>

    @GET
    @Headers("Content-Type: application/json")
    fun myDateList(@Header("Authorization") authorization: String,
                   @Url fullUrl: String
    ): Observable<Response<PojoMyDateListResponse>>



    /**
     * Relative path with no token and no headers. The reply is parsed into EmployeRespnseModel
     * from a separate package.
     */
    @GET("employees")
    fun employe(
    ): Observable<Response<EmployeRespnseModel>>

    /**
     * PATCH editing a one-to-one message. The path id picks the message and the body carries the
     * change.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/core/update/message/{id}")
    fun updateMessage(@Header("Authorization") authorization: String,
                      @Path(value = "id") id: String,
                      @Body pojoUpdateMessage: PojoUpdateMessage
    ): Observable<Response<PojoUpdateMessageResponse>>

    /**
     * Chat image upload on the shared files path. The reply is parsed as
     * PojoUploadChatImageResponse.
     */
    @POST("api/core/add/files")
    fun uploadChatImage(
        @Header("Authorization") authorization: String,
        @Body requestBody: RequestBody
    ): Observable<Response<PojoUploadChatImageResponse>>


    /**
     * Screenshot upload uses its own path rather than api/core/add/files. Its RequestBody is still
     * passed through unconverted.
     */
    @POST("api/core/add/screenshot")
    fun uploadScreenshot(
        @Header("Authorization") authorization: String,
        @Body requestBody: RequestBody
    ): Observable<Response<PojoUploadScreenshotResponse>>

    /**
     * The body parameter is nullable in Kotlin, but Retrofit fails the request with
     * IllegalArgumentException if null is passed. No token is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("api/peoples")
    fun singup(@Body postSendOtp: SignUpRequestModel?): Observable<Response<PojoSignUp>>

    @Headers("Content-Type: application/json")
    @POST("api/chats")
    fun getThread(
        @Header("X-CSRF-Token") crsf_token: String?,
        @Header("Authorization") authorization: String,
        @Body pojoLeaveRentference: PostThread?,
        @Header("RefreshToken") refreshToken: String?
    ): Observable<Response<PojogetThread>>


    /**
     * This getProfile overload calls api/my/info with three headers and returns PojoGetProfile. A
     * null refreshToken drops the RefreshToken header, while the CSRF and Authorization headers
     * are required.
     */
    @GET("api/my/info")
    @Headers("Content-Type: application/json")
    fun getProfile(
        @Header("X-CSRF-Token") crsf_token: String,
        @Header("Authorization") authorization: String,
        @Header("RefreshToken") refreshToken: String?
    ): Observable<Response<PojoGetProfile>>


    /**
     * validatePurchaseCoins, validateSubscription and validateVerificationPayment all send
     * PojoValidateSubscription. Only the path differs, plus the reply model for the verification
     * call.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/add/purchase")
    fun validatePurchaseCoins(@Header("Authorization") authorization: String,
                              @Body pojoValidateSubscription: PojoValidateSubscription
    ): Observable<Response<PojoValidateSubscriptionResponse>>

    /**
     * Same body type as the coin purchase call but posted to the subscription path, with the same
     * reply model.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/add/subscription")
    fun validateSubscription(@Header("Authorization") authorization: String,
                  @Body pojoValidateSubscription: PojoValidateSubscription
    ): Observable<Response<PojoValidateSubscriptionResponse>>

    /**
     * Posts to the verification purchase path and parses the reply as
     * PojoVerificationPaymentResponse instead of the shared subscription reply.
     */
    @Headers("Content-Type: application/json")
    @POST("api/project/user/add/verfication/purchase")
    fun validateVerificationPayment(@Header("Authorization") authorization: String,
                              @Body pojoValidateSubscription: PojoValidateSubscription
    ): Observable<Response<PojoVerificationPaymentResponse>>


    /**
     * Uses the same path as the three-header getProfile, but every header is non-null and the
     * refresh header is spelled refreshToken. HTTP header names are case-insensitive, so both
     * methods send the same header. The reply is parsed as PojoGetRefreshProfile.
     */
    @GET("api/my/info")
    @Headers("Content-Type: application/json")
    fun getProfileWithToken(
        @Header("X-CSRF-Token") crsf_token: String,
        @Header("Authorization") authorization: String,
        @Header("refreshToken") refreshToken: String
    ): Observable<Response<PojoGetRefreshProfile>>


    @FormUrlEncoded
    @POST("api/oauth/token")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun login(@FieldMap login: Map<String, String>): Observable<Response<LoginResponseModel>>


    /**
     * Takes no parameters and sends no Authorization header. It returns SessionTokenResponseModel.
     */
    @GET("api/session/token")
    fun token(): Observable<Response<SessionTokenResponseModel>>


    /**
     * Every argument is a required String, so all eight query values must be supplied and each
     * appears in the URL in declaration order. The trailing comma after tokenFor is permitted
     * Kotlin syntax.
     */
    @GET("api/project/user/generate/video/token")
    @Headers("Content-Type: application/json")
    fun getRtcToken(@Header("Authorization") authorization: String,
                    @Query("channelName") channelName: String,
                    @Query("uuid") uuid: String,
                    @Query("otherUser") otherUser: String,
                    @Query("callType") callType: String,
                    @Query("role") role: String,
                    @Query("threadId") threadId: String,
                    @Query("messageId") messageId: String,
                    @Query("tokenFor") tokenFor: String,
    ): Observable<Response<PojoGetAgoraTokenResponse>>

    /**
     * Same path as getRtcToken with one extra pillowId query value. The reply is parsed into
     * PojoPillowCallTokenResponse instead.
     */
    @GET("api/project/user/generate/video/token")
    @Headers("Content-Type: application/json")
    fun getPillowTokRtcToken(@Header("Authorization") authorization: String,
                    @Query("channelName") channelName: String,
                    @Query("uuid") uuid: String,
                    @Query("otherUser") otherUser: String,
                    @Query("callType") callType: String,
                    @Query("role") role: String,
                    @Query("threadId") threadId: String,
                    @Query("messageId") messageId: String,
                    @Query("tokenFor") tokenFor: String,
                    @Query("pillowId") pillowId: String,
    ): Observable<Response<PojoPillowCallTokenResponse>>


    /**
     * Authenticated category search where query is required. The trailing comma before the closing
     * parenthesis is valid Kotlin.
     */
    @GET("api/admin/categories/list")
    @Headers("Content-Type: application/json")
    fun getCategoryList(@Header("Authorization") authorization: String,
                        @Query("query") query: String,): Observable<Response<PojoCategoryListResponse>>

    /**
     * Authenticated home feed on the base URL, unlike getHomeData, which goes to an absolute host
     * without a token. It sends countryCode, distance and isAll where getHomeData sends
     * distanceField. Page 1 with limit 10 puts page=1&limit=10 just before isAll.
     */
    @GET("api/v1/core/home")
    @Headers("Content-Type: application/json")
    fun newHomeData(@Header("Authorization") authorization: String,
                     @Query("gender") gender: String,
                     @Query("lat") lat: String,
                     @Query("lng") lng: String,
                     @Query("countryCode") countryCode: String,
                     @Query("distance") distance: String,
                     @Query("minAge") minAge: String,
                     @Query("maxAge") maxAge: String,
                     @Query("id") id: String,
                     @Query("page") page: Int,
                     @Query("limit") limit: Int,
                        @Query("isAll") isAll: String
    ): Observable<Response<PojoNewHomeDataResponse>>

    /**
     * Same path and reply model as newHomeData but sends only location and paging. The gender,
     * age, distance, country, id and isAll parameters are left out of the URL entirely.
     */
    @GET("api/v1/core/home")
    @Headers("Content-Type: application/json")
    fun newHomeData2(@Header("Authorization") authorization: String,
                    @Query("lat") lat: String,
                    @Query("lng") lng: String,
                    @Query("page") page: Int,
                    @Query("limit") limit: Int,
    ): Observable<Response<PojoNewHomeDataResponse>>

    @GET("api/core/user/other/profile/{uid}")
    @Headers("Content-Type: application/json")
    fun getOtherProfile(@Header("Authorization") authorization: String,
                       @Path(value = "uid") uid: String,
    ): Observable<Response<PojoOtherUserProfileResponse>>

    /**
     * Paged pillow list with a required search query. It mirrors getTribeList's page and query
     * pair on the core path.
     */
    @GET("api/core/pillow/list")
    @Headers("Content-Type: application/json")
    fun getPillowList(@Header("Authorization") authorization: String,
                     @Query("page") page: Int,
                     @Query("query") query: String
    ): Observable<Response<PojoGetPillowListResponse>>
}
