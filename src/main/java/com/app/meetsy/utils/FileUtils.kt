package com.app.meetsy.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtils {

    /** A file-system path for [uri]; content that has no path of its own is copied to the cache first. */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst()) {
                cursor.getString(column)?.let { if (File(it).canRead()) return it }
            }
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
