/*
 * Exposes the cart navigation graph's global actions under this screen's name; each function
 * forwards to CartNavGraphDirections and returns its NavDirections.
 */
package com.dormemex.cartfeature.bill.shipping_bill

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

/**
 * The private constructor leaves the companion object as the only way to reach these functions.
 */
class ShippingBillDirections private constructor() {
  companion object {
    /**
     * String arguments such as address, orderId and reserveId are passed through unchanged to
     * CartNavGraphDirections.
     */
    public fun actionGlobalBillFragment(address: String): NavDirections =
        CartNavGraphDirections.actionGlobalBillFragment(address)

    public fun actionGlobalDoneFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalDoneFragment()

    public fun actionGlobalWebViewFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalWebViewFragment()

    public fun actionGlobalOrdersFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalOrdersFragment()

    public fun actionGlobalOrderDetailsFragment(orderId: String): NavDirections =
        CartNavGraphDirections.actionGlobalOrderDetailsFragment(orderId)

    /**
     * ShippingBill reaches the review screen by action id and bundle rather than through this
     * function.
     */
    public fun actionGlobalReviewBillFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalReviewBillFragment()

    public fun actionGlobalShippingBillFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalShippingBillFragment()

    public fun actionGlobalPaymentFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalPaymentFragment()

    public fun actionGlobalBanksFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalBanksFragment()

    public fun actionGlobalReservationDetailsFragment(reserveId: String): NavDirections =
        CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
  }
}
