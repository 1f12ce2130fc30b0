/*
 * Carries a reservation request's values; every field is nullable and defaults to null, so a
 * caller sets only the fields it has.
 */
package com.dormemex.app.data.model.reservation

import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.animals.Animals
import com.dormemex.app.data.model.clinics_model.Services

/**
 * As a data class it gets value equality and copy(), which can fill in fields one at a time
 * without changing earlier instances.
 */
data class ReservationParms (

    val clinicId: String? = null,
    val serviceIds: List<Int>? = null,
    val startTime: String? = null,
    val reservationDate: String? = null,
    val animal: Animals? = null,
    val description: String? = null,
    val inClinic: Int? = null,
    val address: AddressItem? = null,
    val services: List<Services>? = null

    )
