/*
 * Shows matched users as rows with a first name, age and picture, and sends like, dislike and view
 * taps to the hosting fragment. updateData replaces the whole backing list and redraws it.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it through ListViewHolder before
 * attaching the tap handlers. The fragment passed in must implement OnMatchClickListener, because
 * every tap handler casts it to that interface.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowMatchesBinding
import com.app.meetsy.repository.models.matches.GetMatchesResponse
import com.app.meetsy.views.interfaces.OnMatchClickListener
import com.app.meetsy.views.utils.GlideImageLoaderWithRetry
import com.google.android.material.imageview.ShapeableImageView

class MatchAdapter(
    var context: Fragment
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list and fills it only through updateData; every position RecyclerView
     * asks for is an index into it.
     */
    private val mMatchList: MutableList<GetMatchesResponse> = mutableListOf()

    /**
     * The holder keeps the binding's root view, and bindListView finds child views with
     * findViewById on itemView.
     */
    inner class ListViewHolder(itemView: RowMatchesBinding): RecyclerView.ViewHolder(itemView.root){

        fun bindListView(data: GetMatchesResponse){
            itemView.apply {
                // Only the first space-separated word of user_name is shown, so "Ana Lopez" aged
                // 25 reads "Ana, 25". An empty name splits into one empty element, so the label
                // becomes ", 25".
                val nameAge = data.user_name.split(" ")
                if(nameAge.isNotEmpty())
                    findViewById<TextView>(R.id.tvName).text = String.format(
                        "%s, %s", nameAge[0], data.user_age)
                val imageView =  findViewById<ShapeableImageView>(R.id.ivImage)
                GlideImageLoaderWithRetry.loadImageWithRetry(
                    imageView,
                    data.bestPic
                )

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowMatchesBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mMatchList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       (holder as ListViewHolder).bindListView(mMatchList[position])

        holder.itemView.apply {
            // The dislike tap reports the user_id of the item at the position captured when this
            // row was bound.
            findViewById<ImageView>(R.id.ivCross).setOnClickListener {
                (this@MatchAdapter.context as OnMatchClickListener).onDisLikeClick(mMatchList[position].user_id)
            }
            findViewById<ImageView>(R.id.ivLike).setOnClickListener {
                // The status must equal "Matched" exactly for the tap to open that user through
                // onViewClick; any other value sends onLikeClick instead.
                if (mMatchList[position].likes_status == "Matched")
                    (this@MatchAdapter.context as OnMatchClickListener).onViewClick(mMatchList[position].user_id)
                else
                    (this@MatchAdapter.context as OnMatchClickListener).onLikeClick(mMatchList[position].user_id)

            }
        }
    }

    /**
     * Each position is reported as its own view type, so a holder is only reused at its own
     * position; onCreateViewHolder ignores viewType, so every row has the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateData(
        data: List<GetMatchesResponse>
    ){
        // Clearing first makes this a full replacement rather than an append. notifyDataSetChanged
        // then rebinds every visible row, because no per-item change is reported.
        mMatchList.clear()
        mMatchList.addAll(data)

        notifyDataSetChanged()
    }


}
