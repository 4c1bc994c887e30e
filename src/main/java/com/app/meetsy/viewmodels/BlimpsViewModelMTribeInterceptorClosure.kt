/*
 * A function object that returns a fresh BlimpsInterceptor every time it is invoked.
 */
package com.app.meetsy.viewmodels

import com.app.meetsy.repository.interceptors.BlimpsInterceptor

internal object BlimpsViewModelMTribeInterceptorClosure : () -> BlimpsInterceptor {
    override fun invoke(): BlimpsInterceptor {
        return BlimpsInterceptor()
    }
}
