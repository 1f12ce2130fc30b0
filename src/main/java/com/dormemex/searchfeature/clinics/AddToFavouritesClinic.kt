/*
 * Starts the add-favourite request in viewModelScope and turns its start, results, end and failure
 * into _addRemoveFlow states.
 */
package com.dormemex.searchfeature.clinics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun ClinicViewModel.addToFavouritesClinic(clinicId: Int) =  viewModelScope.launch {
    // The first parameter of addFavourite keeps its default value
    productsUseCase.addFavourite(clinicId = clinicId).onStart {
        emitAddToFavouritesLoading()
    }.onCompletion {
        // Sits before catch, so it runs on failure too, before the Error state is emitted.
        addToFavouritesCompleted()
    }.catch {
        addToFavouritesFailed(it)
    }.collectLatest {
        addToFavouritesSucceeded(it)
    }
}
