/*
 * Holds one address record; every field is nullable with a null default, so partial data can still
 * be built.
 */
package com.dormemex.app.data.model.address_model

import com.dormemex.app.data.model.cities_model.CityItem

/**
 * isPrimary is the only var, so only it can change after construction.
 */
data class AddressItem(
    val app: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val otpVerifyCode: Int? = null,
    val city: CityItem? = null,
    val firstName: String? = null,
    val name: String? = null,
    val phone: String? = null,
    var isPrimary: Boolean? = null,
    val district: String? = null,
    val isOtpVerified: Boolean? = null,
    val id: Int? = null,
    val user: User? = null,
)
