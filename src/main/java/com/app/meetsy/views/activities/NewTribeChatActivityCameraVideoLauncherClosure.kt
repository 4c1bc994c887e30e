/*
 * Hands a compressed camera video to NewTribeChatActivity's upload path and prepares the thumbnail
 * that the upload observer may upload next.
 */
package com.app.meetsy.views.activities

import androidx.lifecycle.lifecycleScope
import com.app.meetsy.views.utils.ThumbnailManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Uploads the recorded video as a post and then builds its thumbnail in the background.
 */
internal class NewTribeChatActivityCameraVideoLauncherClosure(
    private val activity: NewTribeChatActivity,
    private val videoFile: File
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Must be set before the upload starts, so the shared upload observer treats the reply as
        // the post itself.
        activity.uploadedImageType = "tribePost"
        activity.mImageViewModel.uploadChatImage(videoFile,"message")
        // The thumbnail job runs alongside the upload, and the observer reads whatever
        // thumbnailFile holds when the video URL arrives.
        activity.lifecycleScope.launch {
            activity.thumbnailFile = ThumbnailManager.getVideoThumbnailFile(activity,videoFile.path)
        }
    }
}
