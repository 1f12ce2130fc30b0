/*
 * A single review: only id is required, and every other field defaults to null.
 */
package com.dormemex.app.data.model.reviews

import com.dormemex.app.data.model.orders.CreatedAt

data class Review(
    val id: Int,
    val rate: Float? = null,
    val comment: String? = null,
    val createdBy: CreatedBy? = null,
    val createdAt: CreatedAt? = null,
)
