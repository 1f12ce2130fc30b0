/*
 * Streams one page of favourites into _wishsFlow as NetWorkState values: Loading first, then
 * Success for each emitted value, then StopLoading and Idle once the flow ends.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ProductsViewModel.collectWishs(page: Int) {
    productsUseCase.favourites(page).onStart {
        _wishsFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        // onCompletion sits upstream of catch, so on failure StopLoading and Idle are emitted
        // before Error and a second Idle.
        _wishsFlow.emit(NetWorkState.StopLoading)
        _wishsFlow.emit(NetWorkState.Idle)
    }.catch {
        _wishsFlow.emit(NetWorkState.Error(it))
        _wishsFlow.emit(NetWorkState.Idle)
    }.collectLatest { value ->
        _wishsFlow.emit(NetWorkState.Success(value))
    }

}
