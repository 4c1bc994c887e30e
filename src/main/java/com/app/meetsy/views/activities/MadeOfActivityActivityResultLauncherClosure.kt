package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope
import java.io.File

// Uploads the video picked from the activity result as a verification file.
internal class MadeOfActivityActivityResultLauncherClosure(
    private val activity: MadeOfActivity,
    private val videoFilePath: String
) : suspend CoroutineScope.() -> Unit {
    /**
     * Rebuilds the File from the compressed video's absolute path, then uploads it as
     * "verification".
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val videoFile = File(videoFilePath)
        activity.mImageViewModel.uploadChatImage(videoFile, "verification")
    }
}
