/*
 * Turns server timestamps in Unix seconds into display strings: each function multiplies by 1000
 * to get milliseconds, then gives a relative span, a day-month-year date or a 12-hour time in the
 * default locale.
 */
package com.app.meetsy.views.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats the server's timestamps (Unix seconds) in the device's time zone. */
object DateTimeUtils {

    fun getTimeAgo(timestamp: Long): String =
        DateUtils.getRelativeTimeSpanString(
            timestamp * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        ).toString()

    fun getDateCurrentTimeZone(timestamp: Long): String =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(timestamp * 1000L))

    fun getTimeCurrentTimeZone(timestamp: Long): String =
        SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(timestamp * 1000L))
}
