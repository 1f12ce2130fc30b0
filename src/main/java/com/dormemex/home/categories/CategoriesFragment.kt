/*
 * Shows product categories in a three-column grid and opens the subcategory screen when one is
 * tapped. In onViewCreated, the fragment asks the view model for categories and attaches the
 * adapter to the RecyclerView. It then observes categoriesStateFlow, replacing the adapter's data
 * on success, and routes the adapter's item clicks to navigation.
 */
package com.dormemex.home.categories

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentCategoriesBinding
import com.dormemex.home.home.adapter.category.HomeCatAdapter
import com.dormemex.resources_utils.Bundle_Keys

/**
 * With the base class passed to the annotation, the Hilt-generated superclass extends BaseFragment
 * and performs injection before the fragment's own code runs.
 */
@AndroidEntryPoint(BaseFragment::class)
class CategoriesFragment : Hilt_CategoriesFragment(R.layout.fragment_categories) {
    private val binding by FragmentViewBindingDelegate(FragmentCategoriesBinding::class.java, this)
    private val viewModel : CategoriesViewModel by viewModels()
    /**
     * The lazy adapter is created once per fragment instance, so it is reused if the view is
     * recreated.
     */
    private val catAdapter by lazy { HomeCatAdapter() }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendRequestCategories()
        setupRec()
        handleCategories()
        setupAction()
    }

    private fun setupAction() {
            catAdapter.onClickItem = ::onClickItem
    }

    /**
     * The category id and name travel in a Bundle under Bundle_Keys.CAT and Bundle_Keys.CAT_NAME,
     * which the destination must read with the same keys.
     */
    private fun onClickItem(categoriesItem: CategoriesItem, pos: Int) {
        findNavController().navigate(
            R.id.action_categoriesFragment_to_subCategoriesFragment,
            bundleOf(Bundle_Keys.CAT to categoriesItem.id,Bundle_Keys.CAT_NAME to categoriesItem.name)
        )
    }

    private fun handleCategories() {
        // The cast only checks at runtime that the payload is a List. Element types are erased, so
        // a list of another type would not fail here.
        handleSharedFlow(viewModel.categoriesStateFlow, onSuccess = {
            catAdapter.swapData(it as List<CategoriesItem>)
        })
    }


    private fun setupRec() {
        // The span count of 3 puts three category cells on each row.
        binding.rvCats.layoutManager=GridLayoutManager(requireContext(),3)
        binding.rvCats.adapter=catAdapter
    }

    private fun sendRequestCategories() {
        viewModel.getCategories()
    }

}
