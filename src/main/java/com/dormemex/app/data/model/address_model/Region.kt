/*
 * Describes a region; country, timestamps and cities are typed Any, so callers must cast them
 * before use.
 */
package com.dormemex.app.data.model.address_model

data class Region(
    val country: Any? = null,
    val createdAt: Any? = null,
    val cities: List<Any>? = null,
    val name: String? = null,
    val id: Int? = null,
    val published: Boolean? = null,
    val updatedAt: Any? = null,
)
