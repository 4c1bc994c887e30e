/*
 * Lists the users who reacted to a tribe comment, one row per entry in mBlimpsList, which
 * updateData replaces as a whole. Each bind loads the row's profile image and compares the row's
 * user_id with the user id stored in HelperPreferences. A match shows the label "You" and hides
 * the view-profile icon. Otherwise it shows the user's name and the icon. Tapping the icon passes
 * that row's user_id to the host fragment, which must be a TribeCommentReactionsUserListBSFragment
 * or the cast throws.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTribeMembersListBinding
import com.app.meetsy.repository.models.tribe.TribeCommentReactionsUserListResponse
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.dialgofragments.TribeCommentReactionsUserListBSFragment
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import de.hdodenhof.circleimageview.CircleImageView

class TribeCommentRactionUserListAdapter(
    var context: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list for every row; only updateData changes it.
     */
    private var mBlimpsList: MutableList<TribeCommentReactionsUserListResponse> = ArrayList()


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
     * Uses the position as the id, so ids follow the row's slot rather than the user in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])
        val userId = HelperPreferences.get(context.requireContext()).userId ?: ""
        if(userId == mBlimpsList[position].user_id){
            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout matches other
            // rows.
            holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvUserName).text ="You"
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvUserName).text =mBlimpsList[position].user_name

        }

        // The listener uses the position captured in this bind to look up the user_id sent to the
        // fragment.
        holder.itemView.findViewById<ImageView>(R.id.ivViewProfile).setOnClickListener {
            (context as TribeCommentReactionsUserListBSFragment).onViewClick(
                mBlimpsList[position].user_id )
        }


    }

    fun updateData(list: List<TribeCommentReactionsUserListResponse>) {
        mBlimpsList.clear()
        mBlimpsList.addAll(list)
        // Every row is redrawn, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int
    {
        // Each position gets its own view type, so RecyclerView never reuses a holder from one
        // position for another.
        return position
    }

    private inner class ListViewHolder(itemView: RowTribeMembersListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: TribeCommentReactionsUserListResponse) {

            // Loads the image into the circular civUser view through the retry loader.
            GlideImageLoaderWithRetry.loadImageWithRetry(itemView.findViewById<CircleImageView>(R.id.civUser),data.user_profile_image)
        }
    }



}
