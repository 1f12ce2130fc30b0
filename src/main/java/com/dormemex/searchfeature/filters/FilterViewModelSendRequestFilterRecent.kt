/*
 * Runs the product search sorted by recency for one page and reports its progress into
 * _filterStateFlow as NetWorkState values, suspending the caller until the search flow finishes or
 * fails.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FilterViewModel.sendRequestFilterRecent(
    key: String?,
    isRecent: Boolean,
    pageNumber: Int,
    categoryId: Int?,
    baseCat: Int?,
    brand: Int?
) {
    // onCompletion sits upstream of catch, so a failure yields Loading, StopLoading, then Error,
    // while a normal run emits each result as Success before StopLoading.
    searchUseCase.sortProductsByRecent(
        key,
        isRecent,
        true,
        categoryId,
        baseCat,
        brand,
        pageNumber
    )
        .onStart { _filterStateFlow.emit(NetWorkState.Loading) }
        .onCompletion { _filterStateFlow.emit(NetWorkState.StopLoading) }
        .catch { e -> _filterStateFlow.emit(NetWorkState.Error(e)) }
        .collectLatest { _filterStateFlow.emit(NetWorkState.Success(it)) }

}
