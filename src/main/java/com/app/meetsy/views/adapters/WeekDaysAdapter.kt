package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowDaysBinding

class WeekDaysAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mBlimpsList: MutableList<String> = ArrayList()
    /**
     * Holds the selected day labels in the order they were picked. Taps keep at most two, with the
     * oldest first.
     */
    var selectedDays: MutableList<String> = ArrayList()
    var mSelectedPosition = -1

    /**
     * [onCreateViewHolder] to  create and initialize your RecyclerView.ViewHolder
     * style and its associated data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ListViewHolder(
            RowDaysBinding.inflate(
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
        return mBlimpsList.size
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
    @SuppressLint("UseCompatLoadingForColorStateLists", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ListViewHolder).bindListView(mBlimpsList[position])
    }

    /**
     * Replaces every label but keeps selectedDays, so a day that is no longer listed can stay
     * selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<String>) {

        mBlimpsList.clear()
        mBlimpsList.addAll(list)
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
    private inner class ListViewHolder(itemView: RowDaysBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bindListView(day: String) {

            itemView.findViewById<TextView>(R.id.tvTitle).text = day


            // Selection is matched by label text, so two rows with the same label highlight
            // together.
            if (selectedDays.contains(day)) {

                itemView.setBackgroundResource(R.drawable.drawable_pink_stroke_white_bg)
            } else {

                itemView.setBackgroundResource(R.drawable.drawable_grey_stoke_white_bg)
            }
            itemView.setOnClickListener {

                if (selectedDays.contains(day)) {
                    selectedDays.remove(day)
                } else {
                    // Picking a third day drops the earliest pick. With Mon and then Tue selected,
                    // tapping Wed leaves Tue and Wed.
                    if (selectedDays.size == 2) {
                        selectedDays.removeAt(0)
                    }
                    selectedDays.add(day)
                }

                // Every row is redrawn because dropping the earliest pick changes a row other than
                // the tapped one.
                notifyDataSetChanged()
            }
        }
    }
}
