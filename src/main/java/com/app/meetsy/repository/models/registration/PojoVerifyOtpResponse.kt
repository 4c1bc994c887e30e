/*
 * Wraps an OTP verification reply: a VerifyOtpResponse payload, message text and an integer
 * status.
 */
package com.app.meetsy.repository.models.registration

data class PojoVerifyOtpResponse(val `data`: VerifyOtpResponse, val message: String, val status: Int)
