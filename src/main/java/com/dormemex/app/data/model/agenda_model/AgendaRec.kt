/*
 * Holds a non-null list of AgendaDate entries, though that list may be empty.
 */
package com.dormemex.app.data.model.agenda_model

data class AgendaRec(
    val agenda: List<AgendaDate>
)
