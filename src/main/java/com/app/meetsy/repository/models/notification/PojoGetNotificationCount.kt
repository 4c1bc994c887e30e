/*
 * Wraps the notification-count reply: nullable data, plus message and integer status.
 */
package com.app.meetsy.repository.models.notification

data class PojoGetNotificationCount(
    val data: GetNotificationCount?,
    val message: String,
    val status: Int
)
