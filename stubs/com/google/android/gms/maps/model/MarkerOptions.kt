// Stand-in for Google Maps' MarkerOptions (see ../SupportMapFragment.kt). Callers only fill it in;
// nothing adds it to the map.
package com.google.android.gms.maps.model

class MarkerOptions {
    private var position: LatLng? = null
    private var draggable = false
    private var title: String? = null

    fun position(position: LatLng) = apply { this.position = position }

    fun draggable(draggable: Boolean) = apply { this.draggable = draggable }

    fun title(title: String?) = apply { this.title = title }
}
