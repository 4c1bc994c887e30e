/*
 * Wraps the screenshot upload as a suspend function of a CoroutineScope. Invoking it packs the
 * file into a form-data multipart body and raises the model's loader flag. It then hands the
 * request to the model's image interceptor, and adds the returned disposable to the model's
 * composite.
 */
package com.app.meetsy.viewmodels

import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// Builds the multipart request for the screenshot and starts the upload.
internal class ImageViewModelUploadScreenshotClosure(
    private val file: File,
    private val model: ImageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requestBodyBuilder = MultipartBody.Builder()
        requestBodyBuilder.setType(MultipartBody.FORM)
        // The part is named image and keeps the file's own name; toMediaTypeOrNull returns null
        // instead of throwing if the type string cannot be parsed.
        requestBodyBuilder.addFormDataPart(
            "image",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        val body = requestBodyBuilder.build()

        // The loader goes up before the request starts, and the response closure built from the
        // same model handles the outcome.
        model.isShowLoader().value = true
        model.mCompositeDisposable.add(
            model.mImageInterceptor.uploadScreenshot(
                model.getApplication(),
                body,
                ImageViewModelUploadScreenshotResponseClosure(model)
            )
        )
    }
}
