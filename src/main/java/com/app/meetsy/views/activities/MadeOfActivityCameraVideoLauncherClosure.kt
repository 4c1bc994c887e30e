package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope
import java.io.File

// Uploads the video recorded with the camera as a verification file.
internal class MadeOfActivityCameraVideoLauncherClosure(
    private val activity: MadeOfActivity,
    private val videoFile: File
) : suspend CoroutineScope.() -> Unit {
    /**
     * Uploads the compressed camera file as is, with the same "verification" kind used for gallery
     * picks.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mImageViewModel.uploadChatImage(videoFile, "verification")
    }
}
