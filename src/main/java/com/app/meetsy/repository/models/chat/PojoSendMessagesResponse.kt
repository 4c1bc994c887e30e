/*
 * Wraps a SendMessagesResponse payload with its message text and status code.
 */
package com.app.meetsy.repository.models.chat

data class PojoSendMessagesResponse(
    val data: SendMessagesResponse,
    val message: String,
    val status: Int
)
