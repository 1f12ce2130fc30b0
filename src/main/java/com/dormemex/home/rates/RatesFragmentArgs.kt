/*
 * Carries the rates screen's one clinic argument. toBundle writes it under the key "clinic", and
 * fromBundle reads it back from that key.
 */
package com.dormemex.home.rates

import android.os.Bundle
import androidx.navigation.NavArgs

data class RatesFragmentArgs(
  val clinic: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("clinic", this.clinic)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RatesFragmentArgs {
      bundle.classLoader = RatesFragmentArgs::class.java.classLoader
      val __clinic : String?
      if (bundle.containsKey("clinic")) {
        __clinic = bundle.getString("clinic")
      } else {
        throw IllegalArgumentException("Required argument \"clinic\" is missing and does not have an android:defaultValue")
      }
      return RatesFragmentArgs(__clinic)
    }
  }
}
