/*
 * Requests one page of clinics for the given order, key and category and reports progress on the
 * clinics flow.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ClinicViewModel.loadClinics(
    orderBy: String,
    key: String,
    page: Int,
    categoryId: String
) {
    // The arguments are passed as orderBy, key, categoryId, page, which is not their declared
    // order, and on failure StopLoading comes before Error with no Idle after it.
    clinicUseCase.clinics(
        orderBy, key,
        categoryId, page
    ).onStart {
        _clinicsFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _clinicsFlow.emit(NetWorkState.StopLoading)
    }.catch {
        emitClinicsError(it)
    }.collectLatest {
        emitClinicsSuccess(it)
    }
}
