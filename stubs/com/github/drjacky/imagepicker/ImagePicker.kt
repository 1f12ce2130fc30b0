// Stand-in for com.github.drjacky:imagepicker's ImagePicker (not served by Maven Central): the
// builder hands back the system image-picker intent, whose result carries the picked image's
// content Uri in data.data, as the callers' onActivityResult reads it. Resizing is not done.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import com.github.drjacky.imagepicker.constant.ImageProvider

class ImagePicker private constructor() {

    class Builder {
        fun maxResultSize(width: Int, height: Int, keepRatio: Boolean = false): Builder = this

        fun provider(provider: ImageProvider): Builder = this

        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            onResult(Intent.createChooser(pick, null))
        }
    }

    companion object {
        fun with(activity: Activity): Builder = Builder()
    }
}
