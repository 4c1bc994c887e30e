/*
 * Uploads a blimp thumbnail image together with the blimp's settings as one multipart form
 * request, and reports the outcome through state held on an ImageViewModel. When run as a
 * coroutine body, it builds the form, raises the loader flag and then hands the body to the view
 * model's image interceptor. The disposable that call returns joins the view model's composite, so
 * it is disposed along with the view model's other subscriptions. The callback object lowers the
 * loader and sends the response to one of four places: the success holder, the message holder, the
 * session-expired path or the error message holder.
 */
package com.app.meetsy.viewmodels

import android.util.Log
import com.app.meetsy.R
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.blimps.PojoBlimpThumbnailResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Every constructor value except the file is sent as a plain text form field, so numeric settings
 * such as the age limits travel as strings.
 */
internal class ImageViewModelUploadBlimpsThumbnailClosure(
    private val file: File?,
    private val blimpId: String,
    private val blimpDescription: String,
    private val categoryId: String,
    private val seenBy: String,
    private val minAge: String,
    private val maxAge: String,
    private val viewType: String,
    private val isPublished: String,
    private val viewModel: ImageViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The whole request body is built before the view model is touched, so the loader is only
     * raised once a body is ready to send.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val builder = MultipartBody.Builder()
        // FORM gives the whole body the multipart/form-data content type; the media type passed
        // for each part only labels that part.
        builder.setType(MultipartBody.FORM)
        val fileName = file?.let {
            file.name
        } ?: ""
        // This is the only part given a file name, which marks it as a file upload; OkHttp reads
        // its content from the file on disk when the body is written.
        builder.addFormDataPart(
            "image",
            fileName,
            file!!.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        // Text fields pass a null file name, so the server receives them as ordinary form values
        // rather than files.
        builder.addFormDataPart(
            "blimps_id",
            null,
            blimpId.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        builder.addFormDataPart(
            "blimp_description",
            null,
            blimpDescription.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        builder.addFormDataPart(
            "blimp_category_id",
            null,
            categoryId.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        builder.addFormDataPart(
            "blimp_seen_by",
            null,
            seenBy.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        // Example: minAge "18" and maxAge "30" become the fields blimp_age_limit_min=18 and
        // blimp_age_limit_max=30; no range check happens here, so the server gets whatever strings
        // were passed.
        builder.addFormDataPart(
            "blimp_age_limit_min",
            null,
            minAge.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        builder.addFormDataPart(
            "blimp_age_limit_max",
            null,
            maxAge.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        builder.addFormDataPart(
            "blimp_view_type",
            null,
            viewType.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )
        builder.addFormDataPart(
            "blimp_is_published",
            null,
            isPublished.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        )

        // Finally, build the request body
        val requestBody = builder.build()


        // Raised just before the request starts; both callbacks lower it again.
        viewModel.isShowLoader().value = true


        viewModel.mCompositeDisposable.add(
            viewModel.mImageInterceptor.uploadBlimpsThumbnail(
                viewModel.getApplication(), requestBody,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Lowered first inside the try, so any exception later in this handler
                            // still leaves the loader hidden.
                            viewModel.isShowLoader().value = false
                            Log.e("EmployeeModel", "dataUnder")
                            // A success code alone is not enough; the body must also be present
                            // before it is cast to the thumbnail response type.
                            if (RetrofitRequest.checkForResponseCode(response.code()).isSuccess
                                && response.body() != null
                            ) {
                                val responseObject = response.body() as PojoBlimpThumbnailResponse
                                // The server reports its own result in status: 1 publishes the
                                // parsed response as the upload's success, and any other value,
                                // such as 0, shows the server's message instead.
                                if (responseObject.status == 1) {
                                    viewModel.isUploadBlimpThumbnailSuccess.value = responseObject
                                } else {
                                    viewModel.isMessage.value = responseObject.message
                                }
                            } else if (RetrofitRequest.checkForResponseCode(response.code()).isSessionExpired) {
                                // Stored user preferences are cleared before the expired flag is
                                // set, so observers that react to the flag find no stale user
                                // data.
                                viewModel.mUserPrefsManager.clearUserPrefs()
                                viewModel.isSessionExpired().value = true
                            } else {
                                // Any other response code becomes an error message read from the
                                // error body.
                                viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
                            }
                        } catch (e: Exception) {
                            // Any failure while handling the response, such as a body of an
                            // unexpected type in the cast above, falls back to the generic failure
                            // string resource.
                            e.printStackTrace()
                            viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Transport-level failures also lower the loader, then post a message id
                        // that RetrofitRequest derives from the throwable.
                        viewModel.isShowLoader().value = false
                        viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(t)))
                    }
                }
            )
        )
    }
}
