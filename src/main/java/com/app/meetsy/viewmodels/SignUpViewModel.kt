/*
 * Validates sign-up and login input, runs the matching network interactor call and reports each
 * outcome to observers through LiveData. Every request method shows a progress flag, adds the
 * returned disposable to the composite inherited from BaseViewModel, and then handles the
 * callback. The callback clears the flag, classifies the HTTP status and does one of three things:
 * publishes success, handles an expired session, or posts an error message. Login, token refresh
 * and profile-with-token also write access or refresh tokens into HelperPreferences for later
 * calls. The getter functions at the end expose the private mutable streams as read-only LiveData.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.CsrfTokenInterceptor
import com.app.meetsy.repository.interceptors.GetProfileInterceptor
import com.app.meetsy.repository.interceptors.LoginInterceptor
import com.app.meetsy.repository.interceptors.SignUpInterceptor
import com.app.meetsy.repository.models.LoginResponseModel
import com.app.meetsy.repository.models.PojoGetProfile
import com.app.meetsy.repository.models.PojoGetRefreshProfile
import com.app.meetsy.repository.models.PojoGetRefreshTokenResponse
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.SessionTokenResponseModel
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest
import com.app.meetsy.utils.HelperPreferences
import com.techhira.hunger.repository.models.SingUp.SignUpRequestModel
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class SignUpViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to true only when a registration response is a success code with a non-null body;
     * failures go to retrofitErrorMessage instead.
     */
    private val isSignUpSuccess = MutableLiveData<Boolean>()

    /**
     * Carries the access token from a successful login; the refresh token from the same response
     * is stored in preferences rather than published.
     */
    private val isLoginSuccess = MutableLiveData<String>()

    /**
     * Holds the data field of a successful profile response, fully qualified to name the
     * repository's Data model.
     */
    private val isGetProfile = MutableLiveData<com.app.meetsy.repository.models.Data>()

    /**
     * Local validation text for sign-up and login, set synchronously before any request is made,
     * so a failed check never shows the loader.
     */
    private val isMessage = MutableLiveData<String>()

    private val isSendMail = MutableLiveData<Boolean>()

    private val isReset = MutableLiveData<Boolean>()


    /**
     * Interactors are created lazily, on the first method that needs them; login and token refresh
     * share one LoginInterceptor instance.
     */
    private val mSignUpInteractor: SignUpInterceptor by lazy { SignUpInterceptor() }
    private val mLoginInteractor: LoginInterceptor by lazy { LoginInterceptor() }
    private val mGetProfileIntrector: GetProfileInterceptor by lazy { GetProfileInterceptor() }
    private val mCrsfTokenIntrector: CsrfTokenInterceptor by lazy { CsrfTokenInterceptor() }


    /**
     * Validates, then registers; at most one validation message is emitted per call, and only the
     * first failing check reports.
     */
    fun onSignUp(
        email: String,
        password: String
    ) {
        if (TextUtils.isEmpty(email)) {
            isMessage.value="Enter Email Address"
            return
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isMessage.value="Enter Valid Email Address"
            return
        } else if (TextUtils.isEmpty(password)) {
            isMessage.value="Enter Password"
            return
        }else if (password.length > 8){
            isMessage.value="Password Should not be more than 8 Character"
            return
        }else if (password.length<3){
            isMessage.value="Password Should not be less than 3 Character"
            return
        }

        val model = SignUpRequestModel(email, password)
        isShowLoader.value = true
        // The disposable is kept in the inherited composite so the pending request can be disposed
        // together with the others it holds.
        mCompositeDisposable.add(mSignUpInteractor.register(
            model,
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        // isShowLoader is set with value rather than postValue, and LiveData only
                        // accepts that on the main thread, so this callback has to be delivered
                        // there.
                        isShowLoader.value = false
                        val responseType =
                            RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                        // A success status alone is not enough; an empty body also falls through
                        // to the error branches.
                        if (responseType.isSuccess && response.body() != null) {
                            isSignUpSuccess.value = true
                        } else {
                            if (responseType.isSessionExpired) {
                                // On an expired session the stored user preferences are cleared
                                // before observers hear of it, so a screen reacting to
                                // isSessionExpired already sees the cleared state.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                // The non-null assertion on errorBody throws if there is none; the
                                // exception is caught below and turns into the generic
                                // retrofit_failure message.
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(errorStringId = R.string.retrofit_failure))
                    }

                }

                // Transport-level failures, with no HTTP response, are mapped by
                // RetrofitRequest.getRetrofitError to a string resource id instead of a server
                // message.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader.value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(
                            errorStringId = RetrofitRequest.getRetrofitError(
                                t
                            )
                        )
                    )
                }
            }))
    }

    /**
     * Login validates only presence and format; unlike sign-up it applies no password length
     * limits.
     */
    fun login(
        email: String,
        password: String
    ) {
        if (TextUtils.isEmpty(email)) {
            isMessage.value="Enter Email Address"
            return
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isMessage.value="Enter Vaild Email Address"
            return
        } else if (TextUtils.isEmpty(password)) {
            isMessage.value="Enter Password"
            return
        }

        // Form fields for a password-grant token request: the user's email goes in as username,
        // alongside fixed client, grant type and scope values.
        val params = HashMap<String, String>()
        params["username"] = email
        params["password"] = password
        params["client_id"] = "YOUR_CLIENT_ID"
        params["grant_type"] = "password"
        params["scope"] = "api"
        params["client_secret"] = "YOUR_CLIENT_SECRET"

        isShowLoader.value = true
        mCompositeDisposable.add(mLoginInteractor.login(
            params,
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader.value = false
                        val responseType =
                            RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                        // Unlike the other requests, a failed login has no session-expired branch;
                        // every non-success status is reported through retrofitErrorMessage.
                        if (responseType.isSuccess && response.body() != null) {
                            // Shadows the outer response; the cast throws ClassCastException if
                            // the body is some other type, which the catch turns into
                            // retrofit_failure.
                            val response = response.body() as LoginResponseModel
                            // The refresh token is persisted before the access token is published,
                            // so an observer reacting to login already finds it in preferences.
                            HelperPreferences.get(getApplication()).save_refresh_token(response.refresh_token)
                            isLoginSuccess.value = response.access_token

                        } else {
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    errorMessage = RetrofitRequest.getErrorMessage(
                                        response.errorBody()!!
                                    )
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(errorStringId = R.string.retrofit_failure))
                    }

                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader.value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(
                            errorStringId = RetrofitRequest.getRetrofitError(
                                t
                            )
                        )
                    )
                }
            }))
    }

    /**
     * Asks LoginInterceptor to renew tokens using the Application context; success updates
     * preferences only and publishes no LiveData.
     */
    fun refreshToken(
    ) {
        isShowLoader.value = true
        mCompositeDisposable.add(mLoginInteractor.refreshToken(
            getApplication(),
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader.value = false
                        val responseType = RetrofitRequest.checkForResponseCode(response.code())

                        if (responseType.isSuccess && response.body() != null) {
                            // Both tokens are read from the nested data object of the refresh
                            // response, not from top-level fields as in login.
                            val response = response.body() as PojoGetRefreshTokenResponse

                            HelperPreferences.get(getApplication())
                                .save_refresh_token((response.data.refresh_token))

                            HelperPreferences.get(getApplication())
                                .save_access_token(response.data.access_token)
                        } else {
                            // An expired session is broadcast as the plain string "logout" on the
                            // default EventBus, leaving any subscriber to act on it; preferences
                            // are not cleared here as in the other methods.
                            if (responseType.isSessionExpired) {
                                EventBus.getDefault().post("logout")
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(errorStringId = R.string.retrofit_failure))
                    }

                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader.value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(
                            errorStringId = RetrofitRequest.getRetrofitError(
                                t
                            )
                        )
                    )
                }
            }))
    }


    /**
     * Fetches the profile and publishes its data field; the status is classified with
     * checkRefreshToken rather than checkForResponseCode, so which codes count as success or
     * expiry follows that method.
     */
    fun getPRofile(
    ) {
        isShowLoader.value = true
        mCompositeDisposable.add(mGetProfileIntrector.getProfile(
            getApplication(),
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader.value = false
                        val responseType =
                            RetrofitRequest.checkRefreshToken(
                                response.code()
                            )
                        if (responseType.isSuccess && response.body() != null) {
                            val response = response.body() as PojoGetProfile
                            isGetProfile.value = response.data
                        } else {
                            // Same expiry handling as sign-up: clear user preferences, then set
                            // isSessionExpired.
                            if (responseType.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(errorStringId = R.string.retrofit_failure))
                    }

                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader.value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(
                            errorStringId = RetrofitRequest.getRetrofitError(
                                t
                            )
                        )
                    )
                }
            }))
    }


    /**
     * Fetches the profile in a form whose response carries fresh tokens; the parsed body is not
     * published, so the only visible effect of success is the stored tokens.
     */
    fun getPRofileWithToken(
    ) {
        isShowLoader.value = true
        mCompositeDisposable.add(mGetProfileIntrector.getProfileWithToken(
            getApplication(),
            object : NetworkRequestCallbacks {
                override fun onSuccess(response: Response<*>) {
                    try {
                        isShowLoader.value = false
                        val responseType =
                            RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                        if (responseType.isSuccess && response.body() != null) {
                            // The cast still runs, so a body of another type ends in the catch
                            // even though the profile itself is never used.
                            val profile = response.body() as PojoGetRefreshProfile
                            // the new tokens come back in the response headers
                            if (response.headers()["access_token"] != null) {
                                // Both tokens are written whenever an access_token header is
                                // present; a missing refresh_token header yields null, which is
                                // passed to save_refresh_token as is.
                                var access_token = response.headers()["access_token"]
                                var refresh_token = response.headers()["refresh_token"]

                                HelperPreferences.get(getApplication())
                                    .save_access_token(access_token)
                                HelperPreferences.get(getApplication())
                                    .save_refresh_token(refresh_token)


                            }
                        } else {
                            if (responseType.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired.value = true
                            } else {
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        retrofitErrorMessage.postValue(RetrofitErrorMessage(errorStringId = R.string.retrofit_failure))
                    }

                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    isShowLoader.value = false
                    retrofitErrorMessage.postValue(
                        RetrofitErrorMessage(
                            errorStringId = RetrofitRequest.getRetrofitError(
                                t
                            )
                        )
                    )
                }
            }))
    }


    /**
     * Holds the session value from SessionTokenResponseModel once getToken succeeds.
     */
    private val isToken = MutableLiveData<String>()
    /**
     * Uses isShowSwipeRefreshLayout instead of isShowLoader, so its progress appears as the
     * swipe-refresh indicator.
     */
    fun getToken() {
        isShowSwipeRefreshLayout.value = true
        mCompositeDisposable.add(
            mCrsfTokenIntrector.ongetCrsfToken(
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        // The indicator is cleared before the try block, so it is reset even if
                        // classifying or casting the response throws.
                        isShowSwipeRefreshLayout.value = false
                        try {
                            val responseType =
                                RetrofitRequest.checkForResponseCode(
                                    response.code()
                                )
                            // A non-success status or empty body is ignored silently: neither
                            // isToken nor retrofitErrorMessage changes, and exceptions are only
                            // printed.
                            if (responseType.isSuccess && response.body() != null) {
                                val response = response.body() as SessionTokenResponseModel
                                isToken.value = response.session
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                    }

                    // Only transport failures reach observers, mapped to a string resource id as
                    // in the other requests.
                    override fun onError(t: Throwable) {
                        isShowSwipeRefreshLayout.value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                errorStringId = RetrofitRequest.getRetrofitError(
                                    t
                                )
                            )
                        )
                    }
                })
        )
    }

    /**
     * The getters return the same private instances upcast to LiveData, so observers can read but
     * not set them.
     */
    fun onGetTokenSucces(): LiveData<String> {
        return isToken
    }


    fun onGetSignUpSuccess(): LiveData<Boolean> {
        return isSignUpSuccess
    }


    fun onGetLoginSuccess(): LiveData<String> {
        return isLoginSuccess
    }

    fun onGetMessage(): LiveData<String> {
        return isMessage
    }


    /**
     * Emits only from getPRofile; getPRofileWithToken never writes to this stream.
     */
    fun onGetProfileSucccess(): LiveData<com.app.meetsy.repository.models.Data> {
        return isGetProfile
    }


    fun onSendMailSuccess(): LiveData<Boolean> {
        return isSendMail
    }


    fun onResetPassSuccess(): LiveData<Boolean> {
        return isReset
    }

}
