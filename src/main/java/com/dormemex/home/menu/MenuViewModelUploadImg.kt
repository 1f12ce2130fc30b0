/*
 * Uploads one image part and reports the request through _uploadFlow, and gives callers two
 * helpers that push loading markers into _wallet.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MultipartBody

internal suspend fun MenuViewModel.collectUpload(img: MultipartBody.Part) {
    // The single part is wrapped in a one-item list; since onCompletion precedes catch, a failed
    // upload emits StopLoading and then Error.
    menuUseCase.uploads(listOf(img))
        .onStart { _uploadFlow.emit(NetWorkState.Loading) }.onCompletion { _uploadFlow.emit(NetWorkState.StopLoading) }
        .catch { e -> _uploadFlow.emit(NetWorkState.Error(e)) }
        .collectLatest {
            _uploadFlow.emit(NetWorkState.Success(it))
        }
}

internal suspend fun MenuViewModel.walletLoading() {
    _wallet.emit(NetWorkState.Loading)
}

internal suspend fun MenuViewModel.walletStopLoading() {
    _wallet.emit(NetWorkState.StopLoading)
}
