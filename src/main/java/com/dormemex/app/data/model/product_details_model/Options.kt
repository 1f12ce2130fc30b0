/*
 * Groups an option title with its choices; isRequired defaults to false.
 */
package com.dormemex.app.data.model.product_details_model

import androidx.annotation.Keep

@Keep
data class Options(
    val isRequired:Boolean? = false,
    val values: List<OptionValue>? = null,
    val option: OptionTitle? = null
)
