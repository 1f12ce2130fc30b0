// Stand-in for Google Play services' fused location API (play-services-location), which needs the
// Play services app: it serves the same calls from the platform's LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
