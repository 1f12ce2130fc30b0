/*
 * Holds a user's name, id and type, each nullable and defaulting to null.
 */
package com.dormemex.app.data.model.address_model

data class User(
    val name: String? = null,
    val id: Int? = null,
    val userType: String? = null
)
