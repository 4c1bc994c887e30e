/*
 * Carries tribe request entries, nullable, plus a message string and integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoMyTribeRequestListResponse(
    val data: List<MyTribeRequestListResponse>?,
    val message: String,
    val status: Int
)
