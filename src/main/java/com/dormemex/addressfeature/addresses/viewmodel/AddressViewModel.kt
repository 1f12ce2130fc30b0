/*
 * Runs the address screens: it loads, adds, edits, deletes and verifies addresses, fetches cities
 * and checks form fields, all through AddressUseCase. Each request runs inside executeApi and
 * pushes its progress as NetWorkState values onto a replaying SharedFlow that the screens collect.
 * Field checks run synchronously and write to StateFlows of RegisterViewModel.Validation, which
 * start at Idle. Adding an address reports onto the same flow as the list load, so collectors of
 * addressesFlow receive results from both calls.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.cities_model.CityItem
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.address.AddressUseCase
import com.dormemex.authfeature.register.RegisterViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class AddressViewModel @Inject constructor(
    internal val useCase: AddressUseCase
) : BaseViewModel() {
    /**
     * Each state is a SharedFlow replaying its latest value, exposed read-only. New collectors get
     * the latest value at once, and every emitted value is delivered.
     */
    internal val _addressesFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val addressesFlow = _addressesFlow.asSharedFlow()

    internal val _editAddressesFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val editAddressesFlow = _editAddressesFlow.asSharedFlow()

    internal val _deleteFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val deleteFlow = _deleteFlow.asSharedFlow()

    /**
     * Private while its siblings are internal, so only this class can emit verification states.
     */
    private val _verifyFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val verifyFlow = _verifyFlow.asSharedFlow()

    internal val _resendFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val resendFlow = _resendFlow.asSharedFlow()

    // Not a StateFlow: the Success and the StopLoading right after it would be conflated, and the
    // form then never gets its cities.
    internal val _citiesFlow = MutableSharedFlow<NetWorkState>(replay = 1)
    val citiesFlow = _citiesFlow.asSharedFlow()


    /**
     * A StateFlow holds one current value and skips a value equal to it, so repeating a check with
     * the same outcome emits nothing new; exposing it as a SharedFlow hides value from readers.
     */
    private val _isValidAddressFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    val isValidAddressFlow = _isValidAddressFlow.asSharedFlow()

    private val _isValidDistrictFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    val isValidDistrictFlow = _isValidDistrictFlow.asSharedFlow()

    private val _isValidCityFlow = MutableStateFlow<RegisterViewModel.Validation>(RegisterViewModel.Validation.Idle)
    val isValidCityFlow = _isValidCityFlow.asSharedFlow()

    /**
     * Plain form state with no change notification; lat and lng stay at 0.0 and selectedCity at
     * null until a screen sets them.
     */
    var phone: String? = null
    var address: String? = null
    var district: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    var isDefault: Boolean = false
    var selectedCity: CityItem? = null
    var firstName: String? = null
    var lastName: String? = null
    var isEdit: Boolean = false

    fun getAddresses() {
        executeApi(_addressesFlow) {
            // State order: onStart emits Loading before the request. Because catch sits after
            // onCompletion, a success gives Loading, Success, StopLoading, and a failure gives
            // Loading, StopLoading, Error. A newer upstream value cancels an unfinished emit of
            // the previous one. catch covers only upstream failures, not an exception thrown
            // inside the collectLatest block.
            useCase.showAddresses()
                .onStart { _addressesFlow.emit(NetWorkState.Loading) }
                .onCompletion { _addressesFlow.emit(NetWorkState.StopLoading) }
                .catch { _addressesFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _addressesFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun deleteAddress(addressId: Int) {
        executeApi(_deleteFlow) {
            // Same state order as getAddresses, on the delete flow.
            useCase.deleteAddress(addressId)
                .onStart { _deleteFlow.emit(NetWorkState.Loading) }
                .onCompletion { _deleteFlow.emit(NetWorkState.StopLoading) }
                .catch { _deleteFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _deleteFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun verifyAddress(addressId: Int, code: String) {
        executeApi(_verifyFlow) {
            useCase.verifyAddress(addressId, code)
                .onStart { _verifyFlow.emit(NetWorkState.Loading) }
                .onCompletion { _verifyFlow.emit(NetWorkState.StopLoading) }
                .catch { _verifyFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _verifyFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun resendAddress(addressId: Int) {
        // The screen reads the new code as a String, which resendAddressFlow emits.
        executeApi(_resendFlow) { resendAddressFlow(addressId) }
    }

    fun cities() {
        // Same pipeline as getAddresses; the StopLoading that follows Success is why _citiesFlow
        // must not conflate.
        executeApi(_citiesFlow) {
            useCase.cities()
                .onStart { _citiesFlow.emit(NetWorkState.Loading) }
                .onCompletion { _citiesFlow.emit(NetWorkState.StopLoading) }
                .catch { _citiesFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _citiesFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun addAddress(
        firstName: String,
        lastName: String? = null,
        phone: String,
        address: String,
        city: Int,
        district: String,
        isDefault: Int? = null
    ) {
        // Reports onto _addressesFlow, which getAddresses also uses, so a collector must handle a
        // Success from either call.
        executeApi(_addressesFlow) {
            saveAddress(firstName, lastName, phone, address, district, city, isDefault)
        }
    }

    /**
     * Each of these four helpers pushes one state onto _addressesFlow. They are internal, so other
     * code in the module can report progress for an add.
     */
    internal suspend fun addAddressStart() = _addressesFlow.emit(NetWorkState.Loading)

    internal suspend fun addAddressCompletion() = _addressesFlow.emit(NetWorkState.StopLoading)

    internal suspend fun addAddressError(e: Throwable) = _addressesFlow.emit(NetWorkState.Error(e))

    internal suspend fun addAddressCollect(item: AddressItem?) = _addressesFlow.emit(NetWorkState.Success(item))

    fun updateAddress(
        addressId: Int,
        firstName: String,
        lastName: String? = null,
        phone: String,
        address: String,
        city: Int,
        district: String,
        isDefault: Int? = null
    ) {
        // Uses its own flow, so an update never shows up on addressesFlow.
        executeApi(_editAddressesFlow) {
            updateAddressFlow(firstName, lastName, phone, address, district, city, addressId, isDefault)
        }
    }

    fun isValidAddressFlow(address:String){
        // Runs the check on the caller's thread and replaces the current value. Nothing in this
        // class ever sets it back to Idle.
        _isValidAddressFlow.value = RegisterViewModel.Validation.IsValid(useCase.isValidAddress(address))
    }

    fun isValidDistrictFlow(district:String){
        _isValidDistrictFlow.value = RegisterViewModel.Validation.IsValid(useCase.isValidDistrict(district))
    }

    fun isValidCityFlow(city:String){
        _isValidCityFlow.value = RegisterViewModel.Validation.IsValid(useCase.isValidCity(city))
    }

    /**
     * The custom getter reads useCase.user on every access instead of storing it once.
     */
    val user get() = useCase.user

}
