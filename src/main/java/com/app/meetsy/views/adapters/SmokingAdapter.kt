/*
 * Shows smoking options as a single-choice checkbox list and reports the chosen term_name to
 * LifeStyleChoiceActivity.onSmokeClick, so the context must be that activity. mSelectedPosition
 * holds the chosen index. An item whose isSelected flag is set chooses itself when first bound,
 * and the flag is then cleared. A click stores the new index and redraws every row.
 */
package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCheckboxBinding
import com.app.meetsy.repository.models.terms.Smoking
import com.app.meetsy.views.activities.LifeStyleChoiceActivity

class SmokingAdapter(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is chosen; set by a preselected item during binding or by a click.
     */
    var mSelectedPosition: Int = -1
    private val mSmokeList: MutableList<Smoking> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mSmokeList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val listHolder = holder as ListViewHolder
        // bindListView runs first because it may set mSelectedPosition from the item's flag, and
        // the check below must see that value.
        listHolder.bindListView(mSmokeList[position], position)

        // On the bind that consumes a preselection, onSmokeClick is called twice for the same
        // term: once in bindListView and once here.
        if (mSelectedPosition == position) {
            (context as LifeStyleChoiceActivity).onSmokeClick(mSmokeList[position].term_name)

            listHolder.itemView.findViewById<ImageView>(R.id.ivCheckbox)
                .setImageResource(R.drawable.ic_check_box_filled)
        } else {
            listHolder.itemView.findViewById<ImageView>(R.id.ivCheckbox)
                .setImageResource(R.drawable.ic_check_box_outline)
        }

        listHolder.itemView.setOnClickListener {
            // Tapping the row that is already chosen does nothing, so the choice can't be cleared
            // by a click.
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                // Redraws all rows so the old row shows the outline icon and the new row shows the
                // filled one.
                notifyDataSetChanged()
            }
        }
    }

    /*Update list*/
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<Smoking>?) {
        mSmokeList.clear()
        // The list must not be null: a null argument throws NullPointerException after the old
        // items have already been cleared.
        mSmokeList.addAll(list!!)
        notifyDataSetChanged()
    }

    /*List Holders*/
    private inner class ListViewHolder(itemView: RowCheckboxBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        @SuppressLint("SetTextI18n")
        fun bindListView(data: Smoking, position: Int) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name

            // Example: if item 2 arrives with isSelected true, its first bind sets
            // mSelectedPosition to 2 and fills its box; later binds rely on mSelectedPosition. The
            // flag lives on the data object, so passing new flagged objects to updateData applies
            // a preselection again.
            if (mSmokeList[position].isSelected) {
                mSelectedPosition = position
                itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_filled)
                (context as LifeStyleChoiceActivity).onSmokeClick(mSmokeList[position].term_name)
            } else {
                itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_outline)
            }
            // The preselection only applies to the first bind
            mSmokeList[position].isSelected = false
        }
    }
}
