/*
 * Wraps a verification payment reply: its payload, message text and an integer status.
 */
package com.app.meetsy.repository.models.registration

data class PojoVerificationPaymentResponse(val data: VerificationPaymentResponse, val message: String, val status: Int)
