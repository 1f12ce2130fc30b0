// Stand-in for Google Maps' CameraUpdateFactory and CameraUpdate (see SupportMapFragment.kt).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
