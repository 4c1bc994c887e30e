/*
 * Turns the reply to an ImageViewModel's screenshot upload into the LiveData values its screen
 * observes, hiding the loader first. A successful code with a body and status 1 publishes the
 * parsed PojoUploadScreenshotResponse, and any other status publishes its message. An expired
 * session clears the user prefs and raises the session flag. Any other code posts the server's
 * error text. A network failure, or an exception while reading the reply, posts a fixed failure
 * message.
 */
package com.app.meetsy.viewmodels

import android.util.Log
import com.app.meetsy.R
import com.app.meetsy.repository.models.PojoUploadScreenshotResponse
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import retrofit2.Response

class ImageViewModelUploadScreenshotResponseClosure(private val viewModel: ImageViewModel) :
    NetworkRequestCallbacks {
    override fun onSuccess(response: Response<*>) {
        try {
            viewModel.isShowLoader().value = false
            Log.e("EmployeeModel", "dataUnder")
            if (RetrofitRequest.checkForResponseCode(response.code()).isSuccess
                && response.body() != null
            ) {
                val responseObject = response.body() as PojoUploadScreenshotResponse
                if (responseObject.status == 1) {
                    viewModel.isUploadScreenshotSuccess.value = responseObject
                } else {
                    viewModel.isMessage.value = responseObject.message
                }
            } else if (RetrofitRequest.checkForResponseCode(response.code()).isSessionExpired) {
                viewModel.mUserPrefsManager.clearUserPrefs()
                viewModel.isSessionExpired().value = true
            } else {
                // errorBody() is read with !!, so a null body throws here; the catch below then
                // posts the generic retrofit_failure message instead.
                viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
        }
    }

    override fun onError(t: Throwable) {
        viewModel.isShowLoader().value = false
        viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(t)))
    }
}
