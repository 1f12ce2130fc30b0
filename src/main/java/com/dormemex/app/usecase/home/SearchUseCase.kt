/*
 * Turns repository search, sort, filter and lookup calls into flows of ready-to-use models, and
 * passes search-history edits through to the repository. Each fetching method gets a flow of
 * responses from SearchRepository and maps each response to exactly one result. A successful
 * response with a body yields its data. Any other response ends the flow with a Throwable chosen
 * by status code, which callers see as an exception only when they collect. filters joins the
 * categories and brands flows into one flow of pairs.
 */
package com.dormemex.app.usecase.home

import android.util.Log
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.search.SearchRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

/**
 * Holds no mutable state of its own, so every method call issues a fresh repository call and
 * builds a new flow.
 */
class SearchUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: SearchRepository
) {
    /**
     * key must be non-null because it is force-unwrapped before any flow is built. A null key
     * throws NullPointerException at the call itself, not later during collection.
     */
    suspend fun search(key: String?, page: Int): Flow<ProductsModel> {
        // The repository call runs when search() is invoked. The flow below only reads
        // responseFlow when it is collected, and collecting the returned flow twice collects
        // responseFlow twice.
        val responseFlow = repository.search(key!!, page)
        return flow<ProductsModel> {
            responseFlow.collect {
                // Logs the code and error body at error level for every response, successful ones
                // included.
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    // Success needs both a successful status and a non-null body. A successful
                    // response with a null body, for example code 204, fails this test, matches
                    // none of the codes below and falls into else.
                    it.isSuccessful && it.body() != null -> {
                        // data inside the body is force-unwrapped, so a body whose data is null
                        // ends the flow with NullPointerException instead of emitting.
                        emit(it.body()?.data!!)
                    }
                    // Branch order matters: a 400 is split on whether an error body exists, and it
                    // gets the fixed message "bad_request" when none does.
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    // When an error body exists, the Throwable message is whatever handleError
                    // returns for it. it1 is that same non-null body, so the let block always runs
                    // here.
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    // 401, 404, 500 and 503 each map to a fixed message string that collectors can
                    // compare against. Any code not listed, such as 403 or 502, reaches else.
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        // Logs the unmatched code a second time. handleException then receives a
                        // blank Throwable rather than the response, so the response details reach
                        // only the log.
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        }
    }

    /**
     * Sorts results by price. The page and every filter are forwarded unchanged, and null filters
     * stay null.
     */
    suspend fun sortProductsByPrice(
        key: String? = null, isHigh: Boolean, categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null, page: Int
    ): Flow<ProductsModel> {
        // isHigh selects the endpoint: true calls getProductsHighestPrice and false calls
        // getProductsLowestPrice. Both branches map responses by the same status rules.
        return if (isHigh) {
            repository.getProductsHighestPrice(
                key, categoryId = categoryId,
                baseCat = baseCat,
                brand = brand, page = page
            ).map {
                // map turns each response into exactly one ProductsModel or throws; a throw here
                // ends the flow at the collector.
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        it.body()?.data!!
                    }
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        } else {
            // Identical mapping to the high branch; only the repository endpoint differs.
            repository.getProductsLowestPrice(
                key, categoryId = categoryId,
                baseCat = baseCat,
                brand = brand, page = page
            ).map {
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        it.body()?.data!!
                    }
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        }
    }

    /**
     * Fetches through getProductsHighestRate with the given key, filters and page, mapping each
     * response by the same status rules as search.
     */
    suspend fun sortProductsByRate(key: String? = null, isHigh: Boolean, categoryId: Int? = null,
                                   baseCat: Int? = null,
                                   brand: Int? = null, page: Int): Flow<ProductsModel> {
        return repository.getProductsHighestRate(key, categoryId = categoryId,
            baseCat = baseCat,
            brand = brand, page = page).map {
            Log.e("code..", "...." + it.code() + "," + it.errorBody())
            when {
                it.isSuccessful && it.body() != null -> {
                    it.body()?.data!!
                }
                it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                    handleError(
                        it1
                    )
                })
                it.code() == 401 -> throw Throwable("unAuthroized")
                it.code() == 404 -> throw Throwable("not_found")
                it.code() == 500 -> throw Throwable("serverError")
                it.code() == 503 -> throw Throwable("maintenanceMode")
                else -> {
                    Log.e("code", it.code().toString() + "," + it.errorBody())
                    throw  handleException(Throwable())
                }
            }
        }
    }

    suspend fun sortProductsByAlpha(
        key: String? = null, from_z_a: Boolean, isHigh: Boolean, categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null, page: Int
    ): Flow<ProductsModel> {
        // alpha is always passed as the fixed value "name". page is passed positionally after the
        // named filter arguments, so it must stay in that position to match the repository
        // signature.
        return repository.getProductsAlpha(
            key, alpha = "name", categoryId = categoryId,
            baseCat = baseCat,
            brand = brand, page
        ).map {
            Log.e("code..", "...." + it.code() + "," + it.errorBody())
            when {
                it.isSuccessful && it.body() != null -> {
                    it.body()?.data!!
                }
                it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                    handleError(
                        it1
                    )
                })
                it.code() == 401 -> throw Throwable("unAuthroized")
                it.code() == 404 -> throw Throwable("not_found")
                it.code() == 500 -> throw Throwable("serverError")
                it.code() == 503 -> throw Throwable("maintenanceMode")
                else -> {
                    Log.e("code", it.code().toString() + "," + it.errorBody())
                    throw  handleException(Throwable())
                }
            }
        }
    }

    /**
     * byRecent selects the endpoint: true calls getProductsNewest and false calls
     * getProductsOldest, with identical filters and response handling.
     */
    suspend fun sortProductsByRecent(
        key: String? = null, byRecent: Boolean, isHigh: Boolean,
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null, page: Int
    ): Flow<ProductsModel> {
        return if (byRecent) {
            repository.getProductsNewest(
                key, categoryId = categoryId,
                baseCat = baseCat,
                brand = brand, page = page
            ).map {
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        it.body()?.data!!
                    }
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        } else {
            repository.getProductsOldest(
                key, categoryId = categoryId,
                baseCat = baseCat,
                brand = brand, page = page
            ).map {
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        it.body()?.data!!
                    }
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        }
    }

    /**
     * Emits the records list from each successful brands response. Failing responses throw exactly
     * as in search.
     */
    suspend fun brands(): Flow<List<BrandsItem>> {
        val responseFlow = repository.brands()
        return flow<List<BrandsItem>> {
            responseFlow.collect {
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        // data is force-unwrapped, while records is emitted as the repository
                        // model provides it.
                        emit(it.body()?.data!!.records)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        }
    }

    /**
     * Emits the categories list from each successful response. Non-success codes are handled as in
     * search.
     */
    suspend fun categories(): Flow<List<CategoriesItem>> {
        val responseFlow = repository.categories()
        return flow<List<CategoriesItem>> {
            responseFlow.collect {
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        // Both data and its categories list are force-unwrapped, so a successful
                        // response missing either one ends the flow with NullPointerException.
                        emit(it.body()?.data!!.categories!!)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        }
    }

    /**
     * Calling categories() and brands() here invokes repository.categories() and
     * repository.brands() immediately, before the zipped flow is collected.
     */
    suspend fun filters(): Flow<Pair<List<CategoriesItem>, List<BrandsItem>>> {
        val categoriesFlow = categories()
        val brandsFlow = brands()

        // zip pairs the nth categories list with the nth brands list and stops when the shorter
        // flow ends; an exception in either flow fails the combined flow. For example, if
        // categories emits [A, B] once and brands emits [X] once, the result emits exactly one
        // Pair([A, B], [X]).
        return categoriesFlow.zip(brandsFlow) { categories, brands -> Pair(categories, brands) }
    }

    /**
     * Forwards list and list1 to the repository in that order, both nullable, together with page.
     * Responses are handled exactly as in search.
     */
    suspend fun getProductsByFilters(
        list: List<Int>? = null,
        list1: List<Int>? = null,
        page: Int
    ): Flow<ProductsModel> {
        // As in search, the repository call happens at invocation, while the flow body below runs
        // on each collection.
        val responseFlow = repository.getProductsByFilters(list, list1, page)
        return flow<ProductsModel> {
            responseFlow.collect {
                Log.e("code..", "...." + it.code() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        emit(it.body()?.data!!)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw  Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                        handleError(
                            it1
                        )
                    })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw  handleException(Throwable())
                    }
                }
            }
        }
    }

    /**
     * Passes the word to the repository unchanged. No trimming, blank check or duplicate check
     * happens here.
     */
    fun saveSearchKeys(word: String) {
        repository.saveKeyWord(word)
    }

    /**
     * Removal is likewise delegated unchanged, so what happens for a word not in the history
     * depends on the repository.
     */
    fun removeKey(word: String) {
        repository.removeKeyWord(word)
    }

    // Short histories are returned as stored; longer ones give the five latest, newest first.
    fun getHistory(): List<String> = repository.getHistory().takeIf { repository.getHistory().size < 6 }
        ?: repository.getHistory().reversed().take(5)
}
