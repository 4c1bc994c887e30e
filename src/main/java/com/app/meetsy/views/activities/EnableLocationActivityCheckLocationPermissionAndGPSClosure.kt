/*
 * Coroutine body that, given whether GPS is on, either shows the activity's GPS dialog or asks for
 * location permission.
 */
package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

class EnableLocationActivityCheckLocationPermissionAndGPSClosure(
    private val isGpsEnabled: Boolean,
    private val activity: EnableLocationActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isGpsEnabled) {
            activity.showGpsDialog()
        } else {
            activity.requestLocationPermission()
        }
    }
}
