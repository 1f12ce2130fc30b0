package com.dormemex.app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * A request that collects and emits by itself returns Unit and nothing more happens; a
     * request that returns a Flow is collected here into flow.
     */
    fun executeApi(flow: MutableSharedFlow<in NetWorkState>, request: suspend () -> Any?) {
        // Dispatched, not run in place: a request started in place runs in an unconfined event
        // loop, and an answer that comes back before it suspends would then put Success and the
        // StopLoading after it into a StateFlow before its collectors run, which see only the last.
        viewModelScope.launch(Dispatchers.Main) {
            val result = request()
            if (result is Flow<*>) emitStates(flow, result)
        }
    }

    fun executeSharedApi(flow: MutableSharedFlow<in NetWorkState>, request: suspend () -> Any?) =
        executeApi(flow, request)

    // StopLoading comes before Error, as in the view models that emit by themselves.
    private suspend fun emitStates(flow: MutableSharedFlow<in NetWorkState>, result: Flow<Any?>) {
        result.onStart { flow.emit(NetWorkState.Loading) }
            .onCompletion { flow.emit(NetWorkState.StopLoading) }
            .catch { flow.emit(NetWorkState.Error(it)) }
            .collect { flow.emit(NetWorkState.Success(it)) }
    }
}
