/*
 * Gives this screen its navigation actions as factory functions. Each one forwards to the global
 * action of the same name in CartNavGraphDirections, so every result is that graph's own
 * NavDirections. The private constructor leaves the companion object as the only way in.
 */
package com.dormemex.cartfeature.payment

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

class PaymentFragmentDirections private constructor() {
  companion object {
    /**
     * The address, orderId and reserveId strings are passed on unchanged to the graph's actions
     * that take arguments.
     */
    fun actionGlobalBillFragment(address: String): NavDirections =
        CartNavGraphDirections.actionGlobalBillFragment(address)

    /**
     * The done and web view actions here take no arguments. PaymentFragment navigates by raw
     * action ids with its own order bundles instead.
     */
    fun actionGlobalDoneFragment(): NavDirections = CartNavGraphDirections.actionGlobalDoneFragment()

    fun actionGlobalWebViewFragment(): NavDirections = CartNavGraphDirections.actionGlobalWebViewFragment()

    fun actionGlobalOrdersFragment(): NavDirections = CartNavGraphDirections.actionGlobalOrdersFragment()

    fun actionGlobalOrderDetailsFragment(orderId: String): NavDirections =
        CartNavGraphDirections.actionGlobalOrderDetailsFragment(orderId)

    fun actionGlobalReviewBillFragment(): NavDirections = CartNavGraphDirections.actionGlobalReviewBillFragment()

    fun actionGlobalShippingBillFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalShippingBillFragment()

    fun actionGlobalPaymentFragment(): NavDirections = CartNavGraphDirections.actionGlobalPaymentFragment()

    fun actionGlobalBanksFragment(): NavDirections = CartNavGraphDirections.actionGlobalBanksFragment()

    fun actionGlobalReservationDetailsFragment(reserveId: String): NavDirections =
        CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
  }
}
