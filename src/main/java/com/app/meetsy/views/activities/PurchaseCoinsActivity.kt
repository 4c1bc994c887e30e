/*
 * Shows a snapping carousel of three one-time coin packs loaded from Google Play Billing and lets
 * the user buy one. The purchase is then consumed, signature-checked, acknowledged and sent to
 * TermsViewModel for server validation. init builds the BillingClient with
 * purchasesUpdatedListener and queries product details once connected. onPurchaseClick reconnects
 * and launches the billing flow, and Play reports back through purchasesUpdatedListener, which
 * runs handlePurchase for each purchase. A non-null validation result refreshes the profile's coin
 * count and opens a success dialog that broadcasts "Coins" locally. The client, the purchase
 * fields and isSuccess are shared across these callbacks, and the connection is ended in
 * onDestroy.
 */
package com.app.meetsy.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityPurchaseCoinsBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.views.adapters.PurchaseCoinsAdapter
import com.app.meetsy.views.utils.ProminentLayoutManager
import com.app.todee.views.utils.Security
import com.bumptech.glide.Glide
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseCoinsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set only in init; every later binding!! assumes init has already run.
     */
    private var binding: ActivityPurchaseCoinsBinding? = null
    private var isFrom = ""
    @JvmField
    var billingClient: BillingClient? = null
    private var isSuccess: Boolean = false
    private var mSelectedProductIndexPr: Int = 0
    /**
     * Set to "In-App" by onPurchaseClick; handlePurchase runs the suspending consume only when it
     * holds exactly that value.
     */
    private var subscriptionType =""
    private var mSelectedProductIdPr: String = ""
    /**
     * Filled by the product-details callback in reversed result order and handed to the adapter as
     * the carousel's data.
     */
    private val mSkuDetails: MutableList<SkuDetails> = mutableListOf()
    private val mPremiumAdapter by lazy { PurchaseCoinsAdapter(this, "Upgrade") }
    /**
     * Written by the ITEM_ALREADY_OWNED owned-purchases query and read when that branch asks the
     * server to validate; until then it is "".
     */
    @JvmField
    var purchasedProductId: String = ""
    @JvmField
    var purchasedToken: String = ""
    @JvmField
    var packageName: String = ""
    /**
     * Both view models are created lazily on first access and scoped to this activity by
     * ViewModelProvider.
     */
    private val mTermsViewModel by lazy { ViewModelProvider(this).get(TermsViewModel::class.java) }
    private val mLoginRegisterViewModel by lazy { ViewModelProvider(this).get(LoginRegisterViewModel::class.java) }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getContentId(): Int {
        return R.layout.activity_purchase_coins
    }

    override fun init() {

        binding = ActivityPurchaseCoinsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // A missing or empty extra leaves isFrom at "".
        if (!intent.getStringExtra("isFrom").isNullOrEmpty())
            isFrom = intent.getStringExtra("isFrom") ?: ""

        binding!!.rvPremium.adapter = mPremiumAdapter
        val layoutManager = ProminentLayoutManager(this)
        binding!!.rvPremium.layoutManager = layoutManager
        // LinearSnapHelper makes a fling settle with one card centred in the carousel.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding!!.rvPremium)
        binding!!.header.tvTitle.text = getString(R.string.meetsy_coins)

        billingClient =
            BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build()

        // Product details are requested only when setup returns OK. With any other code
        // queryAvailableProducts never runs, so this path neither fills the list nor hides the
        // loader.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here
                    queryAvailableProducts()
                }
            }

            // A dropped connection is not handled here; nothing reconnects until onPurchaseClick
            // starts a new connection.
            override fun onBillingServiceDisconnected() {
            }
        })

        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.tvSubTitle.setOnClickListener(this)
        binding!!.btnContinue.setOnClickListener(this)
    }


    override fun onResume() {
        super.onResume()

       // Greets by first name only: a stored "First Last" splits on spaces into ["First", "Last"]
       // and shows "Hey First!".
       if (!HelperPreferences.get(this).userName.isNullOrEmpty()) {
            val fullName = (
                    HelperPreferences.get(this).userName
                        ?: ""
                    ).split(" ")//split the full name

            // split never returns an empty list, so a name with no spaces is shown whole.
            if (fullName.isNotEmpty()) binding!!.tvName.text =
                "Hey " + fullName[0] + "!"//show the first name

             Glide.with(this)
                 .load(HelperPreferences.get(this).userProfilePic ?: "")
                 .into(binding!!.civProfile)
        }
    }


    /**
     * Passed to consumeAsync; it reads the response code but discards it, so consume results
     * change nothing here.
     */
    val listener = ConsumeResponseListener { billingResult, s -> billingResult.responseCode }

    //query product details
    private fun queryAvailableProducts() {
        // These three product ids are queried as INAPP, one-time products, rather than
        // subscriptions.
        val skuList =
            listOf("meetsy_coins_small", "meetsy_coins_medium", "meetsy_coins_large")
        val params =
            SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                .build()

        // The callback arrives asynchronously. A non-empty result is appended and then reversed,
        // so small, medium, large becomes large, medium, small. A null or empty result leaves
        // mSkuDetails unchanged.
        billingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->

            // Process the result.
            if (!skuDetailsList.isNullOrEmpty()) {
                mSkuDetails.addAll(skuDetailsList)
                mSkuDetails.reverse()
            }
            Log.d("TAGSK", "queryAvailableProducts: " + skuDetailsList)
        }

            // This block is posted right after the query starts and does not wait for its
            // callback. After a one-second pause on the main thread, it gives the adapter whatever
            // mSkuDetails holds at that moment, then swaps the loader for the content.
            runOnUiThread {
                Thread.sleep(1000)

                mPremiumAdapter.updateData(mSkuDetails)
                // Fetches the profile so the observer in observeProperties can show the current
                // coin count.
                mLoginRegisterViewModel.getProfile()

                binding!!.pbPremium.root.visibility = View.GONE
                binding!!.nsvPremium.visibility = View.VISIBLE
            }
    }

    override fun observeProperties() {
        // A non-null validation result means the server accepted the coins, so the profile is
        // refetched to update the balance before the success dialog appears.
        mTermsViewModel.onValidateSubscriptionSuccess()
            .observe(this) {
                if (it != null) {
                    mLoginRegisterViewModel.getProfile()
                    funcShowSuccessDialog()
                }
            }

        mLoginRegisterViewModel.onGetProfileSuccess()
            .observe(this) { profileResponse ->
                if (profileResponse.data != null) {
                    // Shown only when the profile response carries data; otherwise the label keeps
                    // its previous state.
                    binding!!.tvCoins.text =
                        "Your Tok Credit: ${profileResponse.data.coinCount}"
                    binding!!.tvCoins.visibility = View.VISIBLE

                }
            }

        // Server messages from TermsViewModel are shown as success toasts whenever they are
        // non-null.
        mTermsViewModel.onGetMessage().observe(this) {
            if (it != null)
                showSuccessToast(it)
        }
        // The loader's visibility follows the view model's flag, so network calls can show or hide
        // the same progress view used during product loading.
        mTermsViewModel.isShowLoader_2().observe(this) {

            binding!!.pbPremium.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        mTermsViewModel.isShowLoader_2().observe(this) {

            binding!!.pbPremium.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun funcShowSuccessDialog() {
        // Not cancelable, so the only way to close it is its own button, which first broadcasts
        // the "Coins" action to any receiver registered in the app.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_success_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvSubTitle: TextView = dialog.findViewById(R.id.tvSubTitle)
        val btnContinue: Button = dialog.findViewById(R.id.btnContinue)

        tvSubTitle.text = getString(R.string.pillow_coins_purchased_successful)

        btnContinue.setOnClickListener {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(
                    Intent("Coins")
                )
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onClick(view: View?) {
        // The back icon and the continue button both just leave the screen; tvSubTitle has no
        // branch, so its taps do nothing.
        when (view?.id) {
            R.id.ivBack, R.id.btnContinue -> {
                onBackPressed()
            }
        }
    }

    /**
     * Only an OK result with a non-null list reaches handlePurchase. Each purchase runs in its own
     * coroutine tied to this activity's lifecycle, so pending work is cancelled when the activity
     * is destroyed.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->

        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {//When the purchase is successful
            for (purchase in purchases) {// handle each purchase in the lifecycle scope
                lifecycleScope.launch {
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Play returns this when an earlier purchase of the product was never consumed. The
            // owned in-app purchases are queried, and the last one in the list decides the three
            // fields sent for validation.
            isSuccess = true
            Toast.makeText(this, "Already Subscribed", Toast.LENGTH_SHORT).show()//if the user has already subscribed
            Log.d("TAG_STATUS", "purchasesUpdatedListener1: Already Subscribed")
            //query the owned purchases
            billingClient!!.queryPurchasesAsync("inapp", object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>
                ) {
                    for (purchase in purchases) {
                        this@PurchaseCoinsActivity.packageName = purchase.packageName
                        // Only the first product id of the purchase is kept.
                        purchasedProductId = purchase.products[0]
                        purchasedToken = purchase.purchaseToken
                    }
                }
            })
            // Runs after a one-second pause on the main thread and reads whatever the
            // owned-purchases callback has stored by then. If that callback has not yet run, the
            // previous values are sent.
            runOnUiThread {
                Thread.sleep(1000)
                mTermsViewModel.validatePurchaseCoins(
                    packageName,
                    purchasedProductId,
                    purchasedToken
                )//validate the purchase
            }

        } else if (billingResult.responseCode == BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            // Handle the billing feature not being supported
            Log.d("TAG_STATUS", "purchasesUpdatedListener: Feature not supported")
            Toast.makeText(this, "Feature not supported", Toast.LENGTH_SHORT).show()//if the feature is not supported
        } else {
            //Handling of purchase status
            Log.d("TAG_STATUS", "purchasesUpdatedListener: " + billingResult.debugMessage)
        }

    }

    /**
     * Called from a lifecycleScope coroutine for each purchase reported as OK. Every purchase is
     * consumed, but only one whose signature verifies goes on to be acknowledged and validated
     * with the server.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        //handling in-app types of purchase
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Consuming a coin pack lets the same product be bought again; the suspending call runs on
        // the IO dispatcher to keep it off the main thread.
        if (subscriptionType == "In-App"){
            withContext(Dispatchers.IO) {
                billingClient!!.consumePurchase(consumeParams)
            }
        }

        billingClient!!.consumeAsync(consumeParams, listener)
        billingClient!!.consumeAsync(consumeParams, listener)

        //handling the purchase status
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            //read the purchase data and its signature
            val purchaseData = purchase.originalJson
            val dataSignature = purchase.signature

            // A signature that fails verifyValidSignature only shows an error toast; the purchase
            // is neither acknowledged nor sent to the server.
            if (!verifyValidSignature(purchaseData, dataSignature)) {//verify the purchase
                Toast.makeText(
                    this,
                    "Error : Invalid Purchase",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // An unacknowledged purchase is acknowledged first, while an already acknowledged
                // one skips that step. Both branches end in validatePurchaseCoins with the same
                // package, product and token.
                if (!purchase.isAcknowledged) {//If the signature is correct,
                    //validate the purchase

                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // The outcome arrives asynchronously in acknowledgePurchaseResponseListener,
                    // while the code below continues without waiting for it.
                    billingClient!!.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        acknowledgePurchaseResponseListener
                    )
                    Log.d("TAG_STATUS", "consumeAsync: Subscribed")
                    Toast.makeText(
                        this,
                        "Subscribed",
                        Toast.LENGTH_SHORT
                    ).show()
                    isSuccess = true

                    //sending payment data to the server
                    Log.d(
                        "TAG_SU",
                        "handlePurchase: " + purchase.products + ", " + purchase.purchaseToken + ", " + purchase.packageName
                    )
                    // The first product id, token and package let the server confirm the purchase
                    // and credit the coins; its answer reaches observeProperties through
                    // onValidateSubscriptionSuccess.
                    mTermsViewModel.validatePurchaseCoins(
                        purchase.packageName,
                        purchase.products[0],
                        purchase.purchaseToken
                    )
                } else {//if the purchase has already been acknowledged
                    Log.d("TAG_STATUS", "consumeAsync: Already Subscribed")
                    Toast.makeText(
                        this,
                        "Already Subscribed ",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    mTermsViewModel.validatePurchaseCoins(
                        purchase.packageName,
                        purchase.products[0],
                        purchase.purchaseToken
                    )
                }
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            //if the purchase is pending
            Toast.makeText(
                this,
                "Subscription Pending",
                Toast.LENGTH_SHORT
            ).show()
        } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            //Unspecified state
            Toast.makeText(this, "UNSPECIFIED PENDING", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only an OK result shows the toast and sets isSuccess; any other response code is ignored.
     */
    private val acknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { billingResult ->
            //Handling successful subscriptions
            if (billingResult.responseCode == BillingResponseCode.OK) {
                Log.d("TAG_STATUS", "acknowledgePurchaseResponseListener: Subscribed")
                Toast.makeText(
                    this,
                    "Subscribed",
                    Toast.LENGTH_SHORT
                ).show()
                isSuccess = true
            }
        }

    /**
     * Receives the chosen SkuDetails from the carousel. It marks the purchase type so
     * handlePurchase will consume it, then starts a fresh connection and launches the billing flow
     * only if setup returns OK. The result comes back through purchasesUpdatedListener.
     */
    fun onPurchaseClick(s: SkuDetails, position: Int) {
        subscriptionType = "In-App"
        //Configure the client connection
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(s)
                        .build()
                    billingClient!!.launchBillingFlow(this@PurchaseCoinsActivity, flowParams)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Delegates to Security.verifyPurchase with a key, the purchase's original JSON and its
     * signature. Only an IOException is turned into false; any other exception propagates to the
     * caller.
     */
    private fun verifyValidSignature(signedData: String?, signature: String): Boolean {
        return try {
            val security = Security()
            security.verifyPurchase(
                "YOUR_BASE64_ENCODED_PUBLIC_KEY",
                signedData!!,
                signature
            )
        } catch (e: IOException) {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection; the safe call covers the case where init never built a
        // client.
        billingClient?.endConnection()
    }
}
