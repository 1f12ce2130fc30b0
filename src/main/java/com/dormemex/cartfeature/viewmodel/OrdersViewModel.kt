/*
 * Exposes the cart, order, reservation and payment requests to the UI, one observable NetWorkState
 * stream per request. Each public request method passes a CartUseCase call to BaseViewModel's
 * executeApi or executeSharedApi together with the private mutable flow that should receive the
 * result. The matching public property is a read-only view of that flow. sendRequestOrder,
 * getSingleOrder and orderByrCheckOut all write into _orderFlow, so an orderFlow collector sees
 * whichever of them finished last. addVendorShipping reads the vendorShipping list, so callers
 * must fill that list before calling it.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.address.AddressUseCase
import com.dormemex.app.usecase.cart.CartUseCase
import com.dormemex.authfeature.register.RegisterViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import okhttp3.MultipartBody

@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val useCase: AddressUseCase,
    internal val ordersCase: CartUseCase
) : BaseViewModel() {

    // The piece files (SendRequestBill.kt, SendRequestOrder.kt) start their requests here,
    // dispatched as BaseViewModel.executeApi does.
    internal fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.Main, block = block)

    /**
     * Every MutableStateFlow here starts at Idle, so a new collector receives Idle or the latest
     * result at once. Because it is a StateFlow, an emission equal to the current value is
     * dropped, and asSharedFlow only hides the mutable API.
     */
    internal val _billFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val billFlow = _billFlow.asSharedFlow()

    internal val _removeBillFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val removeBillFlow = _removeBillFlow.asSharedFlow()

    internal val _addShipping = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val addShipping = _addShipping.asSharedFlow()


    internal val _orderFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val orderFlow = _orderFlow.asSharedFlow()

    /**
     * Unlike the other result flows, this is a plain MutableSharedFlow with no replay. A collector
     * that subscribes after a getSingleUpdateOrder result misses it, and a repeated equal result
     * is still delivered rather than deduplicated.
     */
    internal val _orderUpdateFlow = MutableSharedFlow<NetWorkState>()
    val orderUpdateFlow = _orderUpdateFlow.asSharedFlow()

    /**
     * The validation states stay private and are read through the functions that return Flow. Each
     * one holds Validation.Idle until its matching check method below runs.
     */
    private val _isValidAccountNameFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    fun isValidAccountNameFlow(): Flow<RegisterViewModel.Validation> = _isValidAccountNameFlow

    private val _isValidAccountNumFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    fun isValidAccountNumFlow(): Flow<RegisterViewModel.Validation> = _isValidAccountNumFlow

    private val _isValidBankFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    fun isValidBankFlow(): Flow<RegisterViewModel.Validation> = _isValidBankFlow

    private val _isValidDateFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    fun isValidDateFlow(): Flow<RegisterViewModel.Validation> = _isValidDateFlow

    private val _isValidAmountFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    fun isValidAmountFlow(): Flow<RegisterViewModel.Validation> = _isValidAmountFlow

    private val _isValidImgFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    fun isValidImgFlow(): Flow<RegisterViewModel.Validation> = _isValidImgFlow



    /**
     * Each check stores the result of ordersCase.isValidAccountName, wrapped in
     * Validation.IsValid, into one validation StateFlow. A result equal to the previous one does
     * not reach collectors again.
     */
    fun isValidAccountFlow(name: String) {
        _isValidAccountNameFlow.value = RegisterViewModel.Validation.IsValid(ordersCase.isValidAccountName(name))
    }

    fun isValidAccountNumberFlow(name: String) {
        _isValidAccountNumFlow.value = RegisterViewModel.Validation.IsValid(ordersCase.isValidAccountName(name))
    }

    fun isValidBankFlow(name: String) {
        _isValidBankFlow.value = RegisterViewModel.Validation.IsValid(ordersCase.isValidAccountName(name))
    }

    fun isValidDateFlow(name: String) {
        _isValidDateFlow.value = RegisterViewModel.Validation.IsValid(ordersCase.isValidAccountName(name))
    }

    fun isValidAmountFlow(name: String) {
        _isValidAmountFlow.value = RegisterViewModel.Validation.IsValid(ordersCase.isValidAccountName(name))
    }

    fun isValidImgFlow(name: String) {
        _isValidImgFlow.value = RegisterViewModel.Validation.IsValid(ordersCase.isValidAccountName(name))
    }

    /**
     * A null address, the default, is passed through unchanged to ordersCase.bill.
     */
    fun sendRequestBill(address: Int? = null) {
        executeSharedApi(_billFlow) {
            ordersCase.bill(address)
        }
    }

    internal val _paymentMethods = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val paymentMethods = _paymentMethods.asSharedFlow()

    fun paymentMethods() {
        executeApi(_paymentMethods) {
            ordersCase.paymentMethods()
        }
    }

    internal val _uploadFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val uploadFlow = _uploadFlow.asSharedFlow()

    internal val _banksFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val banksFlow = _banksFlow.asSharedFlow()

    fun banks() {
        executeApi(_banksFlow) {
            ordersCase.banks()
        }
    }

    internal val _complainFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val complainFlow = _complainFlow.asSharedFlow()

    /**
     * The use case takes the complaint text first and the ids after it. Both ids default to null,
     * so either one, or neither, may be sent.
     */
    fun sendComplain(orderId: Int? = null, reservationId: Int? = null, complain: String) {
        executeApi(_complainFlow) {
            ordersCase.sendComplain(complain, orderId, reservationId)
        }
    }

    internal val _transferFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val transferFlow = _transferFlow.asSharedFlow()

    fun transferBank(
        paymentMethod: String,
        accountName: String,
        accountNumber: String,
        amount: String,
        bankAccount: String,
        transferDate: String,
        bankName: String,
        bankImage: String
    ) {
        // The transfer request is started only when validateBank accepts the fields. paymentMethod
        // is not part of that check. On rejection nothing is launched and _transferFlow keeps its
        // previous state, so transferFlow gives the UI no signal for a rejected attempt.
        if (ordersCase.validateBank(
                accountName,
                accountNumber,
                amount,
                transferDate,
                bankName,
                bankImage,
                bankAccount
            )
        ) {
            executeApi(_transferFlow) {
                // bankAccount goes last, as in validateBank above.
                ordersCase.bankTransfer(
                    paymentMethod,
                    accountName,
                    accountNumber,
                    amount,
                    transferDate,
                    bankName,
                    bankImage,
                    bankAccount
                )
            }
        }
    }

    /**
     * The single image part is wrapped in a one-element list because ordersCase.uploads takes a
     * list of parts.
     */
    fun uploadTransImg(img: MultipartBody.Part) {
        executeSharedApi(_uploadFlow) {
            ordersCase.uploads(listOf(img))
        }
    }

    /**
     * Only paymentMethod is required. The shipping method, address id and notes default to null
     * and are forwarded as given.
     */
    fun sendRequestOrder(
        paymentMethod: String, shippingMethod: String? = null, address: Int? = null,
        notes: String? = null
    ) {
        executeSharedApi(_orderFlow) {
            ordersCase.createOrder(paymentMethod, shippingMethod, address, notes)
        }
    }

    internal val _reOrderFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val reOrderFlow = _reOrderFlow.asSharedFlow()

    internal val _rateOrderFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val rateOrderFlow = _rateOrderFlow.asSharedFlow()

    internal val _reservationsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val reservationsFlow = _reservationsFlow.asSharedFlow()

    internal val _cancelReasonsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cancelReasonsFlow = _cancelReasonsFlow.asSharedFlow()

    internal val _cancelReservationFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cancelReservationFlow = _cancelReservationFlow.asSharedFlow()

    internal val _reservationFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val reservationFlow = _reservationFlow.asSharedFlow()

    internal val _ordersFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val ordersFlow = _ordersFlow.asSharedFlow()

    /**
     * The page number is forwarded unchanged. Each page's result replaces the previous value in
     * _ordersFlow rather than adding to it.
     */
    fun getOrders(page: Int) {
        executeSharedApi(_ordersFlow) {
            ordersCase.orders(page)
        }
    }

    /**
     * The map is built synchronously from vendorShipping when this method is called, so later
     * edits to the list do not change a request already started. For example, entries (vendorId 7,
     * shippingMethodId 2) and (vendorId 9, shippingMethodId 5) give methods[0][method]=2,
     * methods[0][vendor]=7, methods[1][method]=5 and methods[1][vendor]=9. An empty list still
     * sends the request, with an empty map.
     */
    fun addVendorShipping(shippingAddress: Int) {
        // One method/vendor field pair per entry, keyed by its position in the list
        val orderAddress = HashMap<String, Any>()
        var index = 0
        for (shipping in vendorShipping) {
            orderAddress["methods[$index][method]"] = shipping.shippingMethodId
            orderAddress["methods[$index][vendor]"] = shipping.vendorId
            index++
        }
        executeSharedApi(_addShipping) {
            ordersCase.addVendorShipping(orderAddress, shippingAddress)
        }
    }

    /**
     * shippingMethodId is a var, so a vendor's chosen method can be changed in place inside
     * vendorShipping. Data-class equality compares both fields.
     */
    data class VendorShipping(val vendorId: Int, var shippingMethodId: Int)

    /**
     * This public list is the only input addVendorShipping reads for the methods map. Its order
     * sets the indices in the request keys.
     */
    var vendorShipping: MutableList<VendorShipping> = mutableListOf()

    /**
     * This and getSingleUpdateOrder send the same request but write to different flows. This one
     * goes into the replaying, shared _orderFlow, and the other into the non-replaying
     * _orderUpdateFlow.
     */
    fun getSingleOrder(orderId: Int) {
        executeSharedApi(_orderFlow) {
            ordersCase.order(orderId)
        }
    }

    fun getSingleUpdateOrder(orderId: Int) {
        executeSharedApi(_orderUpdateFlow) {
            ordersCase.order(orderId)
        }
    }

    fun reOrder(orderId: String) {
        executeSharedApi(_reOrderFlow) {
            ordersCase.reOrder(orderId)
        }
    }

    /**
     * The order returned for a checkout id also lands in _orderFlow, replacing any order loaded by
     * sendRequestOrder or getSingleOrder.
     */
    fun orderByrCheckOut(checkoutId: String) {
        executeSharedApi(_orderFlow) {
            ordersCase.orderTrans(checkoutId)
        }
    }

    /**
     * type is always sent. clinicId and productId default to null, and comment and rate may be
     * null. All five are forwarded unchanged.
     */
    fun rateOrder(type: String, clinicId: String? = null, productId: String? = null, comment: String?, rate: Float?) {
        executeSharedApi(_rateOrderFlow) {
            ordersCase.rateOrder(type, clinicId, productId, comment, rate)
        }
    }

    fun reservations(page: Int) {
        executeSharedApi(_reservationsFlow) {
            ordersCase.reservations(page)
        }
    }

    fun reservationDetails(id: Int) {
        executeSharedApi(_reservationFlow) {
            ordersCase.reservationDetails(id)
        }
    }

    /**
     * The cancellation result goes to its own flow, so reservationFlow keeps the details loaded
     * earlier until reservationDetails runs again.
     */
    fun cancelReservation(id: Int, reason: String) {
        executeSharedApi(_cancelReservationFlow) {
            ordersCase.cancelReservation(id, reason)
        }
    }

    fun cancelReasons() {
        executeSharedApi(_cancelReasonsFlow) {
            ordersCase.cancelReasons()
        }
    }

    /**
     * vendorId is forwarded unchanged to ordersCase.removeBill. The outcome is written to
     * _removeBillFlow, separate from the _billFlow that sendRequestBill fills.
     */
    fun removeBill(vendorId: Int) {
        executeSharedApi(_removeBillFlow) {
            ordersCase.removeBill(vendorId)
        }
    }
}
