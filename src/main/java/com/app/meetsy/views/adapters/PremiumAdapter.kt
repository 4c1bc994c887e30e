/*
 * Shows Play Billing subscription offers as premium plan cards, one card per
 * SubscriptionOfferDetails. The ProductDetails list is read only for the first product's id when a
 * purchase starts. Rows exist only after updateData supplies both lists. Each card's labels depend
 * on the offer's basePlanId, and its price comes from the offer's first pricing phase. Tapping
 * Upgrade Now passes that product id and the row position to the host UpgradePremiumActivity's
 * onUpgradeClick, and the button is hidden when isFrom is "Premium".
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.app.meetsy.R
import com.app.meetsy.databinding.RowNewPremiumBinding
import com.app.meetsy.views.activities.UpgradePremiumActivity

class PremiumAdapter(var context: Activity, var isFrom: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only index 0 is ever read, and only when the button is tapped, so this list must be
     * non-empty whenever offers are shown.
     */
    private val mProductList = mutableListOf<ProductDetails>()
    /**
     * Sets the item count and the content of every card; row positions index into this list, not
     * into mProductList.
     */
    private val mProductSubscriptionList = mutableListOf<ProductDetails.SubscriptionOfferDetails>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowNewPremiumBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mProductSubscriptionList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = holder as ListViewHolder
        listViewHolder.bindListView(mProductSubscriptionList.get(position))
        // Only the exact string "Premium" hides the button; any other isFrom value leaves the
        // visibility set by the layout.
        if (isFrom == "Premium") {
            holder.itemView.findViewById<AppCompatButton>(R.id.btnUpgradeNow).visibility = View.GONE
        }
        // The product id always comes from the first product, while position indexes the offer
        // list, so tapping the second card sends (first productId, 1); a host that isn't an
        // UpgradePremiumActivity throws on the tap.
        holder.itemView.findViewById<AppCompatButton>(R.id.btnUpgradeNow).setOnClickListener {
            (context as UpgradePremiumActivity).onUpgradeClick(
                mProductList[0].productId,
                position
            )
        }

    }

    fun updateData(
        list: List<ProductDetails>,
        subscription: List<ProductDetails.SubscriptionOfferDetails>?
    ) {
        // Both lists are cleared before they are refilled, so a repeat call replaces the data; a
        // null subscription list throws at !! after both lists are already empty.
        mProductList.clear()
        mProductSubscriptionList.clear()
        mProductSubscriptionList.addAll(subscription!!)
        mProductList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(binding: RowNewPremiumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindListView(data: ProductDetails.SubscriptionOfferDetails) {
            // Labels depend on the exact basePlanId; an offer with any other id matches no branch
            // and gets none of these fields set.
            when (data.basePlanId) {
                "meetsy-monthly" -> {
                    itemView.findViewById<TextView>(R.id.tvSubTitle).text = "Elite"
                    itemView.findViewById<TextView>(R.id.tvSave).text = "Save 30%"
                    itemView.findViewById<TextView>(R.id.tvSubTitle2).visibility = View.GONE
                    // The struck-through old price is fixed text shown together with vStrike and
                    // is not read from billing.
                    itemView.findViewById<TextView>(R.id.tvDiscount).text = "$30.00"
                    itemView.findViewById<View>(R.id.vStrike).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvOffer).text = "Most Preferred"
                    itemView.findViewById<TextView>(R.id.tvDescription).text = "per month"
                    itemView.findViewById<TextView>(R.id.tvMostSavings).visibility = View.GONE
                    // The shown price is the first pricing phase's formattedPrice, which billing
                    // has already formatted with its currency; the nullable cast with ?: "" shows
                    // an empty price instead of null.
                    itemView.findViewById<TextView>(R.id.tvPrice).text =
                        (data.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase?)?.formattedPrice
                            ?: ""
                }

                "meetsy-quarterly" -> {
                    itemView.findViewById<TextView>(R.id.tvSubTitle).text = "Lux"
                    itemView.findViewById<TextView>(R.id.tvSave).text = "Save 40%"
                    itemView.findViewById<TextView>(R.id.tvSubTitle2).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvDiscount).text = "$90.00"
                    itemView.findViewById<View>(R.id.vStrike).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvOffer).text = "Most Savings"
                    itemView.findViewById<TextView>(R.id.tvDescription).text = "per 3 months"
                    itemView.findViewById<TextView>(R.id.tvMostSavings).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvPrice).text =
                        (data.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase?)?.formattedPrice
                            ?: ""
                }

                "meetsy-premier" -> {
                    itemView.findViewById<TextView>(R.id.tvSubTitle).text = "Premier"
                    // Premier uses INVISIBLE rather than GONE for the save label and the old
                    // price, so both keep their space in the layout.
                    itemView.findViewById<TextView>(R.id.tvSave).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.tvSubTitle2).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvDescription).text = "per week"
                    itemView.findViewById<TextView>(R.id.tvMostSavings).visibility = View.GONE
                    itemView.findViewById<View>(R.id.vStrike).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvDiscount).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.tvOffer).text = "Connect on the go!"
                    itemView.findViewById<TextView>(R.id.tvPrice).text =
                        (data.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase?)?.formattedPrice
                            ?: ""
                }
            }
        }
    }
}
