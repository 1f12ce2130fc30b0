/*
 * Wraps the home repository's product, review and wishlist requests as Flows of models. Most
 * methods hand the repository flow to transformResponseData. getBestSellers, favourites and
 * addFavourite instead collect each HTTP response themselves. On success they emit its data, and
 * otherwise they throw a Throwable whose message names the status. BaseRepository is used only for
 * the login check.
 */
package com.dormemex.app.usecase.home

import android.util.Log
import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.model.reviews.ReviewsModel
import com.dormemex.app.data.model.wishlist_model.RecordWish
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.home.HomeRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import com.dormemex.app.usecase.transformResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Both repositories are supplied through javax.inject constructor injection.
 */
class ProductsUseCase @Inject constructor(private val baseRepository: BaseRepository,private val repository: HomeRepository) {

    suspend fun getBestSellers(): Flow<ProductsModel> = flow<ProductsModel> {
        // The position of the 1 picks the home list: second argument here for best sellers, first
        // for special products and third for new arrivals.
        repository.getProductsHome(null, 1).collect {
            Log.e("code..", "...." + it.code() + "," + it.errorBody())
            // Success needs both a 2xx status and a non-null body. A null data field still fails
            // through the !! with a NullPointerException. A 400 with no error body becomes
            // "bad_request", while a 400 with one takes its message from handleError.
            if (it.isSuccessful && it.body() != null)
                emit(it.body()?.data!!)
            else if (it.code() == 400 && it.errorBody() == null) throw  Throwable("bad_request")
            else if (it.code() == 400 && it.errorBody() != null) throw  Throwable(it.errorBody()?.handleError())
            else if (it.code() == 401) throw  Throwable("unAuthroized")
            else if (it.code() == 404) throw  Throwable("not_found")
            else if (it.code() == 500) throw  Throwable("serverError")
            else if (it.code() == 503) throw  Throwable("maintenanceMode")
            else {
                // Statuses outside the mapped set, for example 403 or 502, are logged and passed
                // to handleException with an empty Throwable.
                Log.e("code", "" +it.code() + "," + it.errorBody() )
                throw handleException(Throwable())
            }


        }
    }
suspend fun getSpecialProducts(): Flow<ProductsModel> =
    repository.getProductsHome(1).transformResponseData()

    suspend fun getNewArrivalsProducts(): Flow<ProductsModel> =
        repository.getProductsHome(null,null,1).transformResponseData()
    /**
     * The field name goes in the first sort slot, so isHigh true gives priceWithoutTax descending
     * and false gives ascending.
     */
    suspend fun sortProductsByPrice(isHigh:Boolean): Flow<ProductsModel> =
        repository.getProductsBySorting("priceWithoutTax",null,null,if (isHigh) "desc" else  "asc").transformResponseData()

    /**
     * Rating always sorts in descending order, using the second sort slot.
     */
    suspend fun sortProductsByRate(): Flow<ProductsModel> =
        repository.getProductsBySorting(null,"avgRate",null,"desc").transformResponseData()
    /**
     * from_z_a true sends "desc" on the name field, and false sends "asc".
     */
    suspend fun sortProductsByAlpha(from_z_a:Boolean): Flow<ProductsModel> =
        repository.getProductsBySorting(null,null,"name",if (from_z_a)"desc" else "asc").transformResponseData()
suspend fun favourites(page:Int): Flow<RecordWish> = flow<RecordWish> {
    repository.favourites(page).collect {
        Log.e("code..", "...." + it.code() + "," + it.errorBody())
        if (it.isSuccessful && it.body() != null)
            // Emits the nested record rather than data itself, so both data and record must be
            // non-null.
            emit(it.body()?.data!!.record!!)
        else if (it.code() == 400 && it.errorBody() == null) throw  Throwable("bad_request")
        else if (it.code() == 400 && it.errorBody() != null) throw  Throwable(it.errorBody()?.handleError())
        else if (it.code() == 401) throw  Throwable("unAuthroized")
        else if (it.code() == 404) throw  Throwable("not_found")
        else if (it.code() == 500) throw  Throwable("serverError")
        else if (it.code() == 503) throw  Throwable("maintenanceMode")
        else {
            Log.e("code", "" + it.code() + "," + it.errorBody())
            throw handleException(Throwable())
        }


    }
}
    /**
     * Either id may stay null, which lets the same call serve products or clinics.
     */
    suspend fun removeFavourite(productId:Int?=null,clinicId:Int?=null): Flow<Any> =
        repository.removeLike(productId,clinicId).transformResponseData()
/**
 * Unlike removeFavourite, the response is checked inline with the same status-to-message mapping
 * as getBestSellers.
 */
suspend fun addFavourite(productId:Int?=null, clinicId:Int?=null): Flow<Any> = flow<Any> {
    repository.like(productId,clinicId).collect {
        Log.e("code..", "...." + it.code() + "," + it.errorBody())
        if (it.isSuccessful && it.body() != null)
            emit(it.body()?.data!!)
        else if (it.code() == 400 && it.errorBody() == null) throw  Throwable("bad_request")
        else if (it.code() == 400 && it.errorBody() != null) throw  Throwable(it.errorBody()?.handleError())
        else if (it.code() == 401) throw  Throwable("unAuthroized")
        else if (it.code() == 404) throw  Throwable("not_found")
        else if (it.code() == 500) throw  Throwable("serverError")
        else if (it.code() == 503) throw  Throwable("maintenanceMode")
        else {
            Log.e("code", "" + it.code() + "," + it.errorBody())
            throw handleException(Throwable())
        }


    }
}
    suspend fun productsByBrand(brand: Int,page:Int): Flow<ProductsModel> =
        repository.getProductsByBrand(brand,page).transformResponseData()
    suspend fun productsCollection(map :HashMap<String,Any>,page: Int): Flow<ProductsModel> =
        repository.getCollection(map,page).transformResponseData()

    suspend fun productDetails(product: Int): Flow<ProductDetailsModel> =
        repository.productDetails(product).transformResponseData()

    /**
     * The product id is sent as a string, while reviewsClinics passes its nullable clinic id
     * unchanged.
     */
    suspend fun reviews(productId: Int,highReviews : Int?=null,newest: Int?=null): Flow<ReviewsModel> =
        repository.reviews(productId.toString(),highReviews,newest).transformResponseData()

    suspend fun reviewsClinics(clinicId: Int?,highReviews : Int?=null,newest: Int?=null): Flow<ReviewsModel> =
        repository.reviewClinics(clinicId,highReviews,newest).transformResponseData()

    /**
     * Not a suspend function; it returns whatever BaseRepository reports synchronously.
     */
    fun isLogin(): Boolean {
        return baseRepository.isLogin()
    }
    }
