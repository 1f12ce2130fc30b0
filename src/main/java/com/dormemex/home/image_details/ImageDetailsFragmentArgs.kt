/*
 * Holds the image details screen's navigation arguments and converts them to and from a Bundle
 * under the keys "image" and "imagesSliderd". fromBundle throws IllegalArgumentException when
 * image is missing or null.
 */
package com.dormemex.home.image_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImageDetailsFragmentArgs(
  val image: String,
  val imagesSliderd: String? = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("image", this.image)
    result.putString("imagesSliderd", this.imagesSliderd)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageDetailsFragmentArgs {
      bundle.setClassLoader(ImageDetailsFragmentArgs::class.java.classLoader)
      val __image : String?
      if (bundle.containsKey("image")) {
        __image = bundle.getString("image")
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      // A missing imagesSliderd key falls back to the text "null", while a key that is present
      // with a null value stays null.
      val __imagesSliderd : String?
      if (bundle.containsKey("imagesSliderd")) {
        __imagesSliderd = bundle.getString("imagesSliderd")
      } else {
        __imagesSliderd = "null"
      }
      return ImageDetailsFragmentArgs(__image, __imagesSliderd)
    }
  }
}
