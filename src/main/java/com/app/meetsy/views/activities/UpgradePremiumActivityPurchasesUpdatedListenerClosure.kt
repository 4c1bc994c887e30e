package com.app.meetsy.views.activities

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands a completed purchase to the activity
internal class UpgradePremiumActivityPurchasesUpdatedListenerClosure(
    private val activity: UpgradePremiumActivity,
    private val purchase: Purchase
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handlePurchase(purchase)
    }
}
