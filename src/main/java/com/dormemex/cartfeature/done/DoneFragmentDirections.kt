/*
 * Exposes the cart graph's global navigation actions to the done screen. Every function forwards,
 * with the same name and arguments, to CartNavGraphDirections, so callers here get the same
 * NavDirections as any other screen in the graph.
 */
package com.dormemex.cartfeature.done

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

/**
 * The private constructor leaves only the companion functions, called as in
 * DoneFragmentDirections.actionGlobalOrdersFragment().
 */
class DoneFragmentDirections private constructor() {
  companion object {
    /**
     * The address is handed on unchanged, and null is allowed.
     */
    fun actionGlobalBillFragment(address: String?): NavDirections =
        CartNavGraphDirections.actionGlobalBillFragment(address)

    fun actionGlobalDoneFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalDoneFragment()

    fun actionGlobalWebViewFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalWebViewFragment()

    fun actionGlobalOrdersFragment(): NavDirections =
        CartNavGraphDirections.actionGlobalOrdersFragment()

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
     * The reservation id is forwarded as given and may be null.
     */
    fun actionGlobalReservationDetailsFragment(reserveId: String?): NavDirections =
        CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
  }
}
