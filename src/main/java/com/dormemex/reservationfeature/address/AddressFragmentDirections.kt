/*
 * Gives this package its own names for a set of navigation actions; every companion method passes
 * its arguments unchanged to the same-named method of ClinicsNavGraphDirections and returns that
 * NavDirections, so routes are defined once in the shared graph and not here.
 */
package com.dormemex.reservationfeature.address

import androidx.navigation.NavDirections
import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * The private constructor means no instance can be made; callers reach the methods only through
 * the companion.
 */
class AddressFragmentDirections private constructor() {
    companion object {
        fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections = ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

        /**
         * servicesId defaults to null, so a call with only clinicId passes null onward for that
         * argument.
         */
        fun actionGlobalReservationFragment(
            clinicId: String,
            servicesId: String? = null
        ): NavDirections = ClinicsNavGraphDirections.actionGlobalReservationFragment(clinicId, servicesId)

        fun actionGlobalSelectAnimalFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalSelectAnimalFragment()

        fun actionGlobalAddAnimalFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalAddAnimalFragment()

        fun actionGlobalReviewFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalReviewFragment()

        fun actionGlobalAddressClinicFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalAddressClinicFragment()

        fun actionGlobalPaymentFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalPaymentFragment()

        fun actionGlobalOnlinePaymentFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalOnlinePaymentFragment()

        fun actionGlobalBanksClinicFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalBanksClinicFragment()

        /**
         * Like the other parameterless actions, this adds no arguments of its own and returns
         * whatever the shared method builds.
         */
        fun actionGlobalDoneClinicFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalDoneClinicFragment()
    }
}
