/*
 * Mirrors the bill screen's directions for the review screen: each companion function builds one
 * global cart-graph action by handing its arguments unchanged to CartNavGraphDirections.
 */
package com.dormemex.cartfeature.bill.review_bill

import androidx.navigation.NavDirections
import com.dormemex.cartfeature.CartNavGraphDirections

/**
 * Only the companion is usable; the private constructor blocks instances from outside.
 */
class ReviewBillFragmentDirections private constructor() {
    companion object {
        /**
         * The address string is forwarded as given; this class neither checks nor encodes it.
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

        /**
         * orderId and reserveId below pass straight through without checks.
         */
        fun actionGlobalOrderDetailsFragment(
            orderId: String
        ): NavDirections =
            CartNavGraphDirections.actionGlobalOrderDetailsFragment(orderId)

        fun actionGlobalReviewBillFragment(): NavDirections =
            CartNavGraphDirections.actionGlobalReviewBillFragment()

        fun actionGlobalShippingBillFragment(): NavDirections =
            CartNavGraphDirections.actionGlobalShippingBillFragment()

        /**
         * ReviewBillFragment itself reaches this destination by raw action id rather than through
         * this function.
         */
        fun actionGlobalPaymentFragment(): NavDirections =
            CartNavGraphDirections.actionGlobalPaymentFragment()

        fun actionGlobalBanksFragment(): NavDirections =
            CartNavGraphDirections.actionGlobalBanksFragment()

        fun actionGlobalReservationDetailsFragment(
            reserveId: String
        ): NavDirections =
            CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
    }
}
