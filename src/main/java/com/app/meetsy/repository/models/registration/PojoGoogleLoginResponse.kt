/*
 * Wraps a non-null GoogleLoginResponse payload together with a message string and an integer
 * status code.
 */
package com.app.meetsy.repository.models.registration

data class PojoGoogleLoginResponse(
    val data: GoogleLoginResponse,
    val message: String,
    val status: Int
)
