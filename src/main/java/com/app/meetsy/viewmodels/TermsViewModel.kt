/*
 * Sends category, contact-message and purchase-token requests to the server and turns each outcome
 * into LiveData updates. Each public request method turns on the shared loader, starts a call
 * through the lazily built TermsInterceptor and adds what that call returns to
 * mCompositeDisposable. Each call reports back through a NetworkRequestCallbacks object: onSuccess
 * sorts an HTTP response into success, server-side rejection, expired session or error, and
 * onError handles a call that produced no response. Results leave the class only through LiveData:
 * per-request success streams, one shared message stream for rejections, and the loader, session
 * and error streams inherited from BaseViewModel. Screens observe the read-only getters at the
 * bottom before calling a request method.
 */
package com.app.meetsy.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.meetsy.R
import com.app.meetsy.repository.interceptors.TermsInterceptor
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.models.registration.PojoVerificationPaymentResponse
import com.app.meetsy.repository.models.subscription.PojoValidateSubscription
import com.app.meetsy.repository.models.subscription.PojoValidateSubscriptionResponse
import com.app.meetsy.repository.models.terms.PojoCategoryListResponse
import com.app.meetsy.repository.models.terms.PojoContactUs
import com.app.meetsy.repository.models.terms.PojoContactUsResponse
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RetrofitRequest

import retrofit2.Response

class TermsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so a view model that never issues a request never creates the
     * interceptor; after that, one instance serves all five request methods.
     */
    private val mTermsInterceptor: TermsInterceptor by lazy { TermsInterceptor() }
    /**
     * Receives the server's message when a response body's status is not 1; four of the five
     * request methods feed it, validateVerificationPayment being the exception, so one observer
     * sees rejections from any of those four.
     */
    private val isMessage = MutableLiveData<String>()
    private val isContactUsSuccess = MutableLiveData<PojoContactUsResponse>()
    private val isGetCategoryListSuccess = MutableLiveData<PojoCategoryListResponse>()
    private val isVerificationPaymentSuccess = MutableLiveData<PojoVerificationPaymentResponse>()
    /**
     * Fed by both validateSubscription and validatePurchaseCoins.
     */
    private val isValidateSubscriptionSuccess = MutableLiveData<PojoValidateSubscriptionResponse>()

    /**
     * Loads the category list for the given type; a body status of 1 publishes the whole response
     * to isGetCategoryListSuccess, any other status publishes only its message.
     */
    fun getCategoryList(type: String) {

        // Set with value rather than postValue, and LiveData only allows setValue on the main
        // thread, so this method and the callbacks that reset the loader must run there.
        isShowLoader().value = true
        mCompositeDisposable.add(
            mTermsInterceptor.getCategoryList(
                getApplication<Application>(), type, object : NetworkRequestCallbacks {
                    // Runs for any HTTP response, not only 2xx; checkForResponseCode on the status
                    // code picks the branch below.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            // Hidden first inside the try, so the loader is already off if a later
                            // step throws and control jumps to the catch.
                            isShowLoader().value = false
                            val responseModel = RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                            // A success code alone is not enough; a success code with an empty
                            // body skips this branch and goes on to the checks below.
                            if (responseModel.isSuccess && response.body() != null) {
                                // Unchecked cast: a body of another type throws
                                // ClassCastException, which the catch turns into the generic
                                // retrofit_failure message.
                                val pojoBasicResponse = response.body() as PojoCategoryListResponse
                                // Example: status 1 publishes the response; status 0 or any other
                                // value publishes only pojoBasicResponse.message, which screens
                                // read through onGetMessage.
                                if (pojoBasicResponse.status == 1) {
                                    isGetCategoryListSuccess.value = pojoBasicResponse
                                } else {
                                    isMessage.value = pojoBasicResponse.message
                                }
                            } else if (responseModel.isSessionExpired) {
                                // Stored user data is cleared before the flag is raised, so a
                                // screen reacting to isSessionExpired already finds the
                                // preferences empty.
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
                            } else {
                                // postValue delivers later on the main thread, so observers see
                                // the loader turned off before this error arrives; the !! throws
                                // when the response has no error body, and that case also ends in
                                // the catch.
                                retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Catches anything thrown while sorting the response and reports one
                            // fixed string resource; the actual cause is only printed.
                            e.printStackTrace()
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(R.string.retrofit_failure)
                            )
                        }
                    }

                    // Called when the request fails without a response; getRetrofitError turns the
                    // throwable into the value wrapped in RetrofitErrorMessage, and no session
                    // check happens on this path.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

    /**
     * Wraps the free-text message in PojoContactUs and sends it; a body status of 1 publishes the
     * response to isContactUsSuccess, otherwise the server's message goes to isMessage.
     */
    fun contactUs(message: String) {
        isShowLoader().value = true
        // What the interceptor call returns is kept in mCompositeDisposable, the same container
        // every request method in this class uses.
        mCompositeDisposable.add(
            mTermsInterceptor.contactUs(getApplication<Application>(), PojoContactUs(message),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val responseModel = RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                            if (responseModel.isSuccess && response.body() != null) {
                                val pojoBasicResponse = response.body() as PojoContactUsResponse
                                if (pojoBasicResponse.status == 1) {
                                    isContactUsSuccess.value = pojoBasicResponse
                                } else {
                                    isMessage.value = pojoBasicResponse.message
                                }
                            } else if (responseModel.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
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
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(R.string.retrofit_failure)
                            )
                        }
                    }

                    // A failed send leaves isContactUsSuccess untouched, so a screen waiting for
                    // success sees only the loader and error streams change.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

    /**
     * Passes the three store purchase strings unchanged inside PojoValidateSubscription and
     * publishes a status-1 result to isValidateSubscriptionSuccess.
     */
    fun validateSubscription(packageName: String, productId: String, purchaseToken: String) {

        isShowLoader().value = true
        mCompositeDisposable.add(
            mTermsInterceptor.validateSubscription(
                getApplication<Application>(),
                PojoValidateSubscription(packageName, productId, purchaseToken),
                object : NetworkRequestCallbacks {
                    // Body handling matches getCategoryList; only the cast type and the target
                    // stream differ.
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val responseModel = RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                            if (responseModel.isSuccess && response.body() != null) {
                                val pojoBasicResponse =
                                    response.body() as PojoValidateSubscriptionResponse
                                if (pojoBasicResponse.status == 1) {
                                    isValidateSubscriptionSuccess.value = pojoBasicResponse
                                } else {
                                    isMessage.value = pojoBasicResponse.message
                                }
                            } else if (responseModel.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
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
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

    /**
     * Uses the same three fields and request model as validateSubscription but calls
     * validatePurchaseCoins on the interceptor; its success lands on the same LiveData, so a
     * screen that starts both cannot tell the results apart by stream.
     */
    fun validatePurchaseCoins(packageName: String, productId: String, purchaseToken: String) {

        isShowLoader().value = true
        mCompositeDisposable.add(
            mTermsInterceptor.validatePurchaseCoins(
                getApplication<Application>(),
                PojoValidateSubscription(packageName, productId, purchaseToken),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val responseModel = RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                            if (responseModel.isSuccess && response.body() != null) {
                                val pojoBasicResponse =
                                    response.body() as PojoValidateSubscriptionResponse
                                if (pojoBasicResponse.status == 1) {
                                    isValidateSubscriptionSuccess.value = pojoBasicResponse
                                } else {
                                    isMessage.value = pojoBasicResponse.message
                                }
                            } else if (responseModel.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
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
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

    /**
     * Uses the same request model as the subscription calls, but unlike them it reads no status
     * field: any success code with a body is published to isVerificationPaymentSuccess, and
     * isMessage is never set here.
     */
    fun validateVerificationPayment(
        packageName: String,
        productId: String,
        purchaseToken: String
    ) {

        isShowLoader().value = true
        mCompositeDisposable.add(
            mTermsInterceptor.validateVerificationPayment(
                getApplication<Application>(),
                PojoValidateSubscription(packageName, productId, purchaseToken),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        try {
                            isShowLoader().value = false
                            val responseModel = RetrofitRequest.checkForResponseCode(
                                response.code()
                            )
                            if (responseModel.isSuccess && response.body() != null) {
                                val pojoBasicResponse =
                                    response.body() as PojoVerificationPaymentResponse
                                // With no status check, whatever the body holds reaches this
                                // stream, so observers have to read the response themselves to
                                // tell acceptance from rejection.
                                isVerificationPaymentSuccess.value = pojoBasicResponse
                            } else if (responseModel.isSessionExpired) {
                                mUserPrefsManager.clearUserPrefs()
                                isSessionExpired().value = true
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
                            retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        isShowLoader().value = false
                        retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(
                                RetrofitRequest.getRetrofitError(t)
                            )
                        )
                    }
                })
        )
    }

    /**
     * Each getter returns its MutableLiveData typed as read-only LiveData, so only this class can
     * set values; the same instance is returned on every call.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    fun onContactUsSuccess(): LiveData<PojoContactUsResponse> {
        return isContactUsSuccess
    }

    fun onGetCategoryListSuccess(): LiveData<PojoCategoryListResponse> {
        return isGetCategoryListSuccess
    }

    fun onVerificationPaymentSuccess(): LiveData<PojoVerificationPaymentResponse> {
        return isVerificationPaymentSuccess
    }

    /**
     * Observers of this stream receive results from validateSubscription and validatePurchaseCoins
     * alike, in whatever order their responses arrive.
     */
    fun onValidateSubscriptionSuccess(): LiveData<PojoValidateSubscriptionResponse> {
        return isValidateSubscriptionSuccess
    }
}
