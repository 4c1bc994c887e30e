package com.app.meetsy.utils

import android.Manifest
import android.os.Build

object GeneralFunctions {

    fun isAboveLollipopDevice(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    //Android 11 and later don't grant write storage to this app; a picker only needs it before then
    fun isWriteStorageGranted(permissions: Map<String, Boolean>): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true

    //Compare dotted versions part by part as numbers
    fun isNewerVersion(server: String, installed: String): Boolean {
        // Non-digits are stripped and empty parts count as 0; for example, 1.2.3-beta reads as 1,
        // 2, 3.
        val a = server.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        val b = installed.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        // Missing parts count as 0, so 1.2 equals 1.2.0 and is not newer.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            // The first part that differs decides; for example, 1.10 is newer than 1.9.
            if (x != y) return x > y
        }
        return false
    }
}
