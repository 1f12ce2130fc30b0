/*
 * Rating bar that mirrors itself horizontally unless the default locale lays text out right to
 * left.
 */
package com.dormemex.cartfeature.rate

import android.content.Context
import android.util.AttributeSet
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.willy.ratingbar.ScaleRatingBar
import java.util.Locale

class RTLRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScaleRatingBar(context, attrs, defStyleAttr) {

    init {
        val currentLocale = Locale.getDefault()
        val layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(currentLocale)

        // 180 flips the bar around its vertical axis for left-to-right locales; the locale is read
        // once at construction.
        rotationY = if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
            0f
        } else {
            180f
        }

    }
}
