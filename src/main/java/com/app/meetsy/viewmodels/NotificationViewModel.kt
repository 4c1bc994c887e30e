/*
 * Runs the notification screens' server calls as LiveData results: list, tribe list, delete, mark
 * read and unread count. Each call method turns the loader on, passes an anonymous
 * NetworkRequestCallbacks to the lazily created NotificationInterceptor, and adds the returned
 * disposable to the inherited composite. Each callback sorts a response into one of four outcomes.
 * A status-1 body goes to that call's own success LiveData, and any other status sends the body's
 * message to the shared message LiveData. A session-expired code clears user prefs and raises the
 * session flag, and anything else posts to retrofitErrorMessage.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.NotificationInterceptor
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.notification.PojoDeleteNotificationResponse
import com.app.meetsy.repository.models.notification.PojoGetNotificationCount
import com.app.meetsy.repository.models.notification.PojoNotificationListResponse
import com.app.meetsy.repository.models.notification.PojoReadNotificationResponse
import com.app.meetsy.repository.models.notification.PojoTribeNotificationListResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import retrofit2.Response

/**
 * Loader, session-expired and retrofitErrorMessage LiveData, mUserPrefsManager and
 * mCompositeDisposable all come from the base class; this class adds only the notification
 * requests and their result streams.
 */
class NotificationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by all five calls, so an observer of onGetMessage cannot tell which request produced
     * a given message.
     */
    private val isMessage = MutableLiveData<String>()
    /**
     * Created on the first request, not when the ViewModel is built.
     */
    private val mNotificationInterceptor by lazy { NotificationInterceptor() }
    /**
     * One stream per request, each holding the last status-1 body for its call; failures never
     * clear it, so observers keep seeing the previous successful result.
     */
    private val isGetNotificationListSuccess = MutableLiveData<PojoNotificationListResponse>()
    private val isGetTribeNotificationListSuccess =
        MutableLiveData<PojoTribeNotificationListResponse>()
    private val isDeleteNotificationSuccess = MutableLiveData<PojoDeleteNotificationResponse>()
    private val isReadNotificationSuccess = MutableLiveData<PojoReadNotificationResponse>()
    private val isGetNotificationCountSuccess = MutableLiveData<PojoGetNotificationCount>()

    /**
     * The query string goes to the interceptor as given; nothing here checks or encodes it, so an
     * empty string is sent unchanged.
     */
    fun getNotificationList(query: String) {
        // Raised before the request so it shows while pending; both callback paths lower it again.
        isShowLoader().value = true
        mCompositeDisposable.add(mNotificationInterceptor.getNotificationList(
            getApplication(),
            query,
            object : NetworkRequestCallbacks {
                // The callback writes LiveData with setValue, which the lifecycle library allows
                // only on the main thread, so the interceptor must deliver onSuccess there.
                override fun onSuccess(response: Response<*>) {
                    try {
                        // The loader is lowered first, inside the try, so it is already hidden
                        // even if a later step throws into the catch.
                        isShowLoader().value = false
                        // Only the HTTP status code is inspected here; the body and its own status
                        // field are checked separately below.
                        val pojoNetworkResponse = RetrofitRequest.checkForResponseCode(
                            response.code()
                        )

                        // Success needs both a good code and a body. For example, a 2xx with a
                        // null body skips this branch and, unless flagged as session expiry,
                        // reaches the else branch, where Retrofit's errorBody() is null for
                        // successful responses. The !! then throws, and the catch posts the
                        // generic failure.
                        if (pojoNetworkResponse.isSuccess && response.body() != null) {
                            val pojoNotificationListResponse: PojoNotificationListResponse =
                                response.body() as PojoNotificationListResponse
                            // Status 1 is the server's success marker; for example, status 0
                            // routes only the message to isMessage and leaves the list LiveData
                            // untouched.
                            if (pojoNotificationListResponse.status == 1) {
                                isGetNotificationListSuccess.value = pojoNotificationListResponse
                            } else {
                                isMessage.value = pojoNotificationListResponse.message
                            }

                        } else if (pojoNetworkResponse.isSessionExpired) {
                            // Prefs are cleared before the flag is raised, so anything reacting to
                            // session expiry already finds the stored user data gone.
                            mUserPrefsManager.clearUserPrefs()
                            isSessionExpired().value = true
                        } else {
                            // The server's error body is parsed into the message; if errorBody()
                            // is null, the !! throws and the catch replaces this with the generic
                            // failure.
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    errorMessage = RetrofitRequest.getErrorMessage(
                                        response.errorBody()!!
                                    )
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception in the branches above ends here, so the observer gets the
                        // retrofit_failure resource string and not the underlying cause.
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(retrofitErrorResource = R.string.retrofit_failure))
                    }
                }

                // Called for transport-level failures where no HTTP response exists; the throwable
                // itself is mapped to the error text.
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
            })
        )
    }

    /**
     * Takes no arguments; it follows the same four-way handling but publishes to its own
     * tribe-list stream.
     */
    fun getTribeNotificationList() {
        isShowLoader().value = true
        mCompositeDisposable.add(mNotificationInterceptor.getTribeNotificationList(
            getApplication(),
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        val pojoNetworkResponse = RetrofitRequest.checkForResponseCode(
                            response.code()
                        )

                        if (pojoNetworkResponse.isSuccess && response.body() != null) {
                            val pojoTribeNotificationListResponse: PojoTribeNotificationListResponse =
                                response.body() as PojoTribeNotificationListResponse
                            if (pojoTribeNotificationListResponse.status == 1) {
                                isGetTribeNotificationListSuccess.value =
                                    pojoTribeNotificationListResponse
                            } else {
                                // A non-1 status here reaches the same shared message stream as
                                // the plain notification list.
                                isMessage.value =
                                    pojoTribeNotificationListResponse.message
                            }

                        } else if (pojoNetworkResponse.isSessionExpired) {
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
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(retrofitErrorResource = R.string.retrofit_failure))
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
            })
        )
    }

    //------------------ Delete Notification Api call... ------------------
    fun deleteNotification(id: String) {
        // The id is passed to the interceptor unchecked. On success only the server's reply is
        // published, because this class keeps no notification list to remove the item from.
        isShowLoader().value = true
        mCompositeDisposable.add(mNotificationInterceptor.deleteNotification(
            getApplication(),
            id,
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        val pojoNetworkResponse = RetrofitRequest.checkForResponseCode(
                            response.code()
                        )

                        if (pojoNetworkResponse.isSuccess && response.body() != null) {
                            val pojoDeleteNotificationResponse: PojoDeleteNotificationResponse =
                                response.body() as PojoDeleteNotificationResponse
                            if (pojoDeleteNotificationResponse.status == 1) {
                                // The delete reply is published as received, and any change to
                                // what the screen shows is left to the observer.
                                isDeleteNotificationSuccess.value = pojoDeleteNotificationResponse
                            } else {
                                isMessage.value = pojoDeleteNotificationResponse.message
                            }

                        } else if (pojoNetworkResponse.isSessionExpired) {
                            mUserPrefsManager.clearUserPrefs()
                            // As in every call here, a session expiry during delete produces no
                            // delete result and no message.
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
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(retrofitErrorResource = R.string.retrofit_failure))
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
            })
        )
    }

    //------------------ Read Notification Api call... ------------------
    fun readNotification(id: String) {
        // Shares the loader with the other calls, so overlapping requests each raise it and the
        // first to finish hides it.
        isShowLoader().value = true
        mCompositeDisposable.add(mNotificationInterceptor.readNotification(
            getApplication(),
            id,
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        val pojoNetworkResponse = RetrofitRequest.checkForResponseCode(
                            response.code()
                        )

                        if (pojoNetworkResponse.isSuccess && response.body() != null) {
                            val pojoReadNotificationResponse: PojoReadNotificationResponse =
                                response.body() as PojoReadNotificationResponse
                            if (pojoReadNotificationResponse.status == 1) {
                                // The read reply goes to its own stream and does not update the
                                // unread count; that needs a separate unreadNotificationCount
                                // call.
                                isReadNotificationSuccess.value = pojoReadNotificationResponse
                            } else {
                                isMessage.value = pojoReadNotificationResponse.message
                            }

                        } else if (pojoNetworkResponse.isSessionExpired) {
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
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(retrofitErrorResource = R.string.retrofit_failure))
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
            })
        )
    }

    /**
     * Shows the same loader as the list calls even though it only fetches a count.
     */
    fun unreadNotificationCount() {
        isShowLoader().value = true
        mCompositeDisposable.add(mNotificationInterceptor.unreadNotificationCount(
            getApplication(),
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader().value = false
                        val pojoNetworkResponse = RetrofitRequest.checkForResponseCode(
                            response.code()
                        )

                        if (pojoNetworkResponse.isSuccess && response.body() != null) {
                            val pojoGetNotificationCount: PojoGetNotificationCount =
                                response.body() as PojoGetNotificationCount
                            if (pojoGetNotificationCount.status == 1) {
                                // The whole response object is published; observers read the count
                                // from it.
                                isGetNotificationCountSuccess.value = pojoGetNotificationCount
                            } else {
                                isMessage.value = pojoGetNotificationCount.message
                            }

                        } else if (pojoNetworkResponse.isSessionExpired) {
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
                        // Same generic fallback as the other calls, used for a wrong body type or
                        // a missing error body.
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(retrofitErrorResource = R.string.retrofit_failure))
                    }
                }

                // Transport failure for the count request; no count stream update happens, so the
                // last published count stays.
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
            })
        )
    }

    /**
     * Each getter returns its MutableLiveData typed as read-only LiveData, so only this class can
     * push values.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    /**
     * A fresh observer receives the last stored list immediately, even if it came from an earlier
     * request.
     */
    fun onGetNotificationListSuccess(): LiveData<PojoNotificationListResponse> {
        return isGetNotificationListSuccess
    }

    fun onGetTribeNotificationListSuccess(): LiveData<PojoTribeNotificationListResponse> {
        return isGetTribeNotificationListSuccess
    }

    fun onDeleteNotificationSuccess(): LiveData<PojoDeleteNotificationResponse> {
        return isDeleteNotificationSuccess
    }

    fun onReadNotificationSuccess(): LiveData<PojoReadNotificationResponse> {
        return isReadNotificationSuccess
    }

    fun onGetNotificationCountSuccess(): LiveData<PojoGetNotificationCount> {
        return isGetNotificationCountSuccess
    }
}
