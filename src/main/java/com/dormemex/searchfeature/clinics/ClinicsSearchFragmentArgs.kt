/*
 * Carries the clinics search screen's nullable search key to and from a Bundle under the key
 * search_key. fromBundle requires the key to be present but accepts a null value.
 */
package com.dormemex.searchfeature.clinics

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ClinicsSearchFragmentArgs(
  public val searchKey: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("search_key", this.searchKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClinicsSearchFragmentArgs {
      bundle.classLoader = ClinicsSearchFragmentArgs::class.java.classLoader
      val __searchKey : String?
      if (bundle.containsKey("search_key")) {
        __searchKey = bundle.getString("search_key")
      } else {
        throw IllegalArgumentException("Required argument \"search_key\" is missing and does not have an android:defaultValue")
      }
      return ClinicsSearchFragmentArgs(__searchKey)
    }
  }
}
