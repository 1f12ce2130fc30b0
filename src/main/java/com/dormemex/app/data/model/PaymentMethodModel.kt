/*
 * Holds payment methods, each a PaymentMethodInfo, in records, which defaults to an empty list.
 */
package com.dormemex.app.data.model

import com.dormemex.app.data.model.orders.PaymentMethodInfo

data class PaymentMethodModel(
    val records: List<PaymentMethodInfo> = emptyList()
)
