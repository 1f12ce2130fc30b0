/*
 * Marks the categories flow, not the clinics flow, as Loading.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun ClinicViewModel.emitClinicsCategoriesLoading() {
    _categoriesFlow.emit(NetWorkState.Loading)
}
