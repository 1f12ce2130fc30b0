/*
 * Wraps a nullable list of FAQS records, which is null when none is given.
 */
package com.dormemex.app.data.model.faqs

data class FAQSModel(
        val records: List<FAQS>? = null
)
