/*
 * Runs the account requests (sign-up, OTP send and check, email and Google login, device token,
 * profile, filters and account deletion) by checking input, calling the matching
 * LoginRegisterInterceptor method and turning each reply into a LiveData update. Every request
 * follows one pattern: raise isShowLoader, pass a NetworkRequestCallbacks object, lower the loader
 * when the reply arrives, then route the response by HTTP status and the body's status field. A
 * body with status 1 goes to a LiveData for that operation, and any other status sends its message
 * to isMessage. An expired session clears user prefs and raises isSessionExpired, and other
 * failures go to retrofitErrorMessage. Views read results only through the on...() getters, which
 * return the mutable fields typed as LiveData.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import android.text.TextUtils
import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.LoginRegisterInterceptor
import com.app.meetsy.repository.models.PojoDeleteAccountResponse
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfileResponse
import com.app.meetsy.repository.models.registration.PojoGetProfileResponse
import com.app.meetsy.repository.models.registration.PojoGoogleLoginResponse
import com.app.meetsy.repository.models.registration.PojoLoginResponse
import com.app.meetsy.repository.models.registration.PojoRegister
import com.app.meetsy.repository.models.registration.PojoRegisterResponse
import com.app.meetsy.repository.models.registration.PojoResendOtp
import com.app.meetsy.repository.models.registration.PojoResendOtpResponse
import com.app.meetsy.repository.models.registration.PojoUpdateDeviceToken
import com.app.meetsy.repository.models.registration.PojoVerifyOtp
import com.app.meetsy.repository.models.registration.PojoVerifyOtpResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import com.app.meetsy.utils.ApplicationGlobal

import retrofit2.Response

/**
 * Loader, error, session and disposable state (errorHandler, isShowLoader, isSessionExpired,
 * retrofitErrorMessage, mCompositeDisposable, mUserPrefsManager) comes from BaseViewModel and is
 * shared by every method here, so two requests running at once write to the same loader and error
 * fields.
 */
class LoginRegisterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use through LoginRegisterViewModelMLoginRegisterInterceptorClosure, so
     * creating the view model sets up no interceptor until the first request method runs.
     */
    private val mLoginRegisterInterceptor: LoginRegisterInterceptor by lazy(LoginRegisterViewModelMLoginRegisterInterceptorClosure)

    /**
     * Holds the server's message text when a reply parses but its status is not 1. Every operation
     * writes to this one field, so an observer cannot tell which request the message belongs to.
     */
    private val isMessage = MutableLiveData<String>()
    private val isRegistrationSuccess = MutableLiveData<PojoRegisterResponse>()
    private val isResendOtpSuccess = MutableLiveData<PojoResendOtpResponse>()
    private val isVerifyOtpSuccess = MutableLiveData<PojoVerifyOtpResponse>()
    /**
     * Token updates and saved filters both reply with PojoCompleteProfileResponse. Keeping them in
     * separate fields lets a view react to one without being triggered by the other.
     */
    private val isUpdateTokenSuccess = MutableLiveData<PojoCompleteProfileResponse>()
    private val isSaveFilterSuccess = MutableLiveData<PojoCompleteProfileResponse>()
    private val isLoginSuccess = MutableLiveData<PojoLoginResponse>()
    private val isGetProfileSuccess = MutableLiveData<PojoGetProfileResponse>()
    private val isDeleteAccountSuccess = MutableLiveData<PojoDeleteAccountResponse>()
    private val isGoogleLoginSuccess = MutableLiveData<PojoGoogleLoginResponse>()

    /**
     * Checks the credentials in a fixed order and posts only the first failure to errorHandler. No
     * request is sent unless all four checks pass.
     */
    fun onSignUp(email: String, password: String) {
        // The empty check comes before the pattern check, so a blank field reports EMPTY_EMAIL
        // rather than INVALID_EMAIL.
        if (TextUtils.isEmpty(email)) {
            errorHandler.value = ErrorHandler.EMPTY_EMAIL
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorHandler.value = ErrorHandler.INVALID_EMAIL
        } else if (TextUtils.isEmpty(password)) {
            errorHandler.value = ErrorHandler.EMPTY_PASSWORD
        } else if (password.length < 4) {
            errorHandler.value = ErrorHandler.MIN_PASS_VALIDATION
        } else {
            val data = PojoRegister(email, password)

            // The loader is raised before the call and lowered as the first step of either
            // callback, so it is hidden even if later handling throws.
            isShowLoader.value = true
            // The value returned by the interceptor is kept in mCompositeDisposable, so this
            // request is tracked with the view model's other pending work.
            mCompositeDisposable.add(
                mLoginRegisterInterceptor.register(data, object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Cleared first inside the try, so a cast or parse failure further
                            // down still leaves the loader hidden.
                            isShowLoader.value = false
                            // Turns the raw HTTP code into a status. The body is cast only when
                            // the status is a success and the body is non-null.
                            val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                            if (statusCode.isSuccess() && response.body() != null) {
                                // The unchecked cast expects the register call to yield a
                                // PojoRegisterResponse. A body of any other type throws
                                // ClassCastException, which the catch below reports as
                                // R.string.retrofit_failure.
                                val responseBody = response.body() as PojoRegisterResponse
                                // A body status of 1 marks success for the app. Any other value,
                                // even with an HTTP success code, is shown through isMessage
                                // instead.
                                if (responseBody.status == 1) {
                                    isRegistrationSuccess.value = responseBody
                                } else {
                                    isMessage.value = responseBody.message
                                }
                            } else if (statusCode.isSessionExpired()) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                // Other HTTP failures carry the message parsed from the error
                                // body. postValue delivers it from any thread, whereas the
                                // setValue writes above must run on the main thread.
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the reply, such as a failed cast or
                            // error-body parsing, ends here and is reported as the generic
                            // R.string.retrofit_failure resource.
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                        }
                    }

                    // Called when the request gets no usable response. getRetrofitError maps the
                    // throwable to the message posted to retrofitErrorMessage.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader.value = false
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                    }
                }))
        }
    }


    /**
     * Runs no local checks: the email is wrapped in PojoResendOtp as given, even when empty, and
     * the server's reply decides the outcome. A status-1 reply goes to isResendOtpSuccess.
     */
    fun resendOtp(email: String) {
        isShowLoader.value = true
        mCompositeDisposable.add(
            mLoginRegisterInterceptor.resendOtp(PojoResendOtp(email), object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader.value = false
                        val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                        if (statusCode.isSuccess() && response.body() != null) {
                            // Cast to PojoResendOtpResponse. A mismatch is caught and shown as
                            // R.string.retrofit_failure.
                            val responseBody = response.body() as PojoResendOtpResponse
                            if (responseBody.status == 1) {
                                isResendOtpSuccess.value = responseBody
                            } else {
                                isMessage.value = responseBody.message
                            }
                        } else if (statusCode.isSessionExpired()) {
                            mUserPrefsManager.clearUserPrefs()
                            isSessionExpired.value = true
                        } else {
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    null,
                                    RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                )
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
            }))
    }

    /**
     * Checks the email as onSignUp does, then the OTP. A blank OTP gives EMPTY_OTP and fewer than
     * four characters gives INVALID_OTP.
     */
    fun verifyOtp(email: String, otp: String) {
        if (TextUtils.isEmpty(email)) {
            errorHandler.value = ErrorHandler.EMPTY_EMAIL
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorHandler.value = ErrorHandler.INVALID_EMAIL
        } else if (TextUtils.isEmpty(otp)) {
            errorHandler.value = ErrorHandler.EMPTY_OTP
        } else if (otp.length < 4) {
            errorHandler.value = ErrorHandler.INVALID_OTP
        } else {
            val data = PojoVerifyOtp(email, otp)

            isShowLoader.value = true
            mCompositeDisposable.add(mLoginRegisterInterceptor.verifyOtp(data, object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader.value = false
                        val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                        if (statusCode.isSuccess() && response.body() != null) {
                            val responseBody = response.body() as PojoVerifyOtpResponse
                            if (responseBody.status == 1) {
                                // The verified reply is published whole, and any follow-up such as
                                // logging in is left to the observer of onVerifyOtpSuccess.
                                isVerifyOtpSuccess.value = responseBody
                            } else {
                                isMessage.value = responseBody.message
                            }
                        } else if (statusCode.isSessionExpired()) {
                            mUserPrefsManager.clearUserPrefs()
                            isSessionExpired.value = true
                        } else {
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    null,
                                    RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                )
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
            }))
        }
    }

    /**
     * Sends the token unchecked, together with the application context the interceptor needs. A
     * status-1 reply goes to isUpdateTokenSuccess.
     */
    fun updateDeviceToken(token: String) {
        isShowLoader.value = true
        mCompositeDisposable.add(
            mLoginRegisterInterceptor.updateDeviceToken(
                getApplication(), PojoUpdateDeviceToken(token), object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false
                            val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                            if (statusCode.isSuccess() && response.body() != null) {
                                // Parsed as PojoCompleteProfileResponse, the same type that
                                // saveFilterData expects.
                                val responseBody = response.body() as PojoCompleteProfileResponse
                                if (responseBody.status == 1) {
                                    isUpdateTokenSuccess.value = responseBody
                                } else {
                                    isMessage.value = responseBody.message
                                }
                            } else if (statusCode.isSessionExpired()) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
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
                }))
    }

    /**
     * Applies the same four checks and limits as onSignUp, and reuses PojoRegister as the body
     * carrying the email and password.
     */
    fun login(email: String, password: String) {
        if (TextUtils.isEmpty(email)) {
            errorHandler.value = ErrorHandler.EMPTY_EMAIL
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorHandler.value = ErrorHandler.INVALID_EMAIL
        } else if (TextUtils.isEmpty(password)) {
            errorHandler.value = ErrorHandler.EMPTY_PASSWORD
        } else if (password.length < 4) {
            errorHandler.value = ErrorHandler.MIN_PASS_VALIDATION
        } else {
            val data = PojoRegister(email, password)

            isShowLoader.value = true
            mCompositeDisposable.add(mLoginRegisterInterceptor.login(data, object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader.value = false
                        val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                        if (statusCode.isSuccess() && response.body() != null) {
                            val responseBody = response.body() as PojoLoginResponse
                            if (responseBody.status == 1) {
                                // Both tokens are stored in ApplicationGlobal before
                                // isLoginSuccess fires, so code run by a success observer can
                                // already use them for the next request.
                                ApplicationGlobal.accessToken = responseBody.data.access_token
                                ApplicationGlobal.refreshToken = responseBody.data.refresh_token
                                isLoginSuccess.value = responseBody
                            } else {
                                isMessage.value = responseBody.message
                            }
                        } else if (statusCode.isSessionExpired()) {
                            mUserPrefsManager.clearUserPrefs()
                            isSessionExpired.value = true
                        } else {
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    null,
                                    RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(R.string.retrofit_failure))
                    }
                }

                // Same failure path as every other request: the loader is lowered, then the mapped
                // error is posted.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader.value = false
                    retrofitErrorMessage.postValue(RetrofitErrorMessage(RetrofitRequest.getRetrofitError(t)))
                }
            }))
        }
    }

    /**
     * Takes no arguments; the interceptor receives only the application context. A status-1 reply
     * is published whole through isGetProfileSuccess.
     */
    fun getProfile() {
        isShowLoader.value = true
        mCompositeDisposable.add(mLoginRegisterInterceptor.getProfile(getApplication(), object : NetworkRequestCallbacks {
            override fun onSuccess(response: Response<*>) {
                try {
                    isShowLoader.value = false
                    val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                    if (statusCode.isSuccess() && response.body() != null) {
                        val responseBody = response.body() as PojoGetProfileResponse
                        if (responseBody.status == 1) {
                            isGetProfileSuccess.value = responseBody
                        } else {
                            isMessage.value = responseBody.message
                        }
                    } else if (statusCode.isSessionExpired()) {
                        // Same session handling as elsewhere: prefs are wiped first, then the flag
                        // is raised.
                        mUserPrefsManager.clearUserPrefs()
                        isSessionExpired.value = true
                    } else {
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                null,
                                RetrofitRequest.getErrorMessage(response.errorBody()!!)
                            )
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
        }))
    }

    /**
     * Runs with no local check. Only isDeleteAccountSuccess signals that the server accepted the
     * request, and this method clears no local data on success.
     */
    fun deleteAccount() {
        isShowLoader.value = true
        mCompositeDisposable.add(mLoginRegisterInterceptor.deleteAccount(getApplication(), object : NetworkRequestCallbacks {
            override fun onSuccess(response: Response<*>) {
                try {
                    isShowLoader.value = false
                    val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                    if (statusCode.isSuccess() && response.body() != null) {
                        // Cast to PojoDeleteAccountResponse; a body of another type ends in the
                        // catch below.
                        val responseBody = response.body() as PojoDeleteAccountResponse
                        if (responseBody.status == 1) {
                            isDeleteAccountSuccess.value = responseBody
                        } else {
                            isMessage.value = responseBody.message
                        }
                    } else if (statusCode.isSessionExpired()) {
                        mUserPrefsManager.clearUserPrefs()
                        isSessionExpired.value = true
                    } else {
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                null,
                                RetrofitRequest.getErrorMessage(response.errorBody()!!)
                            )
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
        }))
    }

    /**
     * Takes the request body as Any and passes it on unchanged, so its shape is set by the caller
     * and the interceptor, not here.
     */
    fun googleLogin(data: Any) {
        isShowLoader.value = true
        mCompositeDisposable.add(mLoginRegisterInterceptor.googleLogin(data, object : NetworkRequestCallbacks {
            override fun onSuccess(response: Response<*>) {
                try {
                    isShowLoader.value = false
                    val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                    if (statusCode.isSuccess() && response.body() != null) {
                        val responseBody = response.body() as PojoGoogleLoginResponse
                        if (responseBody.status == 1) {
                            // As in login, both tokens are saved before isGoogleLoginSuccess
                            // emits, so observers see them already set.
                            ApplicationGlobal.accessToken = responseBody.data.access_token
                            ApplicationGlobal.refreshToken = responseBody.data.refresh_token
                            isGoogleLoginSuccess.value = responseBody
                        } else {
                            isMessage.value = responseBody.message
                        }
                    } else if (statusCode.isSessionExpired()) {
                        mUserPrefsManager.clearUserPrefs()
                        isSessionExpired.value = true
                    } else {
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                null,
                                RetrofitRequest.getErrorMessage(response.errorBody()!!)
                            )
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
        }))
    }

    /**
     * Passes an untyped filter payload with the application context. Success goes to
     * isSaveFilterSuccess, kept apart from token updates even though the reply type is the same.
     */
    fun saveFilterData(data: Any) {
        isShowLoader.value = true
        mCompositeDisposable.add(mLoginRegisterInterceptor.saveFilterData(getApplication(),
                data,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader.value = false
                            val statusCode = RetrofitRequest.checkForResponseCode(response.code())
                            if (statusCode.isSuccess() && response.body() != null) {
                                val responseBody = response.body() as PojoCompleteProfileResponse
                                if (responseBody.status == 1) {
                                    // Only a status-1 body reaches this field; failures surface
                                    // through isMessage or retrofitErrorMessage as in the other
                                    // methods.
                                    isSaveFilterSuccess.value = responseBody
                                } else {
                                    isMessage.value = responseBody.message
                                }
                            } else if (statusCode.isSessionExpired()) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        null,
                                        RetrofitRequest.getErrorMessage(response.errorBody()!!)
                                    )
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
                }))
    }

    /**
     * Each getter returns the same instance every time, typed as LiveData so views can observe but
     * not write. A new observer, for example after a configuration change, receives the last value
     * already set.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    fun onRegistrationSuccess(): LiveData<PojoRegisterResponse> {
        return isRegistrationSuccess
    }

    fun onVerifyOtpSuccess(): LiveData<PojoVerifyOtpResponse> {
        return isVerifyOtpSuccess
    }

    /**
     * When this emits, ApplicationGlobal already holds the tokens from the same reply.
     */
    fun onLoginSuccess(): LiveData<PojoLoginResponse> {
        return isLoginSuccess
    }

    /**
     * Emits only after the tokens from the Google reply have been stored.
     */
    fun onGoogleLoginSuccess(): LiveData<PojoGoogleLoginResponse> {
        return isGoogleLoginSuccess
    }

    fun onResendOtpSuccess(): LiveData<PojoResendOtpResponse> {
        return isResendOtpSuccess
    }

    /**
     * Shares its payload type with onSaveFilterSuccess but not its instance, so each fires only
     * for its own request.
     */
    fun onUpdateTokenSuccess(): LiveData<PojoCompleteProfileResponse> {
        return isUpdateTokenSuccess
    }

    fun onSaveFilterSuccess(): LiveData<PojoCompleteProfileResponse> {
        return isSaveFilterSuccess
    }

    /**
     * Emits only for a status-1 reply to deleteAccount; other outcomes surface through isMessage,
     * isSessionExpired or retrofitErrorMessage.
     */
    fun onDeleteAccountSuccess(): LiveData<PojoDeleteAccountResponse> {
        return isDeleteAccountSuccess
    }

    /**
     * Carries the full PojoGetProfileResponse from the most recent successful getProfile call.
     */
    fun onGetProfileSuccess(): LiveData<PojoGetProfileResponse> {
        return isGetProfileSuccess
    }


}
