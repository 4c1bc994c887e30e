/*
 * Holds the reset OTP and a user name typed Any, accepting any value.
 */
package com.app.meetsy.repository.models.password

data class ResetPasswordResponse(
    val user_name: Any,
    val user_reset_otp: String
)
