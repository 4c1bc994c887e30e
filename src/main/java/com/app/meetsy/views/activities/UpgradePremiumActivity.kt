/*
 * Shows the premium subscription screen and runs the Play Billing purchase flow behind it. init
 * builds the view, the snapping plan carousel and a BillingClient whose purchasesUpdatedListener
 * receives every purchase result, then connects that client to load one subscription product's
 * details into mPremiumPlansList for the adapter. onUpgradeClick opens a further billing
 * connection for the chosen plan, and handlePurchase verifies a purchase's signature, acknowledges
 * it and sends it to TermsViewModel for validation. The validation and profile LiveData watched in
 * observeProperties then show the success dialog, store the membership flag and switch the layout
 * between the plan list and the already-subscribed panel.
 */
package com.app.meetsy.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityUpgradePremiumBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.meetsy.views.adapters.NewPremiumAdapter
import com.app.meetsy.views.utils.ProminentLayoutManager
import com.app.todee.views.utils.Security
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener so the four views wired at the end of init share one handler,
 * onClick.
 */
class UpgradePremiumActivity : BaseActivity(), View.OnClickListener {

    /**
     * Null until init inflates it; every later use asserts non-null with !!, so those paths rely
     * on init having run first.
     */
    private var binding: ActivityUpgradePremiumBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var isSuccess = false
    /**
     * The last plan chosen through onUpgradeClick; that method is the only place either selection
     * field is written.
     */
    private var mSelectedProductIndexPr = 0
    private var isFrom = ""
    private var subscriptionType = ""
    private var mSelectedProductIdPr = ""
    @JvmField
    var billingClient: BillingClient? = null
    /**
     * Appended to from the product-details callback and read on the UI thread; nothing clears it,
     * so each successful query adds its results to what is already there.
     */
    private var mPremiumPlansList: MutableList<ProductDetails> = ArrayList()
    private val mPremiumAdapter: NewPremiumAdapter by
    lazy { NewPremiumAdapter(this, "Upgrade") }
    /**
     * These three public fields start empty and are read by the ALREADY_OWNED branch of
     * purchasesUpdatedListener when it asks for validation.
     */
    @JvmField
    var purchasedProductId = ""
    @JvmField
    var purchasedToken: String = ""
    @JvmField
    var packageName: String =""

    /**
     * Both view models are created on first access and scoped to this activity by
     * ViewModelProvider.
     */
    private val mTermsViewModel by lazy {
        ViewModelProvider(this)[TermsViewModel::class.java]
    }
    private val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    /**
     * Order matters: the binding must exist before any view access, and billingClient must be
     * built before getPremiumSubscriptionList dereferences it with !!.
     */
    override fun init() {
        binding = ActivityUpgradePremiumBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // A missing or empty extra becomes "", which sends the success dialog's Continue button to
        // its onBackPressed fallback.
        isFrom =
            if (!intent.getStringExtra("isFrom").isNullOrEmpty()) intent.getStringExtra("isFrom") ?: ""
            else ""

        binding!!.rvPremium.adapter = mPremiumAdapter
        val premiumLayoutManager1 = ProminentLayoutManager(this)
        binding!!.rvPremium.layoutManager = premiumLayoutManager1
        // LinearSnapHelper makes a fling settle with one plan card centred in the carousel.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding!!.rvPremium)
        binding!!.header.tvTitle.text = getString(R.string.meetsy_premiums)
        // purchasesUpdatedListener is a property initialized when the activity is constructed, so
        // it already exists here even though it is declared further down; enablePendingPurchases
        // lets handlePurchase receive purchases in the PENDING state.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        getPremiumSubscriptionList()
        binding!!.header.ivBack.setOnClickListener(this)
        binding!!.tvSubTitle.setOnClickListener(this)
        binding!!.btnContinue.setOnClickListener(this)
        binding!!.tvNoThanks.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a name or picture changed elsewhere shows up on return; for a
        // stored name "first last" the greeting becomes "Hey first!".
        if (!HelperPreferences.get(this@UpgradePremiumActivity)
                .userName.isNullOrEmpty()
        ) {
            val name = (HelperPreferences.get(this@UpgradePremiumActivity)
                .userName ?: "").split(" ")
            if (name.isNotEmpty()) binding!!.tvName.text = "Hey ${name[0]}!"

            Glide.with(this@UpgradePremiumActivity)
                .load(HelperPreferences.get(this@UpgradePremiumActivity).userProfilePic ?: "")
                .into(binding!!.civProfile)
        }
    }

    /**
     * Every event carries a single "action" string parameter, so one event name can record several
     * different user actions.
     */
    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", action)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * The setup result code is not checked, so both the query and the UI block below run for any
     * result.
     */
    private fun getPremiumSubscriptionList() {
        billingClient!!.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The product query runs on a new single-thread executor, while the block
                    // posted with runOnUiThread is queued separately.
                    Executors.newSingleThreadExecutor().execute {
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder().setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder().setProductId(
                                        "meetsy_gold"
                                    ).setProductType(
                                        BillingClient.ProductType.SUBS
                                    ).build()
                                )
                            )

                        billingClient!!.queryProductDetailsAsync(
                            queryProductDetailsParams.build()
                        ) { billingResult, productDetailsList ->
                            mPremiumPlansList.addAll(productDetailsList)
                            Log.d("TAG_BILL", "Premium List: $productDetailsList")
                        }
                    }

                    runOnUiThread {
                        // gives the product query above time to fill the list
                        Thread.sleep(1000)

                        // If the list is still empty here, the adapter is left untouched, but the
                        // loader is still hidden and the content shown.
                        if (mPremiumPlansList.isNotEmpty()) {

                            // Only the first product's offers are used, since a single product ID
                            // is queried above.
                            val subscriptionOfferDetails = mPremiumPlansList[0].subscriptionOfferDetails
                            // quarterly first, then monthly, then premier, then any other plan
                            val planDetails = subscriptionOfferDetails?.sortedWith { o1, o2 ->
                                val priority1 = when (o1.basePlanId) {
                                    "meetsy-monthly" -> 2
                                    "meetsy-quarterly" -> 1
                                    "meetsy-premier" -> 3
                                    else -> 4
                                }
                                val priority2 = when (o2.basePlanId) {
                                    "meetsy-monthly" -> 2
                                    "meetsy-quarterly" -> 1
                                    "meetsy-premier" -> 3
                                    else -> 4
                                }
                                priority1.compareTo(priority2)
                            }
                            mPremiumAdapter.updateData(mPremiumPlansList, planDetails)
                        }

                        // The profile response decides, in observeProperties, whether the plans or
                        // the already-subscribed panel is shown.
                        mLoginRegisterViewModel.getProfile()

                        binding!!.pbPremium.root.visibility = View.GONE
                        binding!!.nsvPremium.visibility = View.VISIBLE
                    }
                }

                // A lost connection is not retried here; startBillingFlow opens a fresh connection
                // on each upgrade click.
                override fun onBillingServiceDisconnected() {}
            }
        )
    }

    override fun observeProperties() {
        // A non-null validation result logs the success event, refreshes the profile so the layout
        // switches to the subscribed panel, and opens the success dialog.
        mTermsViewModel.onValidateSubscriptionSuccess().observe(this) {
            if (it != null) {
                logFirebaseEvent(
                    "premium_page_main",
                    "Subscription Taken Successfully"
                )

                mLoginRegisterViewModel.getProfile()

                funcShowSuccessDialog()
            }
        }
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it.data != null) {
                val leftTime = it.data.leftTime
                // Any non-empty leftTime other than "0" counts as an active membership; "12" saves
                // "1", while "0", "" or null saves "0".
                if (!leftTime.isNullOrEmpty() && leftTime != "0") {
                    HelperPreferences.get(this@UpgradePremiumActivity).saveMembership("1")

                    // The subscribed branch hides seven views but the else branch restores only
                    // three, so tvNoThanks, ivDivider, tvUpgrade and tvHeading stay hidden once
                    // they have been hidden.
                    binding!!.clAlreadySubscribed.visibility = View.VISIBLE
                    binding!!.tvDescription.visibility = View.GONE
                    binding!!.rvPremium.visibility = View.GONE
                    binding!!.tvNoThanks.visibility = View.GONE
                    binding!!.ivDivider.visibility = View.GONE
                    binding!!.tvUpgrade.visibility = View.GONE
                    binding!!.tvHeading.visibility = View.GONE
                } else {
                    HelperPreferences.get(this@UpgradePremiumActivity).saveMembership("0")

                    binding!!.clAlreadySubscribed.visibility = View.GONE
                    binding!!.tvDescription.visibility = View.VISIBLE
                    binding!!.rvPremium.visibility = View.VISIBLE
                }
            }
        }
        mTermsViewModel.onGetMessage().observe(this) {
            if (it != null) showSuccessToast(it)
        }
        mTermsViewModel.isShowLoader_2().observe(this) {
            // The loader overlay is the same view that getPremiumSubscriptionList hides once the
            // plans are shown.
            binding!!.pbPremium.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        mTermsViewModel.isShowLoader_2().observe(this) {
            binding!!.pbPremium.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun funcShowSuccessDialog() {
        // The dialog cannot be cancelled, so its Continue button is the only way out, and that
        // button decides where the user goes next.
        val dialog = Dialog(this@UpgradePremiumActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_success_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvSubTitle = dialog.findViewById(R.id.tvSubTitle) as TextView
        val btnContinue = dialog.findViewById(R.id.btnContinue) as Button

        tvSubTitle.text = getString(R.string.welcome_to_premium)

        btnContinue.setOnClickListener {
            dialog.dismiss()

            // isFrom picks the destination: "Premium" opens ThanksActivity, "Verification" opens
            // EnableLocationActivity tagged "Subscribed", "Home" opens DashboardActivity, and any
            // other value simply goes back.
            when (isFrom) {
                "Premium" -> {
                    startActivity(
                        Intent(this@UpgradePremiumActivity, ThanksActivity::class.java)
                    )
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
                "Verification" -> {
                    startActivity(
                        Intent(this@UpgradePremiumActivity, EnableLocationActivity::class.java)
                            .putExtra("isFrom", "Subscribed")
                    )
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                }
                "Home" -> {
                    startActivity(
                        Intent(this@UpgradePremiumActivity, DashboardActivity::class.java)
                    )
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                    // Closes this activity and the ones beneath it in the task that share its
                    // affinity, leaving the dashboard on top.
                    finishAffinity()
                }
                else -> onBackPressed()
            }
        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The layout's btnContinue here is a different view from the dialog button with the
            // same ID, and it simply leaves the screen, just as back and "no thanks" do.
            R.id.ivBack,
            R.id.btnContinue,
            R.id.tvNoThanks -> onBackPressed()
            R.id.tvSubTitle -> {
                startActivity(Intent(this@UpgradePremiumActivity, WhyPremiumActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
    }

    /**
     * Only an OK result shows the toast and sets isSuccess; any other response code is ignored
     * without feedback.
     */
    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
        if (it.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d("TAG_STATUS", "acknowledgePurchaseResponseListener: Subscribed")
            Toast.makeText(this@UpgradePremiumActivity, "Subscribed", Toast.LENGTH_SHORT).show()
            isSuccess = true
        }
    }
    val listener =
        ConsumeResponseListener { billingResult, purchaseToken ->
            billingResult.responseCode
        }

    /**
     * OK with a purchase list starts one coroutine per purchase; ALREADY_OWNED queries the owned
     * subscriptions and then asks for validation; FEATURE_NOT_SUPPORTED shows a toast; every other
     * code, user cancellation included, is only logged.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    // lifecycleScope cancels these coroutines when the activity is destroyed, so
                    // purchase handling still running at that point stops.
                    lifecycleScope.launch(
                        block = UpgradePremiumActivityPurchasesUpdatedListenerClosure(this@UpgradePremiumActivity, purchase)
                    )
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                isSuccess = true
                Toast.makeText(this@UpgradePremiumActivity, "Already Subscribed", Toast.LENGTH_SHORT).show()
                Log.d("TAG_STATUS", "purchasesUpdatedListener1: Already Subscribed")
                billingClient!!.queryPurchasesAsync(
                    BillingClient.SkuType.SUBS,
                    UpgradePremiumActivityPurchasesUpdatedListenerOwnedClosure(this@UpgradePremiumActivity)
                )
                // After the pause, validation uses the three public fields as they stand at that
                // moment.
                runOnUiThread {
                    Thread.sleep(1000)
                    mTermsViewModel.validateSubscription(packageName, purchasedProductId,purchasedToken)
                }

            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                Log.d("TAG_STATUS", "purchasesUpdatedListener: " +"Feature not supported")

                Toast.makeText(this@UpgradePremiumActivity,"Feature not supported", Toast.LENGTH_SHORT).show()

            } else {
                Log.d("TAG_STATUS", "purchasesUpdatedListener: " + billingResult.debugMessage)
            }
        }

    /**
     * A suspend function, so the "In-App" branch can call the suspending consumePurchase on
     * Dispatchers.IO and wait for it before continuing.
     */
    suspend fun handlePurchase(purchase: Purchase) {

        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        if (subscriptionType=="In-App"){
            withContext(Dispatchers.IO){
                billingClient!!.consumePurchase(consumeParams)
            }

        }

        billingClient!!.consumeAsync(consumeParams,listener)
        billingClient!!.consumeAsync(consumeParams,listener)



        // Only a PURCHASED purchase is verified and validated; PENDING and UNSPECIFIED_STATE
        // purchases get a toast and no further action.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val purchaseData = purchase.originalJson
            val signatureData = purchase.signature
            // A failed signature check stops here, so the purchase is neither acknowledged nor
            // sent for validation.
            if (!verifyValidSignature(purchaseData, signatureData)) {
                Toast.makeText(
                    this@UpgradePremiumActivity,
                    "Error : Invalid Purchase", Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (!purchase.isAcknowledged) {

                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                // Acknowledgement is asynchronous; the toast, flag and validation request below
                // run right away, without waiting for acknowledgePurchaseResponseListener.
                billingClient!!.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener
                )
                Log.d("TAG_STATUS", "consumeAsync: Subscribed")

                Toast.makeText(this@UpgradePremiumActivity, "Subscribed", Toast.LENGTH_SHORT)
                    .show()

                isSuccess = true
                Log.d("TAG_SU", "handlePurchase: ${purchase.products}, ${purchase.packageName}")
                // Only the first product ID is sent, so a purchase that covered several products
                // would be validated by that one ID alone.
                mTermsViewModel.validateSubscription(purchase.packageName, purchase.products[0],purchase.purchaseToken)

            } else {
                Log.d("TAG_STATUS", "consumeAsync: Already Subscribed")

                Toast.makeText(this@UpgradePremiumActivity,"Already Subscribed ", Toast.LENGTH_SHORT).show()
                // An already-acknowledged purchase is validated as well, so a repeat purchase
                // update still reaches the success dialog through the validation observer.
                mTermsViewModel.validateSubscription(purchase.packageName, purchase.products[0],purchase.purchaseToken)
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Toast.makeText(this@UpgradePremiumActivity, "Subscription Pending", Toast.LENGTH_SHORT)
                .show()
        } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            Toast.makeText(this@UpgradePremiumActivity, "UNSPECIFIED PENDING", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Returns whatever Security().verifyPurchase reports for the signed JSON, its signature and
     * the embedded Base64 key, and false when that call throws IOException; a null signedData
     * throws NullPointerException, which this catch does not handle.
     */
    private fun verifyValidSignature(signedData: String?, signature: String): Boolean {
        return try {
            val base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArMMrNJAuqR3nn4ZoxVfDqWqA8pTO/ffqA0JkfnnNdF6Nq50p1VKjJK3az7H2VKF9m3tNidLjXBdrma8xY8Ed5aP8hhvlgBLLZN2k1G8p3fy0/nJpGAlXJ3AGZdO8yDEGPpDjdZI8g9M/aHCpX1AW9DSRE0U3IFs7VcPV3zC9tIyn3YkVJHvOYqw5WeTTFzeVwqySYvI6FVyfuNMe9dbOpnNgaukHBJVXcQ+LRPzpk7XoVDrmyvvhRmCR5F9HpUU13D5TkFX4R1bDONEWwn2PNQVWtyQVwDIlBdFV8NK7dnDcHoXT4wX0yKsOaDwZOXcfP8NbYJqMl2Q35d7sqiOybQIDAQAB"
            Security().verifyPurchase(base64Key, signedData!!, signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * No base view model is supplied; this screen's loader and messages come from the two lazy
     * view models instead.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun getContentId(): Int = R.layout.activity_upgrade_premium

    override fun onDestroy() {
        super.onDestroy()
        // The safe call avoids a crash if the activity is destroyed before init has built the
        // client.
        billingClient?.endConnection()
    }

    /**
     * Logs the click, remembers the chosen product and carousel position, then starts the purchase
     * for that product.
     */
    fun onUpgradeClick(productId: String, position: Int) {
        logFirebaseEvent("premium_page_main", "Upgrade Now Button Clicked")
        mSelectedProductIndexPr = position
        mSelectedProductIdPr = productId
        startBillingFlow(productId, position)
    }

    private fun startBillingFlow(productId: String, index: Int) {
        // Every call opens a new connection, handing the product ID, this activity and the index
        // to the closure that receives the connection callbacks.
        billingClient!!.startConnection(
            UpgradePremiumActivityStartBillingFlowClosure(productId,this,index)
        )
    }
}
