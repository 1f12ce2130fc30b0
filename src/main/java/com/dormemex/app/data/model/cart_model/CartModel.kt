/*
 * Cart payload holding either a guest or a customer record, plus the cart itself.
 */
package com.dormemex.app.data.model.cart_model

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.product_details_model.GuestModel

data class CartModel(

	val guest: GuestModel? = null,

	val customer: UserModel? = null,

	val cart: Cart? = null
)
