/*
 * Notification row callbacks: view with ids, status and position, and delete by id.
 */
package com.app.meetsy.views.interfaces

interface OnNotificationClickListener {
    fun onViewClick(id: String, notificationId: String, status: String, position: Int)
    fun onDeleteClick(id: String)
}
