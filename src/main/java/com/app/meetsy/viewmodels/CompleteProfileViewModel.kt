package com.app.meetsy.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.CompleteProfileInterceptor
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfile
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfileResponse
import com.app.meetsy.repository.models.completeProfile.PojoGetFunnyQuestionsResponse
import com.app.meetsy.repository.models.completeProfile.PojoUpdateFunnyAnswersResponse
import com.app.meetsy.repository.models.terms.PojoTermsResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import retrofit2.Response

class CompleteProfileViewModel(application: Application) : BaseViewModel(application) {

    private val mCompleteProfileInterceptor: CompleteProfileInterceptor by lazy { CompleteProfileInterceptor() }

    private val isMessage = MutableLiveData<String>()
    private val isCompleteProfileSuccess = MutableLiveData<PojoCompleteProfileResponse>()
    private val isGetTermsListSuccess = MutableLiveData<PojoTermsResponse>()
    private val isGetFunnyQuestionsSuccess = MutableLiveData<PojoGetFunnyQuestionsResponse>()
    private val isUpdateFunnyAnswersSuccess = MutableLiveData<PojoUpdateFunnyAnswersResponse>()

    fun completeProfile(
        profileImageId: String,
        name: String,
        displayName: String,
        dob: String,
        age: String,
        countryCode: String,
        phoneNumber: String,
        gender: String
    ) {
        when {
            TextUtils.isEmpty(profileImageId) -> errorHandler.value = ErrorHandler.EMPTY_PROFILE_IMAGE
            TextUtils.isEmpty(name) -> errorHandler.value = ErrorHandler.EMPTY_FULL_NAME
            TextUtils.isEmpty(displayName) -> errorHandler.value = ErrorHandler.EMPTY_DISPLAY_NAME
            TextUtils.isEmpty(dob) -> errorHandler.value = ErrorHandler.EMPTY_DOB
            TextUtils.isEmpty(phoneNumber) -> errorHandler.value = ErrorHandler.EMPTY_PHONE_NUMBER
            TextUtils.isEmpty(gender) -> errorHandler.value = ErrorHandler.EMPTY_GENDER
            else -> {
                val data = PojoCompleteProfile(name, displayName, dob, age, countryCode + phoneNumber, gender)
                isShowLoader.value = true
                mCompositeDisposable.add(
                    mCompleteProfileInterceptor.completeProfile(getApplication(), data,
                        callbacks(isCompleteProfileSuccess, { it.status }, { it.message }))
                )
            }
        }
    }

    fun updateProfile(data: Any) {
        isShowLoader.value = true
        mCompositeDisposable.add(
            mCompleteProfileInterceptor.updateProfile(getApplication(), data,
                callbacks(isCompleteProfileSuccess, { it.status }, { it.message }))
        )
    }

    fun getTermsList() {
        isShowLoader.value = true
        mCompositeDisposable.add(
            mCompleteProfileInterceptor.getTerms(callbacks(isGetTermsListSuccess, { it.status }, { it.message }))
        )
    }

    fun getFunnyQuestionsList() {
        isShowLoader.value = true
        mCompositeDisposable.add(
            mCompleteProfileInterceptor.getFunnyQuestionsList(getApplication(),
                callbacks(isGetFunnyQuestionsSuccess, { it.status }, { it.message }))
        )
    }

    fun updateFunnyMeAnswers(data: Any) {
        isShowLoader.value = true
        mCompositeDisposable.add(
            mCompleteProfileInterceptor.updateFunnyMeAnswers(getApplication(), data,
                callbacks(isUpdateFunnyAnswersSuccess, { it.status }, { it.message }))
        )
    }

    // One answer handling for every call here: status 1 carries the data, anything else only a message
    private fun <T> callbacks(success: MutableLiveData<T>, status: (T) -> Int, message: (T) -> String) =
        object : NetworkRequestCallbacks {
            override fun onSuccess(response: Response<*>) {
                try {
                    isShowLoader.value = false
                    val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                    if (statusCode.isSuccess && response.body() != null) {
                        @Suppress("UNCHECKED_CAST")
                        val responseBody = response.body() as T
                        if (status(responseBody) == 1) {
                            success.value = responseBody
                        } else {
                            isMessage.value = message(responseBody)
                        }
                    } else if (statusCode.isSessionExpired) {
                        mUserPrefsManager.clearUserPrefs()
                        isSessionExpired.value = true
                    } else {
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(null, RetrofitRequest.getErrorMessage(response.errorBody()!!))
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                }
            }

            override fun onError(t: Throwable) {
                t.printStackTrace()
                isShowLoader.value = false
                retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
            }
        }

    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    fun onCompleteProfileSuccess(): LiveData<PojoCompleteProfileResponse> {
        return isCompleteProfileSuccess
    }

    fun onGetTermsListSuccess(): LiveData<PojoTermsResponse> {
        return isGetTermsListSuccess
    }

    fun onGetFunnyQuestionsSuccess(): LiveData<PojoGetFunnyQuestionsResponse> {
        return isGetFunnyQuestionsSuccess
    }

    fun onUpdateFunnyAnswersSuccess(): LiveData<PojoUpdateFunnyAnswersResponse> {
        return isUpdateFunnyAnswersSuccess
    }
}
