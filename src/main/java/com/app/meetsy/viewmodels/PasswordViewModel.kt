/*
 * Runs the forgot-password and reset-password flows for a screen. Each flow checks its input
 * locally, stops at the first failure and reports it through the shared error handler. When every
 * check passes, it shows the loader and sends a request through the password interceptor. The
 * reply is sorted by response code into one of three outcomes: the result LiveData, a
 * session-expiry signal that also clears stored user prefs, or a posted error message. Observers
 * read outcomes through the three read-only getters at the end.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import android.text.TextUtils
import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.PasswordInterceptor
import com.app.meetsy.repository.models.PojoNetworkResponse
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.password.PojoForgotPassword
import com.app.meetsy.repository.models.password.PojoForgotPasswordResponse
import com.app.meetsy.repository.models.password.PojoResetPassword
import com.app.meetsy.repository.models.password.PojoResetPasswordResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest

import retrofit2.Response

/**
 * The loader, error handler, session-expiry flag, error-message LiveData, user prefs and
 * disposable container all come from BaseViewModel, so this class only adds its own result
 * streams.
 */
class PasswordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so validation failures alone never create the interceptor.
     */
    private val mPasswordInterceptor: PasswordInterceptor by lazy { PasswordInterceptor() }

    /**
     * Set only when the server reports status 1 for a forgot-password request.
     */
    private val isForgotPasswordSuccess = MutableLiveData<PojoForgotPasswordResponse>()
    private val isResetPasswordSuccess = MutableLiveData<PojoResetPasswordResponse>()
    /**
     * Shared by both flows. It carries the server's message on forgot-password success and on any
     * non-1 status from either flow.
     */
    private val isMessage = MutableLiveData<String>()

    /**
     * Only one error is reported per call. For example, an empty email gives EMPTY_EMAIL and the
     * format check never runs.
     */
    fun forgotPassword(email: String) {
        when {
            TextUtils.isEmpty(email) -> getErrorHandler().value = ErrorHandler.EMPTY_EMAIL
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getErrorHandler().value =
                ErrorHandler.INVALID_EMAIL
            else -> {
                val pojoForgotPassword = PojoForgotPassword(email)
                isShowLoader().value = true
                // The subscription goes into the composite disposable so BaseViewModel can dispose
                // it together with the others.
                getMCompositeDisposable().add(
                    mPasswordInterceptor.forgotPassword(
                        pojoForgotPassword,
                        object : NetworkRequestCallbacks {
                            // The loader is hidden first, so it is cleared whichever branch
                            // follows, including the catch.
                            override fun onSuccess(response: Response<*>) {
                                try {
                                    isShowLoader().value = false
                                    val responseType: PojoNetworkResponse =
                                        RetrofitRequest.checkForResponseCode(response.code())
                                    // A success code with an empty body falls through to the
                                    // session check and then to the error-body branch.
                                    if (responseType.isSuccess && response.body() != null) {
                                        val pojoForgotPasswordResponse =
                                            response.body() as PojoForgotPasswordResponse
                                        // Status 1 sets the message before the result, so a
                                        // message observer sees the text before the success
                                        // observer fires.
                                        if (pojoForgotPasswordResponse.status == 1) {
                                            isMessage.value = pojoForgotPasswordResponse.message
                                            isForgotPasswordSuccess.value =
                                                pojoForgotPasswordResponse
                                        } else {
                                            isMessage.value = pojoForgotPasswordResponse.message
                                        }
                                    } else if (responseType.isSessionExpired) {
                                        // Stored prefs are cleared before observers learn of the
                                        // expiry.
                                        getMUserPrefsManager().clearUserPrefs()
                                        isSessionExpired().value = true
                                    } else {
                                        // An exception in any branch above, such as a failed cast
                                        // or a null error body, lands in the catch below and
                                        // becomes the generic retrofit_failure message.
                                        getRetrofitErrorMessage().postValue(
                                            RetrofitErrorMessage(
                                                message = RetrofitRequest.getErrorMessage(
                                                    response.errorBody()!!
                                                )
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Errors are posted with postValue, which LiveData delivers on
                                    // the main thread, while the loader and results above are set
                                    // directly with value.
                                    e.printStackTrace()
                                    getRetrofitErrorMessage().postValue(
                                        RetrofitErrorMessage(messageRes = R.string.retrofit_failure)
                                    )
                                }
                            }

                            // A transport failure means there is no response to inspect, so
                            // RetrofitRequest.getRetrofitError maps the throwable to a string
                            // resource.
                            override fun onError(t: Throwable) {
                                t.printStackTrace()
                                isShowLoader().value = false
                                getRetrofitErrorMessage().postValue(
                                    RetrofitErrorMessage(
                                        messageRes = RetrofitRequest.getRetrofitError(
                                            t
                                        )
                                    )
                                )
                            }
                        })
                )
            }
        }
    }

    fun resetPassword(
        email: String,
        otp: String,
        newPassword: String,
        confirmPassword: String
    ) {
        when {
            TextUtils.isEmpty(email) -> getErrorHandler().value = ErrorHandler.EMPTY_EMAIL
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getErrorHandler().value =
                ErrorHandler.INVALID_EMAIL
            TextUtils.isEmpty(otp) -> getErrorHandler().value = ErrorHandler.EMPTY_OTP
            // Any OTP of at least 4 characters passes here, and its content is not checked.
            otp.length < 4 -> getErrorHandler().value = ErrorHandler.INVALID_OTP
            TextUtils.isEmpty(newPassword) -> getErrorHandler().value =
                ErrorHandler.EMPTY_NEW_PASSWORD
            TextUtils.isEmpty(confirmPassword) -> getErrorHandler().value =
                ErrorHandler.EMPTY_CONFIRM_PASSWORD
            // This runs only after both passwords are known to be non-empty, so two blank fields
            // never reach the mismatch check.
            confirmPassword != newPassword -> getErrorHandler().value =
                ErrorHandler.PASSWORD_MISMATCH
            else -> {
                // Only the new password is sent; confirmPassword is used solely for the equality
                // check above.
                val pojoForgotPassword = PojoResetPassword(otp, email, newPassword)
                isShowLoader().value = true
                getMCompositeDisposable().add(
                    mPasswordInterceptor.resetPassword(
                        pojoForgotPassword,
                        object : NetworkRequestCallbacks {
                            override fun onSuccess(response: Response<*>) {
                                try {
                                    isShowLoader().value = false
                                    val responseType: PojoNetworkResponse =
                                        RetrofitRequest.checkForResponseCode(response.code())
                                    if (responseType.isSuccess && response.body() != null) {
                                        val pojoForgotPasswordResponse =
                                            response.body() as PojoResetPasswordResponse
                                        // Unlike forgot-password, success here sets only the
                                        // result LiveData and leaves the message unchanged.
                                        if (pojoForgotPasswordResponse.status == 1) {
                                            isResetPasswordSuccess.value =
                                                pojoForgotPasswordResponse
                                        } else {
                                            isMessage.value = pojoForgotPasswordResponse.message
                                        }
                                    } else if (responseType.isSessionExpired) {
                                        // Handled the same way as in forgot-password: prefs are
                                        // cleared before the expiry flag is raised.
                                        getMUserPrefsManager().clearUserPrefs()
                                        isSessionExpired().value = true
                                    } else {
                                        getRetrofitErrorMessage().postValue(
                                            RetrofitErrorMessage(
                                                message = RetrofitRequest.getErrorMessage(
                                                    response.errorBody()!!
                                                )
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Any unexpected exception raised while handling the response
                                    // becomes the generic retrofit_failure message.
                                    e.printStackTrace()
                                    getRetrofitErrorMessage().postValue(
                                        RetrofitErrorMessage(messageRes = R.string.retrofit_failure)
                                    )
                                }
                            }

                            // Mirrors the forgot-password error path: the loader is hidden, then
                            // the mapped resource is posted.
                            override fun onError(t: Throwable) {
                                t.printStackTrace()
                                isShowLoader().value = false
                                getRetrofitErrorMessage().postValue(
                                    RetrofitErrorMessage(
                                        messageRes = RetrofitRequest.getRetrofitError(
                                            t
                                        )
                                    )
                                )
                            }
                        })
                )
            }
        }
    }

    /**
     * Exposed as LiveData so observers cannot write to it.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    /**
     * Fires only for status 1 on forgot-password.
     */
    fun onForgotPasswordSuccess(): LiveData<PojoForgotPasswordResponse> {
        return isForgotPasswordSuccess
    }

    /**
     * Fires only for status 1 on reset-password.
     */
    fun onResetPasswordSuccess(): LiveData<PojoResetPasswordResponse> {
        return isResetPasswordSuccess
    }

}
