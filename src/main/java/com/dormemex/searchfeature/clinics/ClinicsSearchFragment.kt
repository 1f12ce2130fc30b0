package com.dormemex.searchfeature.clinics

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.adapter.ClinicAdapter
import com.dormemex.searchfeature.databinding.FragmentSearchClinicBinding
import com.dormemex.searchfeature.filters.FilterViewModel
import com.dormemex.searchfeature.search.SearchFragmentArgs
import com.dormemex.utils.extention.handlePagination as handlePaginationExt
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show

class ClinicsSearchFragment : BaseFragment(R.layout.fragment_search_clinic) {
    private var fromSort: Boolean? = false
    private var pageNumber = 1
    private val binding by FragmentViewBindingDelegate(FragmentSearchClinicBinding::class.java, this)
    /**
     * Activity-scoped, so it outlives this view. onDestroyView clears its selections.
     */
    private val viewModel by activityViewModels<FilterViewModel>()
    private val clinicViewModel by activityViewModels<ClinicViewModel>()
    private val clinicAdapter: ClinicAdapter by lazy { ClinicAdapter() }
    /**
     * Fragment-scoped, so it is a separate instance from viewModel even though both are
     * FilterViewModel.
     */
    private val filterViewModel by viewModels<FilterViewModel>()
    private val args by navArgs<SearchFragmentArgs>()
    private var word: String? = null
    private var totalPages: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // word must be set before sendRequest, which reads it. A null key searches with an empty
        // name.
        this.word = args.searchKey
        setupRecClinics()
        handlePagination()
        sendRequest()
        setUpActions()
        setupObservables()
        setupToolbar()
    }
    private fun sendRequest() {
        sendRequestClinics(this.word)
    }

    private fun sendRequestClinics(word: String?) {
        clinicViewModel.clinics(name = word ?: "", loadMore = pageNumber)
    }
    private fun clearData() {
        viewModel.selectedBrands?.clear()
        viewModel.selectedCats?.clear()
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setOnClickListener { findNavController().navigateUp() }
        if (fromSort == true) {
            binding.toolbar.tvTitleSearch.setText(getString(R.string.sort_result))
        } else {
            binding.toolbar.tvTitleSearch.setText(getString(R.string.filter_result))
        }
    }


    private fun setupObservables() {
        observableClinics()
    }

    private fun observableClinics() {
        handleSharedFlow(
                clinicViewModel.clinicsFlow,
                onStartCall = {
                    if (pageNumber == 1) {
                        showProgress()
                    } else {
                        showBottomProgress()
                    }
                },
                onFinallyCall = {
                    if (pageNumber == 1) {
                        hideProgress()
                    } else {
                        hideBottomProgress()
                    }
                },
                onSuccessCall = {
                    if (it.records.isNullOrEmpty() && pageNumber == 1) {
                        showEmpty()
                    } else {
                        handleClinics(it)
                    }
                }
        )
    }

    private fun handleClinics(clinicsModel: ClinicsModel) {
        // A response without paginationInfo sets totalPages to 0, which stops all further page
        // loads.
        totalPages = clinicsModel.paginationInfo?.numberOfPages ?: 0
        // Page 1 replaces the list (a new search or a recreated view). Later pages append to it.
        if (pageNumber == 1) {
            clinicAdapter.swapData(clinicsModel.records ?: listOf())
        } else {
            clinicAdapter.addData((clinicsModel.records ?: arrayListOf()) as MutableList<Clinic>)
        }
    }

    private fun setupTitle(size: Int, word: String?) {
        Log.e("words", "$word.${arguments?.getString(Bundle_Keys.KEY)}")
    }

    private fun showContainerProgress() {
        binding.prgNormal.show()
        binding.rvClinics.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.hide()
    }

    private fun hideContainerProgress() {
        binding.prgNormal.hide()
        binding.rvClinics.show()
        binding.prgBottom.invisible()
        Log.e("hide", "contain")
    }

    private fun showBottomProgress() {
        binding.prgNormal.hide()
        binding.rvClinics.hide()
        binding.prgBottom.show()
        binding.emptyLay.root.hide()
    }

    private fun hideBottomProgress() {
        binding.prgNormal.hide()
        binding.rvClinics.show()
        Log.e("hide", "bottom")
        binding.prgBottom.invisible()
    }

    private fun showEmpty() {
        binding.prgNormal.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.show()
        binding.rvClinics.hide()
        // Dropping the adapter rows keeps stale results from a previous search out of view. The
        // filter bar is hidden because there is nothing to sort.
        clinicAdapter.clear()
        binding.filtersLay.root.hide()
        Log.e("hide", "empty")
    }

    private fun setupRecClinics() {
        with(binding.rvClinics) {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            adapter = clinicAdapter
        }
    }

    /**
     * pageNumber is bumped before the check, so with totalPages = 3 the scroll after page 3 makes
     * it 4 and sends nothing. Until a response sets totalPages, hasNext is false and no further
     * page is requested.
     */
    private fun handlePagination() {
        binding.root.handlePaginationExt {
            pageNumber++
            if (hasNext()) {
                sendRequestClinics(this.word)
            }
        }
    }

    /**
     * pageNumber is the page about to be fetched, so equality still counts as a next page.
     */
    private fun hasNext(): Boolean {
        return pageNumber <= totalPages
    }

    private fun clearPaging() {
        pageNumber = 1
    }

    private fun setUpActions() {
        binding.filtersLay.root.setOnClickListener {
            if (binding.filtersLay.sortLay.isVisible) {
                binding.filtersLay.sortLay.hide()
            } else {
                binding.filtersLay.sortLay.show()
            }
        }
        // The sort requests pass the current pageNumber, not a reset page.
        binding.filtersLay.tvHighPrice.setOnClickListener {
            filterViewModel.sendRequestFilterPrice(true, loadMore = pageNumber)
        }
        binding.filtersLay.tvLowPrice.setOnClickListener {
            filterViewModel.sendRequestFilterPrice(false, loadMore = pageNumber)
        }
        binding.filtersLay.tvHighRate.setOnClickListener {
            filterViewModel.sendRequestFilterRate(true, loadMore = pageNumber)
        }
        binding.filtersLay.tvNewest.setOnClickListener {
            filterViewModel.sendRequestFilterRecent(true, loadMore = pageNumber)
        }
        binding.filtersLay.tvOldest.setOnClickListener {
            filterViewModel.sendRequestFilterRecent(false, loadMore = pageNumber)
        }
        binding.filtersLay.tvAlpha?.setOnClickListener {
            filterViewModel.sendRequestFilterAlpha(false, loadMore = pageNumber)
        }
    }

    /**
     * The view models here outlive the view. Resetting to page 1 makes a recreated view replace
     * the list instead of appending to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearPaging()
        clearData()
    }
}
