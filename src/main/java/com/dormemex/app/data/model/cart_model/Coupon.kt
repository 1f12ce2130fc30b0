/*
 * Coupon code with its discount type and value, all as nullable strings.
 */
package com.dormemex.app.data.model.cart_model

data class Coupon(

	val code: String? = null,

	val discountType: String? = null,

	val discountValue: String? = null
)
