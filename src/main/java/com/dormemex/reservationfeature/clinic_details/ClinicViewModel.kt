/*
 * Holds the state of the clinic booking screens: each request method passes a use-case call and
 * its own MutableStateFlow to executeApi or executeSharedApi, and screens collect the read-only
 * flow declared beside it. The validator methods turn the use case's boolean checks into
 * Validation values. sixMonthsDates runs its own onStart, onCompletion and catch steps, and once
 * months arrive it calls agenda for the first available day, so agendaFlow follows monthsFlow. The
 * date helpers parse year-month-day strings into Calendar objects that mark disabled days.
 */
package com.dormemex.reservationfeature.clinic_details

import android.util.Log
import com.afollestad.date.dayOfMonth
import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.agenda_model.AgendaDate
import com.dormemex.app.data.model.animals.Animals
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.clinics.ReservationUseCase
import com.dormemex.app.usecase.home.ProductsUseCase
import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class ClinicViewModel @Inject constructor(
    internal val clinicUseCase: ReservationUseCase,
    internal val productsUseCase: ProductsUseCase
) : BaseViewModel() {

    /**
     * Every flow starts at Idle; asSharedFlow gives a read-only view that still replays the latest
     * value to new collectors.
     */
    internal val _clinicsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val clinicsFlow = _clinicsFlow.asSharedFlow()

    internal val _agendaFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val agendaFlow = _agendaFlow.asSharedFlow()

    internal val _monthsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val monthsFlow = _monthsFlow.asSharedFlow()

    internal val _animalFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val animalFlow = _animalFlow.asSharedFlow()

    internal val _reserveFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val reserveFlow = _reserveFlow.asSharedFlow()

    internal val _servicesFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val servicesFlow = _servicesFlow.asSharedFlow()
    internal val _orderFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val orderFlow = _orderFlow.asSharedFlow()

    /**
     * Favourite additions go here and removals go to _removeFlow; neither has a public read-only
     * view, so only code in this module can collect them.
     */
    internal val _addRemoveFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)

    internal val _removeFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)


    /**
     * The Validation flows are private and change only through the validator methods below.
     */
    private val _isValidNameFlow = MutableStateFlow<Validation>(Validation.Idle)
    val isValidNameFlow = _isValidNameFlow.asSharedFlow()

    private val _isValidTypeFlow = MutableStateFlow<Validation>(Validation.Idle)
    val isValidTypeFlow = _isValidTypeFlow.asSharedFlow()

    private val _isValidPassportFlow = MutableStateFlow<Validation>(Validation.Idle)
    val isValidPassportFlow = _isValidPassportFlow.asSharedFlow()

    private val _isValidDescFlow = MutableStateFlow<Validation>(Validation.Idle)
    val isValidDescFlow = _isValidDescFlow.asSharedFlow()

    private val _isValidAnimalFlow = MutableStateFlow<Validation>(Validation.Idle)
    val isValidAnimalFlow = _isValidAnimalFlow.asSharedFlow()

    fun isValidName(name: String) {
        _isValidNameFlow.value = Validation.IsValid(clinicUseCase.isValidName(name))
    }

    /**
     * The type and passport checks reuse the use case's isValidName rule, so they accept exactly
     * what a name check accepts.
     */
    fun isValidTypeFlow(name: String) {
        _isValidTypeFlow.value = Validation.IsValid(clinicUseCase.isValidName(name))
    }

    fun isValidPassportFlow(name: String) {
        _isValidPassportFlow.value = Validation.IsValid(clinicUseCase.isValidName(name))
    }

    fun isValidDescFlow(desc: String) {
        _isValidDescFlow.value = Validation.IsValid(clinicUseCase.isValidDesc(desc))
    }

    /**
     * Calling with no argument gives IsValid(false), the same as passing null.
     */
    fun isValidAnimalFlow(animal: Animals? = null) {
        _isValidAnimalFlow.value = Validation.IsValid(animal != null)
    }


    /**
     * Idle marks a field that has not been checked yet, which is distinct from IsValid(false).
     */
    sealed class Validation {
        object Idle : Validation()
        data class IsValid(val isValid: Boolean) : Validation()
    }

    fun clinic(clinicId: Int) {
        executeSharedApi(_clinicsFlow) {
            clinicUseCase.clinic(clinicId)
        }
    }

    fun addToFavouritesClinic(clinicId: Int?) {
        executeApi(_addRemoveFlow) {
            productsUseCase.addFavourite(clinicId = clinicId)
        }
    }

    fun services(clinicId: Int) {
        executeSharedApi(_servicesFlow){
            clinicUseCase.services(clinicId)
        }
    }


    fun removeFavouriteClinic(clinicId: Int?) {
        executeApi(_removeFlow) {
            productsUseCase.removeFavourite(clinicId = clinicId)
        }
    }

    fun agenda(clinicId: String, date: String, services: List<Int>) {
        executeApi(_agendaFlow) {
            clinicUseCase.agenda(clinicId, date, services)
        }
    }


    /**
     * servicesIds is not sent with the month request; it is only passed on to agenda for the first
     * available day.
     */
    fun sixMonthsDates(clinicId: String, servicesIds: List<Int>) {
        executeApi(_monthsFlow) {
            clinicUseCase.sixMonthsDates(clinicId)
                .onStart {
                    // Resetting to Idle first lets a result equal to the previous one still reach
                    // collectors, because a StateFlow skips any value equal to its current one.
                    _monthsFlow.emit(NetWorkState.Idle)
                    SixMonthsLoadingStart(this@ClinicViewModel)()
                }
                .onCompletion {
                    // StopLoading hides the progress that Loading showed.
                    SixMonthsStopLoading(this@ClinicViewModel)(it)
                    // Going back to Idle after completion serves the same purpose: the next
                    // Success or Error is always a change.
                    _monthsFlow.emit(NetWorkState.Idle)
                }
                .catch {
                    // catch only sees failures raised upstream by sixMonthsDates; an exception
                    // thrown inside collectLatest below it is not turned into Error.
                    _monthsFlow.emit(NetWorkState.Error(it))
                    _monthsFlow.emit(NetWorkState.Idle)
                }
                .collectLatest {
                    // collectLatest cancels this block if a newer list arrives first. The chosen
                    // day is the first entry whose available is exactly true: with entries false,
                    // null and true, the third is used; if there is none, agenda is not requested.
                    _monthsFlow.emit(NetWorkState.Success(it))
                    // load the agenda of the first available day
                    it.firstOrNull { x -> x.available == true }?.let {
                        // Throws if the chosen day's date is null.
                        agenda(clinicId, it.date!!, servicesIds)
                    }
                }
        }
    }

    fun animals() {
        executeApi(_animalFlow) {
            clinicUseCase.animals()
        }
    }

    fun reserve(
        clinicId: String, serviceIds: List<Int>, startTime: String?,
        reservationDate: String?, animalId: Int, description: String?
        , inClinic: Int, addressId: Int?
    ) {
        executeApi(_reserveFlow) {
            clinicUseCase.reserve(clinicId, serviceIds, startTime, reservationDate, animalId, description, inClinic, addressId)
        }
    }

    fun addCoupon(code: String, orderId: Int) {
        // Coupon results share _reserveFlow with reserve, so collectors of reserveFlow receive
        // both kinds of result.
        executeApi(_reserveFlow) {
            clinicUseCase.coupon(code, orderId)
        }
    }
    fun createReservation(
        id:String,
        paymentMethod: String,
        accountName: String? = null,
        accountNumber: String? = null,
        amount: String? = null,
        transferDate: String? = null,
        bankName: String? = null,
        bankImage: String? = null,
        bankAccount: String? = null
    ) {
        // The optional bank fields are forwarded unchanged and are null when not supplied.
        executeApi(_orderFlow) {
            clinicUseCase.createReservation(
                id,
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

    fun addAnimal(name: String, type: String, passportNo: String, notes: List<String>? = null) {
        // When validateAnimal returns false, nothing is started and _animalFlow keeps its current
        // value.
        if(clinicUseCase.validateAnimal(name,type,passportNo))
            // _animalFlow also carries the animals() list, so its collectors see Loading,
            // StopLoading and the add result on the same flow.
            executeApi(_animalFlow) {
                // the animal flow shows its own loading state while adding
                clinicUseCase.addAnimal(name, type, passportNo, notes)
                    .onStart { _animalFlow.emit(NetWorkState.Loading) }
                    .onCompletion { _animalFlow.emit(NetWorkState.StopLoading) }
            }
    }

    /**
     * Expects year, month and day joined by '-'. The month is 1-based in the string but 0-based in
     * Calendar, so '04' becomes Calendar month 3. The time of day stays the one from getInstance,
     * and fewer than three parts or non-numeric parts throw.
     */
    fun convertDateToCalender(date: String):Calendar {
        val calDate = Calendar.getInstance()
        val dates = date.split("-")
        calDate[dates[0].toInt(), dates[1].toInt() - 1] = dates[2].toInt()
        return calDate
    }
    /**
     * Parses the same way but sets the day one earlier, so day 15 becomes 14. Day 1 becomes 0,
     * which a lenient Calendar resolves to the last day of the previous month.
     */
    fun convertDateToCalenderInitial(date: String):Calendar {
        val calDate = Calendar.getInstance()
        val dates = date.split("-")
        calDate[dates[0].toInt(), dates[1].toInt() - 1] =
            if (dates[2].toInt() >= 1) dates[2].toInt() - 1 else dates[2].toInt()
        return calDate
    }
    fun getDisableDates(dates: List<String>, first: AgendaDate):List<Calendar> {
        val disableDates = mutableListOf<Calendar>()

        // first.date must not be null. Earlier days in its month are disabled, so a first date on
        // day 4 disables days 3, 2 and 1.
        val daysBeforeToday = getDaysBeforeToday(first.date!!)
        disableDates.addAll(daysBeforeToday)

        for (date in dates) {
            val calDate = Calendar.getInstance()
            val dates = date.split("-")
            // Each listed date is parsed like convertDateToCalender, and duplicates are kept.
            calDate[dates[0].toInt(), dates[1].toInt() - 1] = dates[2].toInt()
            disableDates.add(calDate)
        }
        // Only day-of-month values are logged, so days from different months look the same.
        Log.e("disableDates",disableDates.map { it.dayOfMonth.toString() }.toString())
        return disableDates
    }

    private fun getDaysBeforeToday(date: String): List<Calendar> {
        //get the days of the month before the given date
        val daysBeforeToday = mutableListOf<Calendar>()
        val dates = date.split("-")
        val currentDay = dates[2].toInt()
        // Day 1 or below gives an empty list; otherwise the days run downward, so day 4 gives 3,
        // 2, 1. Only the given month is covered.
        if (currentDay > 1) {
            for (i in currentDay-1 downTo 1) {
                val calDate = Calendar.getInstance()
                calDate[dates[0].toInt(), dates[1].toInt() - 1] = i
                daysBeforeToday.add(calDate)
            }
        }
        return daysBeforeToday
    }

    fun isLogin(): Boolean {
        return clinicUseCase.isLogin()
    }
}
