/*
 * Gives this screen typed access to the clinic graph's global actions by forwarding each call to
 * ClinicsNavGraphDirections, which builds the NavDirections. No state is kept, and each function
 * only passes its arguments through.
 */
package com.dormemex.reservationfeature.payment

import androidx.navigation.NavDirections
import com.dormemex.reservationfeature.ClinicsNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way in.
 */
public class PaymentFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalClinicDetailsFragment(clinicId: String): NavDirections =
        ClinicsNavGraphDirections.actionGlobalClinicDetailsFragment(clinicId)

    /**
     * servicesId defaults to null, so callers that have only a clinic id can leave it out; both
     * values are handed on unchanged.
     */
    public fun actionGlobalReservationFragment(clinicId: String, servicesId: String? = null):
        NavDirections = ClinicsNavGraphDirections.actionGlobalReservationFragment(clinicId,
        servicesId)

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

    /**
     * PaymentFragment navigates with raw action ids and bundles instead of these helpers, so
     * arguments it sends are not checked here.
     */
    public fun actionGlobalOnlinePaymentFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalOnlinePaymentFragment()

    public fun actionGlobalBanksClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalBanksClinicFragment()

    public fun actionGlobalDoneClinicFragment(): NavDirections =
        ClinicsNavGraphDirections.actionGlobalDoneClinicFragment()
  }
}
