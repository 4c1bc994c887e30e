/*
 * Immutable record of a user tied to a thread; only user_name may be null, and thread_count stays
 * a string.
 */
package com.app.meetsy.repository.models.chat

data class OtherUser(
    val thread_count: String,
    val tm_id: String,
    val tm_thread_id: String,
    val tm_user_id: String,
    val user_id: String,
    val user_name: String?,
    val user_profile_image: String,
)
