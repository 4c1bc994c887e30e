/*
 * Shows a single-choice list of matches, each with first name, age and a picture loaded with
 * retries. mPosition holds the chosen index. A click stores the new index and redraws every row.
 * Binding the chosen row shows and animates its checkbox and calls MyMatchesActivity.onSelectUser
 * with that match's user_id, so the Activity given must be a MyMatchesActivity.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowRewardMatchesBinding
import com.app.meetsy.repository.models.matches.GetMatchesResponse
import com.app.meetsy.views.activities.MyMatchesActivity
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import com.google.android.material.imageview.ShapeableImageView

class RewardsMatchAdapter(
    var context: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is chosen; the field is public, so a caller can also set the chosen row.
     */
    var mPosition: Int = -1
    private val mMatchList: MutableList<GetMatchesResponse> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowRewardMatchesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mMatchList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // One view type per position, as in the other list adapters; onCreateViewHolder ignores
        // it.
        return position
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val listHolder = holder as ListViewHolder
        listHolder.bindListView(mMatchList[position])

        // onSelectUser runs each time the chosen row is bound, not only on the click, so scrolling
        // it back into view or calling updateData reports the same user again.
        if (mPosition == position) {
            (context as MyMatchesActivity).onSelectUser(mMatchList[position].user_id)

            // The checkbox is hidden with GONE in the else branch, so a reused holder from an
            // unchosen row shows no leftover tick.
            listHolder.itemView.findViewById<ImageView>(R.id.ivCheckbox).visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(context, R.anim.checkbox_select)
            holder.itemView.findViewById<ImageView>(R.id.ivCheckbox).startAnimation(anim)
        } else {
            listHolder.itemView.findViewById<ImageView>(R.id.ivCheckbox).visibility = View.GONE
        }

        listHolder.itemView.setOnClickListener {
            // Tapping the row that is already chosen does nothing, so a click can't clear the
            // choice.
            if (mPosition != position) {
                mPosition = position
                // A full refresh rebinds both the old and new chosen rows, hiding one checkbox and
                // animating the other.
                notifyDataSetChanged()
            }
        }
    }

    /*Update list*/
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<GetMatchesResponse>) {
        // mPosition is kept, so after new data the same index stays chosen even if it now holds
        // another match.
        mMatchList.clear()
        mMatchList.addAll(data)
        notifyDataSetChanged()
    }

    /*List Holders*/
    private inner class ListViewHolder(itemView: RowRewardMatchesBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        @SuppressLint("SetTextI18n")
        fun bindListView(data: GetMatchesResponse) {

            val mName = data.user_name.split(" ")
            if (mName.isNotEmpty()) {
                // Example: user_name "Alex Smith" and user_age 29 give "Alex, 29".
                itemView.findViewById<TextView>(R.id.tvName).text = String.format("%s, %s", mName[0], data.user_age)
            }

            val imageView: ShapeableImageView = itemView.findViewById(R.id.ivImage)
            GlideImageLoaderWithRetry.loadImageWithRetry(imageView, data.bestPic)
        }
    }
}
