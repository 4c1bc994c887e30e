/*
 * A single-choice checkbox list of alcohol options for LifeStyleChoiceActivity, where
 * mSelectedPosition holds the chosen row and -1 means none. Binding first lets an item flagged
 * isSelected claim the selection once. onBindViewHolder then draws the checkbox and reports the
 * selected term back through onAlcoholClick. A tap moves the selection and redraws every row, so
 * the old row's box reverts to outline.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCheckboxBinding
import com.app.meetsy.repository.models.terms.Alcoholic
import com.app.meetsy.views.activities.LifeStyleChoiceActivity

class AlcoholicAdapter(var context: LifeStyleChoiceActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mAlcoholList: MutableList<Alcoholic> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            RowCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(itemView)
    }

    override fun getItemCount(): Int = mAlcoholList.size

    /**
     * Each position is its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    public override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mAlcoholList[position], position)

        // This runs after bindListView, so a preselected row reports its term twice on its first
        // bind. The selected row also reports again on every later rebind.
        if (mSelectedPosition == position) {
            context.onAlcoholClick(mAlcoholList[position].term_name)
            holder.itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_filled)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_outline)
        }

        holder.itemView.setOnClickListener {
            // Tapping the already selected row does nothing. For example, with row 1 selected,
            // tapping row 2 sets mSelectedPosition to 2, and the full refresh redraws row 1
            // outlined and row 2 filled.
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    fun updateData(list: MutableList<Alcoholic>?) {
        mAlcoholList.clear()
        // A null argument throws here, after the old items have already been cleared.
        mAlcoholList.addAll(list!!)
        notifyDataSetChanged()
    }

    var mSelectedPosition = -1
    private inner class ListViewHolder(itemView: RowCheckboxBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: Alcoholic, position: Int) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name

            // The isSelected flag overrides any earlier tap because it sets mSelectedPosition
            // directly. It is cleared just below, so later rebinds keep the user's choice.
            if (mAlcoholList[position].isSelected) {
                mSelectedPosition = position
                itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_filled)
                context.onAlcoholClick(mAlcoholList[position].term_name)
            } else {
                if (mSelectedPosition == position) {
                    itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_outline)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_outline)
                }
            }
            // A preselected item is applied only once.
            mAlcoholList[position].isSelected = false
        }
    }
}
