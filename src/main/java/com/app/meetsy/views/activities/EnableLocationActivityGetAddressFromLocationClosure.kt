/*
 * Adapts Geocoder's callback lookup to a suspended caller. The first address found resumes the
 * continuation with the string from buildAddressString, while no address or an error is logged and
 * resumes with "". A continuation may be resumed only once, and each path here resumes it once.
 */
package com.app.meetsy.views.activities

import android.location.Address
import android.location.Geocoder
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class EnableLocationActivityGetAddressFromLocationClosure(
    private val activity: EnableLocationActivity,
    private val continuation: Continuation<String>
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.isNotEmpty()) {
            val address = addresses[0]
            continuation.resume(activity.buildAddressString(address))
        } else {
            Log.d("TAG_AD", "getAddressFromLocation: No Address Found")
            continuation.resume("")
        }
    }

    override fun onError(errorMessage: String?) {
        Log.d("TAG_AD", "getAddressFromLocation: $errorMessage")
        continuation.resume("")
    }
}
