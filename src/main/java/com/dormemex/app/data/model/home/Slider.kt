/*
 * Groups a titled, publishable set of banners; every field may be null.
 */
package com.dormemex.app.data.model.home

data class Slider(
    val id: Int? = null,
    val published: Boolean? = null,
    val title: String? = null,
    val banners: List<Banner>? = null
)
