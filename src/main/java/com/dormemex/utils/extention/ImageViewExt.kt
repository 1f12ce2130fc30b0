/*
 * Loads images into ImageViews with Glide. Every URL helper ends in loadImage(String?), and
 * loadAsMap builds a static-map request for it. Loads started through Glide.with(this) follow the
 * view's lifecycle.
 */
package com.dormemex.utils.extention

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadImage(@DrawableRes res: Int?) {
    Glide.with(this).load(res).into(this)
}

/**
 * Other names for loadImage(url); they behave the same way.
 */
fun ImageView.loadFromUrl(url: String?) = loadImage(url)

fun ImageView.loadImagePicasso(url: String?) = loadImage(url)

/** src is a drawable id or a URL; radius is in dp. */
fun ImageView.loadImageWithCorner(src: Any?, radius: Int, context: Context) {
    // Converts dp to pixels: radius 8 at density 2.75 gives 22 px after truncation.
    val radiusPx = (radius * context.resources.displayMetrics.density).toInt()
    // CenterCrop runs first, so the corners are rounded on the cropped image. coerceAtLeast(1)
    // keeps the radius above 0, which RoundedCorners rejects.
    Glide.with(context).load(src).transform(CenterCrop(), RoundedCorners(radiusPx.coerceAtLeast(1))).into(this)
}

/** Static Google map image centred on and marking lat,lng. */
fun ImageView.loadAsMap(lat: String, lng: String, key: String) {
    // center and markers use the same point, so the pin sits in the middle of a 600x300 image at
    // zoom 15.
    loadImage(
        "https://maps.googleapis.com/maps/api/staticmap?center=$lat,$lng&zoom=15&size=600x300" +
                "&markers=$lat,$lng&key=$key"
    )
}

fun ImageView.tintImage(@ColorRes color: Int) {
    // color is a resource id and is turned into a colour value first. setColorFilter with a plain
    // colour tints the image in SRC_ATOP mode.
    setColorFilter(ContextCompat.getColor(context, color))
}
