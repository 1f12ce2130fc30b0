/*
 * Carries paging counters for a result list; each field is nullable and defaults to null.
 */
package com.dormemex.app.data.model.address_model

data class PaginationInfo(
    val totalRecords: Int? = null,
    val numberOfPages: Int? = null,
    val itemsPerPage: Int? = null,
    val currentResults: Int? = null,
    val currentPage: Int? = null
)
