/*
 * Runs the alphabetical sort request for products and reports its progress through
 * _filterStateFlow: Loading when collection starts, Success for each result, StopLoading when the
 * flow ends, and Error on failure.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun FilterViewModel.sendRequestFilterAlpha(
    fromZA: Boolean,
    key: String,
    pageNumber: Int,
    categoryId: Int?,
    baseCat: Int?,
    brand: Int?
) {
    searchUseCase.sortProductsByAlpha(key, fromZA, false, categoryId, baseCat, brand, pageNumber)
        .onStart {
            _filterStateFlow.emit(NetWorkState.Loading)
        }.onCompletion {
            _filterStateFlow.emit(NetWorkState.StopLoading)
        }.catch {
            _filterStateFlow.emit(NetWorkState.Error(it))
        }.collectLatest { result ->
            _filterStateFlow.emit(NetWorkState.Success(result))
        }
}
