/*
 * Gives callers a typed way to build the cart graph's global actions from this screen; each method
 * only forwards its arguments unchanged to CartNavGraphDirections, which builds the NavDirections.
 */
package com.dormemex.cartfeature.bill.initial_bill

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

/**
 * The private constructor allows no instances outside this class; callers use the companion
 * functions.
 */
class BillFragmentDirections private constructor() {
    companion object {
        /**
         * address must be non-null here, while BillFragmentArgs reads it as nullable and yields
         * null when the key is absent.
         */
        fun actionGlobalBillFragment(
            address: String
        ): NavDirections =
            CartNavGraphDirections.actionGlobalBillFragment(address)

        fun actionGlobalDoneFragment(): NavDirections =
            CartNavGraphDirections.actionGlobalDoneFragment()

        fun actionGlobalWebViewFragment(): NavDirections =
            CartNavGraphDirections.actionGlobalWebViewFragment()

        fun actionGlobalOrdersFragment(): NavDirections =
            CartNavGraphDirections.actionGlobalOrdersFragment()

        fun actionGlobalOrderDetailsFragment(
            orderId: String
        ): NavDirections =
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
         * reserveId, like orderId above, is passed straight through without checks.
         */
        fun actionGlobalReservationDetailsFragment(
            reserveId: String
        ): NavDirections =
            CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
    }
}
