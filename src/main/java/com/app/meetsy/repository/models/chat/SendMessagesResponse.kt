/*
 * Carries one message's id, author, thread, status, time and type, each as a non-null String.
 */
package com.app.meetsy.repository.models.chat

data class SendMessagesResponse(
    val message: String,
    val message_author_id: String,
    val message_id: String,
    val message_status: String,
    val message_thread_id: String,
    val message_time: String,
    val message_type: String
)
