package com.dormemex.utils.extention

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** At most two decimals, without trailing zeros, always with Latin digits: 2.0 → "2", 2.5 → "2.5". */
fun Float.formatFloat(): String =
    DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH)).format(this)

fun Float.formatFloat(currency: String): String = "${formatFloat()} $currency"
