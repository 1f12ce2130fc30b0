/*
 * Drives a search screen by turning each search request into NetWorkState values on one state flow
 * that starts as Idle. History reads, saves and removals go straight to the use case.
 */
package com.dormemex.searchfeature

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.home.SearchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
open class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase
) : BaseViewModel() {


    private val _searchStateFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    /**
     * Backed by a StateFlow, so a new collector gets the latest state at once and an emission
     * equal to the current value is dropped.
     */
    val searchStateFlow: SharedFlow<NetWorkState> = _searchStateFlow.asSharedFlow()

    val history: List<String>
        get() = searchUseCase.getHistory()

    fun saveWord(key: String) {
        searchUseCase.saveSearchKeys(key)
    }

    fun removeWord(key: String) {
        searchUseCase.removeKey(key)
    }


    fun sendRequestSearch(key: String, pageNumber: Int) {

        executeApi(_searchStateFlow) {
            searchUseCase.search(key, pageNumber)
                .onStart {
                    _searchStateFlow.emit(NetWorkState.Loading)
                }
                .onCompletion {
                    // This sits before catch, so it runs on failure too: a successful search emits
                    // Loading, one Success per result, then StopLoading, while a failing one emits
                    // Loading, StopLoading, then Error.
                    _searchStateFlow.emit(NetWorkState.StopLoading)
                }
                .catch { e ->
                    _searchStateFlow.emit(NetWorkState.Error(e))
                }
                .collectLatest { model ->
                    _searchStateFlow.emit(NetWorkState.Success(model))
                }
        }
    }
}
