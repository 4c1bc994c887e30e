/*
 * Pairs an email with an OTP string; both fields are non-null strings.
 */
package com.app.meetsy.repository.models.registration

data class PojoVerifyOtp(val user_email: String, val user_otp: String)
