/*
 * Bundles the shipping options, cart, payment methods and customer that make up one bill into an
 * immutable value.
 */
package com.dormemex.app.data.model.bill

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.cart_model.Cart
import com.dormemex.app.data.model.orders.PaymentMethodInfo
import com.dormemex.app.data.model.orders.ShippingMethods

/**
 * An omitted shippingMethods becomes an empty list, but omitted fields after it stay null.
 */
data class BillModel(
    val shippingMethods: List<ShippingMethods>? = emptyList(),
    val cart: Cart? = null,
    val paymentMethods: List<PaymentMethodInfo>? = null,
    val customer: UserModel? = null
)
