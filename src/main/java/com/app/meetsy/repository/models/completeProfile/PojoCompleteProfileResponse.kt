/*
 * Wraps a CompleteProfileResponse payload with a message text and an integer status.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoCompleteProfileResponse(
    val data: CompleteProfileResponse,
    val message: String,
    val status: Int
)
