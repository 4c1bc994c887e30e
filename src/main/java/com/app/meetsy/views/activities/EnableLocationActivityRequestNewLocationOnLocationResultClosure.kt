/*
 * Same steps as the top-location body, logged under "bottom_location". The address lookup finishes
 * before the log, so the event carries the address.
 */
package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

class EnableLocationActivityRequestNewLocationOnLocationResultClosure(
    private val activity: EnableLocationActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.currentLocation = activity.getAddressFromLocation(activity.currentLat, activity.currentLong)
        activity.logLocationEvent("bottom_location", activity.currentLat, activity.currentLong, activity.currentLocation)
    }
}
