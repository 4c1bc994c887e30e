/*
 * Sends the profile-completion and profile-update requests and the question-and-answer calls. It
 * also fetches terms, and getTerms is the only call here that needs no Application and sends no
 * bearer value. Each method hands its call to the request extension with the caller's callbacks
 * and returns the Disposable.
 */
package com.app.meetsy.repository.interceptors

import android.app.Application
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfile
import com.app.meetsy.repository.networkrequests.NetworkRequestCallbacks
import com.app.meetsy.repository.networkrequests.RestClient
import com.app.meetsy.repository.networkrequests.bearer
import com.app.meetsy.repository.networkrequests.request
import io.reactivex.disposables.Disposable

class CompleteProfileInterceptor {

    fun completeProfile(application: Application, pojoCompleteProfile: PojoCompleteProfile, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().completeProfile(bearer(application), pojoCompleteProfile).request(networkRequestCallbacks)

    /**
     * data is typed Any, so any object the caller supplies reaches updateProfile unchanged, with
     * no type check here. updateFunnyMeAnswers takes its body the same way.
     */
    fun updateProfile(application: Application, data: Any, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().updateProfile(bearer(application), data).request(networkRequestCallbacks)

    fun getTerms(networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getTerms().request(networkRequestCallbacks)

    fun getFunnyQuestionsList(application: Application, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().getFunnyQuestionsList(bearer(application)).request(networkRequestCallbacks)

    fun updateFunnyMeAnswers(application: Application, data: Any, networkRequestCallbacks: NetworkRequestCallbacks): Disposable =
        RestClient.get().updateFunnyMeAnswers(bearer(application), data).request(networkRequestCallbacks)
}
