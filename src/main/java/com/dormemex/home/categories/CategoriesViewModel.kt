/*
 * Loads categories, subcategories and category products through CategoriesUseCase, and publishes
 * each request's progress as NetWorkState values on its own replaying shared flow. Each loader
 * passes its flow and a block to executeApi from BaseViewModel. The block emits Loading on start,
 * Success for each upstream value, StopLoading when the upstream ends, and Error if it throws.
 * getProductsByCat reads the subCategory field, so callers assign it first.
 */
package com.dormemex.home.categories

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.categories.CategoriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val categoriesUseCase: CategoriesUseCase,
) : BaseViewModel() {


    /**
     * Each state is exposed read-only; a new collector first receives the latest state, and a
     * collector still busy holds the next state back rather than losing a Success to it.
     */
    private val _categoriesStateFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val categoriesStateFlow = _categoriesStateFlow.asSharedFlow()

    private val _subcategoriesStateFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val subcategoriesStateFlow = _subcategoriesStateFlow.asSharedFlow()

    private val _productsStateFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val productsStateFlow = _productsStateFlow.asSharedFlow()

    /**
     * Held for callers; nothing in this class reads it.
     */
    var category: CategoriesItem? = null
    /**
     * Product id source for getProductsByCat; stays 0 until a caller assigns it.
     */
    var subCategory: Int = 0

    fun getCategories() {
        executeApi(_categoriesStateFlow) {
            // Because onCompletion sits above catch, a failing upstream emits StopLoading first
            // and Error after it, so collectors see the error last.
            categoriesUseCase.getCategories()
                .onStart { _categoriesStateFlow.emit(NetWorkState.Loading) }
                .onCompletion { _categoriesStateFlow.emit(NetWorkState.StopLoading) }
                .catch { _categoriesStateFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _categoriesStateFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun getSubCategories(categoryId: Int) {
        executeApi(
            _subcategoriesStateFlow,
        ) {
            categoriesUseCase.getSubCategories(categoryId)
                .onStart { _subcategoriesStateFlow.emit(NetWorkState.Loading) }
                .onCompletion { _subcategoriesStateFlow.emit(NetWorkState.StopLoading) }
                .catch { _subcategoriesStateFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _subcategoriesStateFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun getProductsByCat(page: Int, isParentCategory: Boolean) {
        executeApi(
            _productsStateFlow,
        ) {
            // Takes the id from the subCategory field rather than a parameter, and passes the
            // arguments as id, flag, page, which differs from this method's own page, flag order.
            categoriesUseCase.getProductsByCat(subCategory, isParentCategory, page)
                .onStart { _productsStateFlow.emit(NetWorkState.Loading) }
                .onCompletion { _productsStateFlow.emit(NetWorkState.StopLoading) }
                .catch { _productsStateFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _productsStateFlow.emit(NetWorkState.Success(it)) }
        }
    }

}
