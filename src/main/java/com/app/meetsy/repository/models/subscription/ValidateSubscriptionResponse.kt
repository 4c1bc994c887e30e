/*
 * Subscription result fields; author id, subscription id and time are Ints, while the product id
 * is a String.
 */
package com.app.meetsy.repository.models.subscription

data class ValidateSubscriptionResponse(
    val subscription_author_id: Int,
    val subscription_id: Int,
    val subscription_product_id: String,
    val subscription_time: Int
)
