/*
 * Lets the user pick one sort order from a radio group, then returns to the products screen. Each
 * radio button's listener writes its matching FilterViewModel.SortState into the activity-scoped
 * view model's flow as soon as it is checked. The complete button stays disabled until some button
 * in the group is checked. Tapping it only navigates, passing a "sort" flag and the incoming
 * search word.
 */
package com.dormemex.searchfeature.filters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.databinding.FragmentSortBinding
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.resources_utils.Bundle_Keys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SortFragment : Hilt_SortFragment(R.layout.fragment_sort) {
    private val binding by FragmentViewBindingDelegate(FragmentSortBinding::class.java, this)
    /**
     * Scoped to the activity, so the products screen reached through the global action reads the
     * same flow this fragment writes.
     */
    private val viewModel by activityViewModels<FilterViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupGroup()
        setupActions()
        // Runs after setupGroup and setupActions. The screen therefore opens with the button off
        // until the user checks a radio button.
        binding.completeBtn.disable()
        // Any checked change in the group turns the button on. It is never turned off again while
        // this view lives.
        binding.rbGroup.setOnCheckedChangeListener { _, _ ->
            binding.completeBtn.enable()
        }
    }



    /**
     * Navigation does not read the radio buttons. The choice must already be in the view model,
     * which setupGroup's listeners see to.
     */
    private fun setupActions() {
        binding.completeBtn.setOnClickListener {
            // The bundle carries the "sort" flag and the search word handed in by the results
            // screen. The chosen state itself travels through the shared view model's flow.
            findNavController().navigate(
                R.id.action_global_productsFragment,
                bundleOf("sort" to true, Bundle_Keys.KEY to arguments?.getString(Bundle_Keys.KEY))
            )
        }
    }

    /**
     * A radio group also reports the button that lost its check, so each listener acts only when
     * checked is true. Moving from rbRate to rbAlphaAz writes FilterAlphaAz once and writes
     * nothing for the unchecked rbRate. The last checked button's state is the one left in the
     * flow.
     */
    private fun setupGroup() {
        binding.rbHighPrice.setOnCheckedChangeListener { button, checked ->
            if (checked)
                viewModel._selectionSortFlow.value = FilterViewModel.SortState.FilterPriceHigh
        }
        binding.rbLessPrice.setOnCheckedChangeListener { button, checked ->
            if (checked)
                viewModel._selectionSortFlow.value = FilterViewModel.SortState.FilterPriceLow

        }
        binding.rbRate.setOnCheckedChangeListener { button, checked ->
            if (checked)
                viewModel._selectionSortFlow.value = FilterViewModel.SortState.FilterRate

        }
        binding.rbAlphaAz.setOnCheckedChangeListener { button, checked ->
            if (checked)
                viewModel._selectionSortFlow.value = FilterViewModel.SortState.FilterAlphaAz

        }
        binding.rbAlphaZa.setOnCheckedChangeListener { button, checked ->
            if (checked)
                viewModel._selectionSortFlow.value = FilterViewModel.SortState.FilterAlphaZa
        }
    }

    private fun setupToolbar() {
        // Going up keeps whatever sort state was already written, because the view model outlives
        // this fragment.
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

}
