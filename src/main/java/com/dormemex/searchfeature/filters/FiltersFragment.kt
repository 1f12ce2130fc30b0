/*
 * Shows categories and brands as two collapsible checkable lists where the user picks filters
 * before opening product results. It attaches the adapters, asks the activity-scoped
 * FilterViewModel for filter data and fills both lists from the categories-and-brands pair on
 * filterStateFlow. Check changes go into the view model's selectedCats and selectedBrands, which
 * also decide which rows start checked.
 */
package com.dormemex.searchfeature.filters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.brands.ItemFilter
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.adapter.BrandCatSelectionAdapter
import com.dormemex.searchfeature.databinding.FragmentFilterBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.resources_utils.Bundle_Keys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FiltersFragment :
    Hilt_FiltersFragment(R.layout.fragment_filter) {
    private val binding by FragmentViewBindingDelegate(FragmentFilterBinding::class.java, this)
    /**
     * Scoped to the activity, so the selections and the filter data outlive this fragment and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: FilterViewModel by activityViewModels()
    /**
     * Two separate adapter instances, one per list, each created on first use.
     */
    private val adapterBrands by lazy { BrandCatSelectionAdapter() }
    private val adapterCats by lazy { BrandCatSelectionAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleRecBrands()
        handleRecCategories()
        sendRequest()
        handleFilters()
        setupActions()
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setOnClickListener { findNavController().navigateUp() }
    }

    private fun setupActions() {
        // Both adapters report check changes through these references, which keeps the selection
        // in the view model rather than in the adapters.
        adapterCats.onClickItem = ::onSelectCat
        adapterBrands.onClickItem = ::onSelectBrand
        binding.completeBtn.setOnClickListener {
            // The search key is taken from this fragment's own arguments and passed on unchanged;
            // it is null when no key was supplied.
            findNavController().navigate(R.id.action_global_productsFragment, bundleOf(
                "filters" to true, Bundle_Keys.KEY to arguments?.getString(Bundle_Keys.KEY)
            ))
        }
        binding.ivUpCat.setOnClickListener {
            // Toggles the list: a visible list is hidden with the arrow at 0 degrees, and a hidden
            // one is shown with the arrow turned 180 degrees.
            if (binding.rvCategories.isVisible) {
                binding.rvCategories.hide()
                binding.ivUpCat.rotation = 0f
            } else {
                binding.rvCategories.show()
                binding.ivUpCat.rotation = 180f
            }
        }
        binding.ivUpBrand.setOnClickListener {
            // Same toggle as for categories, applied to the brand list and its arrow.
            if (binding.rvBrands.isVisible) {
                binding.rvBrands.hide()
                binding.ivUpBrand.rotation = 0f
            } else {
                binding.rvBrands.show()
                binding.ivUpBrand.rotation = 180f
            }
        }
    }

    // Unchecking removes the first selected category with the same id
    private fun onSelectCat(itemFilter: ItemFilter, pos: Int, isChecked: Boolean) {
        if (isChecked) viewModel.selectedCats?.add(itemFilter)
        else viewModel.selectedCats?.remove(viewModel.selectedCats?.find { e -> e.id == itemFilter.id })
    }

    // Unchecking removes the first selected brand with the same id
    private fun onSelectBrand(itemFilter: ItemFilter, pos: Int, isChecked: Boolean) {
        if (isChecked) viewModel.selectedBrands?.add(itemFilter)
        else viewModel.selectedBrands?.remove(viewModel.selectedBrands?.find { e -> e.id == itemFilter.id })
    }

    private fun handleFilters() {
        handleSharedFlow(viewModel.filterStateFlow) { data ->
            // The flow is shared with the product lists, so only the categories-and-brands pair is
            // read here.
            val pair = data as? Pair<*, *> ?: return@handleSharedFlow
            // The pair holds categories first and brands second. A null id or name throws here.
            // Rows already in the stored selection come back checked.
            adapterCats.swapData((pair.first as List<CategoriesItem>).map { ItemFilter(it.id!!,it.name!!,viewModel.selectedCats?.any { s -> s.id == it.id } == true)})
            adapterBrands.swapData((pair.second as List<BrandsItem>).map { ItemFilter(it.id!!,it.name!!,viewModel.selectedBrands?.any { s -> s.id == it.id } == true) })

        }
    }

    private fun sendRequest() {
        // Only starts the load; the results reach the lists through filterStateFlow in
        // handleFilters.
        viewModel.sendRequestFilters()
    }


    private fun handleRecBrands() {
        binding.rvBrands.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBrands.adapter = adapterBrands
    }
    private fun handleRecCategories() {
        binding.rvCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategories.adapter = adapterCats
    }


}
