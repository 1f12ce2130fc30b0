/*
 * Groups a cart's changes, totals, coupon and per-vendor carts; each part may be null.
 */
package com.dormemex.app.data.model.cart_model

data class Cart(
    val cartChanges: List<CartChangesItem>? = null,
    val totals: List<TotalsItem>? = null,
    val coupon: Coupon? = null,
    val vendorsCarts: List<VendorCart>? = null
)
