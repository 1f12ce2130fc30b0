package com.dormemex.app.data.model.orders

/**
 * checked is set locally by the shipping list.
 */
data class ShippingMethods(
    val id: Int? = null,
    val name: String? = null,
    val deliveryWithin: String? = null,
    val fees: Float? = null,
    var checked: Boolean = false
)
