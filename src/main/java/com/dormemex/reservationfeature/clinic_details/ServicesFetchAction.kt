/*
 * Loads the services of one clinic through the use case and reports each stage on the view model's
 * services flow. Each stage is handed to a small class: loading start, stop loading, error and
 * success.
 */
package com.dormemex.reservationfeature.clinic_details

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ServicesFetchAction(private val viewModel: ClinicViewModel,
                                   private val clinicId : Int
) {
   suspend operator fun invoke() {
       viewModel.clinicUseCase.services(clinicId)
            .onStart { ServicesLoadingStart(viewModel).invoke() }
            .onCompletion { ServicesStopLoading(viewModel).invoke(it) }
            .catch { ServicesErrorHandler(viewModel).invoke(it) }
            .collectLatest { ServicesSuccessCollector(viewModel).invoke(it) }
    }
}
