/*
 * Holds one page of product records together with its pagination info, both defaulting to null.
 */
package com.dormemex.app.data.model.products_model

import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.tweets_model.PaginationInfo

data class ProductsModel(
    val records:List<Product>? = null,
    val paginationInfo:PaginationInfo? = null
)
