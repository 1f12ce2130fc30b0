/*
 * Carries the order id for the order details screen, stored in a Bundle under the key "orderId".
 */
package com.dormemex.cartfeature.orders.order_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(
  val orderId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
      bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return OrderDetailsFragmentArgs(__orderId)
    }
  }
}
