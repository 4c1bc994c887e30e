package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

internal class VideoGreetingActivityCompressVideoClosure1x2(
    private val activity: VideoGreetingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mDialog!!.dismiss()
    }
}
