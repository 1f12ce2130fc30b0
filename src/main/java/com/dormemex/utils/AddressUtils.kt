package com.dormemex.utils

import android.content.Context
import android.location.Geocoder
import java.io.IOException
import java.util.Locale

object AddressUtils {

    /**
     * First address line for the point, in the language lang; "" when none is found or the
     * geocoder is unreachable. Blocks on the network, so call it off the main thread.
     */
    fun getAddress(context: Context, lat: Double, lng: Double, lang: String): String = try {
        Geocoder(context, Locale(lang)).getFromLocation(lat, lng, 1)
            ?.firstOrNull()?.getAddressLine(0) ?: ""
    } catch (e: IOException) {
        ""
    }
}
