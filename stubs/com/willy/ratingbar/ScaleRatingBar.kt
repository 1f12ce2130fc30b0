// Stand-in for com.willy.ratingbar's ScaleRatingBar (not served by Maven Central): a plain
// AppCompatRatingBar (rating as Float), open for RTLRatingBar.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

open class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr)
