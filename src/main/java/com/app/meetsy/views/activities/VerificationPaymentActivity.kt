/*
 * Runs a one-time paid verification purchase through Google Play Billing and reports it to the
 * server through TermsViewModel. On init it reads the caller tag and the stored user name and
 * picture, connects the billing client and queries the single in-app product, whose price is then
 * shown. Tapping verify reconnects and launches the purchase flow with the first loaded product.
 * Purchase results arrive in purchasesUpdatedListener, and handlePurchase consumes, checks the
 * signature, acknowledges and calls validateVerificationPayment. The view model's answer, observed
 * in observeProperties, either shows a success dialog or, for an already-bought item, moves on
 * according to isFrom.
 */
package com.app.meetsy.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityVerificationPaymentBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.TermsViewModel
import com.app.todee.views.utils.Security
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements View.OnClickListener itself, so init registers this activity on all four clickable
 * views and onClick dispatches on the view id.
 */
class VerificationPaymentActivity : BaseActivity(), View.OnClickListener {

    private var binding: ActivityVerificationPaymentBinding? = null

    /**
     * Set to true on acknowledgment, on ITEM_ALREADY_OWNED and in handlePurchase before
     * acknowledgment finishes.
     */
    private var isSuccess: Boolean = false
    /**
     * Caller tag from the intent: "Verification" shows the skip link, "Home" sends the success
     * paths to the dashboard and clears the task, and any other value, including empty, sends them
     * to EnableLocationActivity.
     */
    private var isFrom = ""
    private var billingClient: BillingClient? = null
    private var userName: String = ""
    private var userImage: String = ""
    /**
     * Empty until the verify button is tapped, which sets "In-App" and enables the extra coroutine
     * consume in handlePurchase.
     */
    private var subscriptionType: String = ""
    /**
     * Filled by the querySkuDetailsAsync callback; only element 0 is ever read, for the price
     * label and for the billing flow.
     */
    private val mSkuDetails = mutableListOf<SkuDetails>()
    /**
     * These three are written only by the ITEM_ALREADY_OWNED query callback and stay empty strings
     * until then.
     */
    private var purchasedProductId: String = ""
    private var purchasedToken: String = ""
    private var packageName: String = ""

    /**
     * Lazy, so the ViewModelProvider is asked for the view model on first use rather than during
     * construction.
     */
    private val mTermsViewModel: TermsViewModel by lazy {
        ViewModelProvider(this).get(TermsViewModel::class.java)
    }

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {

                BillingClient.BillingResponseCode.OK -> {
                    purchases?.let {
                        for (purchase in purchases) {
                            // One coroutine per purchase in lifecycleScope, so work still running
                            // is cancelled when the activity is destroyed.
                            lifecycleScope.launch(
                                block = VerificationPaymentActivityPurchasesUpdatedListenerClosure(
                                    this@VerificationPaymentActivity,
                                    purchase
                                )
                            )
                        }
                    }
                }

                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    Log.d("TAG_STATUS", "purchasesUpdatedListener: " + "Feature not supported")
                }

                // The item is owned already, so the existing in-app purchases are queried to
                // recover the package, product id and token for server validation.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    isSuccess = true
                    Log.d("TAG_STATUS", "purchasesUpdatedListener1: " + "Already Subscribed")
                    // The query answers asynchronously; only purchase 0 and its product 0 are
                    // taken, and an empty or null list leaves the fields unchanged.
                    billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                        if (!purchases.isNullOrEmpty()) {
                            // Update the purchasedProductId with the existing subscription details
                            purchasedProductId = purchases[0].products[0]
                            purchasedToken = purchases[0].purchaseToken
                            packageName = purchases[0].packageName
                        }
                    }
                    // The fields are read when this block runs 500 ms later, not when it is
                    // posted; if the query has not answered by then, the previous values, empty
                    // strings on first use, are sent.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mTermsViewModel.validateVerificationPayment(
                            packageName,
                            purchasedProductId,
                            purchasedToken
                        )
                    }, 500)

                }

                else -> {
                    Log.d(
                        "TAG_STATUS",
                        "purchasesUpdatedListener: " + billingResult.debugMessage
                    )
                }
            }
        }

    /**
     * Receives the results of both consumeAsync calls in handlePurchase; every branch is empty, so
     * consume results do not change any state.
     */
    val listener =
        ConsumeResponseListener { billingResult, purchaseToken ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                }
            }
        }

    /**
     * Only an OK response shows the toast and sets isSuccess; any other response code is ignored.
     */
    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
        if (it.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d("TAG_STATUS", "acknowledgePurchaseResponseListener: " + "Subscribed")
            Toast.makeText(this@VerificationPaymentActivity, "Subscribed", Toast.LENGTH_SHORT)
                .show()
            isSuccess = true
        }
    }

    override fun getContentId(): Int = R.layout.activity_verification_payment

    override fun init() {

        binding = ActivityVerificationPaymentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Checked first so that with no extra isFrom stays "" and tvSkip keeps the visibility set
        // in the layout.
        if (!intent.getStringExtra("isFrom").isNullOrEmpty()) {
            isFrom = intent.getStringExtra("isFrom") ?: ""
            binding!!.tvSkip.visibility = if (isFrom == "Verification") View.VISIBLE else View.GONE
        }

        userName = HelperPreferences.get(this).getUserName() ?: ""
        userImage = HelperPreferences.get(this).getUserProfilePic() ?: ""

        // The billing library requires enablePendingPurchases before build; purchase updates for
        // this client go to purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // Products are queried only when setup returns OK; the disconnect callback is empty, so a
        // lost connection is not retried here.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // Fetch available product details when billing setup is finished
                    queryAvailableProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
        binding!!.btnVerify.setOnClickListener(this)
        binding!!.btnGoPremium.setOnClickListener(this)
        binding!!.ivBack.setOnClickListener(this)
        binding!!.tvSkip.setOnClickListener(this)

    }

    override fun observeProperties() {

        mTermsViewModel.onVerificationPaymentSuccess().observe(this, Observer { result ->
            result?.let {
                // Status 0 means the server rejected the validation; the message is shown, and
                // only this exact text also triggers navigation, so it must match the server
                // string character for character.
                if (it.status == 0) {
                    showErrorToast(it.message)

                    if(it.message == "You already purchase this item"){
                        if (isFrom == "Home") {
                            startActivity(Intent(this, DashboardActivity::class.java))
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                            finishAffinity()
                        } else {
                            startActivity(
                                Intent(this, EnableLocationActivity::class.java).putExtra(
                                    "isFrom",
                                    "Verification Payment"
                                )
                            )
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                        }
                    }
                } else {
                    // Any non-zero status counts as success and opens the blocking success dialog.
                    showSuccessDialogs()
                }
            }
        })

        mTermsViewModel.onGetMessage().observe(this) {
            it?.let {
                showSuccessToast(it)
            }
        }

        // The loader overlay follows the view model's loading flag, so it is shown during
        // validateVerificationPayment.
        mTermsViewModel.isShowLoader_2().observe(this) { showLoader ->
            binding!!.pbMadeOf.root.isVisible = showLoader
        }

    }
    /**
     * Asks Play for the details of the single in-app product id; the answer arrives on the
     * callback, not on return.
     */
    private fun queryAvailableProducts() {
        val skuList = listOf("meetsy_verification")

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                // addAll rather than replace, so each successful call appends; element 0 stays the
                // first product loaded.
                mSkuDetails.addAll(skuDetailsList)

            } else {
                // Handle error when SKU details are not fetched or list is empty
                Log.e("BillingError", "Failed to fetch SKU details. Response code: ${billingResult.responseCode}")
                Log.e("BillingError", "SKU Details List is empty or null")
            }

            Log.d("TAGSK", "queryAvailableProducts: " + skuDetailsList)

        }
        // This block sleeps 1000 ms and then reads mSkuDetails once; if the async query has not
        // answered in that time the price stays hidden and the loader stays visible, with no
        // second attempt.
        runOnUiThread(java.lang.Runnable {
            Thread.sleep(1000)
            if (mSkuDetails.isNotEmpty()) {
                // The price is taken from the "price" key of the product's raw JSON, which is a
                // formatted string ready for display.
                val jsonObject = JSONObject(mSkuDetails[0].originalJson)
                val price = jsonObject.getString("price") ?: ""
                binding?.tvPrice?.text = price
                binding?.tvPrice?.visibility = View.VISIBLE
                binding?.pbMadeOf?.root?.visibility = View.GONE
            }
        })
    }

    /**
     * Consumes the purchase, then acts by state: PURCHASED is signature-checked, acknowledged if
     * needed and sent to the server; PENDING and UNSPECIFIED_STATE only show a toast.
     */
    internal suspend fun handlePurchase(purchase: Purchase) {

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // The suspend consume runs on the IO dispatcher and is awaited, so the code below waits
        // for it.
        if (subscriptionType == "In-App") {
            withContext(Dispatchers.IO) {
                billingClient!!.consumePurchase(consumeParams)
            }
        }
        // consumeAsync is called twice with the same token; both results go to listener, which
        // does nothing with them.
        billingClient!!.consumeAsync(consumeParams, listener)

        billingClient!!.consumeAsync(consumeParams, listener)
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val purchaseData = purchase.originalJson
            val signature = purchase.signature
            // A failed check returns before acknowledgment and before any server call, so the
            // purchase is not reported.
            if (!verifyValidSignature(purchaseData, signature)) {
                Toast.makeText(
                    this@VerificationPaymentActivity,
                    "Error : Invalid Purchase",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // A new purchase is acknowledged and then validated; an already acknowledged one is
            // only validated. Both send the package name, the first product id and the token.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient!!
                    .acknowledgePurchase(
                        acknowledgePurchaseParams,
                        acknowledgePurchaseResponseListener
                    )
                Log.d("TAG_STATUS", "consumeAsync: " + "Subscribed")
                isSuccess = true
                Log.d(
                    "TAG_SU",
                    "handlePurchase: " + purchase.products + ", " + purchase.packageName
                )
                // Called right after acknowledgePurchase is started, without waiting for its
                // listener.
                mTermsViewModel.validateVerificationPayment(
                    purchase.packageName,
                    purchase.products[0],
                    purchase.purchaseToken
                )

            } else {
                Log.d("TAG_STATUS", "consumeAsync: " + "Already Subscribed")
                mTermsViewModel.validateVerificationPayment(
                    purchase.packageName,
                    purchase.products[0],
                    purchase.purchaseToken
                )
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // A pending purchase is not reported; it is handled when Play sends a later update
            // with the purchase in PURCHASED state.
            Toast.makeText(this@VerificationPaymentActivity, "Subscription Pending", Toast.LENGTH_SHORT).show()
        } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            Toast.makeText(this@VerificationPaymentActivity, "UNSPECIFIED PENDING", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Returns verifyPurchase's verdict; only an IOException becomes false, and other exceptions
     * reach the caller.
     */
    private fun verifyValidSignature(signedData: String?, signature: String): Boolean {
        return try {
            val base64Key = "BASE64_PUBLIC_KEY_PLACEHOLDER"
            var security: Security = Security()
            security.verifyPurchase(base64Key, signedData!!, signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Returns null, so the base activity gets no view model from here; this activity keeps its own
     * TermsViewModel.
     */
    override fun getViewModel(): BaseViewModel? = null
    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing service connection so that no callbacks arrive after destruction.
        billingClient?.endConnection()

    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.ivBack -> onBackPressed()
            // A fresh connection is started on every tap; the setup response code is not checked
            // before the flow is launched.
            R.id.btnVerify -> {
                subscriptionType = "In-App"

                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {

                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Product details may not have been loaded yet
                        if (mSkuDetails.isEmpty()) return
                        // Uses the first loaded product, which is the single id requested in
                        // queryAvailableProducts.
                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(mSkuDetails[0])
                            .build()
                        billingClient!!.launchBillingFlow(
                            this@VerificationPaymentActivity,
                            flowParams
                        )
                    }
                })
            }
            R.id.btnGoPremium -> {
                // Passes the caller tag on so the premium screen can apply the same routing.
                startActivity(Intent(this, UpgradePremiumActivity::class.java).putExtra("isFrom", isFrom))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
            // Skipping bypasses payment and goes straight to location setup, tagged as coming from
            // this screen.
            R.id.tvSkip -> {
                startActivity(
                    Intent(this, EnableLocationActivity::class.java).putExtra(
                        "isFrom",
                        "Verification Payment"
                    )
                )
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }

    }

    /**
     * Builds a non-cancelable dialog with a transparent window, so Continue is the only way to
     * close it and move on.
     */
    private fun showSuccessDialogs() {
        val dialog = Dialog(this@VerificationPaymentActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.profile_verification_success_dialog)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)
        val tvName = dialog.findViewById<TextView>(R.id.tvUserName)
        val userProfilePic = dialog.findViewById<CircleImageView>(R.id.civUser)
        tvName.text = userName
        // If the stored picture cannot be loaded, Glide shows ic_dummy_user instead.
        Glide.with(this@VerificationPaymentActivity).load(userImage)
            .error(R.drawable.ic_dummy_user)
            .into(userProfilePic)
        btnContinue.setOnClickListener {
            dialog.dismiss()
            // From Home, the dashboard replaces every activity in the task; otherwise this
            // activity stays on the back stack under EnableLocationActivity.
            if (isFrom == "Home") {
                startActivity(Intent(this, DashboardActivity::class.java))
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                finishAffinity()
            } else {
                startActivity(
                    Intent(
                        this,
                        EnableLocationActivity::class.java
                    ).putExtra("isFrom", "Verification Payment")
                )
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }
        }
        dialog.show()
    }

}
