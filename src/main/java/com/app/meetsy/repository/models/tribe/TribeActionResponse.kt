/*
 * Holds an action name and tm_ fields, every one a String, including ids and status.
 */
package com.app.meetsy.repository.models.tribe

data class TribeActionResponse(
    val action: String,
    val tm_id: String,
    val tm_is_block: String,
    val tm_member_id: String,
    val tm_relation_id: String,
    val tm_request_message: String,
    val tm_request_status: String
)
