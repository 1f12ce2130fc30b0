/*
 * Fetches products that match lists of brand and category ids, and reports the request's progress
 * through _filterStateFlow as Loading, then Success for each result, StopLoading, and Error on
 * failure.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun FilterViewModel.sendRequestFilterByBrandsCategories(
    categories: MutableList<Int>?,
    brands: MutableList<Int>?,
    pageNumber: Int
) {
    // the use case takes brands before categories
    searchUseCase.getProductsByFilters(
        brands,
        categories,
        pageNumber
    ).onStart {
        _filterStateFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _filterStateFlow.emit(NetWorkState.StopLoading)
    }.catch {
        _filterStateFlow.emit(NetWorkState.Error(it))
    }.collectLatest { result ->
        _filterStateFlow.emit(NetWorkState.Success(result))
    }
}
