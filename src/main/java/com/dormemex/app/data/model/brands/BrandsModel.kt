/*
 * Holds a list of brand records, each a BrandsItem from the home model.
 */
package com.dormemex.app.data.model.brands

import com.dormemex.app.data.model.home.BrandsItem

data class BrandsModel(
    val records: List<BrandsItem>
)
