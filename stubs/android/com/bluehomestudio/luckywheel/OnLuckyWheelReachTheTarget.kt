// Stand-in for the LuckyWheel library's callback (not served by any registry): only the members Meetsy calls.
package com.bluehomestudio.luckywheel

fun interface OnLuckyWheelReachTheTarget {
    fun onReachTarget()
}
