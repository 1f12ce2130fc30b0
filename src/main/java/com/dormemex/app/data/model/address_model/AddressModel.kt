/*
 * Groups address records, paging details and a customer; any of them may be null.
 */
package com.dormemex.app.data.model.address_model

import com.dormemex.app.data.model.UserModel

data class AddressModel(
    val records: List<AddressItem>? = null,
    val paginationInfo: PaginationInfo? = null,
    val customer: UserModel? = null,
)
