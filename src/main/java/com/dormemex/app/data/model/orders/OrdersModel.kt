/*
 * One page of order records with the customer and PaginationInfo; Record comes from order_model,
 * not from this package.
 */
package com.dormemex.app.data.model.orders

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.address_model.PaginationInfo
import com.dormemex.app.data.model.order_model.Record

data class OrdersModel(
    val records: List<Record>? = null,
    val customer: UserModel? = null,
    val paginationInfo: PaginationInfo? = null
)
