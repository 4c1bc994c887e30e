package com.app.meetsy.views.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File

object ThumbnailManager {

    /** Saves the first frame of the video at [videoPath] as a JPEG in the cache; null when no frame can be read. */
    fun getVideoThumbnailFile(context: Context, videoPath: String?): File? {
        // The retriever is released in finally, whether reading fails or not.
        val retriever = MediaMetadataRetriever()
        val frame = try {
            retriever.setDataSource(videoPath)
            // Time 0 with CLOSEST_SYNC gives the key frame nearest the start.
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        } ?: return null
        // The name carries a timestamp, so each call writes a new file in the cache.
        val file = File(context.cacheDir, "thumbnail_${System.currentTimeMillis()}.jpg")
        // JPEG at quality 90. The stream is closed even if compress fails.
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
