/*
 * Holds a tribe membership record's ids and request status, all as strings.
 */
package com.app.meetsy.repository.models.tribe

data class JoinTribeResponse(
        val tm_id: String,
        val tm_member_id: String,
        val tm_relation_id: String,
        val tm_request_status: String
)
