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
            bundle.setClassLoader(BillFragmentArgs::class.java.classLoader)
            val __address : String?
            if (bundle.containsKey("address")) {
                __address = bundle.getString("address")
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return BillFragmentArgs(__address)
        }
    }
}
