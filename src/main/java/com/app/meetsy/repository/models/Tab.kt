/*
 * Pairs an optional tab fragment with a name and icon, defaulting to empty and 0.
 */
package com.app.meetsy.repository.models

import androidx.fragment.app.Fragment

data class Tab(
    val tabFragment: Fragment?,
    val tabName: String = "",
    val tabIcon: Int = 0
)
