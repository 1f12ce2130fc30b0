/*
 * Runs the filters request from searchUseCase, passing start, completion, error and each-value
 * handling to FilterViewModel's own handler builders.
 */
package com.dormemex.searchfeature.filters

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun FilterViewModel.sendRequestFilters() {
    // Suspends until this flow finishes.
    searchUseCase.filters()
        .onStart(sendRequestFiltersOnStart())
        .onCompletion(sendRequestFiltersOnCompletion())
        .catch(
            sendRequestFiltersCatch()
        )
        .collectLatest(
            sendRequestFiltersCollect()
        )
}
