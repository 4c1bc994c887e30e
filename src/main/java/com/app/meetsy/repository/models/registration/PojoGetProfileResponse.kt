/*
 * Wraps a GetProfileResponse payload with message and status; the payload is nullable, so callers
 * must handle it being absent.
 */
package com.app.meetsy.repository.models.registration

data class PojoGetProfileResponse(
    val `data`: GetProfileResponse?,
    val message: String,
    val status: Int
)
