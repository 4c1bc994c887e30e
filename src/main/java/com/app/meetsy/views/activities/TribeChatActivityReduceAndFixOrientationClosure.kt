/*
 * Glide target that takes a decoded bitmap, writes it as JPEG into the given file, and passes that
 * file's Uri to TribeChatActivity.openCropActivity.
 */
package com.app.meetsy.views.activities

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

class TribeChatActivityReduceAndFixOrientationClosure internal constructor(
    private val compressedImageFile: File,
    private val activity: TribeChatActivity
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Uses quality 85 on the 0–100 scale. Any earlier file content is replaced, because the
        // stream opens in overwrite mode.
        resource.compress(Bitmap.CompressFormat.JPEG, 85, FileOutputStream(compressedImageFile))
        val resultUri = Uri.fromFile(compressedImageFile)
        activity.openCropActivity(resultUri)
    }
}
