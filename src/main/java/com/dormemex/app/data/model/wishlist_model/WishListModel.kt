/*
 * Wraps one optional wishlist record, which is null when none is given.
 */
package com.dormemex.app.data.model.wishlist_model

data class WishListModel(
    val record: RecordWish? = null
)
