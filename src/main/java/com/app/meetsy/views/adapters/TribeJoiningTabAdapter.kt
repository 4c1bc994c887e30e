/*
 * Shows a row of text tabs with exactly one selected, tracked by mSelectedPosition. The selected
 * row shows the ivView indicator. Binding that row also calls onJoiningTab on the host activity,
 * which must be a TribeChatActivity. A tap on another tab moves the selection and redraws every
 * row, and the newly selected row then fires the callback.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowTabBinding
import com.app.meetsy.views.activities.TribeChatActivity

class TribeJoiningTabAdapter(
    var context: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var mIntoList:MutableList<String> = ArrayList();
    /**
     * Defaults to 0, so the first tab is selected and reported as soon as it binds.
     */
    var mSelectedPosition :Int=0;
    override   fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return mIntoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as ListViewHolder).bindListView(mIntoList[position])
        // The callback runs on every bind of the selected row, after updateData or any full
        // refresh as well as after a click.
        if(mSelectedPosition==position){
            holder.itemView.findViewById<ImageView>(R.id.ivView).visibility =View.VISIBLE
            (context as TribeChatActivity).onJoiningTab(position);
        }else{
            // GONE removes the indicator and its space.
            holder.itemView.findViewById<ImageView>(R.id.ivView).visibility =View.GONE

        }
        holder.itemView.setOnClickListener{
           // Tapping the already selected tab does nothing. For example, with 0 selected, tapping
           // 2 sets 2, rebinds all rows, hides 0's indicator and calls onJoiningTab(2).
           if(mSelectedPosition!=position){
               mSelectedPosition=position
               notifyDataSetChanged()
           }
        }

    }
    /**
     * The selection index is kept, so if the new list is shorter than it, no row shows the
     * indicator or fires the callback.
     */
    fun updateData(list: List<String>) {
        mIntoList.clear()
        mIntoList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowTabBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: String) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data
        }
    }
}
