/*
 * Drives a product filter and sort screen by turning each user choice into one use-case query and
 * publishing every outcome on one shared state stream. Each request method runs its flow inside
 * executeApi with the same chain, which posts Loading when collection starts, a Success for each
 * result, StopLoading when the flow ends, and an Error if it throws. Because onCompletion sits
 * above catch, a failing query posts Loading, then StopLoading, then Error, while a good one posts
 * Loading, then Success, then StopLoading. The current sort choice and the chosen brands and
 * categories are kept as plain fields for the screen.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.brands.ItemFilter
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.home.ProductsUseCase
import com.dormemex.app.usecase.home.SearchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class FilterViewModel @Inject constructor(
    internal val searchUseCase: SearchUseCase,
    internal val productsUseCase: ProductsUseCase
) :
    BaseViewModel() {
    /**
     * Starts at Idle until the screen records one of the seven sort choices.
     */
    var _selectionSortFlow = MutableStateFlow<SortState>(SortState.Idle)

    sealed class SortState {
        object FilterAlphaZa : SortState()
        object FilterAlphaAz : SortState()
        object FilterRate : SortState()
        object FilterPriceHigh : SortState()
        object FilterPriceLow : SortState()
        object FilterRecent : SortState()
        object FilterOldest : SortState()
        object Idle : SortState()
    }

    /**
     * New collectors first get the latest state; a collector still busy holds the next state back
     * rather than losing a Success to it.
     */
    internal val _filterStateFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    /**
     * Read-only view for the screen. All request methods post to the same stream, so the latest
     * state may come from any of them.
     */
    val filterStateFlow: SharedFlow<NetWorkState> = _filterStateFlow.asSharedFlow()

    /**
     * Both selection lists start empty but are nullable, so readers must handle null as well as an
     * empty list.
     */
    var selectedBrands: MutableList<ItemFilter>? = arrayListOf()
    var selectedCats: MutableList<ItemFilter>? = arrayListOf()
    fun sendRequestFilterPrice(
        isHigh: Boolean = true,
        key: String? = null,
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        pageNumber: Int
    ) =
        executeApi(_filterStateFlow) {
            // The result of isHigh is passed straight through, and the page number comes last so
            // it can be advanced for paging with the same filters.
            searchUseCase.sortProductsByPrice(key, isHigh, categoryId, baseCat, brand, pageNumber)
                .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
                .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
                .catch { _filterStateFlow.emit(NetWorkState.Error(it)) }
                .collect { _filterStateFlow.emit(NetWorkState.Success(it)) }
        }

    fun sendRequestFilterRate(
        isHigh: Boolean = true,
        key: String? = null,
        oryId: Int? = null,
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        pageNumber: Int
    ) = executeApi(_filterStateFlow) {
        // Pass the same key, category, base category and brand as the matching price call so a
        // change of sort keeps the current filters.
        searchUseCase.sortProductsByRate(key, isHigh, categoryId, baseCat, brand, pageNumber)
            .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
            .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
            .catch { _filterStateFlow.emit(NetWorkState.Error(it)) }
            .collect { _filterStateFlow.emit(NetWorkState.Success(it)) }
    }

    fun sendRequestFilterAlpha(
        from_z_a: Boolean = true,
        key: String? = null,
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null,
        pageNumber: Int
    ) = executeApi(_filterStateFlow) {
        searchUseCase.sortProductsByAlpha(key, from_z_a, false, categoryId, baseCat, brand, pageNumber)
            .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
            .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
            .catch { _filterStateFlow.emit(NetWorkState.Error(it)) }
            .collect { _filterStateFlow.emit(NetWorkState.Success(it)) }
    }

    fun sendRequestFilterRecent(
        isRecent: Boolean = true,
        key: String? = null,
        pageNumber: Int,
        categoryId: Int? = null,
        baseCat: Int? = null,
        brand: Int? = null
    ) = executeApi(_filterStateFlow) {
        searchUseCase.sortProductsByRecent(key, isRecent, true, categoryId, baseCat, brand, pageNumber)
            .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
            .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
            .catch { _filterStateFlow.emit(NetWorkState.Error(it)) }
            .collect { _filterStateFlow.emit(NetWorkState.Success(it)) }
    }

    /**
     * Takes no arguments and posts the filter options on the same stream as product results, so
     * the collector must tell the Success payloads apart.
     */
    fun sendRequestFilters() = executeApi(_filterStateFlow) {
        searchUseCase.filters()
            .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
            .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
            .catch { _filterStateFlow.emit(NetWorkState.Error(it)) }
            .collect { _filterStateFlow.emit(NetWorkState.Success(it)) }
    }

    fun sendRequestFilterByBrandsCategories(
        categories: List<Int>? = null,
        brands: List<Int>? = null,
        pageNumber: Int
    ) = executeApi(_filterStateFlow) {
        // the use case takes brands before categories
        searchUseCase.getProductsByFilters(brands, categories, pageNumber)
            .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
            .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
            .catch { _filterStateFlow.emit(NetWorkState.Error(it)) }
            .collect { _filterStateFlow.emit(NetWorkState.Success(it)) }
    }

    /**
     * Builds a query map rather than typed arguments. For example, key "shoe" with no filterKey
     * gives only name=shoe, while filterKey "price" adds orderBy=price.
     */
    fun sendRequestSearchByFilter(key: String, page: Int, filterKey: String? = null) {
        val query = HashMap<String, Any>().apply {
            this["name"] = key
            // orderBy is left out entirely when null, not sent as an empty value.
            if (filterKey != null)
                this["orderBy"] = filterKey
        }
        // The map is built before executeApi, so the query is fixed when the request is issued.
        executeApi(_filterStateFlow) {
            productsUseCase.productsCollection(query, page)
                .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
                .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
                .catch { _filterStateFlow.emit(NetWorkState.Error(it)) }
                .collect { _filterStateFlow.emit(NetWorkState.Success(it)) }
        }
    }

}
