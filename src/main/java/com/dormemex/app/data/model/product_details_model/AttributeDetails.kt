/*
 * Describes an attribute by id and name; published defaults to false rather than null.
 */
package com.dormemex.app.data.model.product_details_model

import androidx.annotation.Keep

@Keep
data class AttributeDetails(val id:String? = null,
                            val published:Boolean? = false,
                            val name:String?=null)
