package com.dormemex.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

object BitmapUtils {

    /** Blocks on the network; throws when the image can't be fetched or decoded. */
    fun getBitmapFromURL(url: String): Bitmap =
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
}
