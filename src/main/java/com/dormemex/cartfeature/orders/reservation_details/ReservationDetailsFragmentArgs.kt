/*
 * Carries the single nullable reserveId navigation argument for the reservation details screen,
 * writing it to a Bundle under the key "reserveId" and reading it back; fromBundle requires the
 * key but accepts a null value.
 */
package com.dormemex.cartfeature.orders.reservation_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReservationDetailsFragmentArgs(
    val reserveId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("reserveId", this.reserveId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationDetailsFragmentArgs {
            bundle.classLoader = ReservationDetailsFragmentArgs::class.java.classLoader
            val __reserveId : String?
            if (bundle.containsKey("reserveId")) {
                __reserveId = bundle.getString("reserveId")
            } else {
                // Only an absent key is rejected; a key that is present but holds null passes and
                // gives a null reserveId.
                throw IllegalArgumentException("Required argument \"reserveId\" is missing and does not have an android:defaultValue")
            }
            return ReservationDetailsFragmentArgs(__reserveId)
        }
    }
}
