/*
 * Fills a fixed ten rows with the same "Missed Call" title and subtitle text, whatever data is
 * supplied. onBindViewHolder writes these texts straight into each row and sets an empty tap
 * handler. updateData stores nothing; it only asks RecyclerView to redraw.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowLikeBinding
import com.app.meetsy.views.activities.YourLikeActivity

class MissedCallAdapter(
    var context: YourLikeActivity
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class ListViewHolder(itemView: RowLikeBinding): RecyclerView.ViewHolder(itemView.root){

        fun bindListView(data: String){
            itemView.apply {

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            RowLikeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // The count is constant, so the list always shows ten rows whatever updateData receives.
        return 10
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder.itemView.apply {
            findViewById<TextView>(R.id.tvTitle).text = "Missed Call"
            findViewById<TextView>(R.id.tvSubTitle).text = "You missed a voice call from sam"
            setOnClickListener {

            }
        }
    }

    /**
     * Each position is its own view type, so no holder is shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateData(
        list: List<String>
    ){

        // The list argument is not kept, so this only rebinds the same fixed ten rows.
        notifyDataSetChanged()
    }
}
