/*
 * Names a selectable option value with its price; every field is nullable.
 */
package com.dormemex.app.data.model.product_details_model

data class OptionInCart(val id:String? = null,
                        val price:Float? = null,
                        val name:String? = null
)
