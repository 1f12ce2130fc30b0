/*
 * Request states where only Success and Error carry data: a result of any type, or a Throwable.
 */
package com.dormemex.app.data.remote

sealed class NetWorkState {
    data class Success<out T>(val data: T) : NetWorkState()

    data class Error(val th: Throwable) : NetWorkState()

    object Loading : NetWorkState()

    object Idle : NetWorkState()

    object StopLoading : NetWorkState()
}
