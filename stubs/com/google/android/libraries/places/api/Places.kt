// Stand-in for com.google.android.libraries.places's Places (not resolvable with this toolchain):
// only records that initialize was called; the stand-in AutocompleteSupportFragment needs no key.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        initialized = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized
}
