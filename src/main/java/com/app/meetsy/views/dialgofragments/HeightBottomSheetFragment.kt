/*
 * Shows a bottom sheet with a number picker of heights. Saving sends the chosen label as a local
 * broadcast, then closes the sheet.
 */
package com.app.meetsy.views.dialgofragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.meetsy.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HeightBottomSheetFragment : BottomSheetDialogFragment() {

    // Heights from 4'0" to 7'0"
    private val mHeightList: Array<String> = (48..84).map { "${it / 12}'${it % 12}\"" }.toTypedArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_height_bottom_sheet, container, false)
        val npHeight = view.findViewById<NumberPicker>(R.id.npHeight)
        // Picker indices 0..36 map one-to-one onto mHeightList. The picker shows the labels in
        // place of the raw indices. Wrapping is off, so 7'0" never rolls over to 4'0".
        npHeight.minValue = 0
        npHeight.maxValue = mHeightList.size - 1
        npHeight.displayedValues = mHeightList
        npHeight.wrapSelectorWheel = false

        view.findViewById<TextView>(R.id.btnSave).setOnClickListener {
            // Receivers of the "height" action get the label string, not a number of inches.
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("height").putExtra("height", mHeightList[npHeight.value]))
            dismiss()
        }
        return view
    }
}
