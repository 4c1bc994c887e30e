/*
 * Renders a stack of user cards, one row layout per user, and forwards every button tap on a card
 * to the hosting FeedFragment through the OnHomeClickListener interface. updateData replaces the
 * list, updateDataNew appends to it and removeItem drops one entry, and each is paired with the
 * matching RecyclerView notify call so row positions stay in step with the list. onBindViewHolder
 * first lets ListViewHolder fill in the name, occupation, location and photo. It then sets the
 * verification badge, filter tabs, like, reject and favorite states from the same item and
 * attaches click listeners that capture that item.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCardStackBinding
import com.app.meetsy.repository.models.home.NewHomeUserList
import com.app.meetsy.views.fragments.FeedFragment
import com.app.meetsy.views.interfaces.OnHomeClickListener
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import kotlinx.android.synthetic.main.row_card_stack.view.*

class CardStackAdapter(var context: FeedFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing list read by getItemCount and onBindViewHolder; it is public, so any direct change
    // to it must be followed by a notify call or the RecyclerView keeps showing old rows.
    var mHomeDataList = mutableListOf<NewHomeUserList>()
    // One fade from full to 30% opacity, shared as press feedback by the Nearby, All and
    // filter-icon taps.
    private val buttonClick = AlphaAnimation(1f, 0.3f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowCardStackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mHomeDataList.size
    }

    // Replaces the whole list; notifyDataSetChanged makes every row rebind because no per-item
    // change is worked out.
    fun updateData(data: MutableList<NewHomeUserList>) {
        mHomeDataList.clear()
        mHomeDataList.addAll(data)
        notifyDataSetChanged()
    }

    // oldSize is read before addAll so the inserted range starts at the first new index, e.g. 10
    // existing and 5 new users notify positions 10 to 14.
    fun updateDataNew(data: MutableList<NewHomeUserList>) {
        val oldSize = mHomeDataList.size
        mHomeDataList.addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
    }

    // Notifies only this position so the rows below shift without a full rebind; position must be
    // from 0 to size minus 1, or removeAt throws.
    fun removeItem(position: Int) {
        mHomeDataList.removeAt(position)
        notifyItemRemoved(position)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mHomeDataList[position])

        // The listeners below capture this instance, so a tap acts on the user who was shown when
        // the row was last bound.
        val data = mHomeDataList[position]

        // Colors are resolved through requireContext on every bind, which needs the fragment to be
        // attached at that time.
        val colorWhite = ContextCompat.getColor(context.requireContext(), R.color.colorWhite)
        val colorPrimary = ContextCompat.getColor(context.requireContext(), R.color.colorPrimary)
        val colorGrey = ContextCompat.getColor(context.requireContext(), R.color.softGrey)
        val colorGreen = ContextCompat.getColor(context.requireContext(), R.color.colorGreen2)

        // Three badge states: user_is_verified "1" shows verified in green; otherwise a non-empty
        // user_is_paid shows pending in grey, and an empty one shows unverified in the primary
        // color.
        if (data.user_is_verified == "1") {
            holder.itemView.tvVerified.setTextColor(colorGreen)
            holder.itemView.tvVerified.text = context.getString(R.string.verified)
            holder.itemView.tvVerified.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_verified_icon_small, 0, 0)
        } else {
            if (data.user_is_paid.isNotEmpty()) {
                holder.itemView.tvVerified.setTextColor(colorGrey)
                holder.itemView.tvVerified.text = context.getString(R.string.pending)
                holder.itemView.tvVerified.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_unverified, 0, 0)
            } else {
                holder.itemView.tvVerified.setTextColor(colorPrimary)
                holder.itemView.tvVerified.text = context.getString(R.string.unverified)
                holder.itemView.tvVerified.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert_new, 0, 0)
            }
        }
        //get selected Filter
        if (data.selectedFilter == "0") {
            // selectedFilter "0" makes Nearby the active tab: it is disabled so it can't be tapped
            // again and gets the white rounded background, while All stays tappable; any other
            // value swaps these roles.
            holder.itemView.tvNearby.isEnabled = false
            holder.itemView.tvAll.isEnabled = true
            holder.itemView.tvAll.setTextColor(colorWhite)
            holder.itemView.tvNearby.setTextColor(colorPrimary)
            holder.itemView.tvAll.background = null
            holder.itemView.tvNearby.setBackgroundResource(R.drawable.drawable_color_white_left_rounded_solid)
        } else {
            holder.itemView.tvNearby.isEnabled = true
            holder.itemView.tvAll.isEnabled = false
            holder.itemView.tvNearby.background = null
            holder.itemView.tvAll.setBackgroundColor(colorWhite)
            holder.itemView.tvAll.setTextColor(colorPrimary)
            holder.itemView.tvNearby.setTextColor(colorWhite)
        }
        // Only these four likeStatus values set the texts: "" is neutral, "0" rejected, "1" liked
        // and "2" matched, and the last two also switch the like icon.
        when (data.likeStatus) {
            "" -> {
                holder.itemView.tvReject.text = context.getString(R.string.reject)
                holder.itemView.tvLike.text = context.getString(R.string.like_)
                holder.itemView.ivLike.setImageResource(R.drawable.ic_corret)
            }
            "0" -> {
                holder.itemView.tvReject.text = context.getString(R.string.rejected)
                holder.itemView.tvLike.text = context.getString(R.string.like_)
                holder.itemView.ivLike.setImageResource(R.drawable.ic_corret)
            }
            "1" -> {
                holder.itemView.tvReject.text = context.getString(R.string.reject)
                holder.itemView.tvLike.text = context.getString(R.string.liked)
                holder.itemView.ivLike.setImageResource(R.drawable.ic_correct_2)
            }
            "2" -> {
                holder.itemView.tvReject.text = context.getString(R.string.reject)
                holder.itemView.tvLike.text = context.getString(R.string.matched)
                holder.itemView.ivLike.setImageResource(R.drawable.ic_correct_2)
            }
        }

        // Dislike and like both pass the user id and current likeStatus to the fragment; the
        // adapter never changes likeStatus itself.
        holder.itemView.ivDislike.setOnClickListener {
            (context as OnHomeClickListener).onDisLikeClick(data.user_id, data.likeStatus)
        }

        holder.itemView.ivLike.setOnClickListener {
            (context as OnHomeClickListener).onLikeClick(data.user_id, data.likeStatus)
        }

        if (data.isFavAdded) {
            holder.itemView.tvFavorite.text = context.getString(R.string.favorited)
            holder.itemView.ivFavorite.setImageResource(R.drawable.ic_like_4)
        } else {
            holder.itemView.tvFavorite.text = context.getString(R.string.favorite)
            holder.itemView.ivFavorite.setImageResource(R.drawable.ic_like)
        }

        // Flips isFavAdded on the list item and updates this row at once without a notify call,
        // then reports the new value, so the state holds across rebinds while the same object
        // stays in the list.
        holder.itemView.ivFavorite.setOnClickListener {
            if (data.isFavAdded) {
                data.isFavAdded = false
                holder.itemView.tvFavorite.text = context.getString(R.string.favorite)
                holder.itemView.ivFavorite.setImageResource(R.drawable.ic_like)
            } else {
                data.isFavAdded = true
                holder.itemView.tvFavorite.text = context.getString(R.string.favorited)
                holder.itemView.ivFavorite.setImageResource(R.drawable.ic_like_4)
            }
            //we used matchClick as Fav Add
            (context as OnHomeClickListener).onMatchClick(data.user_id, data.isFavAdded)
        }

        holder.itemView.ivView.setOnClickListener {
            (context as OnHomeClickListener).onViewClick(data.user_id)
        }

        holder.itemView.ivRewind.setOnClickListener {
            (context as OnHomeClickListener).onRewindClick(data.user_id)
        }

        // Filter taps only report "Nearby" or "All"; the tab styling changes only when an item's
        // selectedFilter changes and the row is bound again.
        holder.itemView.tvNearby.setOnClickListener {
            holder.itemView.tvNearby.startAnimation(buttonClick)
            (context as OnHomeClickListener).onFilterClick("Nearby")
        }

        holder.itemView.tvAll.setOnClickListener {
            holder.itemView.tvAll.startAnimation(buttonClick)
            (context as OnHomeClickListener).onFilterClick("All")
        }
        holder.itemView.ivFilter.setOnClickListener {
            holder.itemView.ivFilter.startAnimation(buttonClick)
            (context as OnHomeClickListener).onFilterIconClick()
        }
    }

    /**
     * List Items View Holder Class
     */
    inner class ListViewHolder(itemView: RowCardStackBinding) :
            RecyclerView.ViewHolder(itemView.root) {
        @SuppressLint("SetTextI18n")
        fun bindListView(data: NewHomeUserList) {
            // Shows only the first space-separated word of user_name, then the age, e.g. "First
            // Last" aged 25 becomes "First, 25".
            val name = data.user_name?.split(" ")
            itemView.tvName.text = name?.get(0) + ", " + data.user_age
            itemView.tvModel.text = data.user_occupation

            // The location text and its icon are shown or hidden together, so an empty location
            // leaves no bare icon.
            if (data.user_location.isNotEmpty()) {
                itemView.tvLocation.visibility = View.VISIBLE
                itemView.ivLocation.visibility = View.VISIBLE
                itemView.tvLocation.text = data.user_location
            } else {
                itemView.tvLocation.visibility = View.GONE
                itemView.ivLocation.visibility = View.GONE
            }
            GlideImageLoaderWithRetry.loadImageWithRetry(itemView.ivUser, data.bestImages)
        }
    }
}
