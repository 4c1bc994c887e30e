/*
 * Carries one tribe chat message: its ids, author, text, type and creation time.
 */
package com.app.meetsy.repository.models.tribe

data class TribeSendMessageResponse(
    val tc_author_id: String,
    val tc_id: String,
    val tc_message: String,
    val tc_message_created_at: String,
    val tc_message_type: String,
    val tc_tribe_id: String
)
