/*
 * Wraps each call on the injected UserApi in a cold Kotlin flow, so nothing is requested until a
 * collector starts, and every new collection repeats the request. Each method's flow emits exactly
 * one Retrofit Response, passed on unchanged, so HTTP status and error bodies are left for the
 * collector to check, and an exception thrown by the call reaches the collector. Several product
 * queries share the productsByCat endpoint and differ only in which named arguments they fill in.
 * myLikes is the one method that reads shared state: it loads the current user from BaseRepository
 * before making its request.
 */
package com.dormemex.app.data.repository.home

import com.dormemex.app.data.cache.PreferencesGateway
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
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.repository.base.BaseRepository
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Built by constructor injection, so the API client and repositories come from the dependency
 * graph rather than being created here.
 */
class HomeRepositoryImp @Inject constructor(
    private val api: UserApi,
    private val db: PreferencesGateway,
    private val baseRepository: BaseRepository
) :
    HomeRepository {
    /**
     * A null type is passed straight to the API call rather than being replaced by a default here.
     */
    override fun allCategories(type: String?): Flow<Response<EndPointResponse<CategoriesModel>>> {
        return flow {
            emit(api.categories(type = type))
        }
    }

    /**
     * The numeric id is sent as a string because the API call takes the category id in text form.
     */
    override fun subCategories(categoryId: Int): Flow<Response<EndPointResponse<CategoriesModel>>> {
        return flow { emit(api.subCategories(categoryId.toString())) }
    }

    /**
     * Both category filters are nullable and go to productsByCat as given, so a caller can filter
     * by a subcategory, by a base category, or by both.
     */
    override fun getProductsByCat(
        categoryId: Int?,
        baseCat: Int?,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>> {
        return flow {
            emit(
                api.productsByCat(
                    categoryId = categoryId,
                    baseCategory = baseCat,
                    page = page
                )
            )
        }
    }

    /**
     * Uses the same endpoint as getProductsByCat but passes only the three sort fields and the
     * descending flag; no category, brand or page argument is set here.
     */
    override fun getProductsBySorting(
        sortByPrice: String?,
        sortByRate: String?,
        sortByAlpha: String?,
        descending: String?
    ): Flow<Response<EndPointResponse<ProductsModel>>> {
        return flow {
            emit(
                api.productsByCat(
                    sortByPrice = sortByPrice,
                    sortByRate = sortByRate,
                    sortByAlpha = sortByAlpha,
                    desc = descending
                )
            )
        }
    }

    /**
     * Each flag goes to the API as its own parameter, so a caller chooses specials, best sellers
     * or new arrivals by setting one and leaving the others null.
     */
    override fun getProductsHome(
        specials: Int?,
        bestSeller: Int?,
        newArrivals: Int?
    ): Flow<Response<EndPointResponse<ProductsModel>>> {
        return flow {
            emit(
                api.productsByCat(
                    specials = specials,
                    bestSeller = bestSeller,
                    newArrivals = newArrivals
                )
            )
        }
    }

    /**
     * Search reuses the product listing endpoint, with the key sent as the name filter and no page
     * given.
     */
    override fun search(key: String): Flow<Response<EndPointResponse<ProductsModel>>> {
        return flow {
            emit(
                api.productsByCat(
                    name = key
                )
            )
        }
    }

    override fun regions(): Flow<Response<EndPointResponse<RegionsModel>>> {
        return flow {
            emit(
                api.regions()
            )
        }
    }

    override fun packages(): Flow<Response<EndPointResponse<PackagesModel>>> {
        return flow {
            emit(
                api.myPackages()
            )
        }
    }

    override fun paymentMethods(): Flow<Response<EndPointResponse<PaymentMethodModel>>> {
        return flow {
            emit(
                api.paymentMethods()
            )
        }
    }

    override fun home(): Flow<Response<EndPointResponse<HomeModel>>> {
        return flow {
            emit(
                api.home()
            )
        }
    }

    override fun brands(): Flow<Response<EndPointResponse<BrandsModel>>> {
        return flow {
            // Unpaginated, so every brand comes in one response.
            emit(
                api.brands(paginate = false)
            )
        }
    }

    /**
     * Lists one page of a single brand's products through the shared product endpoint.
     */
    override fun getProductsByBrand(
        brand: Int,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>> {
        return flow {
            emit(
                api.productsByCat(
                    brand = brand,
                    page = page
                )
            )
        }
    }

    /**
     * Favourites are paged, so a caller asks for one page at a time.
     */
    override fun favourites(page: Int): Flow<Response<EndPointResponse<WishListModel>>> {
        return flow {
            emit(
                api.favourites(page = page)
            )
        }
    }

    override fun productDetails(product: Int): Flow<Response<EndPointResponse<ProductDetailsModel>>> {
        return flow {
            emit(
                api.productDetails(productId = product)
            )
        }
    }

    /**
     * orderBy is always required, while the category and page may be null and are forwarded as
     * they are.
     */
    override fun clinics(
        orderBy: String,
        categoryId: String?,
        page: Int?
    ): Flow<Response<EndPointResponse<ClinicsModel>>> {
        return flow {
            emit(
                api.clinics(
                    orderBy = orderBy,
                    categoryId = categoryId,
                    page = page
                )
            )
        }
    }

    /**
     * Unlike the other product queries, this sends a free-form map of filters to the products
     * endpoint, together with the page number.
     */
    override fun getCollection(
        map: HashMap<String, Any>,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>> {
        return flow {
            emit(
                api.products(
                    map = map,
                    page = page
                )
            )
        }
    }

    /**
     * Only the type id and the text are sent, so the server decides which item the comment belongs
     * to.
     */
    override fun addComments(
        comment: String,
        typeId: String
    ): Flow<Response<EndPointResponse<Any>>> {
        return flow {
            emit(
                api.addComments(
                    typeId = typeId, comment = comment
                )
            )
        }
    }

    /**
     * The product id takes priority: like(5, 9) likes product 5 and ignores clinic 9, while
     * like(null, 9) likes clinic 9. If both are null, the clinic endpoint is called with a null
     * clinicId.
     */
    override fun like(id: Int?, clinicId: Int?): Flow<Response<EndPointResponse<Any>>> {
        return flow {
            when {
                id == null ->
                    emit(
                        api.like(clinicId = clinicId)
                    )
                else ->
                    emit(
                        api.like(productId = id)
                    )
            }

        }
    }

    override fun removeLike(id: Int?, clinicId: Int?): Flow<Response<EndPointResponse<Any>>> {
        return flow {
            // Same priority as like: product id first. Removal for a clinic goes through a
            // separate endpoint keyed by clinicId.
            when {
                id == null ->
                    emit(
                        api.removeLikeClinic(clinicId = clinicId)
                    )
                else ->
                    emit(
                        api.removeLike(productId = id)
                    )
            }

        }
    }

    override fun myLikes(page: String): Flow<Response<EndPointResponse<TweetsModel>>> {
        return flow {

            // loadUser can give null, and the user's id can also be null, which the safe calls
            // below allow for.
            val user = baseRepository.loadUser()
            // When no user is loaded, or the user has no id, the request goes out with userId 0
            // instead of failing here.
            emit(
                api.userLikes(
                    userId = user?.id?.toInt() ?: 0,
                    page = page
                )
            )
        }
    }

    /**
     * Same endpoint as myLikes, but for any user id the caller supplies, with no stored user read.
     */
    override fun userLikes(
        userId: Int,
        page: String
    ): Flow<Response<EndPointResponse<TweetsModel>>> {
        return flow {
            emit(
                api.userLikes(
                    userId = userId,
                    page = page
                )
            )
        }
    }

    /**
     * The three ordering flags are forwarded as given, so the caller must set the one wanted and
     * leave the rest null.
     */
    override fun reviews(
        productId: String,
        highReviews: Int?,
        newest: Int?,
        oldest: Int?
    ): Flow<Response<EndPointResponse<ReviewsModel>>> {
        return flow {
            emit(
                api.reviews(
                    productId = productId,
                    highReviews = highReviews,
                    newest = newest,
                    oldest = oldest
                )
            )
        }
    }

    /**
     * Clinic reviews use their own endpoint but take the same ordering flags as product reviews.
     */
    override fun reviewClinics(
        clinicId: Int?,
        highReviews: Int?,
        newest: Int?,
        oldest: Int?
    ): Flow<Response<EndPointResponse<ReviewsModel>>> {
        return flow {
            emit(
                api.reviewsClinics(
                    clinicId = clinicId.toString(),
                    highReviews = highReviews,
                    newest = newest,
                    oldest = oldest
                )
            )
        }
    }

}
