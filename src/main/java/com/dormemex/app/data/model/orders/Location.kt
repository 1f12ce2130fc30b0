package com.dormemex.app.data.model.orders

data class Location(
    val lat: Double? = null,
    val lng: Double? = null,
    val address: String? = null
)
