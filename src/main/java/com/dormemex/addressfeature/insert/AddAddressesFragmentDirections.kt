/*
 * Gives the add-address screen four global navigation actions. Each one delegates straight to
 * AddressNavGraphXmlDirections, so this screen shares that class's action definitions.
 */
package com.dormemex.addressfeature.insert

import androidx.navigation.NavDirections
import com.dormemex.addressfeature.AddressNavGraphXmlDirections

/**
 * The private constructor means callers never create an instance and use only the companion
 * functions.
 */
class AddAddressesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMapFragment(): NavDirections = AddressNavGraphXmlDirections.actionGlobalMapFragment()

        fun actionGlobalVerifyFragment(): NavDirections = AddressNavGraphXmlDirections.actionGlobalVerifyFragment()

        /**
         * fromCart is passed on unchanged and is false when the caller leaves it out.
         */
        fun actionGlobalAddAddressFragment(fromCart: Boolean = false): NavDirections =
                AddressNavGraphXmlDirections.actionGlobalAddAddressFragment(fromCart)

        fun actionGlobalAddressFragment(): NavDirections = AddressNavGraphXmlDirections.actionGlobalAddressFragment()
    }
}
