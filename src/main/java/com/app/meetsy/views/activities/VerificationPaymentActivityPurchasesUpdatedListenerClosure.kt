package com.app.meetsy.views.activities

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched for each updated purchase
internal class VerificationPaymentActivityPurchasesUpdatedListenerClosure(
    private val activity: VerificationPaymentActivity,
    private val purchase: Purchase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.handlePurchase(purchase)
    }
}
