/*
 * A server time given in several text forms plus a timestamp.
 */
package com.dormemex.app.data.model.orders

data class CreatedAt(
    val humanTime: String? = null,
    val format: String? = null,
    val text: String? = null,
    val timestamp: Int? = null
)
