/*
 * Groups one vendor's items, shipping methods and totals under a required vendor id; the JSON key
 * "totals" fills the bill property.
 */
package com.dormemex.app.data.model.cart_model

import com.google.gson.annotations.SerializedName
import com.dormemex.app.data.model.orders.ShippingMethods

data class VendorCart(

	val vendorId: Int,

	val items: List<CartItem>? = null,

	@field:SerializedName("totals")
	val bill: List<TotalsItem>? = null,

	val availableShippingMethods: List<ShippingMethods>? = null,
)
