package com.app.meetsy.viewmodels

import com.app.meetsy.repository.interceptors.ChatInterceptor

internal object ChatViewModelMChatInterceptorClosure : () -> ChatInterceptor {
    override fun invoke(): ChatInterceptor {
        return ChatInterceptor()
    }
}
