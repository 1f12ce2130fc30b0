// Stand-in for Google Maps' LatLng (see ../SupportMapFragment.kt).
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
