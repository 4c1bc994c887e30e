/*
 * Pairs a ValidateSubscriptionResponse payload with a text message and an integer status code.
 */
package com.app.meetsy.repository.models.subscription

data class PojoValidateSubscriptionResponse(
    val `data`: ValidateSubscriptionResponse,
    val message: String,
    val status: Int
)
