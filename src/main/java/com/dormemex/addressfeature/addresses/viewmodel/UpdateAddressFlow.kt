/*
 * Validates the edited fields and, only if they pass, sends the update with the view model's
 * current lat and lng. Progress goes to the edit-addresses flow as Loading, then Success with the
 * returned item, then StopLoading; on failure StopLoading comes before Error.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun AddressViewModel.updateAddressFlow(
    firstName: String,
    lastName: String?,
    phone: String,
    address: String,
    district: String,
    cityId: Int,
    addressId: Int,
    isPrimary: Int?,
){
    // When validation fails, the function returns without emitting anything, so observers see
    // neither Loading nor Error.
    if (!useCase.validateAddress(firstName, phone, cityId, district, address)) return
    useCase.updateAddress(
        addressId,
        firstName,
        lastName,
        phone,
        address,
        cityId,
        district,
        lat,
        lng,
        isPrimary
    ).onStart {
        _editAddressesFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _editAddressesFlow.emit(NetWorkState.StopLoading)
    }.catch { error ->
        _editAddressesFlow.emit(NetWorkState.Error(error))
    }.collectLatest { addressItem ->
        _editAddressesFlow.emit(NetWorkState.Success(addressItem))
    }
}
