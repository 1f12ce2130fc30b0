/*
 * Pairs an optional title with optional content, both defaulting to null.
 */
package com.dormemex.app.data.model.settings

data class Record(
 val content: String? =null,
 val title: String? =null
)
