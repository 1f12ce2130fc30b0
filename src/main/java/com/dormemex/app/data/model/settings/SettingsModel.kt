package com.dormemex.app.data.model.settings

/**
 * Pages send record; contact-us sends contact and social.
 */
data class SettingsModel(
    val record: Record? = null,
    val contact: ContactData? = null,
    val social: Social? = null,
    val email: String? = null,
    val phone: String? = null,
    val whatsapp: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val address: String? = null
)
