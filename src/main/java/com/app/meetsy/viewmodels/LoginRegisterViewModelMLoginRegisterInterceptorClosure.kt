package com.app.meetsy.viewmodels

import com.app.meetsy.repository.interceptors.LoginRegisterInterceptor

internal object LoginRegisterViewModelMLoginRegisterInterceptorClosure : () -> LoginRegisterInterceptor {
    override fun invoke(): LoginRegisterInterceptor = LoginRegisterInterceptor()
}
