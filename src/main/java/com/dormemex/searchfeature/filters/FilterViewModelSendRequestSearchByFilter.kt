/*
 * Mirrors a product request onto _filterStateFlow as NetWorkState values: Loading at start,
 * Success for each result, then StopLoading and Idle.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

//loads the products matching the given filters and page into _filterStateFlow
suspend fun FilterViewModel.sendRequestSearchByFilter(map: HashMap<String, Any>,page:Int) {
    productsUseCase.productsCollection(map,page)
        .onStart {
            _filterStateFlow.emit(
                NetWorkState.Loading
            )
        }.onCompletion {
            // This sits before catch, so it also runs on failure, giving the order Loading,
            // StopLoading, Idle, Error, Idle.
            _filterStateFlow.emit(
                NetWorkState.StopLoading
            )
            _filterStateFlow.emit(
                NetWorkState.Idle
            )
        }.catch { e ->
            _filterStateFlow.emit(
                NetWorkState.Error(e)
            )
            // Ends the failure path on Idle, the same final state a successful run reaches.
            _filterStateFlow.emit(
                NetWorkState.Idle
            )
        }.collectLatest {
            // collectLatest cancels an unfinished emit when a newer result arrives.
            _filterStateFlow.emit(
                NetWorkState.Success(it)
            )
        }
}
