package com.app.meetsy.views.activities

import androidx.lifecycle.lifecycleScope
import com.app.meetsy.views.utils.ThumbnailManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddPillowPictureActivityPickSingleVideoClosure(
    private val activity: AddPillowPictureActivity,
    private val videoFile: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mImageViewModel.uploadTribeImage(videoFile, "pillow_video")
        activity.lifecycleScope.launch {
            activity.thumbnailFile = ThumbnailManager.getVideoThumbnailFile(activity, videoFile.path)
        }
    }
}
