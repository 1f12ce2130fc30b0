package com.dormemex.app.data.model.branches_model

import java.io.Serializable

/**
 * Every field may be null, so check lat and lng before use.
 */
data class Coords(
    val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
) : Serializable
