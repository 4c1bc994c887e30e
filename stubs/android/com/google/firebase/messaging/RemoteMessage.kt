// Stand-in for firebase-messaging's RemoteMessage: a delivered message's data (key/value strings), as the stand-in
// FirebaseMessagingService builds it from the delivered intent.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
