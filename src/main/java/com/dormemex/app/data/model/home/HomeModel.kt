/*
 * Home response with optional modules; customer and guest have no defaults, so each construction
 * must pass them.
 */
package com.dormemex.app.data.model.home

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.product_details_model.GuestModel

data class HomeModel(
	val records: List<Modules>? = null,
	val customer: UserModel?,
	val guest: GuestModel?
)
