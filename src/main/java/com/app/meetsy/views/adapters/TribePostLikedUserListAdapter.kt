/*
 * Lists the users who liked a tribe post, each row with an avatar, a name and a view-profile icon.
 * updateData replaces the whole list and rebinds every row. The avatar is set in the holder, while
 * the name, icon visibility and click listener are set in onBindViewHolder. Profile taps cast the
 * hosting fragment to TribePostLikedUserListBSFragment and call its onViewClick with the row's
 * user_id, so that is the only fragment type this adapter can be used with.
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
import com.app.meetsy.repository.models.tribe.LikedUserListResponse
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.dialgofragments.TribePostLikedUserListBSFragment
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import de.hdodenhof.circleimageview.CircleImageView

class TribePostLikedUserListAdapter(var context: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only through updateData, which copies the caller's list, so later changes to that
     * list do not reach the rows.
     */
    private val mBlimpsList: MutableList<LikedUserListResponse> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listView =
            RowTribeMembersListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(listView)
    }

    override fun getItemCount(): Int = mBlimpsList.size

    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])

        // Read from preferences on every bind; a missing id becomes "", which matches only a row
        // whose user_id is also "".
        val myUserId = HelperPreferences.get(context.requireContext()).userId ?: ""

        // Both branches set visibility and text, so a rebound holder never keeps the previous
        // item's state. The own row uses INVISIBLE, not GONE, so the icon keeps its space in the
        // layout.
        if (myUserId == mBlimpsList[position].user_id) {
            holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvUserName).text = "You"
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvUserName).text =
                mBlimpsList[position].user_name
        }
        // The lambda reads the list at the captured position when tapped; the cast needs the
        // fragment to be a TribePostLikedUserListBSFragment.
        holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).setOnClickListener {
            (context as TribePostLikedUserListBSFragment).onViewClick(mBlimpsList[position].user_id)
        }
    }

    fun updateData(list: List<LikedUserListResponse>) {
        mBlimpsList.clear()
        mBlimpsList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int)= position

    private inner class ListViewHolder(itemView: RowTribeMembersListBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        /**
         * Only the avatar is set here; the name and profile icon depend on the current user and
         * are handled in onBindViewHolder.
         */
        fun bindListView(data: LikedUserListResponse) {
            val view = itemView.findViewById<CircleImageView>(R.id.civUser)
            GlideImageLoaderWithRetry.loadImageWithRetry(view, data.user_profile_image)
        }
    }
}
