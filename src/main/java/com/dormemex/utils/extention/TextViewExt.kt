/*
 * Sets a TextView's text from a price, a rating or HTML, and turns the strike-through or underline
 * paint flags on or off; it also loads HTML into a WebView.
 */
package com.dormemex.utils.extention

import android.graphics.Paint
import android.webkit.WebView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import java.util.Locale

fun TextView.formatPrice(price: Float, currency: String) {
    text = price.formatFloat(currency)
}

/**
 * Locale.ENGLISH keeps a dot as the decimal separator whatever the device language; a rate of 4.56
 * shows as "4.6".
 */
fun TextView.formatRate(rate: Float) {
    text = String.format(Locale.ENGLISH, "%.1f", rate)
}

fun TextView.textWithNegativeFlag() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.textWithoutNegativeFlag() {
    // Masking with the inverted flag clears only the strike-through bit and leaves other flags,
    // such as underline, in place.
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.underLine() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.parseHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun WebView.parseHtml(html: String) {
    // The HTML is handed over as UTF-8 text/html data with no base or history URL, not fetched
    // from anywhere.
    loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
}
