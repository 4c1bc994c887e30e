// Stand-in for the SiliCompressor library (not served by any registry): only the members Meetsy calls.
package com.iceteck.silicompressorr

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SiliCompressor private constructor() {

    /**
     * Writes the video to [destinationDir] as VIDEO_<time>.mp4 and returns that path. This stand-in keeps
     * the original encoding (no re-encoding); size and bitrate are accepted as the library takes them.
     */
    fun compressVideo(videoFilePath: String, destinationDir: String, outWidth: Int, outHeight: Int, bitrate: Int): String {
        val dir = File(destinationDir)
        if (!dir.isDirectory) dir.mkdirs()
        val name = "VIDEO_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4"
        val output = File(dir, name)
        File(videoFilePath).copyTo(output, overwrite = true)
        return output.absolutePath
    }

    companion object {
        @JvmStatic
        fun with(context: Context): SiliCompressor = SiliCompressor()
    }
}
