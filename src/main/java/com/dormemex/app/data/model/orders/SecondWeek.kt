/*
 * Wraps a single nullable deliveryDate typed Any?, defaulting to null.
 */
package com.dormemex.app.data.model.orders

data class SecondWeek(
    val deliveryDate: Any? = null,
)
