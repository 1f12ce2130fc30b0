/*
 * Sends Loading into the view model's clinics flow, counterpart to the StopLoading sent by
 * ClinicViewModelClinicOnCompletion.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
private class ClinicViewModelClinicOnStart(private val viewModel: ClinicViewModel) {
    suspend operator fun invoke(){
        viewModel._clinicsFlow.emit(NetWorkState.Loading)
    }
}
