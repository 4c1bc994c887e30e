/*
 * Immutable holder of seven non-null String fields about one request, compared field by field.
 */
package com.app.meetsy.repository.models.chat

data class ActionOnRequestResponse(
    val request_author_id: String,
val request_created_at: String,
val request_id: String,
val request_message: String,
val request_other_user_id: String,
val request_status: String,
val threadId: String
)
