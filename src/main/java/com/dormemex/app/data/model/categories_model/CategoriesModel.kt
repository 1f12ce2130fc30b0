/*
 * Holds the category list, each item a CategoriesItem from the home models.
 */
package com.dormemex.app.data.model.categories_model

import com.dormemex.app.data.model.home.CategoriesItem

data class CategoriesModel(
    val categories: List<CategoriesItem>? = null
)
