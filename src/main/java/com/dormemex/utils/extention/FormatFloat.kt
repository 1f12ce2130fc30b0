package com.dormemex.utils.extention

// Kept apart from Float.formatFloat(currency): both compile to formatFloat(float, String).
fun formatFloat(value: Float, currency: String): String = value.formatFloat(currency)
