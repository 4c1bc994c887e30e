package com.app.meetsy.viewmodels

import com.app.meetsy.repository.interceptors.TribeInterceptor

internal object TribeViewModelMTribeInterceptorClosure :
    Function0<TribeInterceptor> {
    override fun invoke(): TribeInterceptor {
        return TribeInterceptor()
    }
}
