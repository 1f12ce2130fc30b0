/*
 * Saved search words in a mutable ArrayList that starts empty.
 */
package com.dormemex.app.data.model

data class SearchHistory(
    val words: ArrayList<String> = ArrayList()
)
