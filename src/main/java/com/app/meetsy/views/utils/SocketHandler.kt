package com.app.meetsy.views.utils

import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.utils.ApplicationGlobal
import com.app.meetsy.utils.HelperPreferences
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/** The app's socket.io connection; the server address is the manifest setting com.app.meetsy.SOCKET_URL. */
object SocketHandler {

    private var mSocket: Socket? = null
    private var mToken = ""

    /** Opens a socket authenticated with [token] (sent as the handshake's auth "token"), unless the open one has that
     *  token: other screens still listen on it. */
    @Synchronized
    fun setSocket(token: String) {
        if (mSocket != null && token == mToken) return
        mSocket?.disconnect()
        mToken = token
        val context = ApplicationGlobal.instance
        val socketUrl = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.app.meetsy.SOCKET_URL")
        mSocket = IO.socket(socketUrl, IO.Options().apply { auth = mapOf("token" to token) })
    }

    @Synchronized
    fun getSocket(): Socket? = mSocket

    @Synchronized
    fun establishConnection() {
        mSocket?.connect()
    }

    /** Connects the logged-in user's socket, joins [room] by [join] and, until [activity] is destroyed, hands it each
     *  [event] on its main thread and shows the socket's errors. */
    fun listen(activity: BaseActivity, join: String, room: String, event: String, onEvent: (JSONObject) -> Unit) {
        setSocket(HelperPreferences.get(activity).get_access_token() ?: "")
        establishConnection()
        val socket = getSocket()!!
        on(activity, socket, event) { activity.runOnUiThread { onEvent(it[0] as JSONObject) } }
        on(activity, socket, "error") { activity.runOnUiThread { activity.showErrorToast(it[0].toString()) } }
        socket.emit(join, room)
    }

    /** Hands [socket]'s [event] to [listener] until [owner] is destroyed (or reaches [until]), when the listener is
     *  taken off again. */
    fun on(owner: LifecycleOwner, socket: Socket?, event: String, until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, listener: Emitter.Listener) {
        socket?.on(event, listener)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
                if (lifecycleEvent != until) return
                socket?.off(event, listener)
                source.lifecycle.removeObserver(this)
            }
        })
    }
}
