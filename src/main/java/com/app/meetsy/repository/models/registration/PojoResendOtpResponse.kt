/*
 * Wraps an OTP resend reply: a ResendOtpResponse payload, message text and an integer status.
 */
package com.app.meetsy.repository.models.registration

data class PojoResendOtpResponse(val `data`: ResendOtpResponse, val message: String, val status: Int)
