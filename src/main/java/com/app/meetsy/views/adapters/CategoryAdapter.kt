/*
 * Shows one row per category with its name and image and highlights a single selected row,
 * reporting that choice to the hosting Activity through OnCategoryListener. Selection lives in
 * mSelectedPosition: a tap sets it and redraws every row. The report is made from onBindViewHolder
 * whenever the selected row is bound, so it can fire on each rebind and not just once per tap.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowCategoryBinding
import com.app.meetsy.repository.models.terms.CategoryList
import com.app.meetsy.views.interfaces.OnCategoryListener
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.row_category.view.*

class CategoryAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mBlimpsList = mutableListOf<CategoryList>()
    // -1 means no selection, so no row is highlighted and no callback fires until a tap or an
    // outside assignment.
    var mSelectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
                RowCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mBlimpsList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun updateData(list: MutableList<CategoryList>) {
        mBlimpsList.clear()
        mBlimpsList.addAll(list)
        notifyDataSetChanged()
    }

    // Returning the position gives every row its own view type, so a view holder is only reused
    // for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])
        // The callback runs during binding, so it repeats each time the selected row is bound
        // again, such as after every notifyDataSetChanged.
        if (mSelectedPosition == position) {
            (context as OnCategoryListener).onCategoryListClick(mBlimpsList[position].category_id, mBlimpsList[position].category_name)
            holder.itemView.setBackgroundResource(R.drawable.drawable_color_primary_rounded_stroke_bg)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.drawable_color_grey_stroke_bg)
        }

        holder.itemView.setOnClickListener {
            // A tap on the row that is already selected does nothing; a tap on any other row moves
            // the selection, and the full redraw restyles both rows and fires the callback.
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    /**
     * List Items View Holder Class
     */
    private inner class ListViewHolder(itemView: RowCategoryBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: CategoryList) {
            itemView.tvTitle.text = data.category_name
            Glide.with(itemView.context).load(data.category_image).into(itemView.ivCategory)
        }
    }
}
