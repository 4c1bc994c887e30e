/*
 * Shows love-life terms as a single-choice checkbox list and reports the chosen term_name to
 * LoveLifeActivity, which the context must be. mSelectedPosition holds the selection. An item's
 * isSelected flag seeds it during that item's first bind, and row taps then move it, with each
 * move redrawing all rows through notifyDataSetChanged.
 */
package com.app.meetsy.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCheckboxBinding
import com.app.meetsy.repository.models.terms.LoveLife
import com.app.meetsy.views.activities.LoveLifeActivity

class LoveLifeAdapter(context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context
    /**
     * Index of the selected row, or -1 before any selection. At most one row is drawn filled.
     */
    var mSelectedPosition = -1

    init {
        this.context = context
    }

    private var mLoveLifeList: MutableList<LoveLife> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowCheckboxBinding.inflate(layoutInflater, parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mLoveLifeList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    private inner class ListViewHolder(itemViewBinding: RowCheckboxBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bindListView(data: LoveLife, position: Int) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.term_name
            // A preselected item takes its position as the selection and reports its term_name
            // immediately.
            if (mLoveLifeList.get(position).isSelected) {
                mSelectedPosition = position
                (context as LoveLifeActivity).onItemClick(mLoveLifeList.get(position).term_name)
                itemView.findViewById<ImageView>(R.id.ivCheckbox)
                    .setImageResource(R.drawable.ic_check_box_filled)
            } else {
                itemView.findViewById<ImageView>(R.id.ivCheckbox)
                    .setImageResource(R.drawable.ic_check_box_outline)
            }
            // The preselected flag only applies once; afterwards mSelectedPosition drives the state
            mLoveLifeList.get(position).isSelected = false
        }

    }

    override fun onBindViewHolder(holderList: RecyclerView.ViewHolder, position: Int) {
        val holder = holderList as ListViewHolder
        holder.bindListView(mLoveLifeList[position], position)
        // Repeated after bindListView, so mSelectedPosition has the final say on the checkbox. The
        // selected row reports its term_name again on every bind.
        if (mSelectedPosition == position) {
            (context as LoveLifeActivity).onItemClick(mLoveLifeList.get(position).term_name)
            holderList.itemView.findViewById<ImageView>(R.id.ivCheckbox).setImageResource(R.drawable.ic_check_box_filled)
        } else {
            holderList.itemView.findViewById<ImageView>(R.id.ivCheckbox)
                .setImageResource(R.drawable.ic_check_box_outline)
        }

        // Tapping the already selected row changes nothing, so a selection can be moved but not
        // cleared. Example: with the selection at 2, tapping row 5 sets it to 5, and the rebind
        // draws row 2 outlined and row 5 filled.
        holderList.itemView.setOnClickListener {
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Using the position as the view type ties each holder to one position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Replaces the items and rebinds every row. mSelectedPosition is kept, so it may now mark a
     * different term, and if it is beyond the new size no row is drawn filled.
     */
    fun updateData(list: List<LoveLife>) {
        mLoveLifeList.clear()
        mLoveLifeList.addAll(list)
        notifyDataSetChanged()
    }
}
