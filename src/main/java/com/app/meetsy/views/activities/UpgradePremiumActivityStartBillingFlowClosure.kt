/*
 * Billing connection listener. Once setup finishes, it queries subscription details for productId
 * and picks one offer by index, counted from the end of the offer list. It then launches the
 * purchase flow through activity.billingClient. A disconnect gets no handling here.
 */
package com.app.meetsy.views.activities

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams

class UpgradePremiumActivityStartBillingFlowClosure internal constructor(
    private val productId: String,
    private val activity: UpgradePremiumActivity,
    private val index: Int,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

        ).reversed()
        // The request asks only for the SUBS product type, so productId must name a subscription.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        activity.billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailList ->
            productDetailList.forEach { productDetails ->
                val offerToken = productDetails.subscriptionOfferDetails?.reversed()?.get(index)?.offerToken
                val productDetailsParamsList = offerToken?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(it)
                        .build()
                }
                // One flow is built and launched for each product returned, which means one launch
                // for the single requested product.
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsList))
                    .build()
                // Launch the purchase flow
                activity.billingClient!!.launchBillingFlow(activity, billingFlowParams)
            }
        }

    }

    /**
     * Nothing reconnects here if the service disconnects.
     */
    override fun onBillingServiceDisconnected() {
    }
}
