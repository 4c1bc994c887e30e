/*
 * Lists inbox threads with the other user's name, last message, a count and a profile image, and
 * sends the thread id and block state of a tapped row to the hosting fragment. Data enters only
 * through updateData, which swaps the whole list. onBindViewHolder fills a row through
 * ListViewHolder and then sets that row's tap handler. The fragment must implement
 * OnInboxClickListener, because the handler casts it to that interface.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowMessageBinding
import com.app.meetsy.repository.models.chat.InboxUpdateData
import com.app.meetsy.views.interfaces.OnInboxClickListener
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class MessageAdapter(
    var context: Fragment
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInboxList: MutableList<InboxUpdateData> = mutableListOf()

    inner class ListViewHolder(itemView: RowMessageBinding): RecyclerView.ViewHolder(itemView.root){

        fun bindListView(data: InboxUpdateData){
            itemView.apply {
                findViewById<TextView>(R.id.tvName).text = data.user_name
                // A null last message clears the text, and an empty one shows the no_messages_yet
                // string. Any other message is shown as it is.
                findViewById<TextView>(R.id.tvMessage).text = if(data.thread_last_message != null)
                    data.thread_last_message.ifEmpty {  this@MessageAdapter.context.getString(R.string.no_messages_yet) } else  null
                // For a null count, toString is skipped and null is set, so the label is blank
                // instead of reading "null".
                findViewById<TextView>(R.id.tvNumber).text = data.count?.toString()

                // Passing the fragment ties the load to that fragment's lifecycle. ic_dummy_user
                // is shown if the image fails to load.
                Glide.with(this@MessageAdapter.context)
                    .load(data.user_profile_image)
                    .error(R.drawable.ic_dummy_user)
                    .into(findViewById<CircleImageView>(R.id.civProfile))
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowMessageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mInboxList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mInboxList[position])
        // The row tap passes the thread_id, thread_is_blocked and thread_blocked_by of the item at
        // the position captured at bind time.
        holder.itemView.setOnClickListener {
            (context as OnInboxClickListener).onListClick(
                mInboxList[position].thread_id,
                mInboxList[position].thread_is_blocked,
                mInboxList[position].thread_blocked_by
            )
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateData(
        list: List<InboxUpdateData>?
    ){
        mInboxList.clear()
        // The list must be non-null: the !! throws NullPointerException, and by then the old items
        // are already cleared.
        mInboxList.addAll(list!!)

        notifyDataSetChanged()
    }
}
