/*
 * Handles Firebase Cloud Messaging data messages. One whose isFrom is Incoming becomes an intent
 * for IncomingCallService, with CALLER_NAME from otherUserName plus every data pair, started as a
 * foreground service. Any other message is posted as a high-importance notification whose tap
 * opens DashboardActivity with every data pair as extras.
 */
package com.app.meetsy.views.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.meetsy.R
import com.app.meetsy.views.activities.DashboardActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives the backend's pushes. A call (isFrom "Incoming") starts IncomingCallService; any other message becomes a
 * notification that opens the Dashboard with the message's data as extras (notificationType/notificationId, or
 * isFrom "Chat Notification" with threadId), which its deep links read.
 */
class MeetsyMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        if (data["isFrom"] == "Incoming") {
            val call = Intent(this, IncomingCallService::class.java).putExtra("CALLER_NAME", data["otherUserName"] ?: "")
            data.forEach { (key, value) -> call.putExtra(key, value) }
            ContextCompat.startForegroundService(this, call)
            return
        }
        val open = Intent(this, DashboardActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data.forEach { (key, value) -> open.putExtra(key, value) }
        // The request code is the current time in milliseconds cut to an Int, so a new push gets
        // its own PendingIntent instead of overwriting an earlier one's extras.
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8 on; creating one again with the same ID adds no
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(data["title"] ?: getString(R.string.app_name))
            .setContentText(data["body"] ?: "")
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // A time-based ID again, so each push adds a notification rather than replacing the last.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        const val CHANNEL_ID = "MEETSY_NOTIFICATIONS"
    }
}
