/*
 * One bank account with its id, bank name, account number and IBAN.
 */
package com.dormemex.app.data.model.bank_accounts_model

data class RecordsItem(
    val id: Int? = null,
    val bankName: String? = null,
    val accountNumber: String? = null,
    val ibanNumber: String? = null
)
