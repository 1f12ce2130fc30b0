/*
 * Wraps a single Clinic under the record field, which may be null.
 */
package com.dormemex.app.data.model.clinics_model

data class ClinicDetailsModel(
    val record: Clinic? = null
)
