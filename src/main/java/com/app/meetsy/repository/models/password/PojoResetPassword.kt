/*
 * Groups the reset OTP with the user email and password as one value.
 */
package com.app.meetsy.repository.models.password

data class PojoResetPassword(
    val reset_otp: String,
    val user_email: String,
    val user_password: String
)
