/*
 * Wallet balance plus its transactions, each a WalletItem; both may be null.
 */
package com.dormemex.app.data.model

data class WalletModel(
    val walletBalance: Float? = null,
    val records: List<WalletItem>? = null
)
