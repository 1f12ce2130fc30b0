/*
 * Describes one branch with its location, work times and contact data; being Serializable, its
 * Coords and ContactData must serialize too.
 */
package com.dormemex.app.data.model.branches_model

import com.dormemex.app.data.model.settings.ContactData
import java.io.Serializable

data class Branch(
    val id: Int,
    val isPickupAvailable: Boolean? = false,
    val name: String,
    val contactData: ContactData? = null,
    val address: String? = null,
    val location: Coords,
    val workTimes: String,
    val isPrime: Boolean
) : Serializable
