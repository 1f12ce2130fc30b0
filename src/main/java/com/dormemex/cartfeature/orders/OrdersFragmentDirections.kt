/*
 * Gives the orders screen the cart graph's global navigation actions. Each function passes its
 * arguments unchanged to the function of the same name in CartNavGraphDirections, so routes from
 * this screen match those from the other cart screens.
 */
package com.dormemex.cartfeature.orders

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

/**
 * The class cannot be instantiated, so its actions are reached only through the companion.
 */
class OrdersFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBillFragment(address: String?): NavDirections =
        CartNavGraphDirections.actionGlobalBillFragment(address)

    fun actionGlobalDoneFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalDoneFragment()

    fun actionGlobalWebViewFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalWebViewFragment()

    fun actionGlobalOrdersFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalOrdersFragment()

    /**
     * The order id passes through as given, and null is accepted.
     */
    fun actionGlobalOrderDetailsFragment(orderId: String?): NavDirections =
        CartNavGraphDirections.actionGlobalOrderDetailsFragment(orderId)

    fun actionGlobalReviewBillFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalReviewBillFragment()

    fun actionGlobalShippingBillFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalShippingBillFragment()

    fun actionGlobalPaymentFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalPaymentFragment()

    fun actionGlobalBanksFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalBanksFragment()

    /**
     * A null reservation id is forwarded without a check.
     */
    fun actionGlobalReservationDetailsFragment(reserveId: String?): NavDirections =
        CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
  }
}
