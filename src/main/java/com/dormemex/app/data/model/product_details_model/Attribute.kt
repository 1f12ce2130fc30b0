/*
 * Pairs a value with its attribute definition; either may be null.
 */
package com.dormemex.app.data.model.product_details_model

import androidx.annotation.Keep

@Keep
data class Attribute(
    val value:String? = null ,
                     val attribute:AttributeDetails? = null)
