/*
 * Exposes the clinic graph's global navigation actions under this fragment's name. Each companion
 * function forwards its arguments to the matching ClinicsNavGraphDirections function and returns
 * that NavDirections unchanged.
 */
package com.dormemex.reservationfeature.done

import androidx.navigation.NavDirections
import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class DoneFragmentDirections private constructor() {
  companion object {
    fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections =
        ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

    /**
     * servicesId defaults to null, so callers may pass only clinicId.
     */
    fun actionGlobalReservationFragment(clinicId: String, servicesId: String? = null): NavDirections
        = ClinicsNavGraphDirections.actionGlobalReservationFragment(clinicId, servicesId)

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
