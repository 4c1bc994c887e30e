package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

internal class VideoGreetingActivityCompressVideoFailedClosure(
    private val activity: VideoGreetingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mDialog!!.dismiss()
    }
}
