/*
 * Groups eight read-only, non-null String fields into one immutable value; data-class equality
 * compares all eight.
 */
package com.app.meetsy.repository.models.registration

data class VerificationPaymentResponse(
    val author_id: String,
    val created_at: String,
    val id: String,
    val package_name: String,
    val product_id: String,
    val product_name: String,
    val status: String,
    val token: String
)
