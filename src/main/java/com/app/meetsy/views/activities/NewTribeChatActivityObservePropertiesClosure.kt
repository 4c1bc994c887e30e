/*
 * Second upload step for a video post, launched by the upload observer once the video URL is
 * stored and a thumbnail file exists.
 */
package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the previously generated thumbnail for the tribe.
 */
internal class NewTribeChatActivityObservePropertiesClosure(
    private val activity: NewTribeChatActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The new tag makes the next upload reply go on to tribeSendMessage.
        activity.uploadedImageType = "tribeThumbnail"
        activity.mImageViewModel.uploadChatImage(activity.thumbnailFile, "tribe")
    }
}
