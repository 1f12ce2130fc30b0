/*
 * Carries a page of Clinic records with a customer UserModel and PaginationInfo; records defaults
 * to an empty list.
 */
package com.dormemex.app.data.model.clinics_model

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.address_model.PaginationInfo

data class ClinicsModel(
    val records: List<Clinic>? = emptyList(),
    val customer: UserModel? = null,
    val paginationInfo : PaginationInfo? = null
)
