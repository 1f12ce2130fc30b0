/*
 * Bank accounts under records, each a RecordsItem; the list may be null.
 */
package com.dormemex.app.data.model.bank_accounts_model

data class BankAccountsModel(
    val records: List<RecordsItem>? = null
)
