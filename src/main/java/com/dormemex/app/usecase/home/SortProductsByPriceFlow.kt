/*
 * Builds a cold flow that, on each collection, collects the upstream responses through a new
 * SortProductsByPriceCollector.
 */
package com.dormemex.app.usecase.home

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.products_model.ProductsModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

fun Flow<Response<EndPointResponse<ProductsModel>>>.transformSortProductsByPrice(): Flow<ProductsModel> = 
    flow { collect(SortProductsByPriceCollector(this)) }
