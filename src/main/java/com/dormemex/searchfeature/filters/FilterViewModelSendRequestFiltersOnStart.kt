/*
 * Builds an onStart handler for the flow of category and brand lists that emits
 * NetWorkState.Loading on _filterStateFlow before the upstream produces any value.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal fun FilterViewModel.sendRequestFiltersOnStart(): suspend FlowCollector<Pair<List<CategoriesItem>, List<BrandsItem>>>.() -> Unit = {
    _filterStateFlow.emit(NetWorkState.Loading)
}
