/*
 * Shows a selectable list of blimp categories with a synthetic All entry first, underlining the
 * selected row in the accent color. Tapping a row stores its position in mSelectedPosition and
 * rebinds every row. Binding the selected row is what reports its category_id and category_name to
 * the host Activity through OnCategoryListener.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowBlimpCategoryBinding
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.views.interfaces.OnCategoryListener

class BlimpsCategoryAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mBlimpsList: MutableList<CategoryList> = mutableListOf()
    /**
     * -1 means no row is selected, so nothing is highlighted and the listener is not called until
     * the first tap.
     */
    var mSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowBlimpCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }


    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return mBlimpsList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])
        // The callback fires whenever the selected row is bound, so it also runs again after
        // updateData or any other full rebind while a selection is held.
        if (mSelectedPosition == position) {
            (context as OnCategoryListener).onCategoryListClick(mBlimpsList[position].category_id,mBlimpsList[position].category_name)
            holder.itemView.findViewById<View>(R.id.viewDivider).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorAccent)
                )
        } else holder.itemView.findViewById<View>(R.id.viewDivider).background = null
        holder.itemView.setOnClickListener {
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    fun updateData(list: MutableList<CategoryList>) {
        mBlimpsList.clear()
        // The All entry takes position 0, so the Nth category from the caller appears at position
        // N+1.
        mBlimpsList.add(CategoryList("","","All","","",""))
        mBlimpsList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowBlimpCategoryBinding) : RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: CategoryList) {
            data.apply {
                itemView.findViewById<TextView>(R.id.tvTitle).text = data.category_name
            }
        }
    }
}
