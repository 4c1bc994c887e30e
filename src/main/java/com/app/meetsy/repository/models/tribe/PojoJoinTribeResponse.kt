/*
 * Wraps one join-tribe result with a message string and integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoJoinTribeResponse(
    val data: JoinTribeResponse,
    val message: String,
    val status: Int
)
