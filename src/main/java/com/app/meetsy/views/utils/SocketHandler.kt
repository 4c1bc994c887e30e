package com.app.meetsy.views.utils

import android.content.pm.PackageManager
import com.app.meetsy.utils.ApplicationGlobal
import io.socket.client.IO
import io.socket.client.Socket

/** The app's socket.io connection; the server address is the manifest setting com.app.meetsy.SOCKET_URL. */
object SocketHandler {

    private var mSocket: Socket? = null

    /** Opens a new socket authenticated with [token] (sent as the handshake's auth "token"). */
    @Synchronized
    fun setSocket(token: String) {
        mSocket?.disconnect()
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
}
