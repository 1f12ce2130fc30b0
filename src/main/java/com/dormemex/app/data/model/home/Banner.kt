/*
 * Describes one banner with an optional image, name, link and type string, along with nullable
 * product, category and brand references and a list of parameters.
 */
package com.dormemex.app.data.model.home

import com.dormemex.app.data.model.orders.Product

data class Banner(
        val image: Image? = null,
        val name: String? = null,
        val link: String? = null,
        val id: Int? = null,
        val relativeId: Int? = null,
        val type: String? = null,
        val product: Product? = null,
        val category: CategoriesItem? = null,
        val brand: BrandsItem? = null,
        val parameters:List<Parms>? = null,
)
