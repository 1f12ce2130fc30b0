package com.dormemex.cartfeature.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.cart.CartUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import javax.inject.Inject

@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val ordersCase: CartUseCase
) : ViewModel() {

    /**
     * Both flows start as StopLoading, so a new collector sees an idle state before any request.
     */
    private val _transferFlow = MutableStateFlow<NetWorkState>(NetWorkState.StopLoading)

    private val _uploadFlow = MutableStateFlow<NetWorkState>(NetWorkState.StopLoading)

    val transferFlow get() = _transferFlow
    val uploadFlow get() = _uploadFlow

    // Runs a suspending request block in the view model's scope.
    private fun executeApi(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    fun transferBank(paymentMethod: String, accountName: String, accountNumber: String, amount: String, bankAccount: String, transferDate: String, bankName: String, bankImage: String) {
        executeApi {
            // bankAccount goes last here, after bankImage, unlike its place in this function's
            // parameters.
            ordersCase.bankTransfer(paymentMethod, accountName,accountNumber,amount ,
                transferDate ,bankName,bankImage,bankAccount)
                .onStart {
                    _transferFlow.emit(NetWorkState.Loading)
                }.onCompletion {
                    // This runs before catch, so a failure emits StopLoading then Error, leaving
                    // Error as the last state; a normal run ends Loading, Success, StopLoading.
                    _transferFlow.emit(NetWorkState.StopLoading)
                }.catch {
                    _transferFlow.emit(NetWorkState.Error(it))
                }.collectLatest {
                    _transferFlow.emit(NetWorkState.Success(it))
                }
        }
    }

    fun uploadTransImg(img : MultipartBody.Part) {
        executeApi {
            // The single part is sent as a one-element list.
            ordersCase.uploads(listOf(img))
                .onStart {
                    _uploadFlow.emit(NetWorkState.Loading)
                }.onCompletion {
                    _uploadFlow.emit(NetWorkState.StopLoading)
                }.catch {
                    _uploadFlow.emit(NetWorkState.Error(it))
                }.collectLatest {
                    _uploadFlow.emit(NetWorkState.Success(it))
                }
        }
    }
}
