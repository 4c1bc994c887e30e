/*
 * Immutable holder of nine non-null String fields describing one thread, compared by value;
 * thread_is_blocked is a String, not a Boolean.
 */
package com.app.meetsy.repository.models.chat

data class BlockUserResponse(
    val thread_blocked_by: String,
    val thread_blocked_user_id: String,
    val thread_created_at: String,
    val thread_created_by: String,
    val thread_id: String,
    val thread_is_blocked: String,
    val thread_last_message: String,
    val thread_sent_by: String,
    val thread_time: String
)
