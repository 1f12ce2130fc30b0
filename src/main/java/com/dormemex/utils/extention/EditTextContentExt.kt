package com.dormemex.utils.extention

import android.widget.EditText

// Kept apart from getContent(): both compile to getContent(EditText).
val EditText.content: String
    get() = text.toString()
