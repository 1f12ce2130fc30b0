/*
 * Shipping choice screen that labels the branch pickup option with the signed-in user's branch
 * name from AddressViewModel. Picking that option goes to the bill screen with a null address. The
 * label is built once when the view is created, so it does not refresh if the user's branch
 * changes later.
 */
package com.dormemex.cartfeature.select

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dormemex.addressfeature.addresses.viewmodel.AddressViewModel
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.FragmentSelectShipingBinding
import com.dormemex.resources_utils.Bundle_Keys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SelectFragment : Hilt_SelectFragment(R.layout.fragment_select_shiping) {
    private val viewModel: AddressViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(FragmentSelectShipingBinding::class.java, this)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no user or branch, getBranch gives null and string concatenation writes the literal
        // text null inside the parentheses.
        binding.branchReceive.text = getString(R.string.recieve_branch) + " (" + getBranch() + ")"
        setupActions()
    }

    private fun setupActions() {
        binding.branchReceive.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_billFragment,
                bundleOf(Bundle_Keys.ADDRESS to null)
            )
        }
        binding.homBtn.setOnClickListener {
        }
    }

    private fun getBranch(): String? {
        // Returns null if the user, the branch or its name is null.
        return viewModel.user?.branch?.name
    }

}
