/*
 * Shows another user's answers to profile questions, read-only. updateData replaces the list. Each
 * Questions row is bound according to its question_type: "Option" questions show the answer in the
 * options layout, and any other type shows it in a disabled EditText. An empty answer is shown as
 * "Not Attempted".
 */
package com.app.meetsy.views.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowFunnyMeAnswerBinding
import com.app.meetsy.repository.models.home.Questions

class OtherUserFunnyAnswerAdapter(var context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable, so code outside updateData can change it without any notify
     * call.
     */
    var mIntoList : MutableList<Questions> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(RowFunnyMeAnswerBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mIntoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder  =  holder as ListViewHolder
        listViewHolder.bindListView(mIntoList[position])
    }

    fun updateData(list : List<Questions>) {
        mIntoList.clear()
        mIntoList.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ListViewHolder(itemView: RowFunnyMeAnswerBinding) : RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data : Questions) {
            itemView.findViewById<TextView>(R.id.tvQuestion).text = data.question_text
                // Only the exact string "Option" selects the options layout; every other type,
                // including null, uses the text field.
                if(data.question_type == "Option") {
                    itemView.findViewById<LinearLayout>(R.id.llOptions).visibility = View.VISIBLE
                    itemView.findViewById<EditText>(R.id.etAnswer).visibility = View.GONE

                    // A null answer_text throws NullPointerException because of the !!.
                    if (data.answer_text!!.isEmpty()){
                        // An unanswered option is greyed out and disabled, and the "No" choice is
                        // always hidden, so only one option view shows.
                        itemView.findViewById<TextView>(R.id.tvYes).isEnabled = false
                        itemView.findViewById<TextView>(R.id.tvYes).alpha = 0.5f
                        itemView.findViewById<TextView>(R.id.tvYes).text = "Not Attempted"
                    } else {
                        itemView.findViewById<TextView>(R.id.tvYes).text = data.answer_text
                    }
                    itemView.findViewById<TextView>(R.id.tvNo).visibility = View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llOptions).visibility = View.GONE
                    itemView.findViewById<EditText>(R.id.etAnswer).visibility = View.VISIBLE
                    // The field is disabled so the viewer cannot edit another user's answer.
                    itemView.findViewById<EditText>(R.id.etAnswer).isEnabled = false
                    if (data.answer_text!!.isEmpty()){
                        itemView.findViewById<EditText>(R.id.etAnswer).setText("Not Attempted")
                    } else {
                        itemView.findViewById<EditText>(R.id.etAnswer).setText(data.answer_text)
                    }
                }

        }
    }
}
