/*
 * Keeps the shared screen state that every view model subclass reports through: loader,
 * empty-data, swipe-refresh, session and refresh-token expiry, Retrofit errors, success text and
 * validation errors. Each value lives in a MutableLiveData that subclasses write to, and observers
 * read it through a LiveData view of the same object. A lazily built CompositeDisposable and
 * UserPrefsManager are also shared with subclasses. Validation failures are posted as ErrorHandler
 * constants, each tied to a string resource id.
 */
package com.app.meetsy.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.meetsy.R
import com.app.meetsy.repository.models.RetrofitErrorMessage
import com.app.meetsy.repository.preferences.UserPrefsManager
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first access only, so a view model that never subscribes to anything never creates
     * it.
     */
    internal val mCompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Lazy as well, and built from the Application context, so it can outlive any single screen.
     */
    internal val mUserPrefsManager by lazy { UserPrefsManager(getApplication()) }
    /**
     * Internal fields can be written by any code in the module, while protected ones can be
     * written only by subclasses.
     */
    internal val isShowLoader = MutableLiveData<Boolean>()
    protected val isShowNoDataText = MutableLiveData<Boolean>()
    protected val isShowSwipeRefreshLayout = MutableLiveData<Boolean>()
    internal val isSessionExpired = MutableLiveData<Boolean>()
    protected val isRefreshTokenExpired = MutableLiveData<Boolean>()
    protected val retrofitErrorDataMessage = MutableLiveData<RetrofitErrorMessage>()
    internal val retrofitErrorMessage = MutableLiveData<RetrofitErrorMessage>()
    protected val successMessage = MutableLiveData<String>()
    protected val errorHandler = MutableLiveData<ErrorHandler>()
    /**
     * Each getter upcasts the same mutable instance to LiveData, so observers can watch the value
     * but cannot post to it.
     */
    val isShowLoaderLiveData: LiveData<Boolean>
        get() = isShowLoader
    val isShowNoDataTextLiveData: LiveData<Boolean>
        get() = isShowNoDataText
    val isSessionExpiredLiveData: LiveData<Boolean>
        get() = isSessionExpired
    val isRefreshTokenExpiredLiveData: LiveData<Boolean>
        get() = isRefreshTokenExpired
    val isShowSwipeRefreshLayoutLiveData: LiveData<Boolean>
        get() = isShowSwipeRefreshLayout
    val retrofitErrorDataMessageLiveData: LiveData<RetrofitErrorMessage>
        get() = retrofitErrorDataMessage
    val retrofitErrorMessageLiveData: LiveData<RetrofitErrorMessage>
        get() = retrofitErrorMessage
    val errorHandlerLiveData: LiveData<ErrorHandler>
        get() = errorHandler
    val successMessageLiveData: LiveData<String>
        get() = successMessage
    /**
     * This is a second read-only view of errorHandler, so an observer of either property receives
     * the same events.
     */
    val errorHandler_2: LiveData<ErrorHandler>
        get() = errorHandler

    // Function forms of the members above, as the view models and screens call them
    @JvmName("isShowLoaderFn") fun isShowLoader() = isShowLoader
    /**
     * This returns the same object as isShowLoaderLiveData, typed read-only, while isShowLoader()
     * above hands back the mutable field.
     */
    fun isShowLoader_2(): LiveData<Boolean> = isShowLoader
    /**
     * JvmName gives each function its own JVM name, so it cannot collide with the getter Kotlin
     * generates for the property of the same name.
     */
    @JvmName("isSessionExpiredFn") fun isSessionExpired() = isSessionExpired
    @JvmName("getErrorHandlerFn") fun getErrorHandler() = errorHandler
    /**
     * Unlike getErrorHandler(), this returns the read-only view, though both reach the same
     * underlying MutableLiveData.
     */
    @JvmName("getErrorHandler2Fn") fun getErrorHandler_2() = errorHandler_2
    @JvmName("getMUserPrefsManagerFn") fun getMUserPrefsManager() = mUserPrefsManager
    @JvmName("getRetrofitErrorMessageFn") fun getRetrofitErrorMessage() = retrofitErrorMessage
    @JvmName("getMCompositeDisposableFn") fun getMCompositeDisposable() = mCompositeDisposable

    /**
     * Each constant names one failed input check and stores the id of the string resource that
     * describes it; for example, PASSWORD_MISMATCH carries R.string.password_mismatch.
     */
    enum class ErrorHandler(private val resourceId: Int) : BaseViewModel.ErrorEvent {
        EMPTY_COUNTRY_CODE(R.string.empty_country_code),
        EMPTY_PHONE_NUMBER(R.string.empty_phone_number),
        EMPTY_EMAIL(R.string.empty_email),
        EMPTY_OTP(R.string.empty_otp),
        EMPTY_FIRST_NAME(R.string.empty_first_name),
        EMPTY_DOB(R.string.empty_dob),
        INVALID_DOB(R.string.invalid_dob),
        EMPTY_LOCATION(R.string.empty_location),
        INVALID_NUMBER_OF_PHOTOS(R.string.invalid_number_of_photos),
        EMPTY_NAME_MEANING(R.string.empty_name_meaning),
        EMPTY_NAME_STORY(R.string.empty_name_story),
        INVALID_HEIGHT(R.string.invalid_height),
        INVALID_ETHNICITY(R.string.invalid_ethnicity),
        INVALID_ANSWER(R.string.invalid_answer),
        INVALID_EMAIL(R.string.invalid_email),
        EMPTY_PASSWORD(R.string.empty_password),
        MIN_PASS_VALIDATION(R.string.min_pass_validation),
        INVALID_OTP(R.string.invalid_otp),
        EMPTY_NEW_PASSWORD(R.string.empty_new_password),
        EMPTY_CONFIRM_PASSWORD(R.string.empty_confirm_password),
        PASSWORD_MISMATCH(R.string.password_mismatch),
        EMPTY_FULL_NAME(R.string.empty_full_name),
        EMPTY_DISPLAY_NAME(R.string.empty_display_name),
        EMPTY_GENDER(R.string.empty_gender),
        EMPTY_IDEAL_MATCH(R.string.empty_ideal_match),
        EMPTY_LOOKING_FOR(R.string.empty_looking_for),
        EMPTY_HOBBIES(R.string.empty_hobbies),
        EMPTY_TRIBE_TITLE(R.string.empty_tribe_title),
        EMPTY_TRIBE_DESCRIPTION(R.string.empty_tribe_description),
        EMPTY_TRIBE_IMAGE(R.string.empty_tribe_image),
        EMPTY_CATEGORY(R.string.empty_category),
        EMPTY_BLIMP(R.string.empty_blimp),
        EMPTY_PROFILE_IMAGE(R.string.empty_profile_image),
        INVALID_PHONE_NUMBER(R.string.invalid_phone_number),
        MIN_PHONE_NUMBER(R.string.min_phone_number),
        EMPTY_DATE_LOCATION(R.string.empty_date_location),
        EMPTY_DATE_DAYS(R.string.empty_date_days),
        EMPTY_DATE_TIME(R.string.empty_date_time);

        /**
         * This satisfies ErrorEvent, so code holding only an ErrorEvent can still get the resource
         * id.
         */
        override fun getErrorResource(): Int {
            return resourceId
        }

        /**
         * This returns the same id as getErrorResource(); the JvmName is needed because its
         * default getter would compile to getErrorResource() and clash with the override.
         */
        val errorResource: Int
            @JvmName("errorResourceId") get() = resourceId
    }

    /**
     * Any error type that exposes a string resource id can implement this; ErrorHandler is one
     * such type.
     */
    interface ErrorEvent {
        fun getErrorResource(): Int
    }
}
