/*
 * Shows a list of question strings, one row each, where the user picks Yes or No per row. Taps are
 * recorded in a position-keyed map held outside the recycled views. Each bind resets both buttons
 * and then replays any stored answer by clicking it, so the styling always comes from the click
 * listeners. Calling updateData swaps in new questions and drops every stored answer.
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.meetsy.R
import com.app.meetsy.databinding.RowProfileReviewBinding

class ProfileReviewAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Question texts in display order; the list index is also the key into mAnswers.
     */
    var mIntoList: MutableList<String> = arrayListOf()
    // each row's answer (R.id.tvYes or R.id.tvNo), kept apart from the recycled views
    private val mAnswers = HashMap<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowProfileReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount() = mIntoList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mIntoList[position])

        // The listener captures the position at bind time, so the answer is saved under that row
        // index; the chosen button gets the rounded primary background and white text, the other
        // loses its background and turns black.
        holder.itemView.findViewById<TextView>(R.id.tvYes).setOnClickListener {
            mAnswers[position] = R.id.tvYes
            holder.itemView.findViewById<TextView>(R.id.tvNo).background = null
            holder.itemView.findViewById<TextView>(R.id.tvYes).setBackgroundResource(R.drawable.drawable_color_primary_6dp_rounded_bg)
            holder.itemView.findViewById<TextView>(R.id.tvNo).setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
            holder.itemView.findViewById<TextView>(R.id.tvYes).setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }

        holder.itemView.findViewById<TextView>(R.id.tvNo).setOnClickListener {
            mAnswers[position] = R.id.tvNo
            holder.itemView.findViewById<TextView>(R.id.tvYes).background = null
            holder.itemView.findViewById<TextView>(R.id.tvNo).setBackgroundResource(R.drawable.drawable_color_primary_6dp_rounded_bg)
            holder.itemView.findViewById<TextView>(R.id.tvYes).setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
            holder.itemView.findViewById<TextView>(R.id.tvNo).setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }

        // Both buttons are reset first because a recycled view may still show another row's
        // choice; e.g. row 3 answered No reused for unanswered row 7 shows neither, while an
        // answered row re-clicks its saved id, re-storing the same value.
        for (id in listOf(R.id.tvYes, R.id.tvNo)) {
            holder.itemView.findViewById<TextView>(id).background = null
            holder.itemView.findViewById<TextView>(id).setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
        }
        mAnswers[position]?.let { holder.itemView.findViewById<TextView>(it).performClick() }
    }

    private inner class ListViewHolder(itemView: RowProfileReviewBinding) : RecyclerView.ViewHolder(itemView.root) {
        fun bindListView(data: String) {
            itemView.findViewById<TextView>(R.id.tvQuestion).text = data
        }
    }

    /**
     * Answers are keyed by position, so they are cleared to keep old choices from landing on the
     * new list's questions.
     */
    fun updateData(list: List<String>) {
        mIntoList.clear()
        mIntoList.addAll(list)
        mAnswers.clear()
        notifyDataSetChanged()
    }
}
