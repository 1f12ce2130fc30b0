/*
 * Holds the product Int navigation argument, written to a Bundle under the key product by toBundle
 * and rebuilt from one by fromBundle.
 */
package com.dormemex.home.product_details

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
    val product: Int = 0
 ) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("product", this.product)
		return result
	}

	companion object {
		@JvmStatic
		@Suppress("UNCHECKED_CAST", "DEPRECATION")
		fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
			bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
			val __product : Int
			// A missing key gives 0, matching the constructor default.
			if (bundle.containsKey("product")) {
				__product = bundle.getInt("product")
			} else {				__product = 0			}
			return ProductDetailsFragmentArgs(__product)
		}
	}
}
