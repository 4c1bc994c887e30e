/*
 * Shows a read-only list of another user's interests in AboutMeActivity. Each row has an image
 * that Glide loads from the interest's URL, with the term name as its title. updateData replaces
 * the whole list and redraws every row.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowIntoBinding
import com.app.meetsy.repository.models.home.OtherUserInterest
import com.app.meetsy.views.activities.AboutMeActivity
import com.bumptech.glide.Glide

class AboutInterestAdapter(var context: AboutMeActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInterestList: MutableList<OtherUserInterest> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            RowIntoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int = mInterestList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mInterestList[position])
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * appear until updateData is called again.
     */
    fun updateData(list: MutableList<OtherUserInterest>) {
        mInterestList.clear()
        mInterestList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowIntoBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: OtherUserInterest) {
            // Glide is tied to the activity passed in, so its loads follow that activity's
            // lifecycle. Views are looked up by id on the row root rather than through the
            // binding's fields.
            Glide.with(context).load(data.i_image_url).into(itemView.findViewById<ImageView>(R.id.ivImage))
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name
        }
    }
}
