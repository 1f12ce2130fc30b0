/*
 * Holds one category; parent, children and updatedAt are untyped Any values, and isSelect is its
 * only mutable field, defaulting to false.
 */
package com.dormemex.app.data.model.home

data class CategoriesItem(
		val parent: Any? = null,
		val image: Logo? = null,
		val allTotalProducts: Int? = null,
		val icon: Logo? = null,
		val published: Boolean? = null,
		val children: List<Any>? = null,
		var isSelect: Boolean = false,
		val totalProducts: Int? = null,
		val hasChild: Boolean? = null,
		val name: String? = null,
		val id: Int? = null,
		val updatedAt: Any? = null
)
