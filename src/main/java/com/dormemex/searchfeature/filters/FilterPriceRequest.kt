/*
 * Runs one price-sorted product search and mirrors its progress into the view model's shared
 * filter state flow: load() collects the use case's flow and emits Loading first, Success for each
 * result, and StopLoading when the flow ends.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FilterPriceRequest(private val viewModel: FilterViewModel, private val isHigh: Boolean, private val key: String, private val pageNumber: Int,
                         private val categoryId: Int?, private val baseCat: Int?, private val brand: Int?) {
    suspend fun load() {
        // Because onCompletion sits before catch, a failing flow emits StopLoading first and then
        // Error, and load() returns normally instead of throwing.
        viewModel.searchUseCase.sortProductsByPrice(key, isHigh,categoryId, baseCat, brand,pageNumber)
            .onStart { viewModel._filterStateFlow.emit(NetWorkState.Loading) }
            .onCompletion { viewModel._filterStateFlow.emit(NetWorkState.StopLoading) }
            .catch { error-> viewModel._filterStateFlow.emit(NetWorkState.Error(error))}
            .collectLatest { data-> viewModel._filterStateFlow.emit(NetWorkState.Success(data))  }
    }
}
