/*
 * Envelope for the read-notification reply; unlike its sibling envelopes, data here is non-null.
 */
package com.app.meetsy.repository.models.notification

data class PojoReadNotificationResponse(
    val data: ReadNotificationResponse,
    val message: String,
    val status: Int
)
