/*
 * Gives the clinic-details screen the same shared navigation actions as the address and banks
 * screens; every companion method delegates with its arguments untouched to
 * ClinicsNavGraphDirections and returns the resulting NavDirections.
 */
package com.dormemex.reservationfeature.clinic_details

import androidx.navigation.NavDirections
import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * The private constructor blocks instances; the companion is the only entry point.
 */
class ClinicDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * The given id is not checked here, so an empty string is passed on as it stands.
         */
        fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections = ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

        /**
         * Only clinicId is required; leaving servicesId out sends null onward to the shared
         * method.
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

        fun actionGlobalDoneClinicFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalDoneClinicFragment()
    }
}
