/*
 * Holds a non-null list of currency records, with no default value.
 */
package com.dormemex.app.data.model.currency_model

data class CurrencyModel(
    val records : List<Currency>
)
