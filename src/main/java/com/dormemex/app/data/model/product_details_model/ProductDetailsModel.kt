/*
 * Wraps a product record together with customer and guest data, each nullable with a null default.
 */
package com.dormemex.app.data.model.product_details_model

import androidx.annotation.Keep
import com.dormemex.app.data.model.UserModel

@Keep
data class ProductDetailsModel(val record: ProductDetails? = null,
                                val customer: UserModel? = null,
                                val guest: GuestModel? = null
)
