package com.app.meetsy.views.activities

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class BlimpActivityVideoPickerLauncherClosure(
    private val activity: BlimpActivity,
    private val videoFile: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mImageViewModel.uploadBlimpsFile(videoFile, "blimp", "video")
    }
}
