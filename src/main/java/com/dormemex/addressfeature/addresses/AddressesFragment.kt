/*
 * Shows the user's saved addresses in a list and drives add, edit and delete from it. On view
 * creation it wires the adapter, asks the view model to load addresses, collects the result flow,
 * and hooks up the buttons and adapter callbacks. The toolbar back icon and system back both go
 * through handleBack. Editing passes the chosen item to the add form as JSON. Deleting asks for
 * confirmation, tells the view model, and drops the row locally without reloading.
 */
package com.dormemex.addressfeature.addresses

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dormemex.addressfeature.R
import com.dormemex.addressfeature.addresses.adapter.AddressAdapter
import com.dormemex.addressfeature.addresses.viewmodel.AddressViewModel
import com.dormemex.addressfeature.databinding.FragmentAddressesBinding
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.dialogs_utils.DeleteDialog
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AddressesFragment : Hilt_AddressesFragment(R.layout.fragment_addresses) {
    private val binding by FragmentViewBindingDelegate(FragmentAddressesBinding::class.java, this)
    private val viewModel by viewModels<AddressViewModel>()
    /**
     * Created once per fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val adapter by lazy { AddressAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRec()
        sendRequestAddresses()
        handleAddresses()
        setupActions()
        this.setupToolbar()

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {

            handleBack()
        }
    }

    private fun handleBack() {
        // At the root (AddressActivity) nothing is below, so the activity finishes; otherwise the
        // inclusive pop removes addressFragment itself as well as anything above it.
        val navController = findNavController()
        if (navController.previousBackStackEntry == null) {
            requireActivity().finish()
        } else {
            navController.popBackStack(R.id.addressFragment, true)
        }
    }

    private fun setupToolbar() {
        binding.toolbarAddress.tvTitle.text = getString(R.string.addresses)
        binding.toolbarAddress.ivBack.setOnClickListener {
            handleBack()
        }
    }

    private fun setupActions() {
        binding.addAddressBtn.setOnClickListener {
            // Navigates with no arguments, unlike onEditAddress, so no address is passed.
            findNavController().navigate(R.id.action_global_addAddressFragment)

        }

        adapter.setOnClickEditItem { item, pos ->
            onEditAddress(item, pos)
        }

        adapter.setOnClickRemoveItem { item, pos, size ->
            onRemoveAddress(item, pos, size)
        }
    }

    private fun onRemoveAddress(item: AddressItem, pos: Int, size: Int) {
        DeleteDialog.show(requireActivity()) {
            // A null id is sent as 0. The row is removed at once without waiting for the delete.
            // When size is 1, the list has just become empty, so the empty view is shown.
            viewModel.deleteAddress(item.id?:0)
            adapter.removeWithIndex(pos)
            if (size == 1){
                showEmpty()
            }
        }

    }

    private fun onEditAddress(item: AddressItem, pos: Int) {
        // The item is serialized with Gson under Bundle_Keys.ADDRESS; pos is not used.
        findNavController().navigate(
            R.id.action_global_addAddressFragment,
            bundleOf(
                Bundle_Keys.ADDRESS to Gson().toJson(item, AddressItem::class.java)
            )
        )
    }

    private fun handleAddresses() {
        // The success value is cast unchecked to List<AddressItem>. A non-empty list replaces the
        // adapter data. An empty list only shows the empty view.
        handleSharedFlow(viewModel.addressesFlow, onSuccess = {
            (it as List<AddressItem>).takeIf {list-> list.isNotEmpty() }?.also {list->
                adapter.swapData(list)
            }?:run {
                showEmpty()
            }
        })
    }

    /**
     * This only hides the list; nothing here shows it again if addresses arrive later.
     */
    private fun showEmpty() {
        binding.rvAddresses.hide()
        binding.emptyAddress.root.show()
    }

    private fun sendRequestAddresses() {
        viewModel.getAddresses()
    }

    private fun setupRec() {
        binding.rvAddresses.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddresses.adapter = adapter

    }
}
