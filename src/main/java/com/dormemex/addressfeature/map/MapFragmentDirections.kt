/*
 * Gives the map screen the same four global navigation actions, each forwarded without change to
 * AddressNavGraphXmlDirections.
 */
package com.dormemex.addressfeature.map

import androidx.navigation.NavDirections
import com.dormemex.addressfeature.AddressNavGraphXmlDirections

/**
 * The class cannot be instantiated, so the companion functions are its only entry points.
 */
class MapFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMapFragment(): NavDirections = AddressNavGraphXmlDirections.actionGlobalMapFragment()

        fun actionGlobalVerifyFragment(): NavDirections = AddressNavGraphXmlDirections.actionGlobalVerifyFragment()

        /**
         * The caller's fromCart is forwarded unchanged, with false as the default when it is
         * omitted.
         */
        fun actionGlobalAddAddressFragment(fromCart: Boolean = false): NavDirections =
                AddressNavGraphXmlDirections.actionGlobalAddAddressFragment(fromCart)

        fun actionGlobalAddressFragment(): NavDirections = AddressNavGraphXmlDirections.actionGlobalAddressFragment()
    }
}
