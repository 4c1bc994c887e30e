package com.app.meetsy.views.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.databinding.RowFunnyMeAnswerBinding
import com.app.meetsy.repository.models.completeProfile.FunnyQuestionsResponse

class FunnyMeAnswersAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mIntoList: MutableList<FunnyQuestionsResponse> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(RowFunnyMeAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mIntoList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListViewHolder).bindListView(mIntoList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<FunnyQuestionsResponse>?) {
        mIntoList.clear()
        mIntoList.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = position

    private inner class ListViewHolder(itemView: RowFunnyMeAnswerBinding) : RecyclerView.ViewHolder(itemView.root) {

        fun bindListView(data: FunnyQuestionsResponse) {
            itemView.findViewById<TextView>(R.id.tvQuestion).text = data.question_text
            val llOptions = itemView.findViewById<LinearLayout>(R.id.llOptions)
            val etAnswer = itemView.findViewById<EditText>(R.id.etAnswer)
            if (data.question_type == "Option") {
                llOptions.visibility = View.VISIBLE
                etAnswer.visibility = View.GONE
                val tvYes = itemView.findViewById<TextView>(R.id.tvYes)
                val tvNo = itemView.findViewById<TextView>(R.id.tvNo)
                tvYes.text = data.option.getOrNull(0)?.question_option_text ?: ""
                tvNo.text = data.option.getOrNull(1)?.question_option_text ?: ""
                setSelected(tvYes, tvNo, data.userAnswer)
                tvYes.setOnClickListener {
                    data.userAnswer = tvYes.text.toString()
                    setSelected(tvYes, tvNo, data.userAnswer)
                }
                tvNo.setOnClickListener {
                    data.userAnswer = tvNo.text.toString()
                    setSelected(tvYes, tvNo, data.userAnswer)
                }
            } else {
                llOptions.visibility = View.GONE
                etAnswer.visibility = View.VISIBLE
                etAnswer.setText(data.userAnswer ?: "")
                etAnswer.doAfterTextChanged { data.userAnswer = it.toString().trim() }
            }
        }

        private fun setSelected(tvYes: TextView, tvNo: TextView, answer: String?) {
            tvYes.setBackgroundResource(
                if (answer == tvYes.text.toString()) R.drawable.drawable_white_stroke_red_bg else R.drawable.drawable_edit_text_bg
            )
            tvNo.setBackgroundResource(
                if (answer == tvNo.text.toString()) R.drawable.drawable_white_stroke_red_bg else R.drawable.drawable_edit_text_bg
            )
        }
    }
}
