/*
 * Bundles a list of service records with a customer and pagination info; every field may be null.
 */
package com.dormemex.app.data.model.clinics_model

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.address_model.PaginationInfo

data class ServicesModel(
    val records: List<Services>? = emptyList(),
    val customer: UserModel? = null,
    val paginationInfo: PaginationInfo? = null
)
