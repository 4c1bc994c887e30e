// Stand-in for the LuckyWheel library's WheelItem (not served by any registry): only the members Meetsy calls.
package com.bluehomestudio.luckywheel

import android.graphics.Bitmap

class WheelItem(val color: Int, val bitmap: Bitmap?, val text: String? = null)
