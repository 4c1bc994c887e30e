/*
 * Runs the chat screen's network calls (inbox, message pages, sending and editing messages,
 * matches, blocking, and message requests) and hands each outcome to the UI through LiveData. Most
 * public request methods turn the loader flag on and then pass getApplication(), any request model
 * and a callback object to the lazily created ChatInterceptor. Each handle the interceptor returns
 * is added to mCompositeDisposable. Each callback written out here clears the loader, classifies
 * the HTTP code, and sends the result to one of four places: the call's own success LiveData when
 * status is 1, isMessage for a server message, isSessionExpired after stored user prefs are
 * cleared, or retrofitErrorMessage for HTTP and parsing failures. Views read results only through
 * the getters at the end of the class.
 */
package com.app.meetsy.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.ChatInterceptor
import com.app.meetsy.repository.models.RetrofitErrorMessage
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
import com.app.meetsy.repository.models.home.PojoBlimpsListResponse
import com.app.meetsy.repository.models.home.PojoOtherUserProfileResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Inherits the loader flag, session flag, retrofitErrorMessage, mUserPrefsManager and
 * mCompositeDisposable from BaseViewModel. The Application argument is what getApplication()
 * returns, and every interceptor call receives it as its context.
 */
class ChatViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Internal and mutable, so code elsewhere in the module can also write it. Here it carries the
     * server's message text whenever status is not 1, and sendMessage also sets it on success.
     */
    internal val isMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Kept private and mutable so only this class sets it. onGetInboxListSuccess hands views the
     * same object typed as read-only LiveData.
     */
    private val isGetInboxListSuccess: MutableLiveData<PojoGetInboxResponse> = MutableLiveData()
    private val isSendMessagesSuccess: MutableLiveData<PojoSendMessagesResponse> = MutableLiveData()
    /**
     * Filled by myMatches, not by a profile call. Views read it through
     * onGetOtherUserDetailSuccess.
     */
    private val isGetOtherUserDetailSuccess: MutableLiveData<PojoOtherUserProfileResponse> = MutableLiveData()
    private val isBlockUserSuccess: MutableLiveData<PojoBlockUserResponse> = MutableLiveData()
    private val isGetMsgRequestSuccess: MutableLiveData<PojoGetMsgRequestResponse> = MutableLiveData()
    private val isActionOnRequestSuccess: MutableLiveData<PojoActionOnRequestResponse> = MutableLiveData()
    private val isUpdateMessageSuccess: MutableLiveData<PojoUpdateMessageResponse> = MutableLiveData()
    private val isGetBlimpsListSuccess = MutableLiveData<PojoBlimpsListResponse>()
    /**
     * Internal rather than private, unlike the other success fields, so module code outside this
     * class can assign it. getMessagesList hands this ViewModel to its callback object.
     */
    internal val isGetMessagesListSuccess: MutableLiveData<PojoGetMessagesResponse> = MutableLiveData()

    /*API Interceptor and it's callbacks*/
    private val mChatInterceptor: ChatInterceptor by lazy(ChatViewModelMChatInterceptorClosure)

    /**
     * Takes no arguments. A status-1 reply is published on isGetInboxListSuccess, and every other
     * outcome goes to the shared message, session or error outlets.
     */
    fun getInbox() {
        // Set before the request so the loader shows while the call is in flight. Both onSuccess
        // (as its first step) and onError set it back to false.
        isShowLoader().value = true
        mCompositeDisposable.add(mChatInterceptor
                .getInbox(getApplication(), object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            // RetrofitRequest decides which codes count as success or session
                            // expiry. The branches below depend only on that classification, not
                            // on the raw code.
                            val res = RetrofitRequest.checkForResponseCode(response.code())
                            // A success code with a null body does not match here. It falls to the
                            // last branch, and if that response has no error body, the !! throws
                            // and the catch posts the generic failure.
                            if (res.isSuccess() && response.body() != null) {
                                // The cast is checked at runtime. If the body is any other type, a
                                // ClassCastException goes to the catch below instead of reaching
                                // observers.
                                val responseModal = response.body() as PojoGetInboxResponse
                                // Status 1 is the server's success marker. For example, a body
                                // with status 0 and message text leaves the inbox LiveData
                                // untouched and sends the text to isMessage.
                                if (responseModal.status == 1) {
                                    isGetInboxListSuccess.value = responseModal
                                } else {
                                    isMessage.value = responseModal.message
                                }
                            } else if (res.isSessionExpired()) {
                                // Prefs are cleared before the flag is raised, so any observer
                                // that reacts to the expiry already sees the user data gone.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                // A null error body makes the !! throw. The catch then replaces
                                // the server text with the generic retrofit_failure string.
                                val errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                // postValue hands the value to the main thread later. If it is
                                // posted twice before delivery, observers receive only the last
                                // value.
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(null, errorMessage))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure, null))
                        }
                    }

                    // Called for failures that produced no HTTP response. getRetrofitError turns
                    // the throwable into a string resource id, so the error carries an id and no
                    // raw text, which is the reverse of the HTTP-error branch.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t), null))
                    }
                })
        )
    }

    /**
     * threadId and page are passed through unchanged. The reply is handled by
     * ChatViewModelGetMessagesListClosure, which receives this ViewModel rather than an inline
     * callback.
     */
    fun getMessagesList(threadId: String, page: Int) {
        isShowLoader().value = true
        // viewModelScope runs on the main dispatcher by default, so the request is started and
        // registered on the main thread. The scope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            mCompositeDisposable.add(mChatInterceptor.getMessagesList(
                    getApplication(), threadId, page,
                    ChatViewModelGetMessagesListClosure(this@ChatViewModel)
                )
            )
        }
    }

    /**
     * clientId travels inside PojoSendMessage together with threadId, text and type. This method
     * does not switch the loader on before the request.
     */
    fun sendMessage(threadId: String, message: String, type: String, clientId: String) {
        mCompositeDisposable.add(mChatInterceptor
                .sendMessage(getApplication(),
                    PojoSendMessage(threadId, message, type, clientId),
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                // Clears the loader even though sendMessage never set it, which
                                // also hides any loader shown by another call still in flight.
                                isShowLoader().value = false
                                val res = RetrofitRequest.checkForResponseCode(response.code())
                                if (res.isSuccess() && response.body() != null) {
                                    val responseModal = response.body() as PojoSendMessagesResponse
                                    // On status 1 both outlets are written: the success LiveData
                                    // first, then isMessage. Message observers therefore fire on a
                                    // successful send as well.
                                    if (responseModal.status == 1) {
                                        isSendMessagesSuccess.value = responseModal
                                        isMessage.value = responseModal.message
                                    } else {
                                        isMessage.value = responseModal.message

                                    }
                                } else if (res.isSessionExpired()) {
                                    mUserPrefsManager.clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    val errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    retrofitErrorMessage.postValue(RetrofitErrorMessage(null, errorMessage))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure, null))
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t), null))
                        }
                    })
        )
    }

    /**
     * messageId is passed to the interceptor separately, while the new text and type go in the
     * PojoUpdateMessage body. Results go to isUpdateMessageSuccess.
     */
    fun updateMessage(messageId: String, newMessage: String, type: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(mChatInterceptor
                .updateMessage(getApplication(),
                        messageId,
                    PojoUpdateMessage(newMessage, type),
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                val res = RetrofitRequest.checkForResponseCode(response.code())
                                if (res.isSuccess() && response.body() != null) {
                                    val responseModal = response.body() as PojoUpdateMessageResponse
                                    if (responseModal.status == 1) {
                                        isUpdateMessageSuccess.value = responseModal
                                    } else {
                                        isMessage.value = responseModal.message
                                    }
                                } else if (res.isSessionExpired()) {
                                    mUserPrefsManager.clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    val errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    retrofitErrorMessage.postValue(RetrofitErrorMessage(null, errorMessage))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure, null))
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t), null))
                        }
                    })
        )
    }

    /**
     * The status string is forwarded as given. The reply is cast to PojoOtherUserProfileResponse
     * and published on isGetOtherUserDetailSuccess, so a different body type ends in the generic
     * failure.
     */
    fun myMatches(status: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(mChatInterceptor
                .myMatches(getApplication(),
                        status,
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                val res = RetrofitRequest.checkForResponseCode(response.code())
                                if (res.isSuccess() && response.body() != null) {
                                    val responseModal = response.body() as PojoOtherUserProfileResponse
                                    if (responseModal.status == 1) {
                                        isGetOtherUserDetailSuccess.value = responseModal
                                    } else {
                                        isMessage.value = responseModal.message
                                    }
                                } else if (res.isSessionExpired()) {
                                    mUserPrefsManager.clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    val errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    retrofitErrorMessage.postValue(RetrofitErrorMessage(null, errorMessage))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure, null))
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t), null))
                        }
                    })
        )
    }

    /**
     * tid and uid are packed into PojoBlockUser in that order. A status-1 reply is published on
     * isBlockUserSuccess.
     */
    fun blockUser(tid: String, uid: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(
            mChatInterceptor
                .blockUser(
                    getApplication(),
                    PojoBlockUser(tid, uid),
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                val res = RetrofitRequest.checkForResponseCode(response.code())
                                if (res.isSuccess() && response.body() != null) {
                                    val responseModal = response.body() as PojoBlockUserResponse
                                    if (responseModal.status == 1) {
                                        isBlockUserSuccess.value = responseModal
                                    } else {
                                        isMessage.value = responseModal.message
                                    }
                                } else if (res.isSessionExpired()) {
                                    mUserPrefsManager.clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    // Same null rule as the other calls: a missing error body
                                    // throws inside the try and becomes the generic
                                    // retrofit_failure message.
                                    val errorMessage = RetrofitRequest.getErrorMessage(
                                        response.errorBody()!!
                                    )
                                    retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(
                                            null,
                                            errorMessage
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        R.string.retrofit_failure,
                                        null
                                    )
                                )
                            }
                        }

                        // As in the other calls, a transport failure turns off the loader and
                        // posts a resource-id error with no server text.
                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    RetrofitRequest.getRetrofitError(
                                        t
                                    ), null
                                )
                            )
                        }
                    })
        )
    }

    /**
     * Calls the interceptor's msgRequestList with no arguments besides the context. A status-1
     * reply goes to isGetMsgRequestSuccess.
     */
    fun getNewMsgRequests() {
        isShowLoader().value = true
        mCompositeDisposable.add(mChatInterceptor
                .msgRequestList(getApplication(),
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                val res = RetrofitRequest.checkForResponseCode(response.code())
                                if (res.isSuccess() && response.body() != null) {
                                    val responseModal = response.body() as PojoGetMsgRequestResponse
                                    if (responseModal.status == 1) {
                                        isGetMsgRequestSuccess.value = responseModal
                                    } else {
                                        isMessage.value = responseModal.message
                                    }
                                } else if (res.isSessionExpired()) {
                                    mUserPrefsManager.clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    val errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    retrofitErrorMessage.postValue(RetrofitErrorMessage(null, errorMessage))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure, null))
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t), null))
                        }
                    })
        )
    }

    /**
     * otherUid and action are sent together in PojoActionOnRequest. Which action strings are valid
     * is decided by the caller and the server, not checked here.
     */
    fun actionOnRequest(otherUid: String, action: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(mChatInterceptor
                .actionOnRequest(getApplication(),
                        PojoActionOnRequest(otherUid, action),
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                val res = RetrofitRequest.checkForResponseCode(response.code())
                                if (res.isSuccess() && response.body() != null) {
                                    val responseModal = response.body() as PojoActionOnRequestResponse
                                    if (responseModal.status == 1) {
                                        // Only a status-1 reply reaches this LiveData; a refused
                                        // action shows up through isMessage instead.
                                        isActionOnRequestSuccess.value = responseModal
                                    } else {
                                        isMessage.value = responseModal.message

                                    }
                                } else if (res.isSessionExpired()) {
                                    mUserPrefsManager.clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    val errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    retrofitErrorMessage.postValue(RetrofitErrorMessage(null, errorMessage))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure, null))
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t), null))
                        }
                    })
        )
    }

    /**
     * Returns the same isMessage instance that the request callbacks write to, typed as LiveData
     * so callers see it as read-only.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    fun onGetInboxListSuccess(): LiveData<PojoGetInboxResponse> {
        return isGetInboxListSuccess
    }

    fun onBlockUserSuccess(): LiveData<PojoBlockUserResponse> {
        return isBlockUserSuccess
    }

    fun onUpdateMessageSuccess(): LiveData<PojoUpdateMessageResponse> {
        return isUpdateMessageSuccess
    }

    /**
     * Exposes the internal field that the getMessagesList path fills. Observers attached before
     * the first page arrives see nothing until a value is set.
     */
    fun onGetMessagesListSuccess(): LiveData<PojoGetMessagesResponse> {
        return isGetMessagesListSuccess
    }

    fun onGetMsgRequestListSuccess(): LiveData<PojoGetMsgRequestResponse> {
        return isGetMsgRequestSuccess
    }

    fun onActionOnRequestSuccess(): LiveData<PojoActionOnRequestResponse> {
        return isActionOnRequestSuccess
    }

    /**
     * Observers of this and onGetMessage both fire after a successful send, success first.
     */
    fun onSendMessageSuccess(): LiveData<PojoSendMessagesResponse> {
        return isSendMessagesSuccess
    }

    /**
     * Carries the myMatches reply. It is named for user details but holds whatever the matches
     * endpoint returned with status 1.
     */
    fun onGetOtherUserDetailSuccess(): LiveData<PojoOtherUserProfileResponse> {
        return isGetOtherUserDetailSuccess
    }
}
