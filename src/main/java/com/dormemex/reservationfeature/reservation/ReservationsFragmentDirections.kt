/*
 * Exposes the navigation actions available from the reservations screen as companion functions.
 * Each one forwards unchanged to the matching function of ClinicsNavGraphDirections and returns
 * its NavDirections. Only the clinic details and reservation actions take arguments; all the
 * others are parameterless.
 */
package com.dormemex.reservationfeature.reservation

import androidx.navigation.NavDirections
import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * The private constructor prevents instances, so these actions are reached only through the
 * companion.
 */
class ReservationsFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections =
                ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

        /**
         * servicesId defaults to null, so a caller may pass just the clinic id; both values are
         * handed through as given.
         */
        public fun actionGlobalReservationFragment(clinicId: String, servicesId: String? = null):
                NavDirections = ClinicsNavGraphDirections.actionGlobalReservationFragment(clinicId,
                servicesId)

        /**
         * From here on, each action takes no arguments and simply returns what the matching
         * ClinicsNavGraphDirections function produces.
         */
        public fun actionGlobalSelectAnimalFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalSelectAnimalFragment()

        public fun actionGlobalAddAnimalFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalAddAnimalFragment()

        public fun actionGlobalReviewFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalReviewFragment()

        public fun actionGlobalAddressClinicFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalAddressClinicFragment()

        public fun actionGlobalPaymentFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalPaymentFragment()

        public fun actionGlobalOnlinePaymentFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalOnlinePaymentFragment()

        public fun actionGlobalBanksClinicFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalBanksClinicFragment()

        public fun actionGlobalDoneClinicFragment(): NavDirections =
                ClinicsNavGraphDirections.actionGlobalDoneClinicFragment()
    }
}
