/*
 * Builds a catch handler for the flow of category and brand lists that turns any thrown error into
 * NetWorkState.Error on _filterStateFlow.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal fun FilterViewModel.sendRequestFiltersCatch(): suspend FlowCollector<Pair<List<CategoriesItem>, List<BrandsItem>>>.(Throwable) -> Unit =
{ e ->
    _filterStateFlow.emit(NetWorkState.Error(e))
}
