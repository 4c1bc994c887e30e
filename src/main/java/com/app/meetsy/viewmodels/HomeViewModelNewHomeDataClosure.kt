package com.app.meetsy.viewmodels

import com.app.meetsy.R
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.home.PojoNewHomeDataResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest

import retrofit2.Response

class HomeViewModelNewHomeDataClosure(private val viewModel: HomeViewModel): NetworkRequestCallbacks {

    override fun onSuccess(response: Response<*>) {

        try{
            viewModel.isShowLoader().value = false

            val responseCodeResult = RetrofitRequest.checkForResponseCode(response.code())

            if(responseCodeResult.isSuccess && response.body() != null) {
                val responseBody = response.body() as PojoNewHomeDataResponse
                // status 1 carries data, anything else only a message
                if(responseBody.status == 1)
                    viewModel.isGetNewHomeDataSuccess.value = responseBody
                else
                    viewModel.isMessage.value = responseBody.message
            }
            else if(responseCodeResult.isSessionExpired) {
                viewModel.mUserPrefsManager.clearUserPrefs()
                viewModel.isSessionExpired().value = true
            }
            else {
                viewModel.retrofitErrorMessage.postValue(
                    RetrofitErrorMessage(
                        null,
                        RetrofitRequest.getErrorMessage(response.errorBody()!!)))
            }
        }
        catch (e: Exception){
            e.printStackTrace()
            viewModel.retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
        }
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        viewModel.isShowLoader().value = false
        viewModel.retrofitErrorMessage.postValue(
            RetrofitErrorMessage(
                RetrofitRequest.getRetrofitError(t)))
    }

}
