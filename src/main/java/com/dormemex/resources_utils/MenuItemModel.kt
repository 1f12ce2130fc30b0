/*
 * One menu row: an optional title string resource, an optional drawable resource and the row's
 * type.
 */
package com.dormemex.resources_utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuItemModel(
    @StringRes val title: Int? = null,
    @DrawableRes val image: Int? = null,
    val menuItemType: MenuItemType? = null
)
