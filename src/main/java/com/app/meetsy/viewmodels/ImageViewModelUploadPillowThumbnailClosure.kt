/*
 * Uploads a pillow thumbnail as a multipart form whose only content is the image, and reports the
 * outcome through an ImageViewModel. The body is built first, then the loader flag is raised and
 * the view model's image interceptor sends the body. The disposable that call returns goes into
 * the view model's composite. The response callback clears the loader and picks one of four
 * outcomes: the pillow thumbnail success holder, the server's message, a session expiry that
 * clears stored user preferences, or an error message for the UI.
 */
package com.app.meetsy.viewmodels

import android.util.Log
import com.app.meetsy.R
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.blimps.PojoPillowThumbnailResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

internal class ImageViewModelUploadPillowThumbnailClosure(
    private val file: File,
    private val viewModel: ImageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The single part is named "image" and carries the file's name, so the server receives it
        // as a file upload; its bytes are read from disk when the body is written.
        builder.addFormDataPart(
            "image",
            file.name ?: "",
            file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )

        // Finally, build the request body
        val requestBody = builder.build()


        viewModel.isShowLoader().value = true


        // The returned disposable joins the view model's composite, so the request is disposed
        // together with the view model's other work.
        viewModel.mCompositeDisposable.add(
            viewModel.mImageInterceptor.uploadPillowThumbnail(
                viewModel.getApplication(), requestBody,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Lowered before anything that can throw, so the catch below never
                            // leaves the loader visible.
                            viewModel.isShowLoader().value = false
                            Log.e("EmployeeModel", "dataUnder")
                            if (RetrofitRequest.checkForResponseCode(response.code()).isSuccess
                                && response.body() != null
                            ) {
                                val responseObject = response.body() as PojoPillowThumbnailResponse
                                // Example: a parsed status of 1 sets the success holder; a status
                                // of 0 leaves it untouched and shows the message instead.
                                if (responseObject.status == 1) {
                                    viewModel.isUploadPillowThumbnailSuccess.value = responseObject
                                } else {
                                    viewModel.isMessage.value = responseObject.message
                                }
                            } else if (RetrofitRequest.checkForResponseCode(response.code()).isSessionExpired) {
                                // Clearing the preferences before setting the flag means the
                                // expired state is never seen while old user data remains stored.
                                viewModel.mUserPrefsManager.clearUserPrefs()
                                viewModel.isSessionExpired().value = true
                            } else {
                                viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
                            }
                        } catch (e: Exception) {
                            // A response body that is not a PojoPillowThumbnailResponse, or any
                            // other failure above, ends here with the generic failure message.
                            e.printStackTrace()
                            viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Network or conversion failures arrive here instead of onSuccess; the
                        // loader is lowered and RetrofitRequest maps the throwable to a message
                        // id.
                        viewModel.isShowLoader().value = false
                        viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }
}
