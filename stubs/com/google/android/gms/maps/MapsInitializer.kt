// Stand-in for Google Maps' MapsInitializer (see SupportMapFragment.kt): the stand-in map needs no
// setup.
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context) {}
}
