/*
 * Holds one chat message with its author, thread, status, type, edit flags and call timing, all as
 * strings.
 */
package com.app.meetsy.repository.models.chat

/**
 * Only message_time is nullable; changing a var field in place also changes equals and hashCode.
 */
data class ChatMessages(
    var message: String,
    val message_author_id: String,
    val message_id: String,
    val message_status: String,
    val message_thread_id: String,
    val message_time: String?,
    val message_type: String,
    var message_is_updated: String,
    var message_is_edited: String,
    var message_call_started_at: String,
    var message_call_ended_at: String,
    var message_call_picked_at: String,
    var message_call_creator_author_id: String,
    var message_call_receiver_author_id: String,
)
