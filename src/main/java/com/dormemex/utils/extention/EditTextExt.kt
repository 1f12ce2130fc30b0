package com.dormemex.utils.extention

import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

fun EditText.getContent(): String = text.toString()

fun EditText.clearTxt() {
    setText("")
}

/**
 * Shows builder (with errorMessage, if given, else its current text) when errorValid is false and
 * hides it when true. Without builder the field's own error mark is used.
 */
fun EditText.validateText(errorValid: Boolean, errorMessage: String? = null, builder: TextView? = null) {
    if (builder == null) {
        error = if (errorValid) null else errorMessage ?: ""
        return
    }
    if (errorValid) {
        builder.hide()
    } else {
        errorMessage?.let { builder.text = it }
        builder.show()
    }
}

/**
 * Password input is always laid out left to right, so in Arabic the hint of an empty field would
 * sit on the wrong side; it is aligned to the end while the field is empty.
 */
fun EditText.validateTextPass(text: String, lang: String) {
    fun align(content: CharSequence) {
        gravity = Gravity.CENTER_VERTICAL or
                if (content.isEmpty() && lang == "ar") Gravity.RIGHT else Gravity.LEFT
    }
    align(text)
    doAfterTextChanged { align(it ?: "") }
}
