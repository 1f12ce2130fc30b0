/*
 * Pairs an optional list of Animals records with optional PaginationInfo, both defaulting to null.
 */
package com.dormemex.app.data.model.animals

import com.dormemex.app.data.model.address_model.PaginationInfo

data class AnimalsModel(
    val records: List<Animals>? = null,
    val paginationInfo: PaginationInfo? = null
)
