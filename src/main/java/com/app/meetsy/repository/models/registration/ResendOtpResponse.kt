/*
 * Holds a user_id and user_name pair as two read-only strings.
 */
package com.app.meetsy.repository.models.registration

data class ResendOtpResponse(
    val user_id: String,
    val user_name: String
)
