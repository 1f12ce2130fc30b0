/*
 * Builds the collector for the flow of category and brand lists, publishing each received pair
 * unchanged as NetWorkState.Success on _filterStateFlow.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.remote.NetWorkState

internal fun FilterViewModel.sendRequestFiltersCollect(): suspend (Pair<List<CategoriesItem>, List<BrandsItem>>) -> Unit =
{ pair ->
    _filterStateFlow.emit(NetWorkState.Success(pair))
}
