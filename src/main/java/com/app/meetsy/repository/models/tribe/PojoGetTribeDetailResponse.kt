/*
 * Wraps one TribeDetailResponse payload with a message and an integer status code.
 */
package com.app.meetsy.repository.models.tribe

data class PojoGetTribeDetailResponse(
    val `data`: TribeDetailResponse,
    val message: String,
    val status: Int
)
