/*
 * Wraps a single TribeListResponse object, not a list, with a message and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoGetTribeList(
    val `data`: TribeListResponse,
    val message: String,
    val status: Int
)
