/*
 * Shows all brands in a three-column grid. The brand list is requested from HomeViewModel and
 * rendered when the brands flow delivers a result. Tapping a brand serialises it to JSON with Gson
 * and navigates to the brand's products screen under Bundle_Keys.BRAND. The adapter is lazy and
 * held by the fragment, so the same instance is attached to the grid and updated by the flow
 * handler.
 */
package com.dormemex.home.home.brands

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentBrandsBinding
import com.dormemex.home.main.HomeViewModel
import com.dormemex.resources_utils.Bundle_Keys

@AndroidEntryPoint(BaseFragment::class)
class BrandsFragment : Hilt_BrandsFragment(R.layout.fragment_brands) {
    private val binding by FragmentViewBindingDelegate(FragmentBrandsBinding::class.java, this)
    private val viewModel by viewModels<HomeViewModel>()
    private val adapterBrands by lazy { BrandsAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The grid and its adapter are attached before the request is sent and the flow is
        // collected, so results always have a list to fill.
        setupRec()
        sendRequest()
        handleBrands()
        setupActions()
    }

    private fun setupActions() {
        adapterBrands.onClickItem=::onClickBrand
    }

    private fun onClickBrand(brandsItem: BrandsItem, pos: Int) {
        // The brand is passed as a JSON string rather than an object, so the destination must
        // parse it back with a matching BrandsItem shape.
        findNavController().navigate(R.id.action_global_products_brand_Fragment, bundleOf(
            Bundle_Keys.BRAND to Gson().toJson(brandsItem,BrandsItem::class.java)

        ))
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()

        }
        binding.toolbar.tvTitle.text=getString(R.string.brands)
    }

    private fun handleBrands() {
        handleSharedFlow(
            viewModel.brandsStateFlow, onSuccess = { data ->
                val it = data as List<BrandsItem>
                if(it.isNotEmpty()){
                    adapterBrands.swapData(it)

                }}
        )
    }

    private fun sendRequest() {
        viewModel.brands()
    }

    private fun setupRec() {
        with(binding) {
            // Three columns means seven brands fill three rows, the last holding one item.
            rvBrands.layoutManager = GridLayoutManager(requireContext(),3)
            rvBrands.adapter = adapterBrands
        }
    }
}
