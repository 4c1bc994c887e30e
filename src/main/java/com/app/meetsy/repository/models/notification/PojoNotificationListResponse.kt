/*
 * Envelope for a notification list reply; data may be null, not just empty.
 */
package com.app.meetsy.repository.models.notification

data class PojoNotificationListResponse(
    val data: List<NotificationListResponse>?,
    val message: String,
    val status: Int
)
