// Stand-in for org.jetbrains.anko:anko-commons / anko-sdk27 (not served by Maven Central): only
// the properties and helpers this app calls, on plain Android APIs.
package org.jetbrains.anko

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

// Write-only, as the callers only assign them.
var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("textColorResource has no getter")
    set(value) = setTextColor(ContextCompat.getColor(context, value))

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

fun bundleOf(vararg params: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*params)
