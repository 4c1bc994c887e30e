/*
 * Lists audience choices as image-and-name rows inside a fragment and tracks one chosen row in
 * mSelectedPosition, which starts at -1 for none. The adapter changes no view to mark the choice.
 * It only passes the selected name to the fragment through OnPillowClickListeners.onAudienceClick
 * whenever that row is bound.
 */
package com.app.meetsy.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowGenderBinding
import com.app.meetsy.repository.models.PojoGender
import com.app.meetsy.views.interfaces.OnPillowClickListeners

class AudienceAdapter(var context: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mSelectedPosition = -1
    private val mBlimpsList: MutableList<PojoGender> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            RowGenderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(itemView)
    }

    override fun getItemCount(): Int = mBlimpsList.size

    override fun getItemViewType(position: Int): Int {
        return position
    }

    public override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mBlimpsList[position])
        // The fragment must implement OnPillowClickListeners, or this cast throws once a row is
        // selected. The callback fires on each rebind of the selected row, not just on the tap.
        if (mSelectedPosition == position) (context as OnPillowClickListeners).onAudienceClick(
            mBlimpsList[position].name
        )
        holder.itemView.setOnClickListener {
            // A new tap stores the position and rebinds all rows, and that rebind is what fires
            // the callback above for the new choice.
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    fun updateData(list: MutableList<PojoGender>) {
        mBlimpsList.clear()
        mBlimpsList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowGenderBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: PojoGender) {
            // data.image is used directly as a drawable resource id.
            itemView.findViewById<ImageView>(R.id.ivFemale).setImageResource(data.image)

            itemView.findViewById<TextView>(R.id.tvFemale).text = data.name
        }

    }
}
