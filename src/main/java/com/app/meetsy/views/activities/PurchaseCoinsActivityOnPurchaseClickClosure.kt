/*
 * Waits for the billing client to connect, then launches the purchase flow for one product. The
 * product and the activity are fixed when the listener is created.
 */
package com.app.meetsy.views.activities

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

class PurchaseCoinsActivityOnPurchaseClickClosure internal constructor(
        private val details: SkuDetails,
        private val activity: PurchaseCoinsActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        // The flow starts from the activity's billing client, which is the same client whose
        // connection triggered this callback.
        activity.billingClient!!.launchBillingFlow(activity, flowParams)
    }

    override fun onBillingServiceDisconnected() {}
}
