package com.app.meetsy.utils

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.iceteck.silicompressorr.SiliCompressor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils {

    /** A file-system path for [uri]; content that has no path of its own is copied to the cache first. */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        // file: URIs already carry a path.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // The DATA column may be missing or point at an unreadable file, so its path is used only
        // if the file can be read.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst()) {
                cursor.getString(column)?.let { if (File(it).canRead()) return it }
            }
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        // The name is made unique by the time, for example picked_<millis>.jpg for image/jpeg,
        // with no extension when the type is unknown.
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}" + (extension?.let { ".$it" } ?: ""))
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }

    /** A new file [name] in the app's Movies folder and the camera's intent to record a video into it. */
    fun videoCapture(context: Context, name: String): Pair<File, Intent> {
        // mkdirs() makes sure the Movies folder exists before the camera writes into it.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.apply { mkdirs() }, name)
        // The authority must match the provider declared as <package>.provider in the manifest.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        return file to Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
    }

    /** Compresses [video] for upload behind the please-wait dialog, handed to [showing]; the screen's [compressed] or
     *  [failed] closure closes it. The original file if compression failed. */
    suspend fun compressVideo(
        activity: Activity, video: File, showing: (Dialog) -> Unit,
        compressed: suspend CoroutineScope.() -> Unit?, failed: suspend CoroutineScope.() -> Unit?
    ): File {
        // The dialog shows before the IO work starts, and the caller keeps it so a closure can
        // dismiss it.
        showing(DialogUtils.showPleaseWaitDialog(activity))
        val path = withContext(Dispatchers.IO) {
            try {
                // The compressed output goes to the app's external files folder.
                SiliCompressor.with(activity)
                    .compressVideo(video.absolutePath, activity.getExternalFilesDir(null)?.absolutePath ?: "", 640, 480, 0)
            } catch (e: Exception) {
                // Any failure yields an empty path, which selects failed and returns the input
                // file.
                e.printStackTrace()
                ""
            }
        }
        // Exactly one of the two closures runs, on the main thread, where it can dismiss the
        // dialog.
        withContext(Dispatchers.Main, if (path.isNotEmpty()) compressed else failed)
        return if (path.isNotEmpty()) File(path) else video
    }
}
