/*
 * Carries pending entries, which may be null, with a message and status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoTribePendingListResponse(
    val data: List<PendingListResponse>?,
    val message: String,
    val status: Int
)
