/*
 * Wraps the product, category and brand endpoints of UserApi in cold Flows, and keeps a list of
 * search keywords in SharedPreferences. Each network method builds a flow that makes one call when
 * collected and emits the raw Retrofit Response, so the collector does the status checks. Most
 * product lookups go through productsByCat and differ only in which of its named parameters they
 * fill. The three keyword methods share one JSON string stored under "words": each call reads and
 * decodes it, and the two writers re-encode and store the whole list.
 */
package com.dormemex.app.data.repository.search

import com.google.gson.Gson
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.SearchHistory
import com.dormemex.app.data.model.brands.BrandsModel
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.repository.base.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class SearchRepositoryImp @Inject constructor(
    private val api: UserApi,
    private val db: PreferencesGateway,
    private val baseRepository: BaseRepository
) : SearchRepository {

    override fun search(
       key:String,
        page:Int
    ): Flow<Response<EndPointResponse<ProductsModel>>> {
        // Nothing runs until the flow is collected. Each collection sends a new productsByCat
        // request with only name and page set, and any exception thrown by the call reaches the
        // collector.
        return flow {
            emit(api.productsByCat(name = key, page = page))
        }
    }
    override fun getProductsBySorting(
        key:String?, sortByPrice: String?,
        sortByRecent: String?,
        sortByRate: String?,
        sortByAlpha: String?,
        descending: String?,
        page: Int
    ): Flow<Response<EndPointResponse<ProductsModel>>> {
        // The sort arguments are forwarded under the API's own parameter names, so sortByRecent
        // becomes sortByCreated and descending becomes desc. Null values are passed through as
        // they are, and no sortType is set here.
        return flow {
            emit(api.productsByCat(name = key, sortByPrice = sortByPrice,
                sortByCreated = sortByRecent,
                sortByRate = sortByRate,
                sortByAlpha = sortByAlpha,
                desc = descending, page = page))
        }
    }
    override fun getProductsNewest(
        key:String?,
        newest: String,
        categoryId: Int?,
        baseCat: Int?,
        brand: Int?,
        page: Int
    ):Flow<Response<EndPointResponse<ProductsModel>>>
    {
        // The sort order sent is the literal orderBy string. The getProducts* variants below differ
        // only in this value.
        return flow {
            emit(api.productsByCat(name = key, sortType = "newest", categoryId = categoryId, baseCategory = baseCat, brand = brand,page = page))
        }
    }

    override fun getProductsAlpha(
        key: String?,
        alpha: String,
        categoryId: Int?,
        baseCat: Int?,
        brand: Int?,
        page: Int
    ):Flow<Response<EndPointResponse<ProductsModel>>>
    {
        // Same shape as getProductsNewest. The name, category id, base category id and brand id
        // are forwarded unchanged alongside the fixed sortType.
        return flow {
            emit(api.productsByCat(name = key, sortType = "startAlphabetical", categoryId = categoryId, baseCategory = baseCat, brand = brand, page = page))
        }
    }
    override fun getProductsOldest(
        key: String?,
        oldest: String,
        categoryId: Int?,
        baseCat: Int?,
        brand: Int?,
        page: Int
    ):Flow<Response<EndPointResponse<ProductsModel>>>
    {
        return flow {
            emit(
                api.productsByCat(
                    name = key, sortType = "oldest", categoryId = categoryId, baseCategory = baseCat, brand = brand,
                    page = page
                )
            )
        }
    }
    override fun getProductsHighestPrice(
        key: String?,
        highestPrice: String,
        categoryId: Int?,
        baseCat: Int?,
        brand: Int?,
        page: Int
    ):Flow<Response<EndPointResponse<ProductsModel>>>
    {
        return flow {
            emit(
                api.productsByCat(
                    name = key, sortType = "highestPrice", categoryId = categoryId, baseCategory = baseCat, brand = brand,
                    page = page
                )
            )
        }
    }

    override fun getProductsLowestPrice(
        key: String?,
        lowestPrice: String,
        categoryId: Int?,
        baseCat: Int?,
        brand: Int?,
        page: Int
    ):Flow<Response<EndPointResponse<ProductsModel>>>
    {
        return flow {
            emit(
                api.productsByCat(
                    name = key, sortType = "lowestPrice", categoryId = categoryId, baseCategory = baseCat, brand = brand,
                    page = page
                )
            )
        }
    }

    override fun getProductsHighestRate(
        key: String?,
        highestRate: String,
        categoryId: Int?,
        baseCat: Int?,
        brand: Int?,
        page: Int
    ):Flow<Response<EndPointResponse<ProductsModel>>>
    {
        return flow {
            emit(
                api.productsByCat(
                    name = key, sortType = "highestRate", categoryId = categoryId, baseCategory = baseCat, brand = brand,
                    page = page
                )
            )
        }
    }
    /**
     * Only categories, brands and page reach the request. No search key or sort value is sent.
     */
    override fun getProductsByFilters(
        brands: List<Int>?, categories: List<Int>?,
        page: Int
    ):Flow<Response<EndPointResponse<ProductsModel>>>
    {
        return flow {
            emit(
                api.productsByCat(
                    categories = categories,
                    brands = brands,
                    page = page
                )
            )
        }
    }

    override fun categories(): Flow<Response<EndPointResponse<CategoriesModel>>> {
        // Like the product methods, this emits the Response without checking whether it succeeded,
        // so callers must check the status and body themselves. The false argument is passed to
        // the API unchanged.
        return flow {
            emit(api.categories(false))
        }
    }

    override fun brands(): Flow<Response<EndPointResponse<BrandsModel>>> {
        return flow {
            emit(api.brands(false))
        }
    }
    override fun saveKeyWord(word: String) {
        // Mode 0 is Context.MODE_PRIVATE. When no "words" entry exists yet, the default is the
        // JSON of an empty SearchHistory, so decoding yields an empty list instead of null.
        val preferences = db.context.getSharedPreferences("PREFERENCES_NAME", 0)
        val tinyDB =
            Gson().fromJson(preferences.getString("words", Gson().toJson(SearchHistory(ArrayList()),SearchHistory::class.java)), SearchHistory::class.java)
        // The word is not checked against the list first, so saving the same word twice stores it
        // twice. The list keeps insertion order, oldest first.
        tinyDB.words.add(word)

        val pref = db.context.getSharedPreferences("PREFERENCES_NAME", 0)
        val prefsEditor = pref.edit()
        val json = Gson().toJson(SearchHistory(tinyDB.words),SearchHistory::class.java)
        // The whole list is rewritten as one JSON string. apply() updates the in-memory
        // preferences at once and writes them to disk in the background.
        prefsEditor.putString("words", json)
        prefsEditor.apply()
    }

    override fun removeKeyWord(word: String) {
        val preferences = db.context.getSharedPreferences("PREFERENCES_NAME", 0)
        val tinyDB =
            Gson().fromJson(preferences.getString("words", Gson().toJson(
                SearchHistory(ArrayList()),
                SearchHistory::class.java)), SearchHistory::class.java)
        // Only the first equal entry is removed. A word that is not in the list leaves it
        // unchanged, and the list is still written back.
        tinyDB.words.remove(word)
        val pref = db.context.getSharedPreferences("PREFERENCES_NAME", 0)
        val prefsEditor = pref.edit()
        val json = Gson().toJson(SearchHistory(tinyDB.words),SearchHistory::class.java)
        prefsEditor.putString("words", json)
        prefsEditor.apply()
    }

    override fun getHistory(): List<String> {
        // The list is decoded again on every call, so the result reflects the latest saveKeyWord
        // or removeKeyWord, even before apply() has written to disk. Example: saving "shoes" and
        // then "bag" on an empty history returns [shoes, bag].
        val preferences = db.context.getSharedPreferences("PREFERENCES_NAME", 0)
        val tinyDB =
            Gson().fromJson(preferences.getString("words", Gson().toJson(SearchHistory(ArrayList()),SearchHistory::class.java)), SearchHistory::class.java)
        return tinyDB.words
    }

}
