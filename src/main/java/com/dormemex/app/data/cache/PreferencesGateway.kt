package com.dormemex.app.data.cache

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The one preferences file of the app ("PREFERENCES_NAME", also opened by the repositories
 * through context). token and lang are read by the network interceptor on every request.
 */
class PreferencesGateway @Inject constructor(@ApplicationContext val context: Context) {

    val prefs: SharedPreferences
        get() = context.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE)

    var token: String
        get() = prefs.getString("token", "") ?: ""
        set(value) = prefs.edit().putString("token", value).apply()

    var lang: String
        get() = prefs.getString("lang", "ar") ?: "ar"
        set(value) = prefs.edit().putString("lang", value).apply()
}
