/*
 * Runs the home-feed, favourites, matches, profile and messaging requests through a lazily built
 * HomeInterceptor and turns each reply into LiveData updates for a screen to observe. A request
 * method may show the shared loader. It then passes a callback to the interceptor and adds the
 * returned disposable to the inherited mCompositeDisposable. The inline callbacks hide the loader
 * and classify the HTTP code with RetrofitRequest.checkForResponseCode. They cast the body to the
 * expected model and publish it when its status is 1; outside profileAction, any other status
 * sends its message to isMessage. Session expiry clears user prefs and raises isSessionExpired,
 * while HTTP errors, cast or parse failures and thrown errors end in retrofitErrorMessage. The
 * getters at the end expose the streams as read-only LiveData.
 */
package com.app.meetsy.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.HomeInterceptor
import com.app.meetsy.repository.models.PojoProfileReview
import com.app.meetsy.repository.models.PojoProfileReviewResponse
import com.app.meetsy.repository.models.RetrofitErrorMessage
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
import com.app.meetsy.repository.models.pillow.PojoGetPillowListResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest

import kotlinx.coroutines.launch

import retrofit2.Response

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the server's message text when a reply arrives with a status other than 1; nine of the
     * callbacks below write here, so one observer of onGetMessage sees messages from any of those
     * requests. Being internal, it can also be written by other code in the same module.
     */
    internal val isMessage = MutableLiveData<String>()
    /**
     * Built on first access from HomeViewModelMHomeInterceptorClosure; Kotlin's lazy without a
     * mode argument is synchronized, so two threads reading it first still get one shared
     * instance.
     */
    private val mHomeInterceptor: HomeInterceptor by lazy(HomeViewModelMHomeInterceptorClosure)
    /**
     * Internal rather than private, so code in this module can publish home-feed replies here;
     * getHomeData hands this view model to its callback object.
     */
    internal val isGetHomeDataSuccess = MutableLiveData<PojoHomeDataResponse>()
    /**
     * Internal for the same reason as isGetHomeDataSuccess; newHomeData and newHomeData2 both pass
     * this view model to their callback objects.
     */
    internal val isGetNewHomeDataSuccess = MutableLiveData<PojoNewHomeDataResponse>()
    /**
     * The private streams from here down can be written only inside this class; screens read them
     * through the matching getter near the end of the file.
     */
    private val isGetBlimpsListSuccess = MutableLiveData<PojoBlimpsListResponse>()
    private val isProfileActionSuccess = MutableLiveData<PojoProfileActionResponse>()
    private val isAddToFavoriteSuccess = MutableLiveData<PojoAddToFavoriteResponse>()
    private val isGetMyFavoriteSuccess = MutableLiveData<PojoGetMyFavoritesResponse>()
    private val isGetPillowListSuccess = MutableLiveData<PojoGetPillowListResponse>()
    private val isGetOtherUserDetailSuccess = MutableLiveData<PojoOtherUserProfileResponse>()
    private val isGetMatchesListSuccess = MutableLiveData<PojoGetMatchesResponse>()
    private val isReportUserProfileSuccess = MutableLiveData<PojoReportUserResponse>()
    private val isSendMsgRequestSuccess = MutableLiveData<PojoMsgRequestResponse>()
    private val isAddProfileResponseSuccess = MutableLiveData<PojoProfileReviewResponse>()
    private val isUnMatchUserSuccess = MutableLiveData<PojoUnMatchResponse>()

    /**
     * Sends the feed filters as strings, plus paging as page and limit, and always raises the
     * loader first. Unlike newHomeData, it passes no Application context to the interceptor. The
     * reply goes to HomeViewModelGetHomeDataClosure rather than an inline callback.
     */
    fun getHomeData(
        interest: String, lat: String, lng: String, distance: String,
        minAge: String, maxAge: String, uid: String, page: Int, limit: Int
    ) {
        // Uses value, that is setValue, which LiveData allows only on the main thread, so callers
        // must invoke this method from the main thread.
        isShowLoader().value = true
        // viewModelScope dispatches on the main thread by default, so the loader and disposable
        // work inside the block stays there, and the coroutine is tied to this view model's
        // lifetime.
        viewModelScope.launch {
            // The interceptor returns a disposable for the request; adding it to the inherited
            // composite keeps a handle on the in-flight call together with every other request
            // started here.
            mCompositeDisposable.add(mHomeInterceptor.getHomeData(interest, lat, lng,
                distance, minAge, maxAge, uid, page, limit,
                HomeViewModelGetHomeDataClosure(this@HomeViewModel)))
        }

    }

    /**
     * Extended feed request that also sends the Application context, a country code and a filter
     * string. The reply goes to HomeViewModelNewHomeDataClosure.
     */
    fun newHomeData(
        interest: String, lat: String, lng: String, countryCode: String, distance: String,
        minAge: String, maxAge: String, uid: String, page: Int, limit: Int, filter: String
    ) {
        // Only the first page raises the loader, so pages 2, 3 and later load without blocking the
        // screen; a call with page 0 would get no loader either.
        if (page == 1) {
            isShowLoader().value = true
        }
        viewModelScope.launch {
            mCompositeDisposable.add(
                mHomeInterceptor.newHomeData(
                    getApplication(), interest, lat, lng, countryCode, distance,
                    minAge, maxAge, uid, page, limit, filter,
                    HomeViewModelNewHomeDataClosure(this@HomeViewModel)
                )
            )
        }

    }

    /**
     * Reduced feed request that sends only coordinates and paging; as in newHomeData, page 1 alone
     * raises the loader. The reply goes to HomeViewModelNewHomeData2Closure.
     */
    fun newHomeData2(
        lat: String,
        lng: String,
        page: Int,
        limit: Int
    ) {
        if (page == 1) {
            isShowLoader().value = true
        }
        viewModelScope.launch {
            mCompositeDisposable.add(
                mHomeInterceptor.newHomeData2(
                    getApplication(), lat, lng,
                    page, limit, HomeViewModelNewHomeData2Closure(this@HomeViewModel)
                )
            )
        }
    }

    /**
     * Posts PojoProfileAction(action, uid). Unlike the other inline callbacks, this one has no
     * branch for a status other than 1, so such a reply changes no LiveData and shows no message.
     */
    fun profileAction(action: String, uid: String, isFromHome: Boolean) {
        // The loader shows only when the call does not come from home: isFromHome true gives
        // false, and false gives true.
        isShowLoader().value = !isFromHome
        mCompositeDisposable.add(
            mHomeInterceptor.profileAction(getApplication(), PojoProfileAction(action, uid),
                object : NetworkRequestCallbacks {
                    // The same success flow is repeated in every inline callback: hide the loader,
                    // classify the code, check the body, cast it, then branch on the reply's
                    // status.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Cleared before any check, so the loader is gone on every path out of
                            // this method, including the catch block below.
                            isShowLoader().value = false
                            // Only isSuccess and isSessionExpired are read from the result; a code
                            // flagged as neither falls through to the final else branch.
                            val retrofitResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            // A successful code with a null body skips this branch. Unless it is
                            // also flagged as expired, it reaches the final else, where Retrofit's
                            // errorBody() is null for a successful reply. The !! then throws, and
                            // the catch posts R.string.retrofit_failure.
                            if (retrofitResponse.isSuccess && response.body() != null) {
                                // Unchecked cast from Response<*>; if the interceptor's call
                                // yields a different model, the ClassCastException is caught below
                                // and reported as R.string.retrofit_failure.
                                val profileActionResponse =
                                    response.body() as PojoProfileActionResponse
                                when {
                                    // A status of 1 is the only value treated as success; the
                                    // whole reply object is published, not just its payload.
                                    profileActionResponse.status == 1 -> {
                                        isProfileActionSuccess.value = profileActionResponse
                                    }
                                }
                            } else if (retrofitResponse.isSessionExpired) {
                                // Prefs are cleared before the flag is set; setValue notifies
                                // active observers synchronously, so a screen reacting to
                                // isSessionExpired already finds the prefs empty.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                /*Retrofit failure*/
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Reached on a failed cast, a null errorBody hitting the !! above, or
                            // anything thrown by getErrorMessage; the loader is already hidden
                            // because the try block cleared it first.
                            e.printStackTrace()
                            /*Casting or parsing error*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    // Receives the throwable from the interceptor; the loader is hidden before the
                    // error text is built.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        // Errors use postValue while successes use setValue; postValue is allowed
                        // from any thread, but if several values are posted before the main thread
                        // runs, observers receive only the last.
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                        )
                    }
                })
        )

    }

    /**
     * Sends uid wrapped in PojoAddToFavorite; the callback follows the same code, body and status
     * flow as profileAction, but forwards the message when status is not 1.
     */
    fun addToFavorites(uid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mHomeInterceptor.addToFavorites(getApplication(), PojoAddToFavorite(uid),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitResponse.isSuccess && response.body() != null) {
                                val addToFavoriteResponse =
                                    response.body() as PojoAddToFavoriteResponse
                                // Example: a reply with status 0 sends its message to isMessage,
                                // while isAddToFavoriteSuccess keeps its previous value, so an
                                // observer watching only the success stream sees nothing new.
                                when {
                                    addToFavoriteResponse.status == 1 -> {
                                        isAddToFavoriteSuccess.value = addToFavoriteResponse
                                    }

                                    else -> {
                                        // LiveData keeps this latest message and replays it to any
                                        // observer that starts observing later, not just to those
                                        // active now.
                                        isMessage.value = addToFavoriteResponse.message
                                    }
                                }
                            } else if (retrofitResponse.isSessionExpired) {
                                // Same ordering as in profileAction: prefs are emptied before
                                // observers hear about the expired session.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                /*Retrofit failure*/
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // The stack trace goes only to the log; the user sees the generic
                            // R.string.retrofit_failure text, not the exception's own message.
                            e.printStackTrace()
                            /*Casting or parsing error*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    // A thrown error skips the status branches entirely, so neither
                    // isGetMyFavoriteSuccess nor isMessage changes on this path.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                        )
                    }
                })
        )
    }

    /**
     * Takes no arguments; the interceptor call receives only the Application context, so no user
     * id is supplied from here.
     */
    fun getMyFavorites() {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mHomeInterceptor.getMyFavorites(getApplication(),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            // Both the code check and the non-null body must hold before the cast
                            // to PojoGetMyFavoritesResponse is attempted.
                            if (retrofitResponse.isSuccess && response.body() != null) {
                                val getMyFavoritesResponse =
                                    response.body() as PojoGetMyFavoritesResponse
                                when {
                                    getMyFavoritesResponse.status == 1 -> {
                                        // Each successful reply replaces the previous favourites
                                        // value rather than merging with it.
                                        isGetMyFavoriteSuccess.value =
                                            getMyFavoritesResponse
                                    }

                                    else -> {
                                        isMessage.value = getMyFavoritesResponse.message
                                    }
                                }
                            } else if (retrofitResponse.isSessionExpired) {
                                // Clearing prefs here affects every other request this view model
                                // starts later, since they share the same inherited
                                // mUserPrefsManager.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                /*Retrofit failure*/
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            /*Casting or parsing error*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    // The loader is hidden here too, so it does not stay visible after a thrown
                    // error.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                        )
                    }
                })
        )
    }

    /**
     * Paged search; page and query pass through unchanged. Like newHomeData, only page 1 raises
     * the loader.
     */
    fun getPillowList(page: Int, query: String) {
        if (page == 1) {
            isShowLoader().value = true
        }
        mCompositeDisposable.add(
            mHomeInterceptor.getPillowList(
                getApplication(), page, query,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Also set to false for later pages, where the loader was never raised
                            // by this call; setting false again has no further effect on the flag.
                            isShowLoader().value = false
                            val retrofitResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitResponse.isSuccess && response.body() != null) {
                                val getPillowListResponse =
                                    response.body() as PojoGetPillowListResponse
                                when {
                                    getPillowListResponse.status == 1 -> {
                                        // Each page's reply replaces the stored value instead of
                                        // appending, so combining pages into one list is up to the
                                        // observer.
                                        isGetPillowListSuccess.value =
                                            getPillowListResponse
                                    }

                                    else -> {
                                        isMessage.value = getPillowListResponse.message
                                    }
                                }
                            } else if (retrofitResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                /*Retrofit failure*/
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // A malformed page reply is reported like any other failure; nothing
                            // already stored in isGetPillowListSuccess is removed.
                            e.printStackTrace()
                            /*Casting or parsing error*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    // After a thrown error, a later call with the same page and query simply
                    // issues a new request, because this method keeps no paging state.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                        )
                    }
                })
        )
    }

    /**
     * Fetches one user's profile by uid; the reply lands in isGetOtherUserDetailSuccess, read
     * through onGetOtherUserDetailSuccess.
     */
    fun getOtherProfile(uid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mHomeInterceptor.getOtherProfile(getApplication(), uid, object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        // Classification depends only on response.code(); the body is not
                        // inspected until the success branch.
                        val retrofitResponse = RetrofitRequest.checkForResponseCode(response.code())
                        if (retrofitResponse.isSuccess && response.body() != null) {
                            val getOtherUserDetailResponse =
                                response.body() as PojoOtherUserProfileResponse
                            when {
                                getOtherUserDetailResponse.status == 1 -> {
                                    // A new reply for a different uid overwrites this value, so an
                                    // observer must check which profile it received if several are
                                    // requested.
                                    isGetOtherUserDetailSuccess.value =
                                        getOtherUserDetailResponse
                                }

                                else -> {
                                    isMessage.value = getOtherUserDetailResponse.message
                                }
                            }
                        } else if (retrofitResponse.isSessionExpired) {
                            // On expiry no profile or message is published, only the session flag.
                            mUserPrefsManager.clearUserPrefs()
                            isSessionExpired.value = true
                        } else {
                            /*Retrofit failure*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    null,
                                    RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure inside the try, including the !! on a null errorBody, ends
                        // here with the generic failure text.
                        e.printStackTrace()
                        /*Casting or parsing error*/
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                R.string.retrofit_failure
                            )
                        )
                    }
                }

                // The throwable text is produced by RetrofitRequest.getRetrofitError and wrapped
                // in RetrofitErrorMessage before posting.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader().value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                    )
                }
            })
        )
    }

    /**
     * Sends the uid to unMatchUser with the Application context; the result is published to
     * isUnMatchUserSuccess.
     */
    fun unMatchUser(uid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mHomeInterceptor.unMatchUser(getApplication(), uid, object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        // The same response-code helper is used as in every other callback here,
                        // so an HTTP code is handled the same way for every request.
                        val retrofitResponse = RetrofitRequest.checkForResponseCode(response.code())
                        if (retrofitResponse.isSuccess && response.body() != null) {
                            val unMatchResponse =
                                response.body() as PojoUnMatchResponse
                            when {
                                unMatchResponse.status == 1 -> {
                                    // The full reply is published; the view model keeps no list of
                                    // matches to update itself.
                                    isUnMatchUserSuccess.value =
                                        unMatchResponse
                                }

                                else -> {
                                    isMessage.value = unMatchResponse.message
                                }
                            }
                        } else if (retrofitResponse.isSessionExpired) {
                            // Raises the shared session flag; which screen reacts is up to the
                            // observers of isSessionExpired.
                            mUserPrefsManager.clearUserPrefs()
                            isSessionExpired.value = true
                        } else {
                            /*Retrofit failure*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    null,
                                    RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Parsing or cast errors are not retried; the caller must invoke
                        // unMatchUser again.
                        e.printStackTrace()
                        /*Casting or parsing error*/
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                R.string.retrofit_failure
                            )
                        )
                    }
                }

                // The loader is cleared before posting the error.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader().value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                    )
                }
            })
        )
    }

    /**
     * The status argument is a String sent with the request; the status tested in the callback is
     * the reply's own field compared with 1.
     */
    fun myMatches(status: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mHomeInterceptor.myMatches(getApplication(), status, object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        // A code that checkForResponseCode flags as neither success nor expired
                        // goes to the server's error text through getErrorMessage.
                        val retrofitResponse = RetrofitRequest.checkForResponseCode(response.code())
                        if (retrofitResponse.isSuccess && response.body() != null) {
                            val getMatchesResponse =
                                response.body() as PojoGetMatchesResponse
                            when {
                                getMatchesResponse.status == 1 -> {
                                    // Replaces the stored match list on each successful call.
                                    isGetMatchesListSuccess.value =
                                        getMatchesResponse
                                }

                                else -> {
                                    isMessage.value = getMatchesResponse.message
                                }
                            }
                        } else if (retrofitResponse.isSessionExpired) {
                            // Prefs are cleared before the session flag is raised, as in the other
                            // callbacks.
                            mUserPrefsManager.clearUserPrefs()
                            isSessionExpired.value = true
                        } else {
                            /*Retrofit failure*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    null,
                                    RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // The generic failure text is posted; the previous match list stays in
                        // isGetMatchesListSuccess.
                        e.printStackTrace()
                        /*Casting or parsing error*/
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                R.string.retrofit_failure
                            )
                        )
                    }
                }

                // As in the other callbacks, a thrown error reaches only retrofitErrorMessage and
                // the loader flag.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader().value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                    )
                }
            })
        )
    }

    /**
     * Wraps reason and uid in PojoReportUser, in that order, matching this method's parameters.
     */
    fun reportUser(reason: String, uid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mHomeInterceptor.reportUser(
                getApplication(), PojoReportUser(reason, uid),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitResponse.isSuccess && response.body() != null) {
                                val reportUserProfileResponse =
                                    response.body() as PojoReportUserResponse
                                when {
                                    reportUserProfileResponse.status == 1 -> {
                                        // A status of 1 publishes the whole report reply; its
                                        // other fields are left to the observer.
                                        isReportUserProfileSuccess.value =
                                            reportUserProfileResponse
                                    }

                                    else -> {
                                        isMessage.value = reportUserProfileResponse.message
                                    }
                                }
                            } else if (retrofitResponse.isSessionExpired) {
                                // Expiry is checked only after success is ruled out, so a code
                                // flagged as both success and expired with a body would take the
                                // success path.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                /*Retrofit failure*/
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Reported with the same generic failure text as the other requests.
                            e.printStackTrace()
                            /*Casting or parsing error*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    // Hides the loader, then posts the error built from the throwable.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                        )
                    }
                })
        )
    }

    /**
     * Sends a message request to another user and publishes the reply to isSendMsgRequestSuccess.
     */
    fun sendMsgRequest(msg: String, otherUid: String) {
        isShowLoader().value = true
        // PojoMsgRequest receives otherUid first and msg second, the reverse of this method's
        // parameter order; keep that mapping if either signature changes.
        mCompositeDisposable.add(
            mHomeInterceptor.sendMsgRequest(
                getApplication(), PojoMsgRequest(otherUid, msg),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            // Same guard as elsewhere: both the code and a non-null body are
                            // required before the cast.
                            if (retrofitResponse.isSuccess && response.body() != null) {
                                val msgRequestResponse =
                                    response.body() as PojoMsgRequestResponse
                                when {
                                    msgRequestResponse.status == 1 -> {
                                        // The sent message is not stored here; only the server's
                                        // reply object is published.
                                        isSendMsgRequestSuccess.value = msgRequestResponse
                                    }

                                    else -> {
                                        isMessage.value = msgRequestResponse.message
                                    }
                                }
                            } else if (retrofitResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                // As in the other callbacks, the flag follows the prefs clear.
                                isSessionExpired.value = true
                            } else {
                                /*Retrofit failure*/
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Reached on cast failure, a null errorBody or an exception from
                            // getErrorMessage.
                            e.printStackTrace()
                            /*Casting or parsing error*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    // A thrown error posts the message from getRetrofitError; nothing else
                    // changes.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                        )
                    }
                })
        )
    }

    /**
     * Packs the five review fields into PojoProfileReview; uid is passed to the interceptor
     * separately rather than inside that object.
     */
    fun addProfileReview(
        audioGreeting: String, videoGreeting: String, funnyAnswers: String,
        blimps: String, photos: String, uid: String
    ) {
        // Raised on every call, whatever the arguments.
        isShowLoader().value = true
        mCompositeDisposable.add(
            mHomeInterceptor.addProfileReview(
                getApplication(),
                PojoProfileReview(audioGreeting, videoGreeting, funnyAnswers, blimps, photos),
                uid, object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            // The guard is the same here; a failed check falls through to the
                            // expiry test and then to the error branch.
                            if (retrofitResponse.isSuccess && response.body() != null) {
                                val addProfileReviewResponse =
                                    response.body() as PojoProfileReviewResponse
                                when {
                                    // Replaces any earlier review reply; observers receive each
                                    // new one once while active.
                                    addProfileReviewResponse.status == 1 -> {
                                        isAddProfileResponseSuccess.value =
                                            addProfileReviewResponse
                                    }

                                    else -> {
                                        isMessage.value = addProfileReviewResponse.message
                                    }
                                }
                            } else if (retrofitResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                // Observers are notified of expiry only after the prefs are
                                // cleared.
                                isSessionExpired.value = true
                            } else {
                                /*Retrofit failure*/
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Cast failures land here because the body is typed only as
                            // Response<*>.
                            e.printStackTrace()
                            /*Casting or parsing error*/
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    // The loader is hidden here because an error skips onSuccess, the only other
                    // place that hides it for this request.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t))
                        )
                    }
                })
        )
    }

    /*
    * Observers
    * */
    fun onGetMessage(): LiveData<String> {
        // Returned as LiveData, so callers of this getter cannot call setValue or postValue
        // through the returned reference.
        return isMessage
    }

    /**
     * Hands out the same internal instance that getHomeData's callback object is given access to
     * through this view model.
     */
    fun onGetHomeDataSuccess(): LiveData<PojoHomeDataResponse> {
        return isGetHomeDataSuccess
    }

    /**
     * Read side of the stream written for both newHomeData and newHomeData2, so one observer sees
     * replies from either.
     */
    fun onGetNewHomeDataSuccess(): LiveData<PojoNewHomeDataResponse> {
        return isGetNewHomeDataSuccess
    }

    /**
     * Each getter returns the same instance on every call, so observers attached at different
     * times share one stream and get its latest value when they start.
     */
    fun onSentMsgRequestSuccess(): LiveData<PojoMsgRequestResponse> {
        return isSendMsgRequestSuccess
    }

    fun onAddProfileReviewSuccess(): LiveData<PojoProfileReviewResponse> {
        return isAddProfileResponseSuccess
    }

    /**
     * Observers see only status-1 replies here; other statuses arrive through onGetMessage.
     */
    fun onAddToFavoriteSuccess(): LiveData<PojoAddToFavoriteResponse> {
        return isAddToFavoriteSuccess
    }

    /**
     * Like the other success getters, it never emits failures; those arrive on
     * retrofitErrorMessage from the inherited base.
     */
    fun onGetMyFavoriteSuccess(): LiveData<PojoGetMyFavoritesResponse> {
        return isGetMyFavoriteSuccess
    }

    fun onGetBlimpsListSuccess(): LiveData<PojoBlimpsListResponse> {
        return isGetBlimpsListSuccess
    }

    /**
     * Backed by isGetMatchesListSuccess, which myMatches alone writes in this class.
     */
    fun onGetMatchesListSuccess(): LiveData<PojoGetMatchesResponse> {
        return isGetMatchesListSuccess
    }

    fun onReportUserSuccess(): LiveData<PojoReportUserResponse> {
        return isReportUserProfileSuccess
    }

    /**
     * Delivers one page per emission; see getPillowList for how pages replace each other.
     */
    fun onGetPillowListSuccess(): LiveData<PojoGetPillowListResponse> {
        return isGetPillowListSuccess
    }

    /**
     * Emits only when an unmatch reply has status 1.
     */
    fun onUnMatchUserSuccess(): LiveData<PojoUnMatchResponse> {
        return isUnMatchUserSuccess
    }

    /**
     * The only stream for profileAction; since that callback ignores other statuses, a failed
     * action shows up nowhere except as an HTTP or thrown error.
     */
    fun onProfileActionSuccess(): LiveData<PojoProfileActionResponse> {
        return isProfileActionSuccess
    }

    /**
     * Last of the read-only getters; it exposes isGetOtherUserDetailSuccess, written only by
     * getOtherProfile.
     */
    fun onGetOtherUserDetailSuccess(): LiveData<PojoOtherUserProfileResponse> {
        return isGetOtherUserDetailSuccess
    }
}
