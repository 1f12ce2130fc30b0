/*
 * Holds the one clinicId argument of the clinic-details screen and moves it into and out of a
 * Bundle under the key "clinicId"; toBundle writes that key and fromBundle reads it back, so both
 * must keep the key in step.
 */
package com.dormemex.reservationfeature.clinic_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClinicDetailsFragmentArgs(
    val clinicId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clinicId", this.clinicId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClinicDetailsFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = ClinicDetailsFragmentArgs::class.java.classLoader
            val __clinicId : String?
            if (bundle.containsKey("clinicId")) {
                __clinicId = bundle.getString("clinicId")
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor never receives a null id.
                if (__clinicId == null) {
                    throw IllegalArgumentException("Argument \"clinicId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clinicId\" is missing and does not have an android:defaultValue")
            }
            return ClinicDetailsFragmentArgs(__clinicId)
        }
    }
}
