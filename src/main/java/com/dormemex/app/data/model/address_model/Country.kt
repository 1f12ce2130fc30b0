/*
 * Describes a country with its code, flag, phone code and default locale code; every field
 * defaults to null.
 */
package com.dormemex.app.data.model.address_model

data class Country(
    val code: String? = null,
    val flag: Flag? = null,
    val name: String? = null,
    val phoneCode: String? = null,
    val id: Int? = null,
    val published: Boolean? = null,
    val defaultLocaleCode: String? = null,
)
