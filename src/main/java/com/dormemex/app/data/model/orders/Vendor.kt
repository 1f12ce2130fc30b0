/*
 * A vendor with its id, name and commercial name, all nullable.
 */
package com.dormemex.app.data.model.orders

data class Vendor(
    val id: Int? = null,
    val name: String? = null,
    val commercialName: String? = null
)
