/*
 * Runs one rating-sorted product search. It pushes the same state sequence as the price request:
 * Loading on start, Success per result, StopLoading on completion, then Error if the upstream flow
 * throws.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FilterRateRequest(private val viewModel: FilterViewModel, private val key: String, private val pageNumber: Int,
                        private val categoryId: Int?, private val baseCat: Int?, private val brand: Int?) {
    suspend fun load()  {
        // The second argument is fixed to true here, whereas the price request forwards its isHigh
        // flag in that position.
        viewModel.searchUseCase.sortProductsByRate(key, true,categoryId, baseCat, brand,pageNumber)
            .onStart { viewModel._filterStateFlow.emit(NetWorkState.Loading) }
            .onCompletion { viewModel._filterStateFlow.emit(NetWorkState.StopLoading) }
            .catch { error-> viewModel._filterStateFlow.emit(NetWorkState.Error(error))}
            .collectLatest { data-> viewModel._filterStateFlow.emit(NetWorkState.Success(data))  }
    }
}
