// Stand-in for the material-slide-date-picker library's dialog (not served by any registry): only the members Meetsy calls.
package com.niwattep.materialslidedatepicker

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Day, month and year pickers limited to the start..end dates. OK reports the date to the parent fragment or
 * the activity that implements [SlideDatePickerDialogCallback], as the library does.
 */
class SlideDatePickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val start = requireArguments().getSerializable(ARG_START) as Calendar? ?: Calendar.getInstance().apply { add(Calendar.YEAR, -100) }
        val end = requireArguments().getSerializable(ARG_END) as Calendar? ?: Calendar.getInstance()
        val selected = (Calendar.getInstance().takeIf { it.before(end) } ?: end.clone() as Calendar).apply {
            if (before(start)) timeInMillis = start.timeInMillis
        }
        val dayPicker = NumberPicker(requireContext())
        val monthPicker = NumberPicker(requireContext()).apply { minValue = 1; maxValue = 12; value = selected[Calendar.MONTH] + 1 }
        val yearPicker = NumberPicker(requireContext()).apply {
            minValue = start[Calendar.YEAR]; maxValue = end[Calendar.YEAR]; value = selected[Calendar.YEAR]
        }
        fun updateDays() {
            val cal = Calendar.getInstance().apply { clear(); set(yearPicker.value, monthPicker.value - 1, 1) }
            dayPicker.minValue = 1
            dayPicker.maxValue = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        updateDays()
        dayPicker.value = selected[Calendar.DAY_OF_MONTH]
        monthPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        yearPicker.setOnValueChangedListener { _, _, _ -> updateDays() }

        val row = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            listOf(dayPicker, monthPicker, yearPicker).forEach {
                addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        return AlertDialog.Builder(requireContext())
            .setView(row)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val picked = Calendar.getInstance().apply {
                    clear()
                    set(yearPicker.value, monthPicker.value - 1, dayPicker.value)
                    if (before(start)) timeInMillis = start.timeInMillis
                    if (after(end)) timeInMillis = end.timeInMillis
                }
                val callback = parentFragment as? SlideDatePickerDialogCallback ?: activity as? SlideDatePickerDialogCallback
                callback?.onPositiveClick(
                    picked[Calendar.DAY_OF_MONTH], picked[Calendar.MONTH] + 1, picked[Calendar.YEAR], picked
                )
            }
            .create()
    }

    class Builder {
        private var mStartDate: Calendar? = null
        private var mEndDate: Calendar? = null

        fun setStartDate(startDate: Calendar?): Builder = apply { mStartDate = startDate }

        fun setEndDate(endDate: Calendar?): Builder = apply { mEndDate = endDate }

        fun build(): SlideDatePickerDialog = SlideDatePickerDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_START, mStartDate)
                putSerializable(ARG_END, mEndDate)
            }
        }
    }

    private companion object {
        const val ARG_START = "start_date"
        const val ARG_END = "end_date"
    }
}
