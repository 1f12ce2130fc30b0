/*
 * Wraps an optional AgendaRec, so callers reach the dates through records?.agenda after a null
 * check.
 */
package com.dormemex.app.data.model.agenda_model

data class DatesModel(
    val records: AgendaRec? = null
)
