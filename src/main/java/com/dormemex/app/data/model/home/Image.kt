/*
 * Describes one stored file by name, extension, path, MIME type, hash and url, all optional.
 */
package com.dormemex.app.data.model.home

data class Image(
	val fileName: String? = null,
	val extension: String? = null,
	val relativePath: String? = null,
	val mimeType: String? = null,
	val hash: String? = null,
	val url: String? = null
)
