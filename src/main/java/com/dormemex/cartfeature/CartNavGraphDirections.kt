/*
 * Builds the NavDirections for the cart graph's global actions, which a NavController can navigate
 * with. Actions with no arguments return an ActionOnlyNavDirections holding only the action id.
 * The three actions that carry a nullable String wrap it in a private data class. That class gives
 * the action id and puts the String in a new Bundle under a fixed key.
 */
package com.dormemex.cartfeature

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means no instance can be made, so the companion factories are the only
 * way in.
 */
class CartNavGraphDirections private constructor() {
  public companion object {
    public fun actionGlobalBillFragment(address: String?): NavDirections =
        ActionGlobalBillFragment(address)

    public fun actionGlobalDoneFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_doneFragment)

    public fun actionGlobalWebViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_webViewFragment)

    public fun actionGlobalOrdersFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_ordersFragment)

    public fun actionGlobalOrderDetailsFragment(orderId: String?): NavDirections =
        ActionGlobalOrderDetailsFragment(orderId)

    public fun actionGlobalReviewBillFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_reviewBillFragment)

    public fun actionGlobalShippingBillFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_shippingBillFragment)

    public fun actionGlobalPaymentFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_paymentFragment)

    public fun actionGlobalBanksFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_banksFragment)

    public fun actionGlobalReservationDetailsFragment(reserveId: String?): NavDirections =
        ActionGlobalReservationDetailsFragment(reserveId)
  }

  /**
   * As a data class, two directions with the same address compare equal.
   */
  private data class ActionGlobalBillFragment(
    public val address: String?,
  ) : NavDirections {
    public override fun getActionId(): Int =
      R.id.action_global_billFragment

    /**
     * A fresh Bundle is built on every call. A null address is still stored under the "address"
     * key, so the destination finds the key with a null value.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("address", this.address)
        return result
      }
  }

  private data class ActionGlobalOrderDetailsFragment(
    public val orderId: String?,
  ) : NavDirections {
    public override fun getActionId(): Int =
      R.id.action_global_orderDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionGlobalReservationDetailsFragment(
    public val reserveId: String?,
  ) : NavDirections {
    public override fun getActionId(): Int =
      R.id.action_global_reservationDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("reserveId", this.reserveId)
        return result
      }
  }
}
