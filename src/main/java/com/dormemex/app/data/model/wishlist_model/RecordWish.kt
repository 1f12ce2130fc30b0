/*
 * Holds one wishlist record: an id plus product and clinic lists, both null by default.
 */
package com.dormemex.app.data.model.wishlist_model

import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.orders.Product

data class RecordWish(
    val id: Int,
    val products: List<Product>?=null,
    val clinics: List<Clinic>?=null,
)
