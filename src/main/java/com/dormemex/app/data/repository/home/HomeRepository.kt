/*
 * Declares the operations behind the home-side screens: the feed, product lists and details,
 * categories, brands, clinics, reviews, likes, payment methods, packages and favourites. Every
 * member returns a Flow that emits a retrofit Response wrapping an EndPointResponse envelope, so a
 * collector can check both the HTTP status and the parsed body. Optional filters are nullable
 * parameters that default to null. Kotlin overrides cannot redeclare default values, so the
 * defaults written here apply to every implementation.
 */
package com.dormemex.app.data.repository.home

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.PaymentMethodModel
import com.dormemex.app.data.model.brands.BrandsModel
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.model.home.HomeModel
import com.dormemex.app.data.model.packages_model.PackagesModel
import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.model.regions_model.RegionsModel
import com.dormemex.app.data.model.reviews.ReviewsModel
import com.dormemex.app.data.model.tweets_model.TweetsModel
import com.dormemex.app.data.model.wishlist_model.WishListModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface HomeRepository {
    fun home(): Flow<Response<EndPointResponse<HomeModel>>>

    /**
     * The three ordering flags all default to null, so a caller passes only the one it needs.
     * Nothing in the signature stops several from being set at once.
     */
    fun reviews(
        productId: String,
        highReviews: Int? = null,
        newest: Int? = null,
        oldest: Int? = null
    ): Flow<Response<EndPointResponse<ReviewsModel>>>

    fun brands(): Flow<Response<EndPointResponse<BrandsModel>>>
    fun allCategories(
        type: String? = null
    ): Flow<Response<EndPointResponse<CategoriesModel>>>

    fun subCategories(categoryId: Int): Flow<Response<EndPointResponse<CategoriesModel>>>

    /**
     * Filters arrive as a raw map with Any values instead of typed parameters, so nothing here
     * checks their keys or value types; page is passed separately.
     */
    fun getCollection(map: HashMap<String, Any>, page: Int): Flow<Response<EndPointResponse<ProductsModel>>>

    /**
     * orderBy is the only non-null default in this interface, "distance". categoryId is a String
     * here, while subCategories takes an Int.
     */
    fun clinics(
        orderBy: String = "distance", categoryId: String? = null, page: Int? = null
    ): Flow<Response<EndPointResponse<ClinicsModel>>>

    /**
     * clinicId is nullable but has no default, so every call must pass it explicitly, even when
     * the value is null.
     */
    fun reviewClinics(
        clinicId: Int?,
        highReviews: Int? = null,
        newest: Int? = null,
        oldest: Int? = null
    ): Flow<Response<EndPointResponse<ReviewsModel>>>

    fun regions(): Flow<Response<EndPointResponse<RegionsModel>>>

    /**
     * The payload is typed as Any, so callers get no model for the result and can only inspect the
     * Response and its envelope.
     */
    fun addComments(comment: String, typeId: String): Flow<Response<EndPointResponse<Any>>>

    fun paymentMethods(): Flow<Response<EndPointResponse<PaymentMethodModel>>>

    fun packages(): Flow<Response<EndPointResponse<PackagesModel>>>

    /**
     * Both ids default to null, so a call with neither id still compiles; removeLike below takes
     * the same pair.
     */
    fun like(id: Int? = null, clinicId: Int? = null): Flow<Response<EndPointResponse<Any>>>

    fun removeLike(id: Int? = null, clinicId: Int? = null): Flow<Response<EndPointResponse<Any>>>

    fun productDetails(product: Int): Flow<Response<EndPointResponse<ProductDetailsModel>>>

    fun search(key: String): Flow<Response<EndPointResponse<ProductsModel>>>

    /**
     * page is required and follows parameters that have defaults, so callers either name it or
     * supply every earlier argument.
     */
    fun getProductsByCat(
        categoryId: Int? = null,
        baseCat: Int? = null,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    fun getProductsByBrand(
        brand: Int,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    fun getProductsBySorting(
        sortByPrice: String? = null,
        sortByRate: String? = null,
        sortByAlpha: String? = null,
        descending: String? = null
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    fun getProductsHome(
        specials: Int? = null,
        bestSeller: Int? = null,
        newArrivals: Int? = null
    ): Flow<Response<EndPointResponse<ProductsModel>>>

    /**
     * myLikes and userLikes take page as a String, while favourites below takes an Int.
     */
    fun myLikes(page: String): Flow<Response<EndPointResponse<TweetsModel>>>
    fun userLikes(userId: Int,page: String): Flow<Response<EndPointResponse<TweetsModel>>>

    fun favourites(page: Int): Flow<Response<EndPointResponse<WishListModel>>>
}
