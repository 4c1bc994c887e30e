/*
 * Lists reactions left on a tribe chat message, each row showing the reacting user's name and the
 * emote taken from a TribeChatReact. updateData clears the list, copies in the new one and rebinds
 * every row. Binding only sets two texts and adds no click handling.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowReactionUserListBinding
import com.app.meetsy.repository.models.tribe.TribeChatReact
import java.util.ArrayList

class TribeReactionListAdapter(var context: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mBlimpsList: MutableList<TribeChatReact> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listView =
            RowReactionUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(listView)
    }

    override fun getItemCount(): Int = mBlimpsList.size

    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])

    }

    /**
     * Needs a java.util.ArrayList; its items are copied, so the caller's list stays separate.
     */
    fun updateData(list :ArrayList<TribeChatReact>) {
        mBlimpsList.clear()
        mBlimpsList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int)= position

    private inner class ListViewHolder(itemView: RowReactionUserListBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: TribeChatReact) {
            itemView.findViewById<TextView>(R.id.tvUserName).text = data.user_name
            // The view with id ivViewProfile is looked up as a TextView here, so the emote is
            // shown as its text.
            itemView.findViewById<TextView>(R.id.ivViewProfile).text = data.tc_react_emote

        }
    }
}
