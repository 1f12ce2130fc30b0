/*
 * Describes one product line in a cart: the product, its quantity and limits, several price and
 * discount figures, tax, stock state and chosen options.
 */
package com.dormemex.app.data.model.cart_model

import com.google.gson.annotations.SerializedName
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.product_details_model.OptionTitle

/**
 * With Gson, the JSON key "quantity" fills quantityInCart. Only the three quantity fields are var,
 * so they can change on an existing item. minQuantity and maxQuantity default to 1f when built
 * without those arguments, so a plain call gives a range of 1 to 1. hasDiscount and outOfStock
 * default to false, and every other field defaults to null.
 */
data class CartItem(
    val product: Product? = null,
    @SerializedName("quantity")
    var quantityInCart: Float? = null,
    var minQuantity: Float? = 1f,
    var maxQuantity: Float? = 1f,
    val originalPrice: Float? = null,
    val salePrice: Float? = null,
    val totalPrice: Float? = null,
    val totalPriceBeforeDiscount: Float? = null,
    val cartId: Int? = null,
    val hasDiscount: Boolean = false,
    val outOfStock: Boolean = false,
    val discountAmount: Float? = null,
    val finalPrice: Float? = null,
    val tax: Float? = null,
    val price: Float? = null,
    val options: List<OptionTitle>? = null,
    val id: Int? = null,
    val uniqueId: String? = null,
    val productType: String? = null
)
