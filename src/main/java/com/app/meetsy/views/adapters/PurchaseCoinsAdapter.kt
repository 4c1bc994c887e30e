/*
 * Lists in-app coin packs from the billing library's SkuDetails and starts a purchase through the
 * host activity. updateData loads the list, and onBindViewHolder passes each SkuDetails to the
 * holder. The holder reads productId and price from the raw JSON and fills in the name, credit
 * amount, rate and description for three known product ids. The bind step then sets the button
 * label, hides the offer label, hides the button when isFrom is "Premium", and routes clicks to
 * PurchaseCoinsActivity.onPurchaseClick.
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
import com.android.billingclient.api.SkuDetails
import com.app.meetsy.R
import com.app.meetsy.databinding.RowPremiumBinding
import com.app.meetsy.views.activities.PurchaseCoinsActivity

import org.json.JSONObject

/**
 * isFrom is compared with "Premium" to decide whether rows show a purchase button. context must be
 * a PurchaseCoinsActivity for button clicks to work, because the listener casts it.
 */
class PurchaseCoinsAdapter(var context: Activity, var isFrom: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mProductList: MutableList<SkuDetails> = arrayListOf()
    private val mProductSubscriptionList: MutableList<ProductDetails.SubscriptionOfferDetails> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowPremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    /**
     * The row count comes from the SkuDetails list alone.
     */
    override fun getItemCount() = mProductList.size

    /**
     * Each position gets its own view type, so rows are not recycled across positions. This stops
     * a hidden button or a changed description visibility from carrying over to another product.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mProductList[position])
        holder.itemView.findViewById<AppCompatButton>(R.id.btnUpgradeNow).text = context.getString(R.string.recharge_now)
        holder.itemView.findViewById<TextView>(R.id.tvOffer).visibility = View.GONE

        // When isFrom equals "Premium", the button is hidden and the rows are display-only. Any
        // other value leaves the button as the layout set it.
        if (isFrom == "Premium") {
            holder.itemView.findViewById<AppCompatButton>(R.id.btnUpgradeNow).visibility = View.GONE
        }

        // The click passes the SkuDetails and the position captured when the row was bound.
        holder.itemView.findViewById<AppCompatButton>(R.id.btnUpgradeNow).setOnClickListener {
            (context as PurchaseCoinsActivity).onPurchaseClick(mProductList[position], position)
        }
    }

    private inner class ListViewHolder(itemView: RowPremiumBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: SkuDetails) {
            // Fields come from originalJson. getString throws JSONException if productId, price or
            // skuDetailsToken is missing, which ends this bind. The skuDetailsToken lookup serves
            // only as that presence check.
            val jsonObject = JSONObject(data.originalJson)
            val productId = jsonObject.getString("productId")
            val price = jsonObject.getString("price")
            jsonObject.getString("skuDetailsToken")

            // A product id other than the three below matches no branch, so that row keeps the
            // layout's default texts. For example, "meetsy_coins_medium" shows Elite Plus and 450
            // Credits alongside the price string from the JSON.
            when (productId) {
                "meetsy_coins_small" -> {
                    itemView.findViewById<TextView>(R.id.tvSubTitle).text = "Premiere"
                    itemView.findViewById<TextView>(R.id.tvSave).text = "150 Credits"
                    itemView.findViewById<TextView>(R.id.tvSubTitle2).text = "Toktime : 15 credits/min"
                    itemView.findViewById<TextView>(R.id.tvPrice).text = price

                    // The small pack sets description text but keeps it INVISIBLE, so the text
                    // still takes up space, unlike GONE. The medium and large packs make it
                    // VISIBLE.
                    itemView.findViewById<TextView>(R.id.tvDiscount).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.tvDiscount).text = "(Convenient for those who love to dive into deep conversations.)"
                }

                "meetsy_coins_medium" -> {
                    itemView.findViewById<TextView>(R.id.tvSubTitle).text = "Elite Plus"
                    itemView.findViewById<TextView>(R.id.tvSave).text = "450 Credits"
                    itemView.findViewById<TextView>(R.id.tvSubTitle2).text = "Toktime : 15 credits/min"
                    itemView.findViewById<TextView>(R.id.tvPrice).text = price

                    itemView.findViewById<TextView>(R.id.tvDiscount).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvDiscount).text = "(Convenient for those who love to dive into deep conversations.)"
                }

                "meetsy_coins_large" -> {
                    itemView.findViewById<TextView>(R.id.tvSubTitle).text = "Lux"
                    itemView.findViewById<TextView>(R.id.tvSave).text = "900 Credits"

                    itemView.findViewById<TextView>(R.id.tvDiscount).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvDiscount).text = "(Suitable for those who love even deeper conversations.)"
                    itemView.findViewById<TextView>(R.id.tvSubTitle2).text = "Toktime : 15 credits/min"
                    itemView.findViewById<TextView>(R.id.tvPrice).text = price
                }
            }
        }
    }

    /**
     * Replaces the products instead of appending, then redraws all rows.
     */
    fun updateData(list: List<SkuDetails>) {
        mProductList.clear()
        mProductList.addAll(list)
        notifyDataSetChanged()
    }
}
