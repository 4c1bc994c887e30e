/*
 * Wraps a profile review payload with a message and an integer status.
 */
package com.app.meetsy.repository.models

data class PojoProfileReviewResponse(
    val data: ProfileReviewResponse,
    val message: String,
    val status: Int
)
