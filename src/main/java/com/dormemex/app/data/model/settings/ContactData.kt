/*
 * Holds optional contact details and a Location, with every field defaulting to null so any subset
 * can be given.
 */
package com.dormemex.app.data.model.settings

import com.dormemex.app.data.model.orders.Location
import java.io.Serializable

/**
 * Serializable allows Java serialization of the whole object.
 */
data class ContactData(
 val address: String? =null,
 val name: String? =null,
 val location: Location? =null,
 val email: String? =null,
 val phoneNumber: String? =null,
 val whatsappNumber: String? =null,
 val fax: String? =null
) : Serializable
