package com.app.meetsy.views.utils

/** What the last profile load said about the user's verification payment and remaining swipes. */
object CardSwipeCount {

    /** The profile's user_is_paid; empty while the profile verification is unpaid. */
    var userPaid: String = ""
        /**
         * These values live only in memory and return to their defaults when the process restarts.
         */
        private set

    /** Swipes the server still allows an unpaid account. */
    var userSwipeCount: Int = 0
        private set

    fun setUserPaid(paid: String) {
        userPaid = paid
    }

    fun setUserSwipeCount(count: Int) {
        userSwipeCount = count
    }
}
