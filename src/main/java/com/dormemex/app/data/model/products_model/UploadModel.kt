/*
 * Wraps an optional list of uploaded images, null when none is given.
 */
package com.dormemex.app.data.model.products_model

import com.dormemex.app.data.model.home.Image

data class UploadModel(
    val uploads:List<Image>? = null
)
