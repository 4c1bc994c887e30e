/*
 * Carries one pending tribe request row, pairing the request fields with a user id, name and
 * image.
 */
package com.app.meetsy.repository.models.tribe

/**
 * Every field is a non-null string.
 */
data class PendingListResponse (
        val image: String,
        val tm_id: String,
        val tm_member_id: String,
        val tm_request_status: String,
        val tm_request_message: String,
        val tribe_id: String,
        val user_id: String,
        val user_name: String
    )
