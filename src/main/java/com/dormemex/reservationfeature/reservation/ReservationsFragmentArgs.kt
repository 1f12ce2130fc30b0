/*
 * Holds the navigation arguments for the reservations screen: a required clinic id and an optional
 * services id. They are written to a Bundle and read back from one under the keys "clinicId" and
 * "servicesId". Because both directions use the same keys, a round trip through toBundle and
 * fromBundle yields an equal instance.
 */
package com.dormemex.reservationfeature.reservation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReservationsFragmentArgs(
    val clinicId: String,
    val servicesId: String? = null
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clinicId", this.clinicId)
        // A null servicesId is still stored under its key, and fromBundle reads it back as null.
        result.putString("servicesId", this.servicesId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationsFragmentArgs {
            bundle.classLoader = ReservationsFragmentArgs::class.java.classLoader
            val __clinicId : String?
            if (bundle.containsKey("clinicId")) {
                __clinicId = bundle.getString("clinicId")
                if (__clinicId == null) {
                    throw IllegalArgumentException("Argument \"clinicId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clinicId\" is missing and does not have an android:defaultValue")
            }
            val __servicesId : String?
            if (bundle.containsKey("servicesId")) {
                __servicesId = bundle.getString("servicesId")
            } else {
                __servicesId = null
            }
            return ReservationsFragmentArgs(__clinicId, __servicesId)
        }
    }
}
