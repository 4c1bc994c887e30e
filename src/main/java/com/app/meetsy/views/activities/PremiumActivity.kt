package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityPremiumBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.views.adapters.PremiumAdapter
import com.app.todee.views.utils.Security
import java.io.IOException
import kotlinx.coroutines.launch

class PremiumActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityPremiumBinding? = null
    private var billingClient: BillingClient? = null
    private var mProductDetails: ProductDetails? = null
    private val mPremiumAdapter: PremiumAdapter by lazy { PremiumAdapter(this, "Premium") }
    @JvmField
    var purchasedProductId = ""
    @JvmField
    var purchasedToken = ""
    @JvmField
    var packageName = ""

    private val mTermsViewModel by lazy { ViewModelProvider(this)[TermsViewModel::class.java] }
    private val mLoginRegisterViewModel by lazy { ViewModelProvider(this)[LoginRegisterViewModel::class.java] }

    override fun getContentId(): Int = R.layout.activity_premium

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.header.tvTitle.text = getString(R.string.meetsy_premiums)
        binding!!.rvPremium.adapter = mPremiumAdapter
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val params = QueryProductDetailsParams.newBuilder().setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder().setProductId("meetsy_gold")
                            .setProductType(BillingClient.ProductType.SUBS).build()
                    )
                ).build()
                billingClient!!.queryProductDetailsAsync(params) { _, productDetailsList ->
                    runOnUiThread {
                        if (productDetailsList.isNotEmpty()) {
                            mProductDetails = productDetailsList[0]
                            mPremiumAdapter.updateData(productDetailsList, productDetailsList[0].subscriptionOfferDetails)
                        }
                        binding!!.pbPremium.root.visibility = View.GONE
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.tvUpgradePremium.setOnClickListener(this)
        binding!!.tvUpgradeLater.setOnClickListener(this)
        binding!!.tvWhyPremium.setOnClickListener(this)
    }

    override fun observeProperties() {
        mTermsViewModel.onValidateSubscriptionSuccess().observe(this) {
            if (it != null) {
                showSuccessToast(getString(R.string.welcome_to_premium))
                mLoginRegisterViewModel.getProfile()
            }
        }
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it.data != null) {
                val leftTime = it.data.leftTime
                val isMember = !leftTime.isNullOrEmpty() && leftTime != "0"
                HelperPreferences.get(this).saveMembership(if (isMember) "1" else "0")
                if (isMember) finish()
            }
        }
        mTermsViewModel.onGetMessage().observe(this) {
            if (it != null) showSuccessToast(it)
        }
        mTermsViewModel.isShowLoader_2().observe(this) {
            binding!!.pbPremium.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack, R.id.tvUpgradeLater -> onBackPressed()
            R.id.tvWhyPremium -> {
                startActivity(Intent(this, WhyPremiumActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            R.id.tvUpgradePremium -> launchBillingFlow()
        }
    }

    private fun launchBillingFlow() {
        val productDetails = mProductDetails ?: return
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails).setOfferToken(offerToken).build()
            )
        ).build()
        billingClient!!.launchBillingFlow(this, params)
    }

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                lifecycleScope.launch(block = PremiumActivityPurchasesUpdatedListenerClosure1x1(this, purchase))
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, "Already Subscribed", Toast.LENGTH_SHORT).show()
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                PremiumActivityPurchasesUpdatedListenerClosure1x2(this)
            )
            runOnUiThread {
                Thread.sleep(1000)
                mTermsViewModel.validateSubscription(packageName, purchasedProductId, purchasedToken)
            }
        }
    }

    internal fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!verifyValidSignature(purchase.originalJson, purchase.signature)) {
                Toast.makeText(this, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show()
                return
            }
            if (!purchase.isAcknowledged) {
                billingClient!!.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) {}
            }
            mTermsViewModel.validateSubscription(purchase.packageName, purchase.products[0], purchase.purchaseToken)
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Toast.makeText(this, "Subscription Pending", Toast.LENGTH_SHORT).show()
        }
    }

    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            val base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArMMrNJAuqR3nn4ZoxVfDqWqA8pTO/ffqA0JkfnnNdF6Nq50p1VKjJK3az7H2VKF9m3tNidLjXBdrma8xY8Ed5aP8hhvlgBLLZN2k1G8p3fy0/nJpGAlXJ3AGZdO8yDEGPpDjdZI8g9M/aHCpX1AW9DSRE0U3IFs7VcPV3zC9tIyn3YkVJHvOYqw5WeTTFzeVwqySYvI6FVyfuNMe9dbOpnNgaukHBJVXcQ+LRPzpk7XoVDrmyvvhRmCR5F9HpUU13D5TkFX4R1bDONEWwn2PNQVWtyQVwDIlBdFV8NK7dnDcHoXT4wX0yKsOaDwZOXcfP8NbYJqMl2Q35d7sqiOybQIDAQAB"
            Security().verifyPurchase(base64Key, signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
    }
}
