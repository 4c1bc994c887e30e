// Stand-in for the RangeSeekBar library's listener (not served by any registry): only the members Meetsy calls.
package com.mohammedalaa.seekbar

interface OnDoubleValueSeekBarChangeListener {
    fun onValueChanged(seekBar: DoubleValueSeekBarView?, minThumbValue: Int, maxThumbValue: Int, fromUser: Boolean)
    fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView?, minThumbValue: Int, maxThumbValue: Int)
    fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView?, minThumbValue: Int, maxThumbValue: Int)
}
