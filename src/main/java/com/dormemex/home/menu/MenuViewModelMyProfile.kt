/*
 * Wraps the profile request in a suspend block that mirrors its lifecycle onto the view model's
 * profile flow: Loading first, then each result as Success, then StopLoading.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Loads the user's profile and reports every request state to the profile flow.
class MenuViewModelMyProfile(private val viewModel: MenuViewModel) {
    val block: suspend () -> Unit = {

        viewModel.menuUseCase.myProfile()
            .onStart {
                viewModel._profileFlow.emit(NetWorkState.Loading)
            }
            .onCompletion {
                viewModel._profileFlow.emit(NetWorkState.StopLoading)
            }
            .catch {
                // Catch sits below onCompletion, so on failure StopLoading reaches the flow before
                // Error.
                viewModel._profileFlow.emit(NetWorkState.Error(it))
            }
            .collectLatest {
                viewModel._profileFlow.emit(NetWorkState.Success(it))
            }
    }

}
