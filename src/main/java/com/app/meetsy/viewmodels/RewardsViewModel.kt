/*
 * Sends four rewards requests (add date, date list, lucky draw detail, invited date action) and
 * turns each reply into LiveData events for the UI. Each public method shows the loader, passes a
 * callback to the lazily built RewardsInterceptor, and adds the returned disposable to
 * mCompositeDisposable. Every callback hides the loader, then routes the reply. A body with status
 * 1 goes to that request's own success LiveData, any other status goes to the shared isMessage,
 * and session expiry clears prefs and raises isSessionExpired. Remaining failures go to
 * retrofitErrorMessage. Observers read through the accessor methods, because each backing
 * MutableLiveData is private.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.RewardsInterceptor
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.draw.PojoInviteDateActionResponse
import com.app.meetsy.repository.models.draw.PojoLuckyDrawDetailResponse
import com.app.meetsy.repository.models.rewards.PojoAddDate
import com.app.meetsy.repository.models.rewards.PojoAddDateResponse
import com.app.meetsy.repository.models.rewards.PojoMyDateListResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest

import retrofit2.Response

class RewardsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first use and then reused by all four request methods.
     */
    private val mRewardsInterceptor by lazy {
        RewardsInterceptor()
    }

    /**
     * Shared by all four requests: it receives the server message whenever a reply's status is not
     * 1, so an observer cannot tell which call produced it from the value alone.
     */
    private val isMessage = MutableLiveData<String>()

    /**
     * Returned as read-only LiveData so that only this view model can write to it.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    /**
     * Set only when an add-date reply has status 1; the three success holders below work the same
     * way for their own requests.
     */
    private val isAddDateSuccess = MutableLiveData<PojoAddDateResponse>()

    fun onAddDateSuccess(): LiveData<PojoAddDateResponse> {
        return isAddDateSuccess
    }

    private val isGetMyDateListSuccess = MutableLiveData<PojoMyDateListResponse>()
    fun onGetMyDateListSuccess(): LiveData<PojoMyDateListResponse> {
        return isGetMyDateListSuccess
    }

    private val isGetLuckyDrawDetailSuccess = MutableLiveData<PojoLuckyDrawDetailResponse>()
    fun onGetLuckyDrawDetailSuccess(): LiveData<PojoLuckyDrawDetailResponse> {
        return isGetLuckyDrawDetailSuccess
    }

    private val isInviteDateActionSuccess = MutableLiveData<PojoInviteDateActionResponse>()
    fun onInviteDateActionSuccess(): LiveData<PojoInviteDateActionResponse> {
        return isInviteDateActionSuccess
    }

    /**
     * For Date Invitation
     */
    fun addDate(
        partnerId: String,
        lat: String,
        long: String,
        location: String,
        days: List<Any>,
        screenShots: List<String>
    ) {
        // The branches are checked in order, so if lat is empty and days is empty too, only
        // EMPTY_DATE_LOCATION is reported. Only lat and days are checked; partnerId, long,
        // location and screenShots pass through unchecked.
        when {
            // TextUtils.isEmpty is true for null or zero length, so a lat of " " passes this
            // check.
            TextUtils.isEmpty(lat) -> {
                getErrorHandler().value = ErrorHandler.EMPTY_DATE_LOCATION
            }
            days.isEmpty() -> {
                getErrorHandler().value = ErrorHandler.EMPTY_DATE_DAYS
            }
            else -> {
                // The loader is shown only after validation passes, so rejected input never starts
                // a request or leaves a spinner visible.
                isShowLoader().value = true
                // screenShots may be empty; it is sent as given.
                val pojoAddDate = PojoAddDate(partnerId, lat, long, location, days, screenShots)
                // The disposable returned by the interceptor goes into mCompositeDisposable, which
                // ties the request's lifetime to that container.
                mCompositeDisposable.add(
                    mRewardsInterceptor.addDate(
                        getApplication(),
                        pojoAddDate,
                        object : NetworkRequestCallbacks {
                            override fun onSuccess(response: Response<*>) {
                                try {
                                    // Hidden first, so the loader goes away whichever branch
                                    // follows, even if one of them throws.
                                    isShowLoader().value = false
                                    val retrofitCode =
                                        RetrofitRequest.checkForResponseCode(response.code())
                                    // A success code with a null body is not a session expiry, so
                                    // it reaches the last branch. There errorBody() is null for a
                                    // successful Retrofit response, so the !! throws and the catch
                                    // reports R.string.retrofit_failure.
                                    if (retrofitCode.isSuccess() && response.body() != null) {
                                        // The cast is unchecked; a body of another type throws
                                        // ClassCastException, which ends in the catch below.
                                        val pojoResponse = response.body() as PojoAddDateResponse
                                        // A status of 1 in the body means success; any other
                                        // value, such as 0, routes the server's message to
                                        // isMessage instead.
                                        if (pojoResponse.status == 1) {
                                            isAddDateSuccess.value = pojoResponse
                                        } else {
                                            isMessage.value = pojoResponse.message
                                        }
                                    } else if (retrofitCode.isSessionExpired()) {
                                        // Prefs are cleared before the flag is set, so an observer
                                        // reacting to isSessionExpired already finds the stored
                                        // user data gone.
                                        mUserPrefsManager.clearUserPrefs()
                                        isSessionExpired().value = true
                                    } else {
                                        // This uses postValue while the other writes use setValue,
                                        // which Android requires on the main thread. The error is
                                        // queued and delivered after the loader change made on the
                                        // same pass.
                                        retrofitErrorMessage.postValue(
                                            RetrofitErrorMessage(
                                                errorMessage = RetrofitRequest.getErrorMessage(
                                                    response.errorBody()!!
                                                )
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Any exception in the branches above ends here, including a
                                    // failed cast or a null errorBody, and is reported as the
                                    // generic R.string.retrofit_failure resource.
                                    e.printStackTrace()
                                    retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(
                                            error = R.string.retrofit_failure
                                        )
                                    )
                                }
                            }

                            // Reached when the request itself fails rather than returning a
                            // response; RetrofitRequest.getRetrofitError turns the throwable into
                            // the error value.
                            override fun onError(t: Throwable) {
                                t.printStackTrace()
                                isShowLoader().value = false
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        error = RetrofitRequest.getRetrofitError(t)
                                    )
                                )
                            }
                        })
                )
            }
        }
    }

    /**
     * For Dates
     */
    fun myDateList(url: String) {
        // No input check here: the url is handed to the interceptor as is, and the loader shows at
        // once.
        isShowLoader().value = true
        mCompositeDisposable.add(
            mRewardsInterceptor.myDateList(getApplication(), url,
                object : NetworkRequestCallbacks {
                    // Same routing as addDate's callback, with PojoMyDateListResponse as the
                    // expected body type.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitCode =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitCode.isSuccess() && response.body() != null) {
                                val pojoResponse =
                                    response.body() as PojoMyDateListResponse
                                // Status 1 goes to isGetMyDateListSuccess; any other status shares
                                // isMessage with the other requests.
                                if (pojoResponse.status == 1) {
                                    isGetMyDateListSuccess.value = pojoResponse
                                } else {
                                    isMessage.value = pojoResponse.message
                                }
                            } else if (retrofitCode.isSessionExpired()) {
                                // Same session-expiry handling as the other requests: prefs are
                                // cleared, then the flag is set.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Generic failure resource, as in every other request's catch.
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    error = R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        // The loader is hidden after logging, so it does not stay visible after a
                        // network failure.
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                error = RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

    /**
     * For Lucky Draw
     */
    fun luckyDrawDetail(id: String) {
        // The id is not validated; an empty id still starts a request and shows the loader.
        isShowLoader().value = true
        mCompositeDisposable.add(
            mRewardsInterceptor.luckyDrawDetail(getApplication(), id,
                object : NetworkRequestCallbacks {
                    // Same routing as the other callbacks, with PojoLuckyDrawDetailResponse as the
                    // expected body type.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitCode =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitCode.isSuccess() && response.body() != null) {
                                val pojoResponse =
                                    response.body() as PojoLuckyDrawDetailResponse
                                // Status 1 goes to isGetLuckyDrawDetailSuccess; any other status
                                // goes to the shared isMessage.
                                if (pojoResponse.status == 1) {
                                    isGetLuckyDrawDetailSuccess.value = pojoResponse
                                } else {
                                    isMessage.value = pojoResponse.message
                                }
                            } else if (retrofitCode.isSessionExpired()) {
                                // Session expiry clears user prefs before raising
                                // isSessionExpired, as in the other requests.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A wrong body type or a null errorBody on a non-success code both end
                            // here as retrofit_failure.
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    error = R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        // The loader is cleared on transport failure, the same as on a received
                        // response.
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                error = RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

    /**
     * For Invited Date Action
     */
    fun invitedDateAction(data: Any) {
        // data is typed Any and passed to the interceptor untouched, so its shape is not checked
        // here.
        isShowLoader().value = true
        mCompositeDisposable.add(
            mRewardsInterceptor.invitedDateAction(getApplication(), data,
                object : NetworkRequestCallbacks {
                    // Same routing as the other callbacks, with PojoInviteDateActionResponse as
                    // the expected body type.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val retrofitCode =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (retrofitCode.isSuccess() && response.body() != null) {
                                val pojoResponse =
                                    response.body() as PojoInviteDateActionResponse
                                // Status 1 goes to isInviteDateActionSuccess; any other status
                                // goes to isMessage.
                                if (pojoResponse.status == 1) {
                                    isInviteDateActionSuccess.value = pojoResponse
                                } else {
                                    isMessage.value = pojoResponse.message
                                }
                            } else if (retrofitCode.isSessionExpired()) {
                                // Same session-expiry order as the other requests: clear prefs,
                                // then set the flag.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Reports the generic failure resource for any exception thrown while
                            // handling the response.
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    error = R.string.retrofit_failure
                                )
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        // As in every other onError, the loader is hidden and the mapped throwable
                        // error is posted.
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                error = RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

}
