/*
 * Turns category and product responses from the home repository into flows of plain data. Each
 * public method wraps one repository flow in transform. Every response that flow emits becomes
 * either one emitted value or a thrown Throwable, whose message is a fixed key or the parsed error
 * body. All four transform blocks check statuses in the same order: success with a body, then 400
 * with and without an error body, 401, 404, 500, 503, and finally a catch-all. Collectors must
 * catch errors on the flow to see these messages.
 */
package com.dormemex.app.usecase.categories

import android.util.Log
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.home.HomeRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * The constructor is annotated for injection, and the class holds no mutable state, so one
 * instance can serve repeated calls.
 */
class CategoriesUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: HomeRepository
){
    /**
     * A successful response whose data has null categories emits an empty list rather than
     * failing.
     */
    suspend fun getCategories(): Flow<List<CategoriesItem>>{
        return repository.allCategories().transform {
            Log.e("code..","...."+it.code().toString()+","+it.errorBody())
            when {
                // Success needs both isSuccessful and a non-null body. A 204 with no body skips
                // this branch, matches none of the status checks and lands in the final else.
                it.isSuccessful && it.body() != null -> {
                    val model = it.body()?.data!!
                    emit(model.categories ?: emptyList())
                }
                // The two 400 branches split on the error body. Without one, the message is
                // bad_request. With one, it is whatever handleError extracts.
                it.code() == 400 && it.errorBody() == null -> {
                    throw Throwable("bad_request")
                }
                it.code() == 400 && it.errorBody() != null -> {
                    throw Throwable(it.errorBody()?.handleError())
                }
                // Codes are matched exactly, so 403 or 502, for example, pass every check and
                // reach the else branch.
                it.code() == 401 -> {
                    throw Throwable("unAuthroized")
                }
                it.code() == 404 -> {
                    throw Throwable("not_found")
                }
                it.code() == 500 -> {
                    throw Throwable("serverError")
                }
                it.code() == 503 -> {
                    throw Throwable("maintenanceMode")
                }
                else -> {
                    Log.e("code",it.code().toString()+","+it.errorBody())
                    // For every unlisted code, the result of handleException on a fresh,
                    // messageless Throwable is what gets thrown.
                    throw Throwable().handleException()
                }
            }
        }
    }
    /**
     * Uses the same status mapping as getCategories, but asks the repository for the children of
     * categoryId.
     */
    suspend fun getSubCategories(categoryId: Int): Flow<List<CategoriesItem>>{
        return repository.subCategories(categoryId).transform {
            Log.e("code..","...."+it.code().toString()+","+it.errorBody())
            when {
                it.isSuccessful && it.body() != null -> {
                    val model = it.body()?.data!!
                    emit(model.categories ?: emptyList())
                }
                it.code() == 400 && it.errorBody() == null -> {
                    throw Throwable("bad_request")
                }
                it.code() == 400 && it.errorBody() != null -> {
                    throw Throwable(it.errorBody()?.handleError())
                }
                it.code() == 401 -> {
                    throw Throwable("unAuthroized")
                }
                it.code() == 404 -> {
                    throw Throwable("not_found")
                }
                it.code() == 500 -> {
                    throw Throwable("serverError")
                }
                it.code() == 503 -> {
                    throw Throwable("maintenanceMode")
                }
                else -> {
                    Log.e("code",it.code().toString()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            }
        }
    }
    // A base category is passed as the second id argument, a sub category as the first.
    suspend fun getProductsByCat(categoryId: Int, isBase: Boolean, page: Int): Flow<ProductsModel>{
        // isBase decides which repository argument carries the id, and the other slot is null, so
        // only one filter is sent.
        return if (isBase){
            repository.getProductsByCat(null,categoryId,page).transform {
                Log.e("code..","...."+it.code().toString()+","+it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val model = it.body()?.data!!
                        // The whole data object is emitted here with no default, unlike the
                        // category lists.
                        emit(model)
                    }
                    it.code() == 400 && it.errorBody() == null -> {
                        throw Throwable("bad_request")
                    }
                    it.code() == 400 && it.errorBody() != null -> {
                        throw Throwable(it.errorBody()?.handleError())
                    }
                    it.code() == 401 -> {
                        throw Throwable("unAuthroized")
                    }
                    it.code() == 404 -> {
                        throw Throwable("not_found")
                    }
                    it.code() == 500 -> {
                        throw Throwable("serverError")
                    }
                    it.code() == 503 -> {
                        throw Throwable("maintenanceMode")
                    }
                    else -> {
                        Log.e("code",it.code().toString()+","+it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
        }else{
            // The non-base branch has the same status order as the base branch, so any change to
            // error handling must be made in both.
            repository.getProductsByCat(categoryId,null,page).transform {
                Log.e("code..","...."+it.code().toString()+","+it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val model = it.body()?.data!!
                        emit(model)
                    }
                    it.code() == 400 && it.errorBody() == null -> {
                        throw Throwable("bad_request")
                    }
                    it.code() == 400 && it.errorBody() != null -> {
                        throw Throwable(it.errorBody()?.handleError())
                    }
                    it.code() == 401 -> {
                        throw Throwable("unAuthroized")
                    }
                    it.code() == 404 -> {
                        throw Throwable("not_found")
                    }
                    it.code() == 500 -> {
                        throw Throwable("serverError")
                    }
                    it.code() == 503 -> {
                        throw Throwable("maintenanceMode")
                    }
                    else -> {
                        Log.e("code",it.code().toString()+","+it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
        }

    }
}
