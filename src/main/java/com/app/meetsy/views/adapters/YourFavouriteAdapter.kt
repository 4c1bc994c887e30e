package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowUserListBinding
import com.app.meetsy.repository.models.home.MyFavoritesResponse
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.views.interfaces.OnFavoritesClickListener
import com.app.meetsy.views.utils.BlurTransformation
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The host Activity must implement OnFavoritesClickListener, because taps on the view-profile text
 * cast the context to it.
 */
class YourFavouriteAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mFavoriteList: MutableList<MyFavoritesResponse> = ArrayList()
    /**
     * This is the membership value as stored in preferences. Empty or "0" means the user has no
     * membership.
     */
    private var userHasMembership = ""

    /**
     * [onCreateViewHolder] to  create and initialize your RecyclerView.ViewHolder
     * style and its associated data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ListViewHolder(
            RowUserListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * [getItemCount] to return total list item size
     */
    override fun getItemCount(): Int {
        return mFavoriteList.size
    }

    /**
     * [getItemId] to return the id of the item at the given position
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * [onBindViewHolder] is called by RecyclerView to display the data
     * at the specified position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The value is read again on every bind, before bindListView uses it, so a change in
        // preferences shows on the next rebind. A missing value counts as empty.
        userHasMembership = HelperPreferences.get(context).membership ?: ""
        (holder as ListViewHolder).bindListView(mFavoriteList[position])

        // Only the view-profile text responds to taps, not the whole row. The cast throws if the
        // Activity does not implement OnFavoritesClickListener.
        holder.itemView.findViewById<TextView>(R.id.tvViewProfile).setOnClickListener {

            (context as OnFavoritesClickListener).onViewClick(mFavoriteList[position].user_id)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<MyFavoritesResponse>?) {

        mFavoriteList.clear()
        // A null list throws here after the old items have already been cleared, so the list is
        // left empty.
        mFavoriteList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * [getItemViewType] to return item view type based on its position
     * in the RecyclerView
     */
    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so a holder is only reused for the same position.
        return position
    }

    /**
     * [ListViewHolder] is inner class to holds and initialize the view
     * that will be used to represent each item of a RecyclerView.
     * Every RecyclerView.ViewHolder subclass must to be wrapped a single View.
     */

    @SuppressLint("SetTextI18n")
    private inner class ListViewHolder(itemView: RowUserListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: MyFavoritesResponse) {

            itemView.findViewById<TextView>(R.id.tvName2).text = data.user_name

            // Users without a membership only see a blurred picture
            if (userHasMembership.isEmpty() || userHasMembership == "0") {
                // Both branches show ic_dummy_user when bestPic fails to load. They differ only in
                // the blur.
                Glide.with(itemView.context).load(data.bestPic)
                    .error(R.drawable.ic_dummy_user)
                    .transform(BlurTransformation(itemView.context))
                    .into(itemView.findViewById<CircleImageView>(R.id.ivProfile))

            } else {
                Glide.with(itemView.context).load(data.bestPic)
                    .error(R.drawable.ic_dummy_user)
                    .into(itemView.findViewById<CircleImageView>(R.id.ivProfile))
            }

        }
    }
}
