/*
 * Gives this screen named navigation actions, each one forwarding directly to the global action of
 * the same name in ClinicsNavGraphDirections. The private constructor leaves the companion object
 * as the only way to reach them.
 */
package com.dormemex.reservationfeature.review_reservation

import androidx.navigation.NavDirections
import com.dormemex.reservationfeature.ClinicsNavGraphDirections

class ReviewReservationFragmentDirections private constructor() {
  companion object {
    /**
     * The clinic id goes to the clinic-details action unchanged.
     */
    fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections =
        ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

    /**
     * servicesId defaults to null, and both arguments are passed through unchanged to build the
     * reservation action.
     */
    fun actionGlobalReservationFragment(clinicId: String, servicesId: String? = null): NavDirections
        = ClinicsNavGraphDirections.actionGlobalReservationFragment(
      clinicId,
      servicesId)

    /**
     * This action and the ones after it take no arguments and return the shared graph's directions
     * as they are.
     */
    fun actionGlobalSelectAnimalFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalSelectAnimalFragment()

    fun actionGlobalAddAnimalFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalAddAnimalFragment()

    fun actionGlobalReviewFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalReviewFragment()

    fun actionGlobalAddressClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalAddressClinicFragment()

    fun actionGlobalPaymentFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalPaymentFragment()

    fun actionGlobalOnlinePaymentFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalOnlinePaymentFragment()

    fun actionGlobalBanksClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalBanksClinicFragment()

    fun actionGlobalDoneClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalDoneClinicFragment()
  }
}
