/*
 * Declares address operations, each returned as a Flow of a Retrofit Response wrapping an
 * EndPointResponse: listing cities and the user's addresses, adding, updating, verifying with a
 * code, resending and deleting.
 */
package com.dormemex.app.data.repository.address

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.address_model.AddressModel
import com.dormemex.app.data.model.address_model.SingleAddressItem
import com.dormemex.app.data.model.cities_model.CitiesModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface AddressRepository {
    fun cities(): Flow<Response<EndPointResponse<CitiesModel>>>
    fun myAddresses(): Flow<Response<EndPointResponse<AddressModel>>>
    /**
     * Optional fields default to null, so callers need to pass only first name, phone, address and
     * city id.
     */
    fun addAddress(
        firstName: String,
        lastName: String? = null,
        phone: String,
        address: String,
        cityId: Int,
        district: String? = null,
        lat: Double? = null,
        lng: Double? = null,
        isPrimary: Int? = null,
    ): Flow<Response<EndPointResponse<SingleAddressItem>>>

    /**
     * Takes the same fields as addAddress, plus the id of the address to change.
     */
    fun updateAddress(
        addressId: Int,
        firstName: String,
        lastName: String? = null,
        phone: String,
        address: String,
        cityId: Int,
        district: String? = null,
        lat: Double? = null,
        lng: Double? = null,
        isPrimary: Int? = null,
    ): Flow<Response<EndPointResponse<SingleAddressItem>>>

    fun verifyAddress(addressId:Int,code:String): Flow<Response<EndPointResponse<SingleAddressItem>>>
    fun resendAddress(addressId:Int): Flow<Response<EndPointResponse<SingleAddressItem>>>

    /**
     * The body type is Any, so callers get no typed payload back.
     */
    fun deleteAddress(addressId:Int):Flow<Response<EndPointResponse<Any>>>
}
