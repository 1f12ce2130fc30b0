/*
 * Holds one product parsed by Gson: prices with and without tax, discount, rating, stock, vendor
 * and image, plus cart and wishlist state. @SerializedName maps the JSON keys avgRate,
 * discountValue and totalInCart onto the properties rating, discountPercentageWithoutTax and
 * cartCount.
 */
package com.dormemex.app.data.model.orders

import com.google.gson.annotations.SerializedName
import com.dormemex.app.data.model.home.Logo

/**
 * Only the four var properties (inCart, cartCount, inWishlist, hasRequiredOptions) can change
 * after parsing.
 */
data class Product(
    val price: Float? = null,
    val priceWithoutTax: Float? = null,
    @SerializedName("avgRate")
    val rating: Float? = null,
    @SerializedName("discountValue")
    val discountPercentageWithoutTax: Float? = null,
    val vendor: Vendor? = null,
    val discountPercentageText: String? = null,
    val finalPrice: Float? = null,
    val finalPriceWithoutTax: Float? = null,
    val minimumPurchaseQuantity: Float? = null,
    val quantity: Float? = null,
    val name: String? = null,
    val shortDescription: String? = null,
    val image: Logo? = null,
    val id: Long? = null,
    val isDiscountActive: Boolean = false,
    val inStock: Boolean = false,
    val isOrderReviewed: Boolean = false,
    var inCart: Boolean = false,
    @SerializedName("totalInCart")
    var cartCount: Int? = 0,
    var inWishlist: Boolean = false,
    var hasRequiredOptions: Boolean = false,
)
