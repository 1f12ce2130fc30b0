/*
 * Holds the nullable "brand" argument for this products screen; toBundle writes it under the
 * "brand" key and fromBundle reads it back from that same key.
 */
package com.dormemex.home.products

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductsBrandsFragmentArgs(
    val brand: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("brand", this.brand)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsBrandsFragmentArgs {
            bundle.classLoader = ProductsBrandsFragmentArgs::class.java.classLoader
            val __brand : String?
            if (bundle.containsKey("brand")) {
                // A key that is present but holds null is accepted and gives a null brand; only an
                // absent key reaches the throw below.
                __brand = bundle.getString("brand")
            } else {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            return ProductsBrandsFragmentArgs(__brand)
        }
    }
}
