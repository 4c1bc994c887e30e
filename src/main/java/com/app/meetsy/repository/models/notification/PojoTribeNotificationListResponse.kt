/*
 * Envelope for a tribe notification list reply; data is a nullable list.
 */
package com.app.meetsy.repository.models.notification

data class PojoTribeNotificationListResponse(
    val data: List<TribeNotificationListResponse>?,
    val message: String,
    val status: Int
)
