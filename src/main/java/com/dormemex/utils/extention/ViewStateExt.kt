package com.dormemex.utils.extention

import android.view.View

// Non-receiver forms of the View extensions; a separate file because both compile to the same
// static signature.

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun enable(view: View) = view.enable()

fun disable(view: View) = view.disable()
