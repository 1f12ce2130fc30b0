/*
 * Bundles the pieces one home section may carry; every field defaults to null, so readers must
 * handle any of them being absent.
 */
package com.dormemex.app.data.model.home

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.orders.Product

data class Data(
	val customer: UserModel? = null,
	val limit: Int? = null,
	val slider: Slider? = null,
	val banners: List<Banner>? = null,
	val categories: List<CategoriesItem>? = null,
	val banner: Banner? = null,
	val brands: List<BrandsItem>? = null,
	val products: List<Product>? = null
)
