/*
 * Handles the result of a messages request for ChatViewModel and turns each outcome into LiveData
 * updates. A 2xx reply with a body and status 1 publishes the messages, and any other status
 * publishes the reply's message text. A 401 clears the saved preferences and flags the session as
 * expired. Any other reply posts the server's error text, and transport failures post a resource
 * message chosen by exception type.
 */
package com.app.meetsy.viewmodels

import com.app.meetsy.R
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.chat.PojoGetMessagesResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import retrofit2.Response

class ChatViewModelGetMessagesListClosure internal constructor(private val viewModel: ChatViewModel) : NetworkRequestCallbacks {
    override fun onSuccess(response: Response<*>) {
        try {
            // The loader is hidden first, so it ends up off on every path below.
            viewModel.isShowLoader.value = false
            val responseCodeData = RetrofitRequest.checkForResponseCode(response.code())
            if (responseCodeData.isSuccess() && response.body() != null) {
                val chatDetailsResponse = response.body() as PojoGetMessagesResponse
                if (chatDetailsResponse.getStatus() == 1) {
                    viewModel.isGetMessagesListSuccess.setValue(chatDetailsResponse)
                } else {
                    viewModel.isMessage.setValue(chatDetailsResponse.getMessage())
                }
            } else if (responseCodeData.isSessionExpired()) {
                viewModel.mUserPrefsManager.clearUserPrefs()
                viewModel.isSessionExpired.setValue(true)
            } else {
                viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
        }
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        viewModel.isShowLoader.value = false
        viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
    }
}
