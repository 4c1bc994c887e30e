/*
 * Lists subscription base plans as upgrade cards. The activity calls updateData with the billing
 * ProductDetails and that product's subscription offers. Each offer becomes one card, labelled
 * from its basePlanId and priced from its first pricing phase. Tapping "upgrade" calls back into
 * UpgradePremiumActivity with the first product's id and the card position. When isFrom is
 * "Premium" the button is hidden.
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
import com.app.meetsy.databinding.RowNewPremium2Binding
import com.app.meetsy.views.activities.UpgradePremiumActivity

class NewPremiumAdapter(var context: Activity, var isFrom : String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only element 0 is read, to get the product id for the click callback.
     */
    private val mProductList: MutableList<ProductDetails> = ArrayList()
    /**
     * Holds one entry per card; getItemCount counts this list.
     */
    private val mProductSubscriptionList: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowNewPremium2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mProductSubscriptionList.size

    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = holder as ListViewHolder
        listViewHolder.bindListView(mProductSubscriptionList[position])
        // Only the exact string "Premium" hides the button; any other value leaves it as inflated.
        if(isFrom == "Premium") {
            listViewHolder.itemView.findViewById<AppCompatButton>(R.id.btnUpgradeNow).visibility = View.GONE
        }
        // The click requires that updateData was given at least one product, since mProductList[0]
        // is read, and that the activity is an UpgradePremiumActivity.
        listViewHolder.itemView.findViewById<AppCompatButton>(R.id.btnUpgradeNow).setOnClickListener {
            (context as UpgradePremiumActivity).onUpgradeClick(mProductList[0].productId,position)
        }
    }

    /**
     * Both lists are replaced together, so the product id and the offers come from the same call.
     * A null subscription list throws NullPointerException because of the !!.
     */
    fun updateData(list: List<ProductDetails>, subscription: List<ProductDetails.SubscriptionOfferDetails>?) {
        mProductList.clear()
        mProductSubscriptionList.clear()
        mProductSubscriptionList.addAll(subscription!!)
        mProductList.addAll(list)
        notifyDataSetChanged()

    }

    /**
     * Each position gets its own view type, but every type inflates the same row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListViewHolder(itemView: RowNewPremium2Binding) :
        RecyclerView.ViewHolder(itemView.root) {
        /**
         * Fixed labels are chosen by basePlanId. An id that matches no branch leaves the row's
         * texts as inflated, with no price set. For example, "meetsy-monthly" shows "Elite", "1"
         * and "Month", plus the formatted price of the first pricing phase.
         */
        fun bindListView(data: ProductDetails.SubscriptionOfferDetails) {
            when(data.basePlanId) {
                "meetsy-quarterly" -> {
                    itemView.findViewById<TextView>(R.id.tvPlanName).text = "Lux"
                    itemView.findViewById<TextView>(R.id.tvSave).text = "SAVE 40%"
                    itemView.findViewById<TextView>(R.id.tvPlanType).text = "Most Savings"
                    itemView.findViewById<TextView>(R.id.tvNumber).text = "3"
                    itemView.findViewById<TextView>(R.id.tvMonth).text = "Months"
                    // Only the first pricing phase is shown; a null phase falls back to an empty
                    // price.
                    itemView.findViewById<TextView>(R.id.tvMainPrice).text = data.pricingPhases.pricingPhaseList[0]?.formattedPrice ?: ""
                }
                "meetsy-monthly" -> {
                    itemView.findViewById<TextView>(R.id.tvPlanName).text = "Elite"
                    itemView.findViewById<TextView>(R.id.tvSave).text = "SAVE 30%"
                    itemView.findViewById<TextView>(R.id.tvPlanType).text = "Most Preferred"
                    itemView.findViewById<TextView>(R.id.tvNumber).text = "1"
                    itemView.findViewById<TextView>(R.id.tvMonth).text = "Month"
                    itemView.findViewById<TextView>(R.id.tvMainPrice).text = data.pricingPhases.pricingPhaseList[0]?.formattedPrice ?: ""
                }
                "meetsy-premier" -> {
                    itemView.findViewById<TextView>(R.id.tvPlanName).text = "Premier"
                    // The premier card hides the save badge but keeps its space, because it uses
                    // INVISIBLE and not GONE.
                    itemView.findViewById<TextView>(R.id.tvSave).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.tvNumber).text = "1"
                    itemView.findViewById<TextView>(R.id.tvMonth).text = "Week"
                    itemView.findViewById<TextView>(R.id.tvPlanType).text = "Connect on the go!"
                    itemView.findViewById<TextView>(R.id.tvMainPrice).text = data.pricingPhases.pricingPhaseList[0]?.formattedPrice ?: ""
                }

            }

        }
    }
}
