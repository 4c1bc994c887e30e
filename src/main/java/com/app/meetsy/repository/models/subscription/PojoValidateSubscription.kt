/*
 * Groups a package name, product id and purchase token into one immutable value.
 */
package com.app.meetsy.repository.models.subscription

class PojoValidateSubscription(
    val packageName: String,
    val productId: String,
    val purchaseToken: String
)
