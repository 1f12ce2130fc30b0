/*
 * Exposes each global action of the clinics navigation graph under this fragment's directions
 * type. Every function passes its arguments straight to ClinicsNavGraphDirections and returns that
 * result. Screens can then build NavDirections without referring to the graph class itself.
 */
package com.dormemex.reservationfeature.add_animal

import androidx.navigation.NavDirections

import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * The private constructor means nothing creates an instance, so callers use only the companion
 * functions.
 */
class AddAnimalFragmentDirections private constructor() {
    companion object {
        fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections = ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)
        /**
         * servicesId defaults to null and is passed through unchanged, so callers that have no
         * services can leave it out.
         */
        fun actionGlobalReservationFragment(clinicId: String, servicesId: String? = null): NavDirections = ClinicsNavGraphDirections.actionGlobalReservationFragment(clinicId, servicesId)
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
