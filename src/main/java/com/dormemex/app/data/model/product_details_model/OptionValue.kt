/*
 * One choice in an option group: its price, quantity, image and attribute, plus a mutable
 * isChecked flag that starts false.
 */
package com.dormemex.app.data.model.product_details_model

import androidx.annotation.Keep
import com.dormemex.app.data.model.home.Logo

@Keep
data class OptionValue(
    val price: Float? = null,
    val quantity: Float? = null,
    var isChecked: Boolean = false,
    val value: AttributeDetails? = null,
    val image: Logo? = null
)
