/*
 * Holds one brand; isSelect is its only mutable field and defaults to false.
 */
package com.dormemex.app.data.model.home

data class BrandsItem(
		val totalProducts: Int? = null,
		val name: String? = null,
		var isSelect: Boolean = false,
		val logo: Logo? = null,
		val id: Int? = null,
		val published: Boolean? = null
)
