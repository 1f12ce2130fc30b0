/*
 * Shows the user's saved addresses during checkout, lets them pick one, and passes the pick to the
 * bill screen as JSON. onViewCreated attaches the adapter, asks the view model for addresses and
 * collects its addresses flow, which fills the list and preselects an entry. Row clicks, removals
 * and loaded results all write selectedAddress, which the save button reads. Removing a row
 * deletes it through the view model and the adapter, and it switches to the empty view when that
 * row was the last.
 */
package com.dormemex.cartfeature.address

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
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.FragmentAddressesCartBinding
import com.dormemex.dialogs_utils.DeleteDialog
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AddressFragment : Hilt_AddressFragment(R.layout.fragment_addresses_cart) {

    private val binding by FragmentViewBindingDelegate(FragmentAddressesCartBinding::class.java, this)
    private val viewModel by viewModels<AddressViewModel>()

    private val adapter by lazy { AddressSelectionAdapter() }
    /**
     * Null until addresses load, and null again after the selected address is removed; the save
     * button serializes whatever it holds at click time.
     */
    private var selectedAddress: AddressItem? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before any request goes out, so loaded results have a list to
        // fill.
        setupRec()
        sendRequestAddresses()

        handleAddresses()
        setupActions()

        setupToolbar()

        // Tying the callback to viewLifecycleOwner removes it with the view, and system back then
        // behaves the same as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
    }

    private fun handleBack() {
        findNavController().navigateUp()
    }

    private fun setupToolbar() {
        binding.toolbarAddress.tvTitle.text = getString(R.string.select_address)
        binding.toolbarAddress.ivBack.setOnClickListener { handleBack() }
    }

    private fun setupActions() {
        binding.addAddressBtn.setOnClickListener {
            val request =
                NavDeepLinkRequest
                    .Builder
                    .fromUri("android-app://example.google.app/add_address/true".toUri())
                    .build()
            // Navigation uses only the request's URI, with "true" as its last path segment.
            findNavController().navigate(request.uri!!)
        }

        binding.saveAddressBtn.setOnClickListener {
            // The selection travels to the bill screen as a Gson JSON string under
            // Bundle_Keys.ADDRESS.
            findNavController().navigate(
                R.id.action_global_billFragment,
                bundleOf(
                    Bundle_Keys.ADDRESS to Gson().toJson(
                        selectedAddress,
                        AddressItem::class.java
                    )
                )
            )
        }

        adapter.setOnClickEditItem(::onEditAddress)
        adapter.setOnClickRemoveItem(::onRemoveAddress)
    }

    private fun onRemoveAddress(addressItem: AddressItem, pos: Int, size: Int) {
        DeleteDialog.show(requireActivity()) {
            // A null id is sent to the view model as 0.
            viewModel.deleteAddress(addressItem.id ?: 0)
            // Clearing the selection here stops save from sending an address that was just
            // deleted.
            if (selectedAddress == addressItem)
                selectedAddress = null
            adapter.removeWithIndex(pos)
            // A size of 1 means the removed row was the only one, so the list is now empty.
            if (size == 1)
                showEmpty()
        }
    }

    private fun onEditAddress(addressItem: AddressItem, pos: Int) {
        findNavController().navigate(
            R.id.action_global_addAddressFragment,
            bundleOf(Bundle_Keys.ADDRESS to Gson().toJson(addressItem, AddressItem::class.java))
        )
    }

    private fun handleAddresses() {
        handleSharedFlow(viewModel.addressesFlow, onSuccess = {
            val addresses = it as List<AddressItem>

            if (addresses.isEmpty())
                showEmpty()
            else {
                adapter.swapData(addresses)
                // Preselect the primary address, or the first one if none is primary
                val primaryAddress = addresses.firstOrNull { it.isPrimary == true }
                // For [A, B(primary), C], primaryIndex is 1, so B is highlighted and selected;
                // with no primary, indexOf(null) gives -1, so index 0 and A are used; indexOf
                // matches by equality, so the first equal entry wins.
                val primaryIndex = addresses.indexOf(primaryAddress)
                val selectedIndex = if (primaryIndex > -1) addresses.indexOf(primaryAddress) else 0
                adapter.updateSelectedItem(selectedIndex)
                selectedAddress = if (primaryIndex > -1) addresses.first { it.isPrimary == true }
                else addresses.first()
            }
        })
    }

    private fun showEmpty() {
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

        adapter.setOnClickItem(::onClickAddress)

    }

    /**
     * A row click moves the highlight to row i and makes that item the one save will send.
     */
    private fun onClickAddress(addressItem: AddressItem, i: Int) {
        adapter.updateSelectedItem(i)
        selectedAddress = addressItem
    }
}
