/*
 * Describes one message request by its id, status, text, creation time, author and other user,
 * plus a user's id, name and profile image as non-null strings.
 */
package com.app.meetsy.repository.models.chat

data class GetMsgRequestResponse(
    val request_author_id: String,
    val request_created_at: String,
    val request_id: String,
    val request_message: String,
    val request_other_user_id: String,
    val request_status: String,
    val user_id: String,
    val user_name: String,
    val user_profile_image: String
)
