/*
 * Shows the user's orders and reservations as two tabs, each with its own RecyclerView and
 * OrderAdapter, and loads them page by page through OrdersViewModel. The tab buttons set
 * isReservation, clear both adapters, reset pageNumber to 1 and request the first page. The
 * pagination callback then asks for further pages while hasNext allows. Results arrive on the view
 * model's flows: a first page replaces a list's data, later pages append to it, and each response
 * refreshes totalPages. pageNumber, totalPages and hasEmpty are shared by both tabs.
 */
package com.dormemex.cartfeature.orders

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.order_model.Record
import com.dormemex.app.data.model.orders.OrdersModel
import com.dormemex.app.data.model.reservation_model.ReservationsModel
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.adapters.OrderAdapter
import com.dormemex.cartfeature.databinding.FragmentOrdersBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.selectDrawing
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.unSelectDrawing
import com.dormemex.utils.extention.handlePagination as handlePaginationExt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class OrdersFragment : Hilt_OrdersFragment(R.layout.fragment_orders) {
    private val binding : FragmentOrdersBinding by FragmentViewBindingDelegate(FragmentOrdersBinding::class.java, this)
    private val viewModel : OrdersViewModel by viewModels()
    /**
     * Page count from a response's paginationInfo, or 0 when it is absent; hasNext compares
     * pageNumber against it.
     */
    private var totalPages = 0
    /**
     * Selects the active tab. As a fragment field it outlives the view, so onViewCreated reopens
     * the tab that was last chosen.
     */
    private var isReservation = false
    /**
     * Set when a first page comes back with no records and cleared by any other success. It is
     * read when progress hides, to decide whether the empty layout is shown.
     */
    private var hasEmpty = false
    /**
     * Backs rvOrders. Its item clicks and reorder clicks are wired in setupActions.
     */
    private val adapter by lazy {
        OrderAdapter(false)
    }

    /**
     * Backs rvReservations and is built with the true flag. Its item clicks go to reservation
     * details and its reserve clicks go to the reservation deep link.
     */
    private val reservationsAdapter by lazy {
        OrderAdapter(true)
    }
    /**
     * One-based page for whichever tab is active. It is reset to 1 on each tab switch and when the
     * view is destroyed, raised by scrolling, and lowered by a failed later page.
     */
    private var pageNumber = 1

    /**
     * The lists get their layout managers and adapters, and the pagination callback is attached,
     * before the first request is sent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRec()
        handlePagination()
        // The request goes out before setupObservables registers the handlers. Both calls use the
        // pageNumber left by onDestroyView, which is 1.
        if (isReservation){
            sendRequestReservations()
            reservationState()
        }else{
            sendRequestOrders()
            defaultState()
        }
        setupObservables()
        setupActions()

    }

    /**
     * Applies the orders-tab look without clearing data or changing pageNumber: the orders button
     * is selected and the reservations list and empty layout are hidden.
     */
    private fun defaultState() {
        binding.btnOrders.selectDrawing(
            R.color.black,
            R.drawable.bg_selected_order
        )
        binding.btnOrderFunds.unSelectDrawing(
            R.color.black,
            R.drawable.bg_not_selected_order
        )
        binding.rvReservations.hide()
        binding.rvOrders.show()
        binding.emptyLayout.root.hide()
    }

    /**
     * Mirror of defaultState for the reservations tab.
     */
    private fun reservationState() {
        binding.btnOrderFunds.selectDrawing(
            R.color.black,
            R.drawable.bg_selected_order
        )
        binding.btnOrders.unSelectDrawing(
            R.color.black,
            R.drawable.bg_not_selected_order
        )
        binding.rvReservations.show()
        binding.rvOrders.hide()
        binding.emptyLayout.root.hide()

    }

    private fun setupActions() {
        adapter.setOnClickItem { record, i ->
            onClickItemOrder(record,i)
        }
        adapter.setOnClickItemReOrder { record, i ->
            onClickItemReOrder(record, i)
        }
        // Switching to orders sets the page back to 1 and empties both adapters before page 1 is
        // requested, so no rows from either tab stay while it loads.
        binding.btnOrders.setOnClickListener {
            isReservation = false
            clearPaging()
            adapter.clear()
            reservationsAdapter.clear()
            binding.rvReservations.hide()
            binding.rvOrders.show()
            binding.btnOrders.selectDrawing(
                R.color.black,
                R.drawable.bg_selected_order
            )
            binding. btnOrderFunds.unSelectDrawing(
                R.color.black,
                R.drawable.bg_not_selected_order
            )
            binding.emptyLayout.root.hide()
            sendRequestOrders()
        }

        // Same steps as the orders button, applied to the reservations tab.
        binding.btnOrderFunds.setOnClickListener {
            isReservation = true
            clearPaging()
            reservationsAdapter.clear()
            adapter.clear()
            binding.rvReservations.show()
            binding.rvOrders.hide()

            binding?.btnOrderFunds?.selectDrawing(
                R.color.black,
                R.drawable.bg_selected_order
            )
            binding?.btnOrders?.unSelectDrawing(
                R.color.black,
                R.drawable.bg_not_selected_order
            )
            binding.emptyLayout.root.hide()
            sendRequestReservations()
        }
        reservationsAdapter.setOnClickItem {record, pos ->
                onClickItem(record, pos)
        }

        reservationsAdapter.setOnClickItemReserve { record, i ->
            onClickReOrder(record,i)
        }
    }

    /**
     * Passes the whole order to the details screen as a Record serialized to JSON under
     * Bundle_Keys.ORDER.
     */
    private fun onClickItemOrder(record: Record, i: Int) {
        findNavController().navigate(
            com.dormemex.cartfeature.R.id.action_global_orderDetailsFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(record,Record::class.java))
        )
    }

    /**
     * Builds a deep link from the clinic id and a JSON array of the record's service ids; for a
     * clinic id of 7 the link starts with reservation/7?servicesId=. The !! means services must be
     * non-null here.
     */
    private fun onClickReOrder(record: Record, i: Int) {
        navigateDeepLink("reservation/${record.clinic?.id}?servicesId=${
            Gson().toJson(record.services!!.map { it.id },List::class.java)}")
    }

    private fun sendRequestReservations() {
        viewModel.reservations(pageNumber)

    }

    /**
     * Only the id is sent. The result arrives on reOrderFlow and is handled in handleReorderFlow.
     */
    private fun onClickItemReOrder(record: Record, i: Int) {
        viewModel.reOrder(record?.id.toString())
    }

    /**
     * Unlike onClickItemOrder, this puts only the record id under Bundle_Keys.ORDER.
     */
    private fun onClickItem(record: Record, pos: Int) {
        findNavController().navigate(
            R.id.action_global_reservationDetailsFragment,
            bundleOf(Bundle_Keys.ORDER to record.id)
        )
    }

    private fun sendRequestOrders() {
        viewModel.getOrders(pageNumber)
    }

    /**
     * Each tab keeps its own RecyclerView and adapter, so switching tabs only toggles which list
     * is visible.
     */
    private fun setupRec() {
        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrders.adapter = adapter

        binding.rvReservations.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReservations.adapter = reservationsAdapter
    }

    private fun handlePagination() {
        binding.root.handlePaginationExt {
            // The page is advanced before the check, so hasNext() tests whether this new page
            // exists, and put back when it doesn't: until a response sets totalPages, nothing is
            // sent.
            pageNumber+=1
            if (hasNext()) {
                if (isReservation){
                    sendRequestReservations()
                }else
                sendRequestOrders()
            } else pageNumber -= 1
        }
    }

    /**
     * Registers handlers for the orders, reservations and reorder results; the two list flows
     * share handlePageError.
     */
    private fun setupObservables() {
        handleOrdersFlow()
        handleReservationFlow()
        handleReorderFlow()
    }

    // A failed later page is asked again by the next scroll.
    private fun handlePageError(th: Throwable) {
        // If page 3 fails, pageNumber drops to 2, and the next scroll raises it back to 3 and
        // requests it again. A failed first page stays at 1.
        if (pageNumber > 1) pageNumber -= 1
        handleErrorGeneral(th)
    }

    /**
     * Reservation records are converted to order Records and then loaded into reservationsAdapter
     * through handleReservations.
     */
    private fun handleReservationFlow() {
        handleSharedFlow(
            viewModel.reservationsFlow,
            onError = ::handlePageError,
            onShowProgress = {
                if (pageNumber == 1){
                    // The first page shows the full-screen progress. Later pages use the bottom
                    // spinner and leave the current rows in place.
                    showProgress()
                    binding.emptyLayout.root.hide()
                }else{
                    showBottomProgress()
                    binding.emptyLayout.root.hide()
                }
            },
            onHideProgress = {
                if (pageNumber == 1){
                    hideProgress()
                    // Visibility of the empty layout follows hasEmpty, which only a first page
                    // without records sets.
                    binding.emptyLayout.root.visibility = if (hasEmpty) View.VISIBLE else View.GONE
                }else{
                    hideBottomProgress()
                    binding.emptyLayout.root.visibility = if (hasEmpty) View.VISIBLE else View.GONE
                }
            }, onSuccess = {
                it as ReservationsModel
                if (it.records.isNullOrEmpty() && pageNumber == 1) {
                    // Only an empty first page counts as empty; a later page with no records goes
                    // to the else branch.
                    showEmpty()
                    hasEmpty = true
                } else {
                    // Reservations are shown with the order adapter, so map them to order records
                    handleReservations(
                        OrdersModel(
                            it.records?.map { record ->
                                Record(
                                    id = record.id!!,
                                    status = record.status,
                                    textStatus = record.statusText,
                                    orderColor = record.statusColor,
                                    totalPrice = record.totalPrice,
                                    paymentMethod = record.paymentMethod,
                                    clinic = record.clinic,
                                    createdAt = record.createdAt,
                                    reservationDate = record.reservationDate,
                                    services = record.services
                                )
                            },
                            it.customer,
                            it.paginationInfo
                        )
                    )
                    hasEmpty = false
                }
            })
    }

    /**
     * Refreshes totalPages from the response, then replaces the reservations list for page 1 or
     * appends to it for later pages.
     */
    private fun handleReservations(ordersModel: OrdersModel) {
        totalPages = ordersModel.paginationInfo?.numberOfPages?:0
        if (pageNumber == 1) {
            reservationsAdapter.swapData(ordersModel.records!!)
        } else {
            reservationsAdapter.addData(ordersModel.records as MutableList<Record>)
        }
    }

    /**
     * On success, shows the reorder message and opens the cart through a deep link.
     */
    private fun handleReorderFlow() {
        handleSharedFlow(viewModel.reOrderFlow,
        onSuccess = {
            showSuccessMsg(getString(R.string.reorder_success))
            navigateDeepLink("cart_fragment")
        })
    }

    /**
     * Uses the same progress, empty-layout and error handling as handleReservationFlow, but the
     * records go to the orders adapter unchanged.
     */
    private fun handleOrdersFlow() {
        handleSharedFlow(
            viewModel.ordersFlow,
            onError = ::handlePageError,
            onShowProgress = {
                if (pageNumber == 1){
                    showProgress()
                    binding.emptyLayout.root.hide()
                }else{
                    showBottomProgress()
                    binding.emptyLayout.root.hide()
                }
            },
            onHideProgress = {
                if (pageNumber == 1){
                    hideProgress()
                    binding.emptyLayout.root.visibility = if (hasEmpty) View.VISIBLE else View.GONE
                }else{
                    hideBottomProgress()
                    binding.emptyLayout.root.visibility = if (hasEmpty) View.VISIBLE else View.GONE
                }
            }, onSuccess = {
            it as OrdersModel
            if (it.records.isNullOrEmpty() && pageNumber == 1) {
                // showEmpty also hides both lists; hideBottomProgress later shows the active tab's
                // list again.
                showEmpty()
                hasEmpty = true
            } else {
                handleOrders(it)
                hasEmpty = false
            }
        })

    }

    /**
     * Works like handleReservations for the orders adapter: page 1 replaces the data and later
     * pages append to it.
     */
    private fun handleOrders(ordersModel: OrdersModel) {
        totalPages = ordersModel.paginationInfo?.numberOfPages?:0
        if (pageNumber == 1) {
            adapter.swapData(ordersModel.records!!)
        } else {
            adapter.addData(ordersModel.records as MutableList<Record>)
        }
    }

    /**
     * The bound is inclusive: with totalPages at 3, page 3 is fetched and page 4 is not.
     */
    private fun hasNext(): Boolean {
        return pageNumber <= totalPages
    }

    /**
     * Used while a later page loads, so the bottom spinner takes the place of the full-screen one.
     */
    private fun showBottomProgress() {
        binding.prgNormal.hide()
        binding.prgBottom.show()
        binding.emptyLayout.root.hide()

    }

    private fun hideBottomProgress() {
        binding.prgNormal.hide()
        // Shows the active tab's list again, since showEmpty may have hidden both lists.
        if (isReservation) binding.rvReservations.show() else binding.rvOrders.show()
        Log.e("hide","bottom")

        binding.prgBottom.invisible()

    }

    /**
     * Hides both progress views and both lists, shows the empty layout, and clears the orders
     * adapter.
     */
    private fun showEmpty() {
        binding.prgNormal.hide()
        binding.prgBottom.invisible()
        binding.emptyLayout.root.show()
        binding.rvOrders.hide()
        binding.rvReservations.hide()
        adapter.clear()
        Log.e("hide","empty")
    }


    /**
     * Only the page is reset. totalPages keeps the previous response's value until the next
     * response arrives.
     */
    private fun clearPaging() {
        pageNumber = 1
    }

    /**
     * A recreated view therefore starts again from page 1, which matches the first request sent in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearPaging()
    }
}
