/*
 * Sends StopLoading into the view model's clinics flow, counterpart to the Loading sent by
 * ClinicViewModelClinicOnStart.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
private class ClinicViewModelClinicOnCompletion(private val viewModel: ClinicViewModel) {
    suspend operator fun invoke(){
        viewModel._clinicsFlow.emit(NetWorkState.StopLoading)
    }
}
