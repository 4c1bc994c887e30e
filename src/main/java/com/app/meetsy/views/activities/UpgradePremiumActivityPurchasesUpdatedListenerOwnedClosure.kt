package com.app.meetsy.views.activities

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class UpgradePremiumActivityPurchasesUpdatedListenerOwnedClosure internal constructor(private val activity: UpgradePremiumActivity) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        Log.d("TAG_ALR", "onQueryPurchasesResponse: $purchases, $billingResult")
        activity.purchasedProductId = purchases[0].products[0]
        activity.purchasedToken = purchases[0].purchaseToken
        activity.packageName = purchases[0].packageName

    }
}
