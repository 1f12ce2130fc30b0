/*
 * Lets the user pick a reservation day and hour for a clinic's chosen services, then passes both
 * on as JSON. On view creation it reads the clinic id and service ids from the arguments and asks
 * ClinicViewModel for the available dates. It then collects two flows: the months flow bounds and
 * disables days on the calendar, and the hours flow fills a horizontal AgendaAdapter list. A day
 * click stores the date and requests that day's hours; an hour click stores the AgendaItem and
 * enables the complete button, which navigates with a ReservationParms. Each calendar reset, day
 * click or page change clears the hour selection and disables the button again.
 */
package com.dormemex.reservationfeature.reservation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.agenda_model.AgendaDate
import com.dormemex.app.data.model.agenda_model.AgendaItem
import com.dormemex.app.data.model.agenda_model.AgendaModel
import com.dormemex.app.data.model.clinics_model.Services
import com.dormemex.app.data.model.reservation.ReservationParms
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.adapter.AgendaAdapter
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.reservationfeature.databinding.FragmentReservationBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ReservationsFragment : Hilt_ReservationsFragment(R.layout.fragment_reservation) {
    //view models
    private val viewModel: ClinicViewModel by viewModels()

    // view binding
    private val binding by FragmentViewBindingDelegate(FragmentReservationBinding::class.java, this)

    // adapters
    private val adapter by lazy { AgendaAdapter() }

    // vars
    private val args: ReservationsFragmentArgs by navArgs()

    /**
     * Read from the CLINIC argument; both view-model requests dereference it with !!, so a missing
     * argument throws there.
     */
    private var clinicId: String? = null
    /**
     * Read only by the complete button; onClickHour is the only place that enables the button, and
     * it sets this in the same call, so the lateinit is filled before any click can reach it.
     */
    private lateinit var selectedHour: AgendaItem
    /**
     * After setInitialDate this is the server's own date string; after a day click it is the
     * string the fragment builds.
     */
    private var selectedDate: String? = null

    /**
     * Replaced wholesale in onViewCreated and sent unchanged with the months request, every hours
     * request and the final ReservationParms.
     */
    private var servicesIds: MutableList<Int> = mutableListOf()
    private var services: List<Services> = listOf()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clinicId = arguments?.getString(Bundle_Keys.CLINIC)

        // Service ids come as a JSON array, from the nav argument when given, otherwise from the
        // CLINIC bundle's SERVICES string. Parsed as Ints: an untyped List would hold Doubles,
        // sent as services[]=3.0.
        val idsType = object : TypeToken<MutableList<Int>>() {}.type
        servicesIds = if (args.servicesId == null) {
            Gson().fromJson(arguments?.getString(Bundle_Keys.SERVICES), idsType)
        } else {
            Gson().fromJson(args.servicesId, idsType)
        }
        getServiceIds(services)

        handleRec()
        // The ids must already be parsed here, because this request sends them.
        sendRequestMonths(clinicId, servicesIds)
        handleMonthsFlow()
        handleHoursFlow()
        setupActions()
        handleToolbar()
    }

    private fun handleToolbar() {
        // The !! requires the toolbar include to be present in this layout.
        binding.toolbarDetails?.tvTitle!!.text = getString(R.string.reservation_time)
        binding.toolbarDetails?.ivBack!!.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun getServiceIds(services: List<Services>) {
        for (service in services) {
            servicesIds.add(service.id)
        }
    }

    private fun setupActions() {
        binding.calendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(it: EventDay) {
            // Only the days the calendar accepts (free, within its limits) become the date, move
            // the calendar and fetch that day's hours; the library marks the others isEnabled.
            if (!it.isEnabled) {
                // The month gets +1 because Calendar months count from zero; day 5 of the third
                // month gives year-3-5, with no zero padding.
                selectedDate =
                    "${it.calendar.year}-${it.calendar.month + 1}-${it.calendar.dayOfMonth}"
                binding.calendarView.setDate(it.calendar)
                selectedDate?.let { date ->
                    sendRequestHours(date)
                }
                // The hour list will be replaced for the new day, so any old selection is dropped
                // and the button disabled until a new hour is picked.
                adapter.clearSelectedPos()
                disableButton()
            }
            }
        })
        // One listener serves both directions, so paging either way drops the hour selection.
        val onPageChange = object : OnCalendarPageChangeListener {
            override fun onChange() {
                adapter.clearSelectedPos()
                disableButton()
            }
        }
        binding.calendarView.setOnForwardPageChangeListener(onPageChange)
        binding.calendarView.setOnPreviousPageChangeListener(onPageChange)
        binding.completeBtn.setOnClickListener {
            // The parameters travel as one Gson JSON string under CLINIC_PARMS.
            findNavController().navigate(
                R.id.action_global_selectAnimalFragment, bundleOf(
                    Bundle_Keys.CLINIC_PARMS to Gson().toJson(
                        ReservationParms(
                            clinicId = clinicId,
                            serviceIds = servicesIds,
                            startTime = selectedHour.startTime,
                            reservationDate = selectedDate,
                            services = services
                        ),
                        ReservationParms::class.java
                    )
                )
            )
        }
        adapter.setOnClickItem { item: AgendaItem, pos: Int ->
            onClickHour(item, pos)
        }

    }

    private fun disableButton() {
        binding.completeBtn.disable()
    }

    private fun enableButton() {
        binding.completeBtn.enable()
    }

    /**
     * The adapter marks the row, the button is enabled, and the item is stored for the complete
     * button.
     */
    private fun onClickHour(item: AgendaItem, pos: Int) {
        adapter.updateSelectedItem(pos)
        enableButton()
        selectedHour = item
    }

    private fun handleHoursFlow() {
        // While loading, the spinner replaces the hour list; the list shows again when loading
        // ends.
        handleSharedFlow(
            this,
            viewModel.agendaFlow,
            onShowProgress = {
                binding.progBottom.show()
                binding.rvHours.hide()
            },
            onHideProgress = {
                binding.progBottom.hide()
                binding.rvHours.show()
            },
            onSuccess = {
                setHours((it as AgendaModel).records)
            })
    }

    private fun setHours(records: List<AgendaItem>?) {
        // The !! means a response without records throws instead of clearing the list.
        adapter.swapData(records!!)
    }

    private fun handleMonthsFlow() {
        // Each success value is cast to a list of AgendaDate and drives the calendar setup.
        handleSharedFlow(this, viewModel.monthsFlow, onSuccess = {
            handlePicker((it as List<AgendaDate>))
        })
    }

    /**
     * A list with no available day shows only the empty state. Otherwise the bounds come from the list, and days
     * marked unavailable are disabled.
     */
    private fun handlePicker(dates: List<AgendaDate>) {
        // none is also true for an empty list, so no dates at all gives the same empty state.
        if (dates.none { it.available == true }) {
            binding.tvHourTitle.hide()
            binding.rvHours.hide()
            binding.calendarView.hide()
            binding.tvHeader.hide()
            binding.tvEmpty.show()
        } else if (dates.size == 1) {
            // With a single entry that entry must be available, or the first branch would have
            // run, so the minimum and maximum are the same day.
            binding.calendarView.setMinimumDate(
                viewModel.convertDateToCalender(dates.first { it.available == true }.date!!))
            binding.calendarView.setMaximumDate(
                viewModel.convertDateToCalender(dates.first().date!!))
            // Unavailable entries become disabled days, converted relative to the list's first
            // entry.
            val disableDates = dates.filter { it.available == false }.map { it.date!! }
            binding.calendarView.setDisabledDays(
                viewModel.getDisableDates(disableDates, dates.first()))
            setInitialDate(dates.first { it.available == true }.date!!)
        } else {

            // Days before the first available entry fall below this minimum; the maximum is the
            // list's last entry, available or not.
            binding.calendarView.setMinimumDate(
                viewModel.convertDateToCalenderInitial(dates.first { it.available == true }.date!!))
            binding.calendarView.setMaximumDate(
                viewModel.convertDateToCalender(dates.last().date!!))
            val disableDates = dates.filter { it.available == false }.map { it.date!! }
            binding.calendarView.setDisabledDays(
                viewModel.getDisableDates(disableDates, dates.first()))
            // Opens the calendar on the current month before the first available day is selected.
            binding.calendarView.showCurrentMonthPage()
            setInitialDate(dates.first { it.available == true }.date!!)
        }

    }

    /**
     * Hours are not requested here; the hour list fills only after a day click.
     */
    private fun setInitialDate(date: String) {
        binding.calendarView.setDate(viewModel.convertDateToCalender(date))
        adapter.clearSelectedPos()
        disableButton()
        selectedDate = date

    }

    private fun sendRequestHours(selectedDate: String) {
        // Results arrive through agendaFlow, collected in handleHoursFlow.
        viewModel.agenda(clinicId!!, selectedDate, servicesIds)
    }

    private fun sendRequestMonths(clinicId: String?, servicesIds: List<Int>) {
        // Results arrive through monthsFlow, collected in handleMonthsFlow.
        viewModel.sixMonthsDates(clinicId!!, servicesIds)
    }

    private fun handleRec() {
        // Orientation 0 is RecyclerView's horizontal, so the hours scroll sideways.
        binding.rvHours.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        binding.rvHours.adapter = adapter
    }

}
