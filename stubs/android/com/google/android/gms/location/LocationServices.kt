// Stand-in for Play services' LocationServices (Google Play services can't run on this machine, so the real fused
// client never connects): only the members Meetsy calls. Its fused location client answers from the platform
// LocationManager: the newest last-known fix of the enabled providers, and updates from those providers.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        getFusedLocationProviderClient(activity as Context)

    /** getLastLocation (and getCurrentLocation, from the same fix), requestLocationUpdates(request, callback, looper) and removeLocationUpdates(callback). */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listeners = HashMap<LocationCallback, LocationListener>()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, arguments ->
            val args = arguments ?: emptyArray()
            when (method.name to args.size) {
                "getLastLocation" to 0, "getCurrentLocation" to 2 -> Tasks.forResult(manager.getProviders(true)
                    .mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
                "requestLocationUpdates" to 3 -> {
                    val request = args[0] as LocationRequest
                    val callback = args[1] as LocationCallback
                    val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                    listeners[callback] = listener
                    for (provider in manager.getProviders(true)) {
                        manager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, args[2] as Looper)
                    }
                    Tasks.forResult(null)
                }
                "removeLocationUpdates" to 1 -> {
                    listeners.remove(args[0])?.let { manager.removeUpdates(it) }
                    Tasks.forResult(null)
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FusedLocationProviderClient
    }
}
