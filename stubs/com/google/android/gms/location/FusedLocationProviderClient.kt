// Stand-in for Google Play services' FusedLocationProviderClient (see LocationServices.kt): updates
// come from the platform's enabled providers, the last known fix first.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

@SuppressLint("MissingPermission")
class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        val providers = manager.getProviders(true)
        // Unlike the client in Play services, which takes request.priority into account, this stub
        // ignores priority and registers the listener with every enabled platform provider at the
        // request's interval.
        providers.forEach { manager.requestLocationUpdates(it, request.interval, 0f, listener, looper) }
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { last ->
            Handler(looper).post { if (listeners[callback] === listener) listener.onLocationChanged(last) }
        }
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
    }
}
