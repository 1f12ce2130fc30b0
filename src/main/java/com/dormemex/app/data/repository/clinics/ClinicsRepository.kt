/*
 * Declares the clinic-side calls: browsing clinics and categories, reading a clinic's services,
 * agenda and available dates, registering and listing animals, and booking and paying for
 * reservations. Every method uses the same Flow of Response of EndPointResponse shape as the cart
 * contract. Reservations, createReservation and coupon all return ReservationModel, so each step
 * of a booking hands back the reservation in the same form.
 */
package com.dormemex.app.data.repository.clinics

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.agenda_model.AgendaModel
import com.dormemex.app.data.model.agenda_model.DatesModel
import com.dormemex.app.data.model.animals.AnimalsModel
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.model.clinics_model.ServicesModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ClinicsRepository {

    /**
     * Omitting orderBy sends "distance", while passing null explicitly overrides that default with
     * null.
     */
    fun clinics(
        orderBy:String?= "distance",
        name:String? = null,
        categoryId:String? = null,
        page:Int? =null
    ): Flow<Response<EndPointResponse<ClinicsModel>>>
    /**
     * The defaults ask for the "clinic" category type without pagination.
     */
    fun clinicsCategories(
        type:String="clinic",
        paginate:Boolean? =false
    ): Flow<Response<EndPointResponse<CategoriesModel>>>
    /**
     * Vaccines may be omitted as null.
     */
    fun addAnimal(
        name:String,
        type:String,
        passportNumber:String,
        vaccines: List<String>? =null,

    ):Flow<Response<EndPointResponse<Any>>>
    fun showClinic(
        clinicId:Int
    ): Flow<Response<EndPointResponse<ClinicDetailsModel>>>
    fun showServices(
        clinicId:Int
    ): Flow<Response<EndPointResponse<ServicesModel>>>
    /**
     * ClinicId and date are Strings, while services are Int ids.
     */
    fun agenda(
        clinicId: String,
        date: String,
        services: List<Int>
    ): Flow<Response<EndPointResponse<AgendaModel>>>
    fun sixMonthsDates(
        clinicId: String
    ): Flow<Response<EndPointResponse<DatesModel>>>
    /**
     * InClinic is an Int flag that defaults to 1. AddressId is optional.
     */
    fun reservations(
        clinicId:String,
        services: List<Int>,
        startTime:String,
        reservationDate:String,
        animalId: Int,
        description:String? =null,
        inClinic: Int = 1,
        addressId:Int? =null
    ): Flow<Response<EndPointResponse<ReservationModel>>>
    /**
     * The bank-transfer fields mirror createOrderBankTransfer, but there is no address argument.
     */
    fun createReservation(
        id:String,
        paymentMethod:String,
        accountName:String? =null,
        accountNumber:String?=null,
        amount:String?=null,
        transferDate:String?=null,
        bankName:String?=null,
        bankImage:String?=null,
        bankAccount:String?=null
    ): Flow<Response<EndPointResponse<ReservationModel>>>
    /**
     * The id parameter is named orderId, yet the result is a ReservationModel.
     */
    fun coupon(
        code:String,
        orderId: Int
    ): Flow<Response<EndPointResponse<ReservationModel>>>
    fun animals(

    ): Flow<Response<EndPointResponse<AnimalsModel>>>

}
