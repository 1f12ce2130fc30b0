/*
 * Pairs a date string with an availability flag, both nullable and defaulting to null.
 */
package com.dormemex.app.data.model.agenda_model

data class AgendaDate(
    val date: String? = null,
    val available: Boolean? = null
)
