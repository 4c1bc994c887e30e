/*
 * Single callback for a tapped crush row, carrying user and notification ids, status and position.
 */
package com.app.meetsy.views.interfaces

interface OnCrushClickListeners {
    fun onUserListClick(uid: String, notificationId: String, status: String, position: Int)
}
