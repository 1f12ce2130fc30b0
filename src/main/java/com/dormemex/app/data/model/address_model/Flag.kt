/*
 * Holds metadata for a stored file; every field is nullable and defaults to null.
 */
package com.dormemex.app.data.model.address_model

data class Flag(
    val fileName: String? = null,
    val extension: String? = null,
    val relativePath: String? = null,
    val mimeType: String? = null,
    val hash: String? = null,
    val url: String? = null
)
