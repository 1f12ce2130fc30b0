/*
 * Builds NavDirections for the address graph's global actions, all through the companion since the
 * private constructor blocks instances. Three actions carry no arguments. The add-address action
 * puts its fromCart flag into a Bundle under "fromCart", false unless the caller passes true.
 */
package com.dormemex.addressfeature

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AddressNavGraphXmlDirections private constructor() {
  /**
   * Being a data class, two instances with the same flag compare equal.
   */
  private data class ActionGlobalAddAddressFragment(
    public val fromCart: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_addAddressFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The flag is always written, even when false, so the destination always finds the key.
        result.putBoolean("fromCart", this.fromCart)
        return result
      }
  }

  public companion object {
    public fun actionGlobalMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mapFragment)

    public fun actionGlobalVerifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_verifyFragment)

    public
        fun actionGlobalAddAddressFragment(fromCart: Boolean = false): NavDirections = 
        ActionGlobalAddAddressFragment(fromCart)

    public fun actionGlobalAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addressFragment)
  }
}
