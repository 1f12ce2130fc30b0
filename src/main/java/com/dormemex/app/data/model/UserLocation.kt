package com.dormemex.app.data.model

/**
 * coordinates are [lat, lng]; address is the same text as location.
 */
data class UserLocation(
    val location: String? = null,
    val coordinates: List<Double>? = null
) {
    val address: String?
        get() = location
}
