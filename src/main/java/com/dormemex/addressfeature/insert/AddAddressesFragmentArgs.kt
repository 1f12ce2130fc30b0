/*
 * Carries one navigation flag, fromCart, in a Bundle. toBundle and fromBundle must use the same
 * key string, or the value is lost on the way back.
 */
package com.dormemex.addressfeature.insert

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddAddressesFragmentArgs(
        val fromCart: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromCart", this.fromCart)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAddressesFragmentArgs {
            bundle.classLoader = AddAddressesFragmentArgs::class.java.classLoader
            val __fromCart : Boolean
            // A missing key yields false, the same as the constructor default, so a Bundle without
            // this argument still parses.
            if (bundle.containsKey("fromCart")) {
                __fromCart = bundle.getBoolean("fromCart")
            } else {
                __fromCart = false
            }
            return AddAddressesFragmentArgs(__fromCart)
        }
    }
}
