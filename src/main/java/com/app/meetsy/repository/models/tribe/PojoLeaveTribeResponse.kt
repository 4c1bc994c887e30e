/*
 * Wraps one leave-tribe result with a message string and integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoLeaveTribeResponse(
    val data: LeaveTribeResponse,
    val message: String,
    val status: Int
)
