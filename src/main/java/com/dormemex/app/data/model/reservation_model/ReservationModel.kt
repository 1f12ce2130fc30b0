/*
 * Pairs a reservation Record with its customer and checkout identifiers, each nullable.
 */
package com.dormemex.app.data.model.reservation_model

import com.dormemex.app.data.model.UserModel

data class ReservationModel(
	val checkoutUrl : String? = null,
	val checkoutId : String? = null,
	val record : Record? = null,
	val customer : UserModel? = null
)
