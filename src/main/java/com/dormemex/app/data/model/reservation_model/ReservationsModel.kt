/*
 * Holds one page of reservation records together with the customer and its paging details.
 */
package com.dormemex.app.data.model.reservation_model

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.address_model.PaginationInfo

data class ReservationsModel(val records: List<Record>? = null, val customer: UserModel? = null, val paginationInfo: PaginationInfo? = null)
