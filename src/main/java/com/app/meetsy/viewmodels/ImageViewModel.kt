/*
 * Sends image requests for profile, screenshot, chat, tribe, blimp and pillow uploads, and for
 * image deletes and likes, through an ImageInterceptor, then publishes each outcome to LiveData
 * that screens observe through the on...() getters. Some entry points hand the work to closure
 * classes launched in viewModelScope and given this ViewModel. The others build the request inline
 * and register a NetworkRequestCallbacks object. Each inline callback hides the loader first, then
 * picks one outcome: a per-operation success LiveData when the body's status is 1, isMessage for
 * any other status, a cleared session on an expired-session code, or retrofitErrorMessage for
 * other failures and exceptions.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.ImageInterceptor
import com.app.meetsy.repository.models.PojoDeleteImagesResponse
import com.app.meetsy.repository.models.PojoLikeImageResponse
import com.app.meetsy.repository.models.PojoUploadScreenshotResponse
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.blimps.PojoBlimpThumbnailResponse
import com.app.meetsy.repository.models.blimps.PojoCreateBlimpsResponse
import com.app.meetsy.repository.models.blimps.PojoPillowThumbnailResponse
import com.app.meetsy.repository.models.chat.PojoUploadChatImageResponse
import com.app.meetsy.repository.models.completeProfile.PojoUploadImageResponse
import com.app.meetsy.repository.models.tribe.PojoUploadTribeImageResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ImageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Carries the server's message when a response arrives with a status other than 1; every
     * inline operation writes to this one LiveData, so observers can't tell which request produced
     * it.
     */
    internal val isMessage = MutableLiveData<String>()
    /**
     * Built on first use, so the interceptor is only created once a request is made.
     */
    internal val mImageInterceptor: ImageInterceptor by lazy { ImageInterceptor() }
    /**
     * These LiveData fields are internal, not private, so code elsewhere in the module, such as
     * the closure classes handed this ViewModel, can reach them.
     */
    internal val isUploadImageSuccess = MutableLiveData<PojoUploadImageResponse>()
    internal val isUploadScreenshotSuccess = MutableLiveData<PojoUploadScreenshotResponse>()
    internal val isUploadChatImageSuccess = MutableLiveData<PojoUploadChatImageResponse>()
    /**
     * Private and set only by the uploadTribeImage callback; observers read it through
     * onUploadTribeImagesSuccess.
     */
    private val isUploadTribeImageSuccess = MutableLiveData<PojoUploadTribeImageResponse>()
    internal val isCreateBlimpsSuccess = MutableLiveData<PojoCreateBlimpsResponse>()
    internal val isUploadBlimpThumbnailSuccess = MutableLiveData<PojoBlimpThumbnailResponse>()
    internal val isUploadPillowThumbnailSuccess = MutableLiveData<PojoPillowThumbnailResponse>()

    /**
     * Shared by deleteImages and deletePillowImage, so one observer receives the result of either
     * delete.
     */
    private val isDeleteImagesSuccess = MutableLiveData<PojoDeleteImagesResponse>()
    private val isLikeImageSuccess = MutableLiveData<PojoLikeImageResponse>()


    /**
     * A null file does nothing at all: no loader, no event and no error is emitted; otherwise the
     * closure does the upload with this ViewModel as its target.
     */
    fun uploadProfileImage(file: File?, field: String, steps: String) {
        if (file != null)
            viewModelScope.launch(block = ImageViewModelUploadProfileImageClosure(file, field, steps, this))
    }

    fun uploadScreenshot(file: File?) {
        if (file != null)
            viewModelScope.launch(block = ImageViewModelUploadScreenshotClosure(file, this))
    }

    fun uploadChatImage(file: File?, field: String) {
        if (file != null)
            viewModelScope.launch(block = ImageViewModelUploadChatImageClosure(file, field, this))
    }

    /**
     * Sends a multipart form with an "image" part carrying the file under its own name and a
     * "type" part carrying field; a null file returns without any visible effect.
     */
    fun uploadTribeImage(file: File?, field: String) {
        if (file != null) {
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("image", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            builder.addFormDataPart("type", null, field.toRequestBody("multipart/form-data".toMediaTypeOrNull()))

            val requestBody = builder.build()
            // Set with .value, which updates synchronously and must run on the main thread, unlike
            // the postValue calls used for errors below.
            isShowLoader().value = true
            // The disposable returned by the interceptor is kept in the shared composite,
            // alongside those of the other inline requests.
            mCompositeDisposable.add(mImageInterceptor.uploadTribeImage(getApplication(), requestBody,
                    object : NetworkRequestCallbacks {
                        override fun onSuccess(response: Response<*>) {
                            try {
                                isShowLoader().value = false
                                Log.e("EmployeeModel", "dataUnder")
                                // Both a success code and a non-null body are required; a success
                                // code with an empty body reaches the last branch, where
                                // Retrofit's errorBody() is null for a successful response, so the
                                // !! throws and the catch posts R.string.retrofit_failure.
                                if (RetrofitRequest.checkForResponseCode(response.code()).isSuccess() && response.body() != null) {
                                    // Unchecked cast: a body of any other type throws
                                    // ClassCastException, which the catch below turns into the
                                    // generic failure message.
                                    val mResponseAddEditEmployee = response.body() as PojoUploadTribeImageResponse
                                    // Status 1 is the only value treated as success; any other
                                    // value, for example 0, shows the server's message instead of
                                    // firing the success LiveData.
                                    if (mResponseAddEditEmployee.status == 1) {
                                        isUploadTribeImageSuccess.value = mResponseAddEditEmployee
                                    } else {
                                        isMessage.value = mResponseAddEditEmployee.message
                                    }
                                } else if (RetrofitRequest.checkForResponseCode(response.code()).isSessionExpired()) {
                                    // Prefs are cleared before the flag is raised, so code
                                    // reacting to isSessionExpired already finds the stored user
                                    // data gone.
                                    mUserPrefsManager.clearUserPrefs()
                                    isSessionExpired().value = true
                                } else {
                                    // The server's error body is turned into display text by
                                    // RetrofitRequest.getErrorMessage and posted, so the update is
                                    // applied later on the main thread.
                                    retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
                            }
                        }

                        // Transport-level failure: the throwable is mapped to a string resource id
                        // by getRetrofitError and posted as messageId, not as raw text.
                        override fun onError(throwable: Throwable) {
                            isShowLoader().value = false
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(throwable)))
                        }
                    }))
        }
    }

    /**
     * Same form as uploadTribeImage plus a "contentType" part. The body is built inside
     * viewModelScope.launch, which runs on the main dispatcher, so setting the loader with .value
     * below stays on the main thread.
     */
    fun uploadBlimpsFile(file: File?, type: String, contentType: String) {
        if (file != null) {
            viewModelScope.launch {
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                builder.addFormDataPart("image", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
                builder.addFormDataPart("type", null, type.toRequestBody("multipart/form-data".toMediaTypeOrNull()))
                builder.addFormDataPart("contentType", null, contentType.toRequestBody("multipart/form-data".toMediaTypeOrNull()))

                val requestBody = builder.build()
                isShowLoader().value = true
                // The loader is shown only after the form is fully built, so an exception while
                // reading the file parts leaves the loader untouched.
                mCompositeDisposable.add(mImageInterceptor.uploadBlimpsFile(getApplication(), requestBody,
                        object : NetworkRequestCallbacks {
                            override fun onSuccess(response: Response<*>) {
                                try {
                                    isShowLoader().value = false
                                    Log.e("EmployeeModel", "dataUnder")
                                    // Same decision chain as the tribe upload; a status-1 body
                                    // goes to isCreateBlimpsSuccess, read through
                                    // onCreateBlimpsSuccess.
                                    if (RetrofitRequest.checkForResponseCode(response.code()).isSuccess() && response.body() != null) {
                                        val mResponseAddEditEmployee = response.body() as PojoCreateBlimpsResponse
                                        if (mResponseAddEditEmployee.status == 1) {
                                            isCreateBlimpsSuccess.value = mResponseAddEditEmployee
                                        } else {
                                            isMessage.value = mResponseAddEditEmployee.message
                                        }
                                    } else if (RetrofitRequest.checkForResponseCode(response.code()).isSessionExpired()) {
                                        mUserPrefsManager.clearUserPrefs()
                                        isSessionExpired().value = true
                                    } else {
                                        retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                isShowLoader().value = false
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(throwable)))
                            }
                        }))
            }
        }
    }

    /**
     * Unlike the other uploads there is no null check here: file is passed to the closure even
     * when null, along with every blimp field as a string.
     */
    fun uploadBlimpsThumbnail(file: File?, blimpId: String, blimpDescription: String, categoryId: String,
                              seenBy: String, minAge: String, maxAge: String, viewType: String, isPublished: String) {
        viewModelScope.launch(block = ImageViewModelUploadBlimpsThumbnailClosure(file, blimpId, blimpDescription, categoryId,
                seenBy, minAge, maxAge, viewType, isPublished, this))
    }

    fun uploadPillowThumbnail(file: File?) {
        if (file != null) {
            viewModelScope.launch(block = ImageViewModelUploadPillowThumbnailClosure(file, this))
        }
    }

    /**
     * No multipart body is built; imageId goes straight to the interceptor, and the loader is
     * shown before the call.
     */
    fun deleteImages(imageId: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(mImageInterceptor.deleteImages(getApplication(), imageId, object : NetworkRequestCallbacks {
            override fun onSuccess(response: Response<*>) {
                try {
                    isShowLoader().value = false
                    // The response code is checked once and reused for both the success test and
                    // the session-expired test below.
                    val resultCode = RetrofitRequest.checkForResponseCode(response.code())

                    if (resultCode.isSuccess() && response.body() != null) {
                        val mResponse = response.body() as PojoDeleteImagesResponse
                        if (mResponse.status == 1) {
                            isDeleteImagesSuccess.value = mResponse
                        } else {
                            isMessage.value = mResponse.message
                        }
                    } else {
                        // Reached on a failing code or a missing body; only an expired session
                        // differs from the generic error path.
                        when {
                            resultCode.isSessionExpired() -> {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
                            }
                            else -> {
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
                }
            }

            // Unlike the upload callbacks, transport errors here also print their stack trace
            // before the loader is hidden.
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                isShowLoader().value = false
                retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(throwable)))
            }
        }))
    }

    /**
     * Follows the same flow as deleteImages and publishes to the same isDeleteImagesSuccess, but
     * calls the interceptor's pillow-specific delete.
     */
    fun deletePillowImage(imageId: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(mImageInterceptor.deletePillowImage(getApplication(), imageId,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val resultCode = RetrofitRequest.checkForResponseCode(response.code())

                            if (resultCode.isSuccess() && response.body() != null) {
                                // Parsed as PojoDeleteImagesResponse, the same type deleteImages
                                // uses, so both delete endpoints must return that shape or the
                                // cast fails into the catch.
                                val mResponse = response.body() as PojoDeleteImagesResponse
                                if (mResponse.status == 1) {
                                    isDeleteImagesSuccess.value = mResponse
                                } else {
                                    isMessage.value = mResponse.message
                                }
                            } else {
                                when {
                                    resultCode.isSessionExpired() -> {
                                        mUserPrefsManager.clearUserPrefs()
                                        isSessionExpired().value = true
                                    }
                                    else -> {
                                        retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(throwable)))
                    }
                }))
    }

    /**
     * Same flow as the deletes; a status-1 body goes to the private isLikeImageSuccess, read
     * through onLikeImagesSuccess.
     */
    fun likeImage(imageId: String) {
        isShowLoader().value = true
        mCompositeDisposable.add(mImageInterceptor.likeImage(getApplication(), imageId, object : NetworkRequestCallbacks {
            override fun onSuccess(response: Response<*>) {
                try {
                    isShowLoader().value = false
                    val resultCode = RetrofitRequest.checkForResponseCode(response.code())

                    if (resultCode.isSuccess() && response.body() != null) {
                        val mResponse = response.body() as PojoLikeImageResponse
                        if (mResponse.status == 1) {
                            isLikeImageSuccess.value = mResponse
                        } else {
                            isMessage.value = mResponse.message
                        }
                    } else {
                        when {
                            resultCode.isSessionExpired() -> {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
                            }
                            else -> {
                                retrofitErrorMessage.postValue(RetrofitErrorMessage(errorMessage = RetrofitRequest.getErrorMessage(response.errorBody()!!)))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = R.string.retrofit_failure))
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                isShowLoader().value = false
                retrofitErrorMessage.postValue(RetrofitErrorMessage(messageId = RetrofitRequest.getRetrofitError(throwable)))
            }
        }))
    }

    /**
     * The getters return their fields typed as read-only LiveData, so callers observing through
     * them cannot set values.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    fun onUploadImageSuccess(): LiveData<PojoUploadImageResponse> {
        return isUploadImageSuccess
    }

    fun onUploadScreenshotSuccess(): LiveData<PojoUploadScreenshotResponse> {
        return isUploadScreenshotSuccess
    }

    fun onCreateBlimpsSuccess(): LiveData<PojoCreateBlimpsResponse> {
        return isCreateBlimpsSuccess
    }

    fun onDeleteImagesSuccess(): LiveData<PojoDeleteImagesResponse> {
        return isDeleteImagesSuccess
    }

    fun onLikeImagesSuccess(): LiveData<PojoLikeImageResponse> {
        return isLikeImageSuccess
    }

    fun onUploadTribeImagesSuccess(): LiveData<PojoUploadTribeImageResponse> {
        return isUploadTribeImageSuccess
    }

    /**
     * Exposes the thumbnail LiveData, which no method in this class sets directly; the thumbnail
     * uploads go through closures that receive this ViewModel.
     */
    fun onUploadBlimpThumbnailSuccess(): LiveData<PojoBlimpThumbnailResponse> {
        return isUploadBlimpThumbnailSuccess
    }

    fun onUploadPillowThumbnailSuccess(): LiveData<PojoPillowThumbnailResponse> {
        return isUploadPillowThumbnailSuccess
    }

    fun onUploadChatImageSuccess(): LiveData<PojoUploadChatImageResponse> {
        return isUploadChatImageSuccess
    }
}
