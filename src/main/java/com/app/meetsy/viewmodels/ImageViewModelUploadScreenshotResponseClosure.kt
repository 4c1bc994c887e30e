package com.app.meetsy.viewmodels

import android.util.Log
import com.app.meetsy.repository.models.PojoUploadScreenshotResponse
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
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(t: Throwable) {
        viewModel.isShowLoader().value = false
        RetrofitRequest.getRetrofitError(t)
    }
}
