/*
 * Pairs an untyped old price with a new price held as a Double.
 */
package com.dormemex.app.data.model.cart_model

data class PriceChange(

	val oldPrice: Any? = null,

	val newPrice: Double? = null
)
