/*
 * Checks the address fields, then submits the address through the use case and sends each stage of
 * the request to the addAddress handlers.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun AddressViewModel.saveAddress(
    firstName: String,
    lastName: String?,
    phone:String,
    address:String,
    district:String,
    cityId:Int,
    isPrimary:Int?
){
    // When validation fails, it returns before the flow is built, so none of the handlers run.
    if (!useCase.validateAddress(firstName,phone,cityId,district,address)){
        return
    }

    // lat and lng come from view model state, not from the parameters.
    useCase.addAddress(firstName,lastName,phone,address,cityId,district,lat,lng,isPrimary)
        .onStart {
            addAddressStart()
        }.onCompletion {
            addAddressCompletion()
        }.catch {
            addAddressError(it)
        }.collectLatest {
            addAddressCollect(it)
        }
}
