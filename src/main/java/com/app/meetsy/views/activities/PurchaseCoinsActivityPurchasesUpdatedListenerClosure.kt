/*
 * Wraps one Play Billing purchase in a suspend block, so it can run as a coroutine that calls
 * handlePurchase on the coin purchase screen.
 */
package com.app.meetsy.views.activities

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

internal class PurchaseCoinsActivityPurchasesUpdatedListenerClosure(
        private val activity: PurchaseCoinsActivity,
        private val purchase: Purchase
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handlePurchase(purchase)
    }
}
