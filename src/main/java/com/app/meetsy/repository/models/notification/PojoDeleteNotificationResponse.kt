/*
 * Holds a delete-notification reply whose data is a plain String, alongside message and status.
 */
package com.app.meetsy.repository.models.notification

data class PojoDeleteNotificationResponse(
    val data: String,
    val message: String,
    val status: Int
)
