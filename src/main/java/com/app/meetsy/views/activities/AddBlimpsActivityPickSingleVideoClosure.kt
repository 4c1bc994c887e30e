package com.app.meetsy.views.activities

import androidx.lifecycle.lifecycleScope
import com.app.meetsy.views.utils.ThumbnailManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddBlimpsActivityPickSingleVideoClosure(
    private val activity: AddBlimpsActivity,
    private val file: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mImageViewModel.uploadBlimpsFile(file, "blimp", "video")

        activity.lifecycleScope.launch {
            activity.thumbnailFile = ThumbnailManager.getVideoThumbnailFile(activity, file.path)
        }
    }
}
