/*
 * Describes one day's working hours as start and end time strings, plus a work-day flag.
 */
package com.dormemex.app.data.model.clinics_model

data class WorkHours(
    val day: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val isWorkDay: Boolean?=false
)
