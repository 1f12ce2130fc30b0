/*
 * Gives the banks screen access to the cart graph's global navigation actions. Each function
 * forwards its arguments to the function of the same name on CartNavGraphDirections and returns
 * whatever NavDirections that produces. The functions add no routing logic of their own.
 */
package com.dormemex.cartfeature.banks

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

/**
 * The private constructor means the class is never instantiated, so callers reach these actions
 * only through the companion object.
 */
class BanksFragmentDirections private constructor() {
    companion object {
        /**
         * The address string is handed over as is; this class neither parses nor checks it.
         */
        fun actionGlobalBillFragment(address: String): NavDirections =
            CartNavGraphDirections.actionGlobalBillFragment(address)

        fun actionGlobalDoneFragment(): NavDirections = CartNavGraphDirections.actionGlobalDoneFragment()

        fun actionGlobalWebViewFragment(): NavDirections = CartNavGraphDirections.actionGlobalWebViewFragment()

        fun actionGlobalOrdersFragment(): NavDirections = CartNavGraphDirections.actionGlobalOrdersFragment()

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
         * Like the order and bill actions, the reservation id is forwarded untouched.
         */
        fun actionGlobalReservationDetailsFragment(reserveId: String): NavDirections =
            CartNavGraphDirections.actionGlobalReservationDetailsFragment(
                reserveId
            )

    }
}
