/*
 * Gives this screen its navigation actions by forwarding each one to the matching global action of
 * the address graph.
 */
package com.dormemex.addressfeature.verfiy_address

import androidx.navigation.NavDirections
import com.dormemex.addressfeature.AddressNavGraphXmlDirections

class VerifyAddressFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMapFragment(): NavDirections = AddressNavGraphXmlDirections.actionGlobalMapFragment()

    fun actionGlobalVerifyFragment(): NavDirections =
        AddressNavGraphXmlDirections.actionGlobalVerifyFragment()

    /**
     * fromCart defaults to false and is passed on unchanged.
     */
    fun actionGlobalAddAddressFragment(fromCart: Boolean = false): NavDirections =
        AddressNavGraphXmlDirections.actionGlobalAddAddressFragment(fromCart)

    fun actionGlobalAddressFragment(): NavDirections =
        AddressNavGraphXmlDirections.actionGlobalAddressFragment()
  }
}
