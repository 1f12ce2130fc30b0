/*
 * Wraps an optional list of AgendaItem records and an optional UserModel customer, both defaulting
 * to null.
 */
package com.dormemex.app.data.model.agenda_model

import com.dormemex.app.data.model.UserModel

data class AgendaModel(
    val records: List<AgendaItem>? = null,
    val customer: UserModel? = null
)
