package com.dormemex.utils.extention

fun Boolean.toInt(): Int = if (this) 1 else 0

fun Collection<*>?.isNullOrEmptyTrue(): Boolean = isNullOrEmpty()
