/*
 * Lets the user pick an address for a clinic reservation, then sends the reservation parameters,
 * with that address added, to the review screen. onViewCreated parses the ReservationParms JSON
 * from the arguments, sets up the list, asks AddressViewModel for addresses and observes its flow.
 * The flow result preselects the primary address, or the first one if none is primary. List
 * clicks, deletions and the flow all update selectedAddress, and the save button copies it into
 * clinicParms.
 */
package com.dormemex.reservationfeature.address

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dormemex.addressfeature.addresses.adapter.AddressSelectionAdapter
import com.dormemex.addressfeature.addresses.viewmodel.AddressViewModel
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.reservation.ReservationParms
import com.dormemex.cartfeature.databinding.FragmentAddressesCartBinding
import com.dormemex.dialogs_utils.DeleteDialog
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.reservationfeature.R
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AddressFragment : Hilt_AddressFragment(R.layout.fragment_addresses_cart) {
    private val binding by FragmentViewBindingDelegate(FragmentAddressesCartBinding::class.java, this)
    private val viewModel by viewModels<AddressViewModel>()
    private val adapter by lazy { AddressSelectionAdapter() }
    private var clinicParms: ReservationParms?=null
    private var selectedAddress:AddressItem?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! means a fragment opened without CLINIC_PARMS throws here, before any view setup
        // runs.
        clinicParms = Gson().fromJson(arguments?.getString(Bundle_Keys.CLINIC_PARMS)!!, ReservationParms::class.java)
        setupRec()
        sendRequestAddresses()
        handleAddresses()
        setupActions()
        setupToolbar()
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, and the
        // system back press behaves like the toolbar back arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            handleBack()
        }
    }

    private fun handleBack() {
        findNavController().navigateUp()
    }

    private fun setupToolbar() {
        binding.toolbarAddress.tvTitle.text = getString(R.string.select_address)
        binding.toolbarAddress.ivBack.setOnClickListener {
            handleBack()
        }
    }

    private fun setupActions() {
        binding.addAddressBtn.setOnClickListener {
            // fromCart stays false: with true, a verified address would go on to the cart's
            // address step instead of back here.
            val request = NavDeepLinkRequest.Builder
                .fromUri("android-app://example.google.app/add_address/false".toUri())
                .build()
            // The !! relies on the builder having been given a URI through fromUri just above.
            findNavController().navigate(request.uri!!)

        }
        binding.saveAddressBtn.setOnClickListener {
            // If nothing is selected, the copied parameters carry a null address, and clinicParms
            // itself keeps its old value.
            val parm = clinicParms?.copy(address = selectedAddress)
            findNavController().navigate(
                R.id.action_global_reviewFragment,
                bundleOf(Bundle_Keys.CLINIC_PARMS to Gson().toJson(parm, ReservationParms::class.java))
            )
        }
        adapter.setOnClickEditItem { item, pos ->
            onEditAddress(item, pos)
        }
        adapter.setOnClickRemoveItem { item, pos, size ->
            onRemoveAddress(item, pos, size)
        }
    }

    /**
     * A size of 1 from the adapter is taken to mean the list is now empty, so the empty state is
     * shown.
     */
    private fun onRemoveAddress(addressItem: AddressItem, pos: Int, size: Int) {
        DeleteDialog.show(requireActivity()) {
            // This runs only when the delete dialog is confirmed. A null id is sent as 0, and the
            // row is removed locally without waiting for the server.
            viewModel.deleteAddress(addressItem.id ?: 0)
            adapter.removeWithIndex(pos)
            // Clearing the selection keeps save from sending an address that was just deleted.
            if (selectedAddress == addressItem) {
                selectedAddress = null
            }
            if ( size == 1 ){
                showEmpty()
            }
        }
    }

    private fun onEditAddress(addressItem: AddressItem, pos: Int) {
        // The address goes to the edit screen as JSON under Bundle_Keys.ADDRESS.
        findNavController().navigate(
            R.id.action_global_addAddressFragment,
            bundleOf(Bundle_Keys.ADDRESS to Gson().toJson(addressItem, AddressItem::class.java))
        )
    }

    private fun handleAddresses() {
        handleSharedFlow(viewModel.addressesFlow, onSuccess = {
            it as List<AddressItem>
            if (it.isEmpty()) {
                showEmpty()
            } else {
                adapter.swapData(it)
                // isPrimary == true counts null as not primary. For example, with [A(false),
                // B(true), C(null)] the index is 1 and B is highlighted; with no primary address,
                // index 0 and the first item are used.
                val selectedIndex = it.indexOfFirst { item -> item.isPrimary == true }
                if (selectedIndex != -1) {
                    adapter.updateSelectedItem(selectedIndex)
                }else{
                    adapter.updateSelectedItem(0)
                }
                // This picks the same item the adapter highlighted, so the saved address matches
                // what the user sees.
                selectedAddress = if (selectedIndex != -1){
                    it.find { item -> item.isPrimary == true }
                }else{
                    it.first()
                }
            }
        })
    }

    private fun showEmpty() {
        // Hiding the save button as well keeps it from being pressed when there are no addresses.
        binding.rvAddresses.hide()
        binding.saveAddressBtn.hide()
        binding.emptyAddress.root.show()
    }

    private fun sendRequestAddresses() {
        viewModel.getAddresses()
    }

    private fun setupRec() {
        binding.rvAddresses.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddresses.adapter = adapter
        adapter.setOnClickItem { item, pos ->
            onClickAddress(item, pos)
        }
    }

    private fun onClickAddress(addressItem: AddressItem, i: Int) {
        // The adapter highlight and selectedAddress are updated together so they stay in step.
        adapter.updateSelectedItem(i)
        selectedAddress = addressItem
    }
}
