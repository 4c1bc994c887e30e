/*
 * Runs a foreground service that rings for one incoming call. Each start command reads the call
 * details from the intent extras into fields, posts a high-priority call notification, and shows
 * an overlay popup when drawing over other apps is allowed. It then loops a ringtone, joins the
 * call's socket room and starts a 60-second timeout. The fields are shared state, read later by
 * the popup click handlers and by the decline emit. Answering, tapping, declining, timing out or a
 * local cancel broadcast each end in stopRingTone and then hideIncomingCallPopup, which stops the
 * service.
 */
package com.app.meetsy.views.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.meetsy.R
import com.app.meetsy.utils.GeneralFunctions
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.activities.AudioCallActivity
import com.app.meetsy.views.activities.DashboardActivity
import com.app.meetsy.views.activities.VideoCallActivity
import org.json.JSONObject

class IncomingCallService: Service() {
    private lateinit var windowManager: WindowManager
    private lateinit var timer: CountDownTimer
    private var incomingCallView: View? = null
    private var ringtonePlayer: MediaPlayer?=null
    private var threadId:String = ""
    private var callerId:String = ""
    private var callType:String = ""
    private var callMsgId:String = ""
    private var callerName:String = ""
    private var agoraToken:String = ""
    private var callerImage:String = ""
    private var agoraChannel:String = ""
    private var callConnectType:String = ""

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * A fixed id, so a new call's notification replaces the previous one instead of stacking.
         */
        const val NOTIFICATION_ID = 123
    }

    /**
     * NotificationChannel and the channel-id form of Notification.Builder both need API 26, so
     * this path only runs on Oreo and above.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Missing extras fall back to "0", except callerName and callConnectType, which fall back
        // to the empty string. A missing callType therefore reads "0" and is treated as audio
        // everywhere below.
        callerName  = intent?.getStringExtra("CALLER_NAME")?:""
        callerId    = intent?.getStringExtra("otherUserId")?:"0"
        callerImage = intent?.getStringExtra("otherProfileImage")?:"0"
        agoraToken  = intent?.getStringExtra("agoraToken")?:"0"
        agoraChannel= intent?.getStringExtra("agoraChannel")?:"0"
        threadId    = intent?.getStringExtra("threadId")?:"0"
        callType    = intent?.getStringExtra("callType")?:"0"
        callMsgId   = intent?.getStringExtra("callMsgId")?:"0"
        callConnectType = intent?.getStringExtra("callConnectType")?:""
        // The channel must exist before the notification is posted. Repeating this on every start
        // is allowed because the system keeps an existing channel with the same id.
        createNotificationChannel()
        val notification = createNotification(
            callerId, callerName, callerImage,agoraToken,
            agoraChannel,threadId,callType,callMsgId,callConnectType)
        startForeground(NOTIFICATION_ID, notification)
        // Clears any timer, player and popup left from an earlier start, so a second call while
        // ringing doesn't stack overlays or players. The isInitialized guard is needed because the
        // lateinit timer is first assigned further down.
        if (::timer.isInitialized) timer.cancel()
        ringtonePlayer?.release()
        incomingCallView?.let { if (it.isAttachedToWindow) windowManager.removeView(it) }
        incomingCallView = null
        // TYPE_APPLICATION_OVERLAY needs this permission. Without it, only the notification and
        // the ringtone announce the call.
        if (Settings.canDrawOverlays(this)){
            showIncomingCallPopup(callerName,callerId,agoraToken,agoraChannel)
        }
        // Loops until stopRingTone or onDestroy stops it.
        ringtonePlayer = MediaPlayer.create(this, R.raw.basic_bell_ringtone)
        ringtonePlayer!!.isLooping = true
        ringtonePlayer!!.start()
        // All three actions are handled the same way by cancelCallReceiver.
        val filter = IntentFilter()
        filter.addAction("cancelCall")
        filter.addAction("cancelAudioCall")
        filter.addAction("REMOVEPP")
        LocalBroadcastManager.getInstance(this).registerReceiver(cancelCallReceiver, filter)
        // Joins the room before the timer starts, so a later timeout or decline emits on a socket
        // that is already set up.
        connectSocket(threadId)
        // Runs for 60000 ms in 1000 ms ticks. If nothing cancels it within 60 s, onFinish reports
        // "No Response" through declineCallSocket.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                millisUntilFinished / 1000
            }
            override fun onFinish() {
                declineCallSocket("No Response")
            }
        }
        timer.start()
        // If the system kills the service, it isn't restarted, so no ringing resumes with an empty
        // intent.
        return START_NOT_STICKY
    }

    /**
     * Configures SocketHandler with the stored access token, or an empty string when none is
     * stored, then connects and emits join_room with the thread id.
     */
    private fun connectSocket(threadId: String) {
        SocketHandler.setSocket(HelperPreferences.get(this).get_access_token()?:"")
        SocketHandler.establishConnection()
        SocketHandler.getSocket()?.emit("join_room", threadId)
    }

    /**
     * Any of the three cancel actions silences the ringtone and removes the popup; removing the
     * popup also stops the service.
     */
    private val cancelCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "cancelCall","cancelAudioCall","REMOVEPP" -> {
                    stopRingTone()
                    hideIncomingCallPopup()
                }
            }
        }
    }


    /**
     * This method handles the pop up view of incoming calls and handles clicks accordingly
     */
    private fun showIncomingCallPopup(callerName: String, callerId: String, agoraToken: String, agoraChannel: String) {
        // Full width and content height, pinned to the top-left. FLAG_NOT_FOCUSABLE leaves key
        // input with the window underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
        }
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        incomingCallView = inflater.inflate(R.layout.incoming_call_layout, null)
        // Shows only the first word of the name, so "A B" shows "A". An empty name splits into one
        // empty string, so index 0 always exists.
        val name =callerName.split(" ")
        val txtName = incomingCallView!!.findViewById<TextView>(R.id.tvUserName)
        val txtCallType = incomingCallView!!.findViewById<TextView>(R.id.tvIncomingCall)
        txtName.text = name[0]
        // Only the exact value "video" selects video; every other value is shown as audio.
        if (callType=="video"){
            txtCallType.text = "Incoming Video Call"
        }else{
            txtCallType.text = "Incoming Audio Call"
        }
        // windowManager is assigned only here, so the removal calls elsewhere are reached only
        // after incomingCallView has been set by this method.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.addView(incomingCallView, params)

        // Tapping the popup body opens the call screen with isFrom "Incoming", whereas the Answer
        // button sends "Answered".
        incomingCallView!!.setOnClickListener {
            if (callType=="video"){
                val videoCallIntent = Intent(this, VideoCallActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("otherUserId", callerId)
                    putExtra("otherUserName", callerName)
                    putExtra("otherProfileImage", callerImage)
                    putExtra("agoraToken", agoraToken)
                    putExtra("agoraChannel", agoraChannel)
                    putExtra("isFrom", "Incoming")
                    putExtra("threadId", threadId)
                    putExtra("callMsgId", callMsgId)
                    putExtra("callConnectType", callConnectType)
                }
                startActivity(videoCallIntent)
                stopRingTone()
                hideIncomingCallPopup()
            }else{
                val audioCallIntent = Intent(this, AudioCallActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("otherUserId", callerId)
                    putExtra("otherUserName", callerName)
                    putExtra("otherProfileImage", callerImage)
                    putExtra("agoraToken", agoraToken)
                    putExtra("agoraChannel", agoraChannel)
                    putExtra("isFrom", "Incoming")
                    putExtra("threadId", threadId)
                    putExtra("callMsgId", callMsgId)
                    putExtra("callConnectType", callConnectType)
                }
                startActivity(audioCallIntent)
                stopRingTone()
                hideIncomingCallPopup()
            }

        }
        incomingCallView!!.findViewById<TextView>(R.id.tvAnswer).setOnClickListener {
            // Answering opens the call activity matching the call type
            val callIntent = Intent(this, if (callType=="video") VideoCallActivity::class.java else AudioCallActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("otherUserId", callerId)
                putExtra("otherUserName", callerName)
                putExtra("otherProfileImage", callerImage)
                putExtra("agoraToken", agoraToken)
                putExtra("agoraChannel", agoraChannel)
                putExtra("isFrom", "Answered")
                putExtra("threadId", threadId)
                putExtra("callMsgId", callMsgId)
                putExtra("callConnectType", callConnectType)
            }
            startActivity(callIntent)
            stopRingTone()
            hideIncomingCallPopup()
        }

        // declineCallSocket already stops the ringtone and hides the popup. The two calls after it
        // find the player released and the view cleared.
        incomingCallView!!.findViewById<TextView>(R.id.tvDecline).setOnClickListener {
            declineCallSocket("Disconnected")
            stopRingTone()
            hideIncomingCallPopup()
        }
    }

    /**
     * Clears the view reference even when removal throws, so a later start won't try to remove it
     * again.
     */
    private fun hideIncomingCallPopup() {
        // Remove the view when needed (e.g., call accepted or rejected)
        incomingCallView?.let {
            try {
                if (it.isAttachedToWindow) {
                    windowManager.removeView(it)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } finally {
                incomingCallView = null
            }
        }
        // Stopping the service leads to onDestroy, which unregisters the cancel receiver.
        stopSelf() // Stop the service once the popup is gone
    }

    /**
     * A player that isn't playing is neither stopped nor released here. Calling isPlaying on a
     * player already released throws IllegalStateException, which is caught. Cancelling the timer
     * keeps a "No Response" decline from firing after the call was answered or cancelled.
     */
    private fun stopRingTone() {
        ringtonePlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                    it.release()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        timer.cancel()
    }

    /**
     * For callConnectType "pillow", the thread id is also sent as pillowId; otherwise callMsgId
     * goes out as messageId. declineType is "Disconnected" from the Decline button or "No
     * Response" from the timeout.
     */
    private fun declineCallSocket(declineType:String) {
        if (callConnectType=="pillow"){
            SocketHandler.getSocket()?.emit("handle_call_disconnect", JSONObject().apply {
                put("message_thread_id", threadId)
                put("other_user", callerId)
                put("callType", callType)
                put("pillowId", threadId)
                put("type", declineType)
            })
        }else{
            SocketHandler.getSocket()?.emit("handle_call_disconnect", JSONObject().apply {
                put("message_thread_id", threadId)
                put("other_user", callerId)
                put("callType", callType)
                put("messageId", callMsgId)
                put("type", declineType)
            })
        }
        stopRingTone()
        hideIncomingCallPopup()
    }

    /**
     * Releases the receiver, timer and player when stopSelf or the system ends the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelCallReceiver)
        timer.cancel()
        ringtonePlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                    it.release()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // Must match the channel id passed to Notification.Builder in createNotification.
        val channelId = "INCOMING_CALL_CHANNEL"
        val channelName = "Incoming Call Notifications"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = "Notifications for incoming calls"
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotification(callerId: String, callerName: String, callerImage: String,
                                   agoraToken: String,agoraChannel:String,threadId:String,callType:String,
                                   callMsgId:String,callConnectType:String): Notification {
        // Tapping the notification opens DashboardActivity with the call extras plus
        // clickedNotification "1". NEW_TASK together with CLEAR_TASK replaces any existing task
        // for it.
        val videoCallIntent = Intent(this, DashboardActivity::class.java).apply {
            putExtra("otherUserId", callerId)
            putExtra("otherUserName", callerName)
            putExtra("otherProfileImage", callerImage)
            putExtra("agoraToken", agoraToken)
            putExtra("agoraChannel", agoraChannel)
            putExtra("isFrom", "Incoming")
            putExtra("clickedNotification", "1")
            putExtra("threadId", threadId)
            putExtra("callMsgId", callMsgId)
            putExtra("callConnectType",callConnectType)
            putExtra("callType",callType)
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes a later call overwrite the extras of the
        // earlier pending intent. Android 12 and later require a mutability flag, which
        // FLAG_IMMUTABLE supplies.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, videoCallIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        return Notification.Builder(this, "INCOMING_CALL_CHANNEL")
            .setContentTitle("Incoming Call")
            .setContentText("You have an incoming call")
            .setSmallIcon(getNotificationIcon())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_CALL)
            .build()
    }


    private fun getNotificationIcon(): Int {
        // Both branches return the launcher icon, so the result is the same whatever
        // isAboveLollipopDevice returns.
        return if (GeneralFunctions.isAboveLollipopDevice()) {
            R.mipmap.ic_launcher
        } else {
            R.mipmap.ic_launcher // Default icon for older Android versions
        }
    }

}
