// Stand-in for billing-ktx's consumePurchase (billing-ktx 5.x is not served): the suspend form of consumeAsync.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { continuation ->
        consumeAsync(params) { billingResult, purchaseToken ->
            if (continuation.isActive) continuation.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }
