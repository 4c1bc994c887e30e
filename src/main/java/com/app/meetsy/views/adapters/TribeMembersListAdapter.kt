/*
 * Lists the members of a tribe inside TribeMembersListBSFragment, showing each member's picture
 * and name. The list is filled with updateData. The current user, found by matching the id stored
 * in HelperPreferences, is labelled "You" and gets no view-profile button. For every other member,
 * a tap on that button passes the member's user_id to the fragment's onViewClick.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribeMembersListBinding
import com.app.meetsy.repository.models.tribe.TribeUsersList
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.dialgofragments.TribeMembersListBSFragment
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The constructor accepts any Fragment, but a profile tap casts it to TribeMembersListBSFragment,
 * so any other fragment fails when that button is pressed.
 */
class TribeMembersListAdapter(var context: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mBlimpsList: MutableList<TribeUsersList> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowTribeMembersListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mBlimpsList.size
    }

    /**
     * Each position gets its own view type, so holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])
        val userId = HelperPreferences.get(context.requireContext()).userId ?: ""
        if (userId == mBlimpsList[position].user_id) {
            // INVISIBLE rather than GONE keeps the button's space, so the current user's row lines
            // up with the others.
            holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvUserName).text = "You"

        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvUserName).text = mBlimpsList[position].user_name
        }
        // The listener reads mBlimpsList[position] at tap time, so it uses whatever item is at
        // that index when tapped.
        holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).setOnClickListener {
            (context as TribeMembersListBSFragment).onViewClick(mBlimpsList[position].user_id)
        }
    }

    /**
     * This clears and refills the list, then rebinds all rows. A null list throws
     * NullPointerException after the clear.
     */
    fun updateData(list: List<TribeUsersList>?) {
        mBlimpsList.clear()
        mBlimpsList.addAll(list!!)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowTribeMembersListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: TribeUsersList) {
            val view = itemView
            // Loading the avatar is handed off to GlideImageLoaderWithRetry. The name is set in
            // onBindViewHolder instead.
            GlideImageLoaderWithRetry.loadImageWithRetry(view.findViewById<CircleImageView>(R.id.civUser), data.user_profile_image)
        }
    }
}
