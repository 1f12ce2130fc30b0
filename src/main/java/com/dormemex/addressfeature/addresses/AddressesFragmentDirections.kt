/*
 * Exposes the address graph's global actions under the addresses fragment's name. Each factory
 * delegates directly to AddressNavGraphXmlDirections with the same arguments, so both routes give
 * equal directions.
 */
package com.dormemex.addressfeature.addresses

import androidx.navigation.NavDirections

import com.dormemex.addressfeature.AddressNavGraphXmlDirections

class AddressesFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMapFragment(): NavDirections =
        AddressNavGraphXmlDirections.actionGlobalMapFragment()

    public fun actionGlobalVerifyFragment(): NavDirections =
        AddressNavGraphXmlDirections.actionGlobalVerifyFragment()

    public
        /**
         * fromCart defaults to false here as well.
         */
        fun actionGlobalAddAddressFragment(fromCart: Boolean = false): NavDirections = 
        AddressNavGraphXmlDirections.actionGlobalAddAddressFragment(fromCart)

    public fun actionGlobalAddressFragment(): NavDirections =
        AddressNavGraphXmlDirections.actionGlobalAddressFragment()
  }
}
