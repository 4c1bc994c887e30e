/*
 * Runs the tribe screens' network requests and publishes their results for observers. Each public
 * request method passes its inputs to a lazily built TribeInterceptor with a
 * NetworkRequestCallbacks object, and keeps the returned disposable in mCompositeDisposable. When
 * a response arrives, the callback hides the shared loader and classifies the HTTP code with
 * RetrofitRequest. It then casts the body and routes it: status 1 goes to that request's own
 * holder, any other status sends the server message to isMessage, an expired session clears the
 * user prefs, and other failures go to retrofitErrorMessage. addTribe and updateTribe first check
 * their required fields and report the first empty one through errorHandler. Screens read results
 * only through the getters at the end, and the loader flag and message channels are shared by
 * every request.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.TribeInterceptor
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.home.PojoBlimpsListResponse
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
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import retrofit2.Response

/**
 * The Application is handed to BaseViewModel and is also passed as the first argument of every
 * interceptor call below, so it is the only context the requests receive from this class.
 */
class TribeViewModel constructor(private val application: Application) : BaseViewModel(application) {

    /**
     * Receives the message field of any response whose status is not 1, from every request method
     * here, so an observer cannot tell from this holder alone which request produced the message
     * it sees.
     */
    private val isMessage = MutableLiveData<String>()
    /**
     * Each holder from here down keeps the last successful response of its request type. Being
     * LiveData, it replays that value to an observer that subscribes later, such as a screen
     * recreated after rotation, so an old result can be delivered again without a new request.
     */
    private val isGetTribeListSuccess = MutableLiveData<PojoGetTribeList>()
    private val isGetMyTribeListSuccess = MutableLiveData<PojoMyTribeListSuccess>()
    /**
     * Written by getMyTribeRequestsList, whatever status string that call was given, so results
     * for different status values overwrite one another here.
     */
    private val isGetMyTribeRequestListSuccess = MutableLiveData<PojoMyTribeRequestListResponse>()
    private val isGetTribeUsersListSuccess = MutableLiveData<PojoGetTribeUsersList>()
    /**
     * No method in this class writes this holder, and no getter returns it.
     */
    private val isGetBlimpsListSuccess = MutableLiveData<PojoBlimpsListResponse>()
    private val isAddTribeSuccess = MutableLiveData<PojoAddTribeResponse>()
    private val isUpdateTribeSuccess = MutableLiveData<PojoUpdateTribeResponse>()
    private val isGetTribeDetailSuccess = MutableLiveData<PojoGetTribeDetailResponse>()
    private val isJoinTribeSuccess = MutableLiveData<PojoJoinTribeResponse>()
    private val isDeleteTribeSuccess = MutableLiveData<PojoDeleteTribeResponse>()
    private val isDeleteTribePostSuccess = MutableLiveData<PojoDeleteTribePostResponse>()
    /**
     * Despite the pending-list type, this holder is filled by tribeRequest, the call that sends a
     * tribe id with a status, and is read through onGetTribePendingRequestSuccess.
     */
    private val isGetTribePendingRequestSuccess = MutableLiveData<PojoTribePendingListResponse>()
    private val isLeaveTribeSuccess = MutableLiveData<PojoLeaveTribeResponse>()
    /**
     * The two comment holders are separate: getPostComment fills this one with
     * PojoGetCommentListResponse, while getPostCommentNew fills the next one with a different
     * response type, so a screen must observe the holder that matches the method it calls.
     */
    private val isGetTribeCommentListSuccess = MutableLiveData<PojoGetCommentListResponse>()
    private val isGetTribeCommentListSuccessNew =
        MutableLiveData<PojoGetCommentListResponseNew>()
    private val isGetTribePostLikedUserListSuccess =
        MutableLiveData<PojoLikedUserListResponse>()
    private val isUpdateMessageSuccess =
        MutableLiveData<PojoUpdateTribeMessageResponse>()
    private val isAddTribeChatStarSuccess =
        MutableLiveData<PojoAddTribeChatStarResponse>()

    /**
     * Filled only by tribeAction, regardless of which action string was sent.
     */
    private val isGetTribeActionSuccess =
        MutableLiveData<PojoTribeActionResponse>()
    /**
     * Written by both tribeCommentActionUserList and tribeCommentReplyActionUserList, so it holds
     * whichever of the two responses arrived last.
     */
    private val isGetTribeCommentActionUserListSuccess =
        MutableLiveData<PojoTribeCommentReactionsUserListResponse>()

    /**
     * Filled by tribeSendMessage, the one request method here that never raises the loader before
     * sending.
     */
    private val isTribeSendMessageSuccess =
        MutableLiveData<PojoTribeSendMessageResponse>()


    /**
     * Built on first use by whichever request method runs first, not when the view model is
     * constructed. Kotlin's default lazy mode synchronizes that first initialization, so
     * concurrent first calls still share one interceptor.
     */
    private val mTribeInterceptor: TribeInterceptor by lazy(TribeViewModelMTribeInterceptorClosure)

    /**
     * Fetches one page of tribes matching query. page and query are forwarded unchanged, so an
     * empty query or out-of-range page is handled by whatever the interceptor and server do with
     * it. Success lands in isGetTribeListSuccess.
     */
    fun getTribeList(page: Int, query: String) {
        // Raised before the call and lowered in both callbacks. Because the flag is shared, the
        // first of several overlapping requests to finish hides it while the others are still
        // running.
        isShowLoader().value = true
        // The disposable returned by the interceptor is added here, so the request stays tracked
        // with the view model's other requests instead of being dropped.
        mCompositeDisposable.add(
            mTribeInterceptor.getTribeList(
                application,
                page,
                query,
                object : NetworkRequestCallbacks {
                    // Invoked with the raw Retrofit response whatever its HTTP code. The branches
                    // below separate a usable body, an expired session and every other outcome,
                    // and the try turns any exception in that routing into a generic failure
                    // message.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Lowered first, before any parsing, so the loader does not stay
                            // visible when a later step throws.
                            isShowLoader().value = false
                            // Maps the HTTP code to flags. Only isSuccess and isSessionExpired are
                            // read, and in that order, so a code flagged as both would be treated
                            // as success.
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            // A successful code with a null body skips this branch. If it then
                            // reaches the final else, errorBody() is null for a successful
                            // Retrofit response, so the !! throws and the catch posts the generic
                            // failure string.
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                // This local shadows the callback parameter, so inside this block
                                // response is the parsed PojoGetTribeList. A body of another type
                                // throws ClassCastException, which the catch converts into
                                // R.string.retrofit_failure.
                                val response = response.body() as PojoGetTribeList
                                // Only status 1 counts as success. For example, status 0 with
                                // message "No tribes" sets isMessage to that text and leaves
                                // isGetTribeListSuccess holding its previous value.
                                if (response.status == 1) {
                                    // Assigning .value calls setValue, which LiveData allows only
                                    // on the main thread, so this callback must arrive there; off
                                    // the main thread the call throws and the catch reports the
                                    // generic failure.
                                    isGetTribeListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                // Prefs are cleared before the flag is raised, so an observer that
                                // reacts to the expired session already finds the stored user data
                                // gone.
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                // postValue, unlike the setValue calls above, may run on any
                                // thread and delivers the value later. If two values are posted
                                // before the main thread runs, observers receive only the second.
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Reached by a failed cast, the !! on a missing error body, a parse
                            // error inside getErrorMessage, or setValue on a background thread.
                            e.printStackTrace()
                            // Reports a fixed string resource instead of the exception text, so
                            // the user never sees internal exception details.
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    // Receives a throwable instead of a response. Unlike onSuccess, these lines
                    // have no try around them, so an exception here, such as setValue off the main
                    // thread, propagates to whoever invoked the callback.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        // getRetrofitError converts the throwable into the message carried by
                        // RetrofitErrorMessage. The throwable itself is only printed.
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * Sends no filter or page, only the application. The body is cast to PojoMyTribeListSuccess,
     * and success goes to isGetMyTribeListSuccess, which onGetMyTribeSuccess exposes.
     */
    fun getMyTribeList() {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.getMyTribeList(
                application,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                // If the server answers this endpoint with a different shape, the
                                // cast throws and the user sees only the generic failure, not the
                                // server's message.
                                val response = response.body() as PojoMyTribeListSuccess
                                if (response.status == 1) {
                                    isGetMyTribeListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                // Clearing prefs here affects the whole app, not just this screen,
                                // because the shared prefs manager comes from BaseViewModel.
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * status is forwarded as given, with no check on its value. Each call overwrites
     * isGetMyTribeRequestListSuccess, so an observer sees only the result of the latest status
     * that succeeded.
     */
    fun getMyTribeRequestsList(status: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.getMyTribeRequestsList(
                application,
                status,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoMyTribeRequestListResponse
                                if (response.status == 1) {
                                    // A non-1 status leaves the previous list in place, so a
                                    // screen switching status filters can keep showing the old
                                    // filter's results alongside the new message.
                                    isGetMyTribeRequestListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * id is forwarded unchecked, so an empty id still makes a network request. The member list
     * goes to isGetTribeUsersListSuccess, which onGetTribeUsersListSuccess returns.
     */
    fun getTribeUserList(id: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.getTribeUserList(
                application,
                id,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoGetTribeUsersList
                                if (response.status == 1) {
                                    isGetTribeUsersListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * Validates the input, then creates a tribe. Only image, title, category and description are
     * required; seenBy, autoJoin and type are sent as given, even when empty.
     */
    fun addTribe(
        image: String,
        title: String,
        category: String,
        description: String,
        seenBy: String,
        autoJoin: String, type: String
    ) {
        // Checks run in this order and stop at the first empty field. For example, image "" with
        // title "" reports only EMPTY_TRIBE_IMAGE. TextUtils.isEmpty is true for null or zero
        // length, so a title of one space passes.
        if (TextUtils.isEmpty(image)) {
            // errorHandler is set with setValue, so addTribe itself must be called on the main
            // thread.
            errorHandler.value = ErrorHandler.EMPTY_TRIBE_IMAGE
        } else if (TextUtils.isEmpty(title)) {
            errorHandler.value = ErrorHandler.EMPTY_TRIBE_TITLE
        } else if (TextUtils.isEmpty(category)) {
            errorHandler.value = ErrorHandler.EMPTY_CATEGORY
        } else if (TextUtils.isEmpty(description)) {
            errorHandler.value = ErrorHandler.EMPTY_TRIBE_DESCRIPTION
        } else {
            // The loader is raised only after validation passes, so a validation error never
            // leaves it showing.
            isShowLoader().value = true
            mCompositeDisposable.add(
                mTribeInterceptor.addTribe(application,
                    PojoAddTribe(
                        image,
                        title,
                        category,
                        description,
                        seenBy,
                        autoJoin, type
                    ),
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                val retrofitApiErrors =
                                    RetrofitRequest.checkForResponseCode(response.code())
                                if (retrofitApiErrors.isSuccess && response.body() != null) {
                                    val response = response.body() as PojoAddTribeResponse
                                    if (response.status == 1) {
                                        // Success goes to isAddTribeSuccess, which
                                        // onAddTribeSuccess returns, and is separate from the
                                        // holder used by updateTribe.
                                        isAddTribeSuccess.value = response
                                    } else {
                                        isMessage.value = response.message
                                    }
                                } else if (retrofitApiErrors.isSessionExpired) {
                                    getMUserPrefsManager().clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(
                                            message = RetrofitRequest.getErrorMessage(
                                                response.errorBody()!!
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                            }
                        }

                        // A failure before any response still hides the loader raised after
                        // validation and posts the converted error.
                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    RetrofitRequest.getRetrofitError(
                                        t
                                    )
                                )
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * Uses the same required fields and the same PojoAddTribe body as addTribe, with tribeId sent
     * as a separate argument beside the body. Success lands in isUpdateTribeSuccess.
     */
    fun updateTribe(
        image: String,
        title: String,
        category: String,
        description: String,
        seenBy: String,
        autoJoin: String,
        type: String,
        tribeId: String
    ) {
        // These checks repeat addTribe's field for field and in the same order, so a change to one
        // set of required fields must be made in both methods.
        if (TextUtils.isEmpty(image)) {
            errorHandler.value = ErrorHandler.EMPTY_TRIBE_IMAGE
        } else if (TextUtils.isEmpty(title)) {
            errorHandler.value = ErrorHandler.EMPTY_TRIBE_TITLE
        } else if (TextUtils.isEmpty(category)) {
            errorHandler.value = ErrorHandler.EMPTY_CATEGORY
        } else if (TextUtils.isEmpty(description)) {
            errorHandler.value = ErrorHandler.EMPTY_TRIBE_DESCRIPTION
        } else {
            isShowLoader().value = true
            mCompositeDisposable.add(
                mTribeInterceptor.updateTribe(application,
                    PojoAddTribe(
                        image,
                        title,
                        category,
                        description,
                        seenBy,
                        autoJoin, type
                    ), tribeId,
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                val retrofitApiErrors =
                                    RetrofitRequest.checkForResponseCode(response.code())
                                if (retrofitApiErrors.isSuccess && response.body() != null) {
                                    val response = response.body() as PojoUpdateTribeResponse
                                    if (response.status == 1) {
                                        // Read through onUpdateTribeSuccess, so observers of tribe
                                        // creation are not triggered by an update.
                                        isUpdateTribeSuccess.value = response
                                    } else {
                                        isMessage.value = response.message
                                    }
                                } else if (retrofitApiErrors.isSessionExpired) {
                                    getMUserPrefsManager().clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(
                                            message = RetrofitRequest.getErrorMessage(
                                                response.errorBody()!!
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    RetrofitRequest.getRetrofitError(
                                        t
                                    )
                                )
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * Loads one page of a tribe's detail for tid. tid and page reach the interceptor, and each
     * page's response replaces the previous one in isGetTribeDetailSuccess, so combining pages is
     * left to the observer.
     */
    fun tribeDetail(isFrom: String, tid: String, page: Int) {
        // The loader is only shown while fetching the first page
        isShowLoader().value = page == 1
        mCompositeDisposable.add(
            mTribeInterceptor.tribeDetail(
                application,
                tid,
                page,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Lowers the loader for every page, including later pages where it was
                            // never raised.
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoGetTribeDetailResponse
                                if (response.status == 1) {
                                    // Every page is delivered through the same holder, so an
                                    // observer must know which page it asked for to append or
                                    // replace its data.
                                    isGetTribeDetailSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * tid is put into PojoJoinTribe as its tribe_id field by name. Success goes to
     * isJoinTribeSuccess, read through onJoinTribeSuccess.
     */
    fun joinTribe(tid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.joinTribe(application,
                PojoJoinTribe(tribe_id = tid),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoJoinTribeResponse
                                if (response.status == 1) {
                                    isJoinTribeSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * tid is passed as a plain argument rather than wrapped in a model. Success lands in
     * isDeleteTribeSuccess.
     */
    fun deleteTribe(tid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.deleteTribe(application,
                tid,

                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoDeleteTribeResponse
                                if (response.status == 1) {
                                    isDeleteTribeSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * Result lands in isDeleteTribePostSuccess, separate from the tribe-deletion holder, so
     * observers of tribe deletion are not triggered when a post is removed.
     */
    fun deleteTribePost(tid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.deleteTribePost(application,
                tid,

                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoDeleteTribePostResponse
                                if (response.status == 1) {
                                    isDeleteTribePostSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * Sends tid and status to the interceptor's tribeRequest. The answer is parsed as
     * PojoTribePendingListResponse and published through isGetTribePendingRequestSuccess, not
     * through any join or leave holder.
     */
    fun tribeRequest(tid: String, status: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.tribeRequest(application,
                tid,
                status,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                // A response with another shape fails the cast and ends in the
                                // generic failure message, never in isMessage.
                                val response = response.body() as PojoTribePendingListResponse
                                if (response.status == 1) {
                                    isGetTribePendingRequestSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                RetrofitRequest.getRetrofitError(
                                    t
                                )
                            )
                        )
                    }
                }
            )
        )
    }

    /**
     * Sends only tid. Success goes to isLeaveTribeSuccess, read through onLeaveTribeSuccess.
     */
    fun leaveTribe(tid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.leaveTribe(application,
                tid,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoLeaveTribeResponse
                                if (response.status == 1) {
                                    isLeaveTribeSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                RetrofitRequest.getRetrofitError(
                                    t
                                )
                            )
                        )
                    }
                }
            )
        )
    }

    /**
     * Fetches the comments of postId as PojoGetCommentListResponse into
     * isGetTribeCommentListSuccess. getPostCommentNew is a separate call with its own response
     * type and holder.
     */
    fun getPostComment(postId: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.getPostComment(
                application,
                postId,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoGetCommentListResponse
                                if (response.status == 1) {
                                    isGetTribeCommentListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * Same flow as getPostComment, but through getPostCommentNew and cast to
     * PojoGetCommentListResponseNew. Calling one method never updates the other's holder.
     */
    fun getPostCommentNew(postId: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.getPostCommentNew(
                application,
                postId,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoGetCommentListResponseNew
                                if (response.status == 1) {
                                    isGetTribeCommentListSuccessNew.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * Fetches the users linked to postId as PojoLikedUserListResponse. Success goes to
     * isGetTribePostLikedUserListSuccess, read through onGetTribePostLikedUserListSuccess.
     */
    fun getLikedUserList(postId: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.getLikedUserList(
                application,
                postId,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoLikedUserListResponse
                                if (response.status == 1) {
                                    isGetTribePostLikedUserListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * PojoTribeAction receives action, tmId, tid in that positional order, which differs from this
     * method's own order of action, tid, tmId. Editing either signature must keep that mapping.
     */
    fun tribeAction(action: String, tid: String, tmId: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.tribeAction(application,
                PojoTribeAction(action, tmId, tid),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoTribeActionResponse
                                if (response.status == 1) {
                                    // Every action type shares this holder, so an observer has to
                                    // remember which action it sent to interpret the response.
                                    isGetTribeActionSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * cid and type are forwarded unchanged. The answer shares its type and holder with
     * tribeCommentReplyActionUserList.
     */
    fun tribeCommentActionUserList(cid: String, type: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.tribeCommentActionUserList(
                application,
                cid,
                type,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response =
                                    response.body() as PojoTribeCommentReactionsUserListResponse
                                if (response.status == 1) {
                                    // If this request and the reply variant overlap, whichever
                                    // response arrives last is what observers of
                                    // onGetTribeCommentActionUserListSuccess see.
                                    isGetTribeCommentActionUserListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }


    /**
     * Same flow and response type as tribeCommentActionUserList, but through the interceptor's
     * reply endpoint, and publishing to the same holder.
     */
    fun tribeCommentReplyActionUserList(cid: String, type: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.tribeCommentReplyActionUserList(
                application,
                cid,
                type,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response =
                                    response.body() as PojoTribeCommentReactionsUserListResponse
                                if (response.status == 1) {
                                    isGetTribeCommentActionUserListSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * Sends message and type for tribe tid without raising the loader first. Both callbacks still
     * assign false, which hides a loader raised by any other request in flight.
     */
    fun tribeSendMessage(tid: String, message: String, type: String) {
        mCompositeDisposable.add(
            mTribeInterceptor.tribeSendMessage(application,
                tid,

                PojoTribeSendMessage(message, type),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())

                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoTribeSendMessageResponse
                                if (response.status == 1) {
                                    // Read through onTribeSendMessageSuccess. A non-1 status goes
                                    // to the shared isMessage instead, like every other request
                                    // here.
                                    isTribeSendMessageSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * messageId is sent beside the body, while the new text and its type go into
     * PojoUpdateTribeMessage. Success lands in isUpdateMessageSuccess, exposed as
     * onUpdateTribeMsgSuccess.
     */
    fun updateMessage(messageId: String, newMessage: String, type: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.updateMessage(application,
                messageId,
                PojoUpdateTribeMessage(newMessage, type),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitApiErrors =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitApiErrors.isSuccess && response.body() != null) {
                                val response = response.body() as PojoUpdateTribeMessageResponse
                                if (response.status == 1) {
                                    isUpdateMessageSuccess.value = response
                                } else {
                                    isMessage.value = response.message
                                }
                            } else if (retrofitApiErrors.isSessionExpired) {
                                getMUserPrefsManager().clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        message = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }

    /**
     * data is typed Any and passed to the interceptor as is; nothing here checks its type or
     * contents before sending.
     */
    fun chatAddStar(data: Any) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTribeInterceptor.chatAddStar(application, data, object : NetworkRequestCallbacks {
                // Same routing as the other requests, with the callback object written inline in
                // the argument list. Success goes to isAddTribeChatStarSuccess.
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        val retrofitApiErrors =
                            RetrofitRequest.checkForResponseCode(response.code())
                        if (retrofitApiErrors.isSuccess && response.body() != null) {

                            val response = response.body() as PojoAddTribeChatStarResponse
                            if (response.status == 1) {
                                isAddTribeChatStarSuccess.value = response
                            } else {
                                isMessage.value = response.message
                            }
                        } else if (retrofitApiErrors.isSessionExpired) {
                            getMUserPrefsManager().clearUserPrefs()
                            isSessionExpired().value = true
                        } else {
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    message = RetrofitRequest.getErrorMessage(
                                        response.errorBody()!!
                                    )
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                    }
                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader().value = false
                    retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                }
            })
        )
    }

    /**
     * The getters return the same mutable instance typed as LiveData, so observers can read but
     * not publish values, and repeated calls return the same object.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    /**
     * Fed only by addTribe, and only after its validation passed and the server answered with
     * status 1.
     */
    fun onAddTribeSuccess(): LiveData<PojoAddTribeResponse> {
        return isAddTribeSuccess
    }

    fun onUpdateTribeSuccess(): LiveData<PojoUpdateTribeResponse> {
        return isUpdateTribeSuccess
    }

    fun onJoinTribeSuccess(): LiveData<PojoJoinTribeResponse> {
        return isJoinTribeSuccess
    }

    fun onLeaveTribeSuccess(): LiveData<PojoLeaveTribeResponse> {
        return isLeaveTribeSuccess
    }

    /**
     * Fed by getTribeList for whichever page and query succeeded last.
     */
    fun onGetTribeListSuccess(): LiveData<PojoGetTribeList> {
        return isGetTribeListSuccess
    }

    /**
     * Fed by getTribeUserList.
     */
    fun onGetTribeUsersListSuccess(): LiveData<PojoGetTribeUsersList> {
        return isGetTribeUsersListSuccess
    }

    fun onDeleteTribeSuccess(): LiveData<PojoDeleteTribeResponse> {
        return isDeleteTribeSuccess
    }

    fun onDeleteTribePostSuccess(): LiveData<PojoDeleteTribePostResponse> {
        return isDeleteTribePostSuccess
    }

    /**
     * Fed by getMyTribeList.
     */
    fun onGetMyTribeSuccess(): LiveData<PojoMyTribeListSuccess> {
        return isGetMyTribeListSuccess
    }

    /**
     * Fed by updateMessage.
     */
    fun onUpdateTribeMsgSuccess(): LiveData<PojoUpdateTribeMessageResponse> {
        return isUpdateMessageSuccess
    }

    /**
     * Fed by getMyTribeRequestsList.
     */
    fun onGetMyTribeRequestListSuccess(): LiveData<PojoMyTribeRequestListResponse> {
        return isGetMyTribeRequestListSuccess
    }

    /**
     * Fed by tribeAction for every action type.
     */
    fun onTribeActionSuccess(): LiveData<PojoTribeActionResponse> {
        return isGetTribeActionSuccess
    }

    /**
     * Fed by chatAddStar.
     */
    fun onAddTribeChatStarSuccess(): LiveData<PojoAddTribeChatStarResponse> {
        return isAddTribeChatStarSuccess
    }

    fun onGetTribeCommentListSuccess(): LiveData<PojoGetCommentListResponse> {
        return isGetTribeCommentListSuccess
    }

    fun onGetTribeCommentListSuccessNew(): LiveData<PojoGetCommentListResponseNew> {
        return isGetTribeCommentListSuccessNew
    }

    /**
     * Fed by both tribeCommentActionUserList and tribeCommentReplyActionUserList.
     */
    fun onGetTribeCommentActionUserListSuccess(): LiveData<PojoTribeCommentReactionsUserListResponse> {
        return isGetTribeCommentActionUserListSuccess
    }

    fun onTribeSendMessageSuccess(): LiveData<PojoTribeSendMessageResponse> {
        return isTribeSendMessageSuccess
    }

    /**
     * Fed by tribeDetail, one page per value.
     */
    fun onGetTribeDetailSuccess(): LiveData<PojoGetTribeDetailResponse> {
        return isGetTribeDetailSuccess
    }

    /**
     * Fed by tribeRequest.
     */
    fun onGetTribePendingRequestSuccess(): LiveData<PojoTribePendingListResponse> {
        return isGetTribePendingRequestSuccess
    }

    fun onGetTribePostLikedUserListSuccess(): LiveData<PojoLikedUserListResponse> {
        return isGetTribePostLikedUserListSuccess
    }
}
