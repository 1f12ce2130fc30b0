/*
 * Holds one FAQ entry; every field except the mutable isShow flag is fixed.
 */
package com.dormemex.app.data.model.faqs

data class FAQS(
        val id: Int,
        val question: String? = null,
        val answer: String? = null,
        var isShow: Boolean = false
)
