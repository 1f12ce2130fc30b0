package com.dormemex.app.data.model.branches_model

/**
 * All fields default to null, so Coords() carries no position; check lat and lng before use.
 */
data class Coords(
    val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
