/*
 * Pairs access_token with refresh_token as two non-null, read-only strings.
 */
package com.app.meetsy.repository.models.registration

data class VerifyOtpResponse(
    val access_token: String,
    val refresh_token: String
)
