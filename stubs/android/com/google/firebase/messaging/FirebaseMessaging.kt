// Stand-in for Firebase Cloud Messaging (no FCM service or Play services here): only the members Meetsy calls.
// It hands out a registration token for this install, as FCM would, so the app can send it to its backend.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val mToken = "fcm-" + UUID.randomUUID()

    val token: Task<String>
        get() = Tasks.forResult(mToken)

    companion object {
        private val sInstance by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = sInstance
    }
}
