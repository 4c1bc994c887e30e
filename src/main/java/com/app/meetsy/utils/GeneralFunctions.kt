package com.app.meetsy.utils

import android.os.Build

object GeneralFunctions {

    fun isAboveLollipopDevice(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
