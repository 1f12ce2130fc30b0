package com.dormemex.app.data.model

import com.dormemex.app.data.model.orders.CreatedAt

/**
 * transactionType "deposit" or "withdraw"; type "order" or "reservation", relativeId its id.
 */
data class WalletItem(
    val id: Int? = null,
    val title: String? = null,
    val reason: String? = null,
    val amount: Float? = null,
    val transactionType: String? = null,
    val type: String? = null,
    val relativeId: Int? = null,
    val createdAt: CreatedAt? = null
)
