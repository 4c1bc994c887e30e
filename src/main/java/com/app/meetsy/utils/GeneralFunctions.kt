package com.app.meetsy.utils

import android.os.Build

object GeneralFunctions {

    fun isAboveLollipopDevice(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    //Compare dotted versions part by part as numbers
    fun isNewerVersion(server: String, installed: String): Boolean {
        val a = server.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        val b = installed.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
