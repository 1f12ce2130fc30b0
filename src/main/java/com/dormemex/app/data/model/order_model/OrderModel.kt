/*
 * Bundles checkout identifiers, a Record, cart items and a customer into one value.
 */
package com.dormemex.app.data.model.order_model

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.cart_model.CartItem

/**
 * Every property defaults to null.
 */
data class OrderModel(
        val checkoutId: String? = null,
        val checkoutUrl: String? = null,
        val record: Record? = null,
        val items: List<CartItem>? = null,
        val customer: UserModel? = null,
)
