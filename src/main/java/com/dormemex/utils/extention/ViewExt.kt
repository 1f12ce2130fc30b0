/*
 * One-call helpers that set a view's visibility or enabled state, and pair a TextView's text
 * colour with a background drawable.
 */
package com.dormemex.utils.extention

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE frees the view's layout space; invisible() below keeps the space and only hides the
    // view.
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun TextView.selectDrawing(@ColorRes textColor: Int, @DrawableRes background: Int) {
    // The colour resource is resolved against the view's own context, so the current theme
    // applies.
    setTextColor(ContextCompat.getColor(context, textColor))
    setBackgroundResource(background)
}

fun TextView.unSelectDrawing(@ColorRes textColor: Int, @DrawableRes background: Int) {
    setTextColor(ContextCompat.getColor(context, textColor))
    setBackgroundResource(background)
}
