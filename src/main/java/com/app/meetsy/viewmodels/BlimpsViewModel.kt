/*
 * Runs the blimp screens' network calls through one lazily built BlimpsInterceptor and turns each
 * callback into a LiveData update. Each request method does the same steps: it may raise the
 * shared loader, adds the interceptor's returned handle to mCompositeDisposable, and, in
 * onSuccess, clears the loader and classifies the HTTP code with
 * RetrofitRequest.checkForResponseCode. A decoded body with status 1 goes to that request's own
 * success LiveData, and any other status sends its message to isMessage. An expired session clears
 * user prefs and sets isSessionExpired, and every other failure posts to retrofitErrorMessage.
 * Screens read results through the read-only getters at the end of the class, and each getter
 * holds no value until its request has returned.
 */
package com.app.meetsy.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.BlimpsInterceptor
import com.app.meetsy.repository.models.PojoNetworkResponse
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.blimps.PojoBlimpLikeResponse
import com.app.meetsy.repository.models.blimps.PojoBlimpsLikedUserList
import com.app.meetsy.repository.models.blimps.PojoDeleteBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoFlirtOnBlimps
import com.app.meetsy.repository.models.blimps.PojoFlirtOnBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoGetMyBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoOtherUserBlimpsListResponse
import com.app.meetsy.repository.models.blimps.PojoUpdateBlimps
import com.app.meetsy.repository.models.blimps.PojoUpdateBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoViewBlimpResponse
import com.app.meetsy.repository.models.home.PojoBlimpsListResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest

import retrofit2.Response

/**
 * Uses isShowLoader, retrofitErrorMessage, isSessionExpired, mUserPrefsManager and
 * mCompositeDisposable from BaseViewModel, and every request here writes to the same ones. When
 * two requests overlap, whichever callback returns first hides the single loader while the other
 * is still running.
 */
class BlimpsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the server message whenever a body decodes but its status is not 1. All nine request
     * methods write here, so an observer cannot tell which call a message came from.
     */
    private val isMessage = MutableLiveData<String>()

    /**
     * Built on first access, so the first request method called creates it and every later request
     * reuses that same instance.
     */
    private val mTribeInterceptor: BlimpsInterceptor by lazy(BlimpsViewModelMTribeInterceptorClosure)

    /**
     * Each success field below holds the latest body whose status was 1 for one request kind. Only
     * that request's onSuccess writes it, and a new value replaces the old one.
     */
    private val isLikeBlimpsSuccess = MutableLiveData<PojoBlimpLikeResponse>()
    private val isViewBlimpsSuccess = MutableLiveData<PojoViewBlimpResponse>()
    /**
     * Receives the current page from getBlimpsList. Each page overwrites the last one instead of
     * being added to it.
     */
    private val isGetBlimpsListSuccess = MutableLiveData<PojoBlimpsListResponse>()
    private val isUpdateBlimpsSuccess = MutableLiveData<PojoUpdateBlimpsResponse>()
    private val isDeleteBlimpsSuccess = MutableLiveData<PojoDeleteBlimpsResponse>()
    private val isGetMyBlimpsListSuccess = MutableLiveData<PojoGetMyBlimpsResponse>()
    /**
     * Both viewUserList and likedUserList write this field with the same type, so its observers
     * get either list and cannot tell which request produced it.
     */
    private val isBlimpsLikeUserListSuccess = MutableLiveData<PojoBlimpsLikedUserList>()
    private val isFlirtOnBlimpsSuccess = MutableLiveData<PojoFlirtOnBlimpsResponse>()
    /**
     * Filled only by getOtherUserBlimpsList. It is kept apart from isGetMyBlimpsListSuccess
     * because the two bodies decode to different types.
     */
    private val isGetOtherUserBlimpsListSuccess = MutableLiveData<PojoOtherUserBlimpsListResponse>()


    /**
     * Every field is a String and is passed to PojoUpdateBlimps by position, so reordering either
     * parameter list silently moves values into the wrong fields. Ages and the published flag are
     * forwarded as given, with no parsing or range check here.
     */
    fun updateBlimps(
        id: String,
        title: String,
        category: String,
        seenBy: String,
        minAge: String,
        maxAge: String,
        type: String,
        isPublished: String
    ) {

        // Raised before the call so the loader covers the whole round trip. Both callbacks lower
        // it again.
        isShowLoader.value = true

        // The handle the interceptor returns is added to the shared composite, so it is held with
        // the view model's other requests.
        mCompositeDisposable.add(
            mTribeInterceptor.updateBlimps(
                getApplication(),
                PojoUpdateBlimps(
                    id,
                    title,
                    category,
                    seenBy,
                    minAge,
                    maxAge,
                    type,
                    isPublished
                ),
                object : NetworkRequestCallbacks {
                    // Called for any HTTP response, error codes included. The branch taken depends
                    // on the flags from checkForResponseCode, not on which callback ran.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Cleared first so the loader is hidden even when a later step throws
                            // into the catch below.
                            isShowLoader.value = false

                            // isSuccess is tested before isSessionExpired. So a code that carries
                            // both flags and a body is handled as a success.
                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            // Needs both a success code and a non-null body. A success code with
                            // no body skips this branch and reaches the session or error branch
                            // below.
                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                // The as cast throws ClassCastException if the body is of another
                                // type. The catch below turns that into the generic failure
                                // message.
                                val blimpsResponse: PojoUpdateBlimpsResponse =
                                    response.body() as PojoUpdateBlimpsResponse
                                // Status 1 marks success at the application level. A response that
                                // passes the HTTP check can still carry another status and only a
                                // message.
                                if (blimpsResponse.status == 1) {
                                    isUpdateBlimpsSuccess.value = blimpsResponse
                                } else {
                                    // With any other status, only the message is published, and
                                    // isUpdateBlimpsSuccess keeps whatever value it had before.
                                    isMessage.value = blimpsResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                // Prefs are cleared before the flag is set. Observers that react
                                // to isSessionExpired at once therefore find the stored user data
                                // already gone.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                // Uses postValue while the branches above assign value directly,
                                // so this error reaches observers later on the main thread. If
                                // errorBody() is null, the !! throws and the catch posts
                                // retrofit_failure instead of the server's text.
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            // Any exception from the cast, the !! or the RetrofitRequest helpers
                            // ends up here. The loader was already cleared at the top of
                            // onSuccess.
                            e.printStackTrace()

                            // No server text is available on this path, so the fixed string
                            // resource is posted instead.
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    // Runs when no HTTP response arrives. getRetrofitError picks a string resource
                    // from the throwable, and the loader is cleared as it is in onSuccess.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Fetches one page of blimps for a category. Only page 1 raises the loader, so calls for page
     * 2 or later run without it.
     */
    fun getBlimpsList(page: Int, category: String) {

        // For page 3, for example, the check fails and no loader appears, yet onSuccess below
        // still sets isShowLoader to false. That can hide a loader raised by another request still
        // in flight.
        if (page == 1) {
            isShowLoader.value = true
        }

        mCompositeDisposable.add(
            mTribeInterceptor.getBlimpsList(
                getApplication(),
                page, category,
                object : NetworkRequestCallbacks {
                    // Same routing as updateBlimps, but the body is decoded as
                    // PojoBlimpsListResponse.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            // A page that arrives with a success code but no body does not reach
                            // the success field. It is handled by the branches below.
                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val blimpsListResponse: PojoBlimpsListResponse =
                                    response.body() as PojoBlimpsListResponse
                                if (blimpsListResponse.status == 1) {
                                    // Observers receive each page on its own, and a response for
                                    // page 1 arriving after page 2 would overwrite it.
                                    isGetBlimpsListSuccess.value = blimpsListResponse
                                } else {
                                    // A non-1 status on a later page is published as a message
                                    // only, and the previous page stays in isGetBlimpsListSuccess.
                                    isMessage.value = blimpsListResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                // The error text comes from the response's error body. A missing
                                // body makes the !! throw, and that case ends in the generic
                                // failure below.
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    // Network failures clear the loader for every page, including pages that never
                    // raised it.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Takes no arguments, so nothing that identifies a user is passed from this view model to the
     * interceptor call.
     */
    fun getMyBlimpsList() {

        // Always raised here. Unlike getBlimpsList, this call has no paging.
        isShowLoader.value = true

        mCompositeDisposable.add(
            mTribeInterceptor.getMyBlimpsList(
                getApplication(),
                object : NetworkRequestCallbacks {
                    // Same routing as the other requests, decoding to PojoGetMyBlimpsResponse.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val myBlimpsListResponse: PojoGetMyBlimpsResponse =
                                    response.body() as PojoGetMyBlimpsResponse
                                if (myBlimpsListResponse.status == 1) {
                                    // Only a status of 1 reaches the success field. Any other
                                    // status leaves the previous list in place.
                                    isGetMyBlimpsListSuccess.value = myBlimpsListResponse
                                } else {
                                    isMessage.value = myBlimpsListResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                // Clears stored user data before announcing the expired session,
                                // in the same order as every other request here.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            // A failure to cast or read the body is reported as retrofit_failure,
                            // without the server's message.
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Passes id through as given. Nothing here checks it for blank or malformed values before the
     * request is sent.
     */
    fun getOtherUserBlimpsList(id: String) {

        isShowLoader.value = true

        mCompositeDisposable.add(
            mTribeInterceptor.getOtherUserBlimpsList(
                getApplication(),
                id,
                object : NetworkRequestCallbacks {
                    // Same routing as getMyBlimpsList, but into the separate other-user LiveData.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                // Despite the variable name, this holds the other user's list,
                                // typed PojoOtherUserBlimpsListResponse.
                                val myBlimpsListResponse: PojoOtherUserBlimpsListResponse =
                                    response.body() as PojoOtherUserBlimpsListResponse
                                if (myBlimpsListResponse.status == 1) {
                                    // Written only here, so a later call with a different id
                                    // replaces the earlier user's list.
                                    isGetOtherUserBlimpsListSuccess.value = myBlimpsListResponse
                                } else {
                                    isMessage.value = myBlimpsListResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                // A session that expires while another user's blimps are loading
                                // clears the current user's prefs just like any other request.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Does not raise the loader, but both callbacks still set isShowLoader to false. So a like
     * that completes can hide a loader belonging to another request still running.
     */
    fun likeBlimps(id: String) {

        mCompositeDisposable.add(
            mTribeInterceptor.likeBlimps(
                getApplication(),
                id,
                object : NetworkRequestCallbacks {
                    // Same routing as the other requests, decoding to PojoBlimpLikeResponse.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val blimpsLikeResponse: PojoBlimpLikeResponse =
                                    response.body() as PojoBlimpLikeResponse
                                if (blimpsLikeResponse.status == 1) {
                                    // The liked id is not stored here. Observers get only the
                                    // response body and must match it to a blimp themselves.
                                    isLikeBlimpsSuccess.value = blimpsLikeResponse
                                } else {
                                    // A rejected like publishes only its message through
                                    // isMessage, and isLikeBlimpsSuccess keeps its earlier value.
                                    isMessage.value = blimpsLikeResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    // No loader was shown for this call, so clearing it only affects loaders
                    // raised by other requests.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Raises the loader for the whole delete round trip, unlike likeBlimps and viewBlimps.
     */
    fun deleteBlimps(id: String) {

        isShowLoader.value = true

        mCompositeDisposable.add(
            mTribeInterceptor.deleteBlimps(
                getApplication(),
                id,
                object : NetworkRequestCallbacks {
                    // Same routing as the other requests, decoding to PojoDeleteBlimpsResponse.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val deleteBlimpsResponse: PojoDeleteBlimpsResponse =
                                    response.body() as PojoDeleteBlimpsResponse
                                if (deleteBlimpsResponse.status == 1) {
                                    // Only the response body is published. The id that was deleted
                                    // is not kept in this view model.
                                    isDeleteBlimpsSuccess.value = deleteBlimpsResponse
                                } else {
                                    // When the server refuses a delete, isDeleteBlimpsSuccess
                                    // keeps its previous value, so observers should not treat that
                                    // value as the result of this call.
                                    isMessage.value = deleteBlimpsResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Sent without raising the loader, as in likeBlimps and flirtOnBlimp.
     */
    fun viewBlimps(id: String) {

        mCompositeDisposable.add(
            mTribeInterceptor.viewBlimps(
                getApplication(),
                id,
                object : NetworkRequestCallbacks {
                    // Same routing as the other requests, decoding to PojoViewBlimpResponse.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val viewBlimpsResponse: PojoViewBlimpResponse =
                                    response.body() as PojoViewBlimpResponse
                                if (viewBlimpsResponse.status == 1) {
                                    // Each view response replaces the previous one, whichever
                                    // blimp id it was for.
                                    isViewBlimpsSuccess.value = viewBlimpsResponse
                                } else {
                                    isMessage.value = viewBlimpsResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Raises the loader, then calls the interceptor's viewUserList. The reply is decoded into the
     * same type and LiveData as likedUserList.
     */
    fun viewUserList(id: String) {

        isShowLoader.value = true

        mCompositeDisposable.add(
            mTribeInterceptor.viewUserList(
                getApplication(),
                id,
                object : NetworkRequestCallbacks {
                    // Same routing as likedUserList, so the two calls cannot be told apart once
                    // they reach isBlimpsLikeUserListSuccess.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val blimpLikeList: PojoBlimpsLikedUserList =
                                    response.body() as PojoBlimpsLikedUserList
                                if (blimpLikeList.status == 1) {
                                    // Shares this field with likedUserList. If both calls are in
                                    // flight, the one that returns last wins.
                                    isBlimpsLikeUserListSuccess.value = blimpLikeList
                                } else {
                                    isMessage.value = blimpLikeList.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Raises the loader and calls the interceptor's likeUserList, whose name differs from this
     * method's.
     */
    fun likedUserList(id: String) {

        isShowLoader.value = true

        mCompositeDisposable.add(
            mTribeInterceptor.likeUserList(
                getApplication(),
                id,
                object : NetworkRequestCallbacks {
                    // Same routing as the other requests, decoding to PojoBlimpsLikedUserList.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val blimpLikeList: PojoBlimpsLikedUserList =
                                    response.body() as PojoBlimpsLikedUserList
                                if (blimpLikeList.status == 1) {
                                    // Writes the same field as viewUserList, whose observers will
                                    // receive this list as well.
                                    isBlimpsLikeUserListSuccess.value = blimpLikeList
                                } else {
                                    isMessage.value = blimpLikeList.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Wraps the id in a PojoFlirtOnBlimps body, while the other id-based calls pass the id string
     * straight to the interceptor. No loader is raised.
     */
    fun flirtOnBlimp(blimpId: String) {

        mCompositeDisposable.add(
            mTribeInterceptor.flirtOnBlimp(
                getApplication(),
                PojoFlirtOnBlimps(blimpId),
                object : NetworkRequestCallbacks {
                    // Same routing as the other requests, decoding to PojoFlirtOnBlimpsResponse.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false

                            val mPojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )

                            if (mPojoNetworkResponse.isSuccess && response.body() != null) {
                                val flirtOnBlimpResponse: PojoFlirtOnBlimpsResponse =
                                    response.body() as PojoFlirtOnBlimpsResponse
                                if (flirtOnBlimpResponse.status == 1) {
                                    // Publishes the flirt response only when its status is 1.
                                    isFlirtOnBlimpsSuccess.value = flirtOnBlimpResponse
                                } else {
                                    isMessage.value = flirtOnBlimpResponse.message
                                }

                            } else if (mPojoNetworkResponse.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()

                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorStringRes = R.string.retrofit_failure)
                            )
                        }
                    }

                    // A failed flirt clears the loader even though this call never raised it.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringRes = RetrofitRequest.getRetrofitError(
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
     * Each getter returns its mutable field typed as LiveData, so outside callers can observe it
     * but cannot assign values.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }


    /**
     * Emits only likes whose status was 1. Rejected likes arrive through onGetMessage instead.
     */
    fun onLikeOnBlimpsSuccess(): LiveData<PojoBlimpLikeResponse> {
        return isLikeBlimpsSuccess
    }

    /**
     * Emits one page at a time, and each emission replaces the one before it.
     */
    fun onGetBlimpsListSuccess(): LiveData<PojoBlimpsListResponse> {
        return isGetBlimpsListSuccess
    }

    /**
     * Emits delete responses with status 1.
     */
    fun onDeleteBlimpsSuccess(): LiveData<PojoDeleteBlimpsResponse> {
        return isDeleteBlimpsSuccess
    }

    /**
     * Emits update responses with status 1. Failed updates go to onGetMessage or to the base error
     * LiveData.
     */
    fun onUpdateBlimpsSuccess(): LiveData<PojoUpdateBlimpsResponse> {
        return isUpdateBlimpsSuccess
    }

    /**
     * Carries results from both viewUserList and likedUserList.
     */
    fun onBlimpsLikeUserList(): LiveData<PojoBlimpsLikedUserList> {
        return isBlimpsLikeUserListSuccess
    }

    /**
     * Emits the list from getMyBlimpsList.
     */
    fun onGetMyBlimpsListSuccess(): LiveData<PojoGetMyBlimpsResponse> {
        return isGetMyBlimpsListSuccess
    }

    /**
     * Emits flirt responses with status 1.
     */
    fun onFlirtOnBlimpsSuccess(): LiveData<PojoFlirtOnBlimpsResponse> {
        return isFlirtOnBlimpsSuccess
    }

    /**
     * Emits the list from getOtherUserBlimpsList, and the most recent id requested wins.
     */
    fun onGetOtherUserBlimpsListSuccess(): LiveData<PojoOtherUserBlimpsListResponse> {
        return isGetOtherUserBlimpsListSuccess
    }
}
