/*
 * Holds one notification's ids, message, type, status and creation time, every field a non-null
 * string.
 */
package com.app.meetsy.repository.models.blimps

data class FlirtOnBlimpsResponse(
        val notification_author_id: String,
        val notification_created_at: String,
        val notification_id: String,
        val notification_message: String,
        val notification_relation_id: String,
        val notification_status: String,
        val notification_type: String,
        val notification_user_id: String
)
