/*
 * Heads an option group; id and name are required, while type and values are optional.
 */
package com.dormemex.app.data.model.product_details_model

import androidx.annotation.Keep

@Keep
data class OptionTitle(
    val type: String? = null,
    val id: String,
    val name: String,
    val values: List<OptionInCart>? = null

)
