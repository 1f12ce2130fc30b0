/*
 * Gives the web-view payment screen the clinics graph's global actions, each a one-line
 * pass-through to ClinicsNavGraphDirections that keeps the graph's argument names and defaults.
 */
package com.dormemex.reservationfeature.webview

import androidx.navigation.NavDirections

import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * Cannot be instantiated, so every member is called on the class name through the companion.
 */
class WebViewFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections
        = ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

    /**
     * Leaving out servicesId sends null to the reservation action.
     */
    public fun actionGlobalReservationFragment(clinicId: String, servicesId: String? = null): NavDirections =
        ClinicsNavGraphDirections.actionGlobalReservationFragment(clinicId, servicesId)

    public fun actionGlobalSelectAnimalFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalSelectAnimalFragment()

    public fun actionGlobalAddAnimalFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalAddAnimalFragment()

    public fun actionGlobalReviewFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalReviewFragment()

    public fun actionGlobalAddressClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalAddressClinicFragment()

    public fun actionGlobalPaymentFragment(): NavDirections = ClinicsNavGraphDirections.actionGlobalPaymentFragment()

    public fun actionGlobalOnlinePaymentFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalOnlinePaymentFragment()

    public fun actionGlobalBanksClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalBanksClinicFragment()

    /**
     * WebViewFragment itself reaches the done screen by action id with a bundle, not through this
     * argument-free action.
     */
    public fun actionGlobalDoneClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalDoneClinicFragment()
  }
}
