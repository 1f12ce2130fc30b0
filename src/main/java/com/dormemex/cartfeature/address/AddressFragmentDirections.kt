/*
 * Builds navigation actions for destinations in the cart graph, each one forwarding to
 * CartNavGraphDirections with its arguments unchanged. The constructor is private, so callers use
 * only the companion functions.
 */
package com.dormemex.cartfeature.address

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

class AddressFragmentDirections private constructor() {
  companion object {
    /**
     * The address is a nullable string, the same form as the Gson JSON that AddressFragment places
     * under Bundle_Keys.ADDRESS.
     */
    fun actionGlobalBillFragment(address: String?): NavDirections =
        CartNavGraphDirections.actionGlobalBillFragment(address)

    fun actionGlobalDoneFragment(): NavDirections = CartNavGraphDirections.actionGlobalDoneFragment()

    fun actionGlobalWebViewFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalWebViewFragment()

    fun actionGlobalOrdersFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalOrdersFragment()

    /**
     * The order id is passed through as a string with no checks.
     */
    fun actionGlobalOrderDetailsFragment(orderId: String): NavDirections =
        CartNavGraphDirections.actionGlobalOrderDetailsFragment(orderId)

    fun actionGlobalReviewBillFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalReviewBillFragment()

    fun actionGlobalShippingBillFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalShippingBillFragment()

    fun actionGlobalPaymentFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalPaymentFragment()

    fun actionGlobalBanksFragment(): NavDirections = CartNavGraphDirections.actionGlobalBanksFragment()

    /**
     * The reservation id is passed through in the same way.
     */
    fun actionGlobalReservationDetailsFragment(reserveId: String): NavDirections =
        CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
  }
}
