/*
 * Lets the banks screen use the shared navigation actions under its own package; each companion
 * method hands its arguments straight to the matching ClinicsNavGraphDirections method and returns
 * that NavDirections without any logic of its own, so a change of route or argument belongs in the
 * shared class.
 */
package com.dormemex.reservationfeature.banks

import androidx.navigation.NavDirections
import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * The private constructor stops instances from being made; every method lives in the companion and
 * needs no object.
 */
class BanksFragmentDirections private constructor() {
    companion object {
        /**
         * clinicId is a non-null String, so Kotlin callers cannot pass a null id on to the shared
         * graph.
         */
        fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections = ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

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
         * Takes no arguments and just returns the shared action.
         */
        fun actionGlobalDoneClinicFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalDoneClinicFragment()
    }
}
