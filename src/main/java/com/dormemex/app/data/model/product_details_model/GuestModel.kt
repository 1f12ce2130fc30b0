/*
 * Carries a device's id and type, its wishlist and cart counts, and its branch; every field may be
 * null.
 */
package com.dormemex.app.data.model.product_details_model

import androidx.annotation.Keep
import com.dormemex.app.data.model.branches_model.Branch

@Keep
data class GuestModel(
    val deviceId: String? = null,
    val deviceType: String? = null,
    val totalWishlistProducts: Int? = null,
    val totalCartProducts: Int? = null,
    val branch: Branch? = null
)
