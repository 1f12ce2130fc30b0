/*
 * Holds a time value as three strings and an Int timestamp, each nullable.
 */
package com.dormemex.app.data.model.address_model

data class CreatedAt(
    val humanTime: String? = null,
    val format: String? = null,
    val text: String? = null,
    val timestamp: Int? = null,
)
