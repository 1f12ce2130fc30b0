/*
 * Declares the product search operations: keyword search with paging, sorted product listings,
 * filtering by brand and category, the category and brand lists, and a keyword history. Members
 * that reach the backend return a Flow that emits a retrofit Response over an EndPointResponse
 * envelope. getHistory, saveKeyWord and removeKeyWord are plain synchronous calls instead. Each
 * sort variant shares the optional key, categoryId, baseCat and brand filters and the required
 * page, and sets its own sort selector through a default value.
 */
package com.dormemex.app.data.repository.search

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.brands.BrandsModel
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.products_model.ProductsModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface SearchRepository {

    /**
     * Returns a plain List instead of a Flow, so the result comes back directly on the calling
     * thread; no order is specified here.
     */
    fun getHistory(): List<String>

    fun categories(): Flow<Response<EndPointResponse<CategoriesModel>>>

    fun brands(): Flow<Response<EndPointResponse<BrandsModel>>>

    fun search(
        key: String,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>


    /**
     * The sort selector defaults to the string "1", so a typical call passes only its filters and
     * the page. The four variants that follow use the same pattern.
     */
    fun getProductsLowestPrice(
        key: String? = null,
        lowestPrice: String = "1",
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    fun getProductsHighestPrice(
        key: String? = null,
        highestPrice: String = "1",
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    fun getProductsNewest(
        key: String? = null,
        newest: String = "1",
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    fun getProductsOldest(
        key: String? = null,
        oldest: String = "1",
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    fun getProductsHighestRate(
        key: String? = null,
        highestRate: String = "1",
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    /**
     * Takes lists of brand and category ids, unlike the single brand and categoryId of the sort
     * variants, so several can be combined in one call. It has no key parameter.
     */
    fun getProductsByFilters(
        brands: List<Int>? = null,
        categories: List<Int>? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    /**
     * Unlike the other sort variants, its selector defaults to "name" rather than "1".
     */
    fun getProductsAlpha(
        key: String? = null,
        alpha: String = "name",
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    /**
     * Adds sortByRecent and a key, which the HomeRepository method of the same name lacks.
     * descending is a nullable String, not a Boolean.
     */
    fun getProductsBySorting(
        key: String? = null,
        sortByPrice: String? = null,
        sortByRecent: String? = null,
        sortByRate: String? = null,
        sortByAlpha: String? = null,
        descending: String? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    /**
     * Returns Unit. This interface does not define how duplicate words or unknown words passed to
     * removeKeyWord are handled.
     */
    fun saveKeyWord(word: String)

    fun removeKeyWord(word: String)
}
