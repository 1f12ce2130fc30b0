/*
 * Exposes the cart navigation graph's global actions to the reservation details screen, each
 * function passing its arguments straight to the matching CartNavGraphDirections factory and
 * returning that NavDirections unchanged.
 */
package com.dormemex.cartfeature.orders.reservation_details

import androidx.navigation.NavDirections

import com.dormemex.cartfeature.CartNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way in, so no instance of
 * this class is ever made.
 */
class ReservationDetailsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBillFragment(address: String): NavDirections =
                CartNavGraphDirections.actionGlobalBillFragment(address)

        fun actionGlobalDoneFragment(): NavDirections =
                CartNavGraphDirections.actionGlobalDoneFragment()

        fun actionGlobalWebViewFragment(): NavDirections =
                CartNavGraphDirections.actionGlobalWebViewFragment()

        fun actionGlobalOrdersFragment(): NavDirections =
                CartNavGraphDirections.actionGlobalOrdersFragment()

        fun actionGlobalOrderDetailsFragment(orderId: String): NavDirections =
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
         * Takes a non-null reserveId, while ReservationDetailsFragmentArgs reads the same argument
         * back as a nullable String.
         */
        fun actionGlobalReservationDetailsFragment(reserveId: String): NavDirections =
                CartNavGraphDirections.actionGlobalReservationDetailsFragment(reserveId)
    }
}
