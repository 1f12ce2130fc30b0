/*
 * Lists the cart navigation graph's global actions under WebViewFragment's name, so callers can
 * build NavDirections from this class. Each function returns the matching CartNavGraphDirections
 * action unchanged. The private constructor leaves the companion functions as the only entry
 * point.
 */
package com.dormemex.cartfeature.webview

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

class WebViewFragmentDirections private constructor() {
  companion object {
    /**
     * The address string is handed straight through as the bill action's argument.
     */
    fun actionGlobalBillFragment(address: String): NavDirections =
        CartNavGraphDirections.actionGlobalBillFragment(address)

    /**
     * This builder carries no order, so WebViewFragment instead navigates by action id with a
     * bundle holding the order JSON.
     */
    fun actionGlobalDoneFragment(): NavDirections = CartNavGraphDirections.actionGlobalDoneFragment()

    fun actionGlobalWebViewFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalWebViewFragment()

    fun actionGlobalOrdersFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalOrdersFragment()

    /**
     * The orderId is passed through unchanged to the order details action.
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
     * The reserveId is passed through unchanged to the reservation details action.
     */
    fun actionGlobalReservationDetailsFragment(reserveId: String): NavDirections =
        CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
  }
}
