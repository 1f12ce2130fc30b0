/*
 * One totals entry with a key, name, label, value, value text and type, plus an integer order.
 */
package com.dormemex.app.data.model.cart_model

data class TotalsItem(

	val valueText: String? = null,

	val valueType: String? = null,

	val name: String? = null,

	val label: String? = null,

	val key: String? = null,

	val value: String? = null,

	val order: Int? = null
)
