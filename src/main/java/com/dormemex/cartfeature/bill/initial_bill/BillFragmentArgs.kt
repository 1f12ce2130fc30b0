/*
 * Converts the one optional address string between a Bundle and a typed NavArgs value: toBundle
 * stores it under the "address" key and fromBundle reads it back.
 */
package com.dormemex.cartfeature.bill.initial_bill

import android.os.Bundle
import androidx.navigation.NavArgs

data class BillFragmentArgs(
    val address: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("address", this.address)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillFragmentArgs {
            // Set before any read, so parcelled contents unpack with this module's classes.
            bundle.setClassLoader(BillFragmentArgs::class.java.classLoader)
            val __address : String?
            if (bundle.containsKey("address")) {
                __address = bundle.getString("address")
            } else {
                // The graph gives address a null default: the bill_fragment deep link carries none.
                __address = null
            }
            return BillFragmentArgs(__address)
        }
    }
}
