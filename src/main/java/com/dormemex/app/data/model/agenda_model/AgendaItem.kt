/*
 * Pairs a start time string with an availability flag; neither field accepts null.
 */
package com.dormemex.app.data.model.agenda_model

data class AgendaItem(
    val startTime: String,
    val available: Boolean
)
