package com.dormemex.app.data.model.orders

/**
 * key is sent back as paymentMethod (see Constants_Api.Payments); icon is an image URL.
 */
data class PaymentMethodInfo(
    val key: String? = null,
    val name: String? = null,
    val label: String? = null,
    val icon: String? = null
)
