// Stand-in for com.chaos.view:pinview's PinView (not served by Maven Central): a plain
// AppCompatEditText taking the code as text; no custom attributes.
package com.chaos.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
