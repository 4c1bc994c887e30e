// Stand-in for Firebase Auth (firebase-auth is not served): only the members Meetsy calls.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val sInstance by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = sInstance
    }
}
