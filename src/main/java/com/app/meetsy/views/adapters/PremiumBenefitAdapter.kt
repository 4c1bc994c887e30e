/*
 * Shows premium benefit cards in a RecyclerView. A caller passes a list to updateData, which
 * replaces the adapter's own list and redraws every row. onCreateViewHolder inflates one row per
 * view holder, and onBindViewHolder hands the item at each position to the holder. The holder
 * fills the title, the first heading and subtitle, and the image, and shows a second heading block
 * only when that item has one.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowPremiumBenefitBinding
import com.app.meetsy.repository.models.PojoPremiumBenefit

class PremiumBenefitAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter. updateData copies the items into it, so the caller's list
     * object is not kept.
     */
    private val mInterestList: MutableList<PojoPremiumBenefit> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowPremiumBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount() = mInterestList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mInterestList[position])
    }

    private inner class ListViewHolder(itemView: RowPremiumBenefitBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: PojoPremiumBenefit) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
            itemView.findViewById<TextView>(R.id.tvHeading1).text = data.header1
            itemView.findViewById<TextView>(R.id.tvSubTitle1).text = data.subTitle1
            // data.background is used as a drawable resource id, not as a colour.
            itemView.findViewById<ImageView>(R.id.ivPremium).setImageResource(data.background)

            // The second block needs both strings to be non-empty. If either one is empty, both
            // views are hidden. The else branch matters because a recycled row can still show the
            // visible block from the item it held before.
            if (data.header2.isNotEmpty() && data.subTitle2.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tvHeading2).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvSubTitle2).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvHeading2).text = data.header2
                itemView.findViewById<TextView>(R.id.tvSubTitle2).text = data.subTitle2
            } else {
                itemView.findViewById<TextView>(R.id.tvHeading2).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvSubTitle2).visibility = View.GONE
            }
        }
    }

    /**
     * Clears the list before adding the new items, so a repeated call replaces the rows rather
     * than appending to them. notifyDataSetChanged then rebinds every visible row.
     */
    fun updateData(list: List<PojoPremiumBenefit>) {
        mInterestList.clear()
        mInterestList.addAll(list)
        notifyDataSetChanged()
    }
}
