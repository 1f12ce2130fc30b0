/*
 * Emits only Loading to _filterStateFlow and sends no request itself.
 */
package com.dormemex.searchfeature.filters

import com.dormemex.app.data.remote.NetWorkState

private suspend fun FilterViewModel.sendRequestFilterPriceAll() {
    _filterStateFlow.emit(NetWorkState.Loading)
}
