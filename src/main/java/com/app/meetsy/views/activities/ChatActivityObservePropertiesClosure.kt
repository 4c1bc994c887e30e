/*
 * Coroutine body that requests the chat's page again, reading page when it runs rather than when
 * it is created.
 */
package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

internal class ChatActivityObservePropertiesClosure(
    private val activity: ChatActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mChatViewModel.getMessagesList(activity.mThreadId, activity.page)
    }
}
