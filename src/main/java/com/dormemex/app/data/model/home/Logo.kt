/*
 * Has the same fields as Image but is a separate type, so neither can stand in for the other
 * without mapping.
 */
package com.dormemex.app.data.model.home

data class Logo(
	val fileName: String? = null,
	val extension: String? = null,
	val relativePath: String? = null,
	val mimeType: String? = null,
	val hash: String? = null,
	val url: String? = null
)
