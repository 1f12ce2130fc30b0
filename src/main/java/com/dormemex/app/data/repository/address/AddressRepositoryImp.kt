/*
 * Exposes the app's address and city endpoints as flows, each wrapping exactly one call on the
 * injected API client. Every method builds a cold flow that emits the raw Retrofit response once,
 * so the request runs only when a collector starts and runs again on each new collection. HTTP
 * error statuses arrive inside the emitted response for callers to inspect, while failures thrown
 * by the call propagate to the collector.
 */
package com.dormemex.app.data.repository.address

import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.address_model.AddressModel
import com.dormemex.app.data.model.address_model.SingleAddressItem
import com.dormemex.app.data.model.cities_model.CitiesModel
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.repository.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class AddressRepositoryImp @Inject constructor(
    private val api: UserApi,
    private val db: PreferencesGateway,
    private val baseRepository: BaseRepository
) : AddressRepository {


    override fun cities(): Flow<Response<EndPointResponse<CitiesModel>>> {
        // Nothing is requested here; collecting the returned flow triggers the fetch, and
        // collecting it twice fetches twice.
        return flow { emit(api.cities()) }
    }


    override fun myAddresses(): Flow<Response<EndPointResponse<AddressModel>>> {
        return flow { emit(api.myAddresses()) }
    }

    override fun verifyAddress(
        addressId: Int,
        code: String
    ): Flow<Response<EndPointResponse<SingleAddressItem>>> {
        // The id and code are forwarded unchanged; no check of the code happens before the
        // request.
        return flow { emit(api.verifyAddress(addressId, code)) }
    }

    override fun resendAddress(addressId: Int): Flow<Response<EndPointResponse<SingleAddressItem>>> {
        return flow { emit(api.resendAddress(addressId)) }
    }

    override fun addAddress(
        firstName: String,
        lastName: String?,
        phone: String,
        address: String,
        cityId: Int,
        district: String?,
        lat: Double?,
        lng: Double?,
        isPrimary: Int?
    ): Flow<Response<EndPointResponse<SingleAddressItem>>> {
        // Arguments go to the client in the same order as declared, so nullable fields such as
        // lastName or lat reach it as null when absent.
        return flow {
            emit(
                api.addAddress(
                    firstName,
                    lastName,
                    phone,
                    address,
                    cityId,
                    district,
                    lat,
                    lng,
                    isPrimary
                )
            )
        }
    }

    override fun updateAddress(
        addressId: Int,
        firstName: String,
        lastName: String?,
        phone: String,
        address: String,
        cityId: Int,
        district: String?,
        lat: Double?,
        lng: Double?,
        isPrimary: Int?
    ): Flow<Response<EndPointResponse<SingleAddressItem>>> {
        return flow {
            // Same field order as addAddress, with the address id placed first.
            emit(
                api.updateAddress(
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
                )
            )
        }
    }

    override fun deleteAddress(addressId: Int): Flow<Response<EndPointResponse<Any>>> {
        // The response body is typed as Any, so callers get no typed payload and usually only
        // check success.
        return flow { emit(api.deleteAddress(addressId)) }
    }


}
