/*
 * Latitude, longitude and address; Serializable, so it can be put into a Bundle or an Intent
 * extra.
 */
package com.dormemex.app.data.model.orders

import java.io.Serializable

data class Location(
    val lat: Double? = null,
    val lng: Double? = null,
    val address: String? = null
) : Serializable
