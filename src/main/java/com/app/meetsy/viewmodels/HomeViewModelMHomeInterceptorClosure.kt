package com.app.meetsy.viewmodels

import com.app.meetsy.repository.interceptors.HomeInterceptor

internal object HomeViewModelMHomeInterceptorClosure : Function0<HomeInterceptor> {
    override fun invoke(): HomeInterceptor{
        return HomeInterceptor()
    }
}
