/*
 * Builds an onCompletion handler for the flow of category and brand lists that emits StopLoading
 * whether the flow ended normally, failed or was cancelled, ignoring the cause.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal fun FilterViewModel.sendRequestFiltersOnCompletion(): suspend FlowCollector<Pair<List<CategoriesItem>, List<BrandsItem>>>.(Throwable?) -> Unit =
{
    _filterStateFlow.emit(NetWorkState.StopLoading)
}
