/*
 * Shows a paged, sortable list of clinics for the search key passed as a navigation argument, and
 * lets a logged-in user toggle favourites. onViewCreated wires the list, scroll paging, the first
 * request, the sort menu, the result observer and the toolbar. Every request goes through
 * sendRequestClinics with the current orderBy, key and pageNumber. The response on clinicsFlow
 * uses pageNumber to choose between the full-screen and bottom progress, and between replacing and
 * appending the adapter's rows. The scroll handler, the sort handler and the response handler
 * share pageNumber and totalPages, and clearPaging resets both.
 */
package com.dormemex.searchfeature.clinics

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.adapter.ClinicAdapter
import com.dormemex.searchfeature.databinding.FragmentSearchClinicBinding
import com.dormemex.searchfeature.filters.FilterViewModel
import com.dormemex.utils.extention.handlePagination as handlePaginationExt
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ClinicsSearchFragment : Hilt_ClinicsSearchFragment(R.layout.fragment_search_clinic) {
    /**
     * Picks the toolbar title in setupToolbar: true gives the sort title, and false or null gives
     * the filter title.
     */
    private var fromSort: Boolean? = false
    /**
     * 1-based page of the latest request; while it is 1, responses replace the list instead of
     * extending it.
     */
    private var pageNumber = 1
    private val binding by FragmentViewBindingDelegate(FragmentSearchClinicBinding::class.java, this)
    /**
     * Activity-scoped, so its brand and category selections are shared with other fragments of the
     * same activity; clearData empties them when this view is destroyed.
     */
    private val viewModel by activityViewModels<FilterViewModel>()
    // Screen-scoped: an activity-scoped one would replay the previous search's list (or its
    // empty state) into the next search screen.
    private val clinicViewModel by viewModels<ClinicViewModel>()
    private val clinicAdapter: ClinicAdapter by lazy { ClinicAdapter() }
    private val args by navArgs<ClinicsSearchFragmentArgs>()
    private var word: String? = null
    // Clinic sort sent as orderBy; null leaves the server's default order.
    private var orderBy: String? = null
    /**
     * Page count from the latest response's paginationInfo, or 0 when it is missing; hasNext
     * compares pageNumber against it.
     */
    private var totalPages: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        // A null word is sent as an empty key, so the request always carries a key.
        clinicViewModel.clinics(orderBy = orderBy, key = word ?: "", page = pageNumber)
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
        // Both progress callbacks read pageNumber when they run, so a first-page load uses the
        // full-screen progress and a later page uses only the bottom one.
        handleSharedFlow(
                clinicViewModel.clinicsFlow,
                onShowProgress = {
                    if (pageNumber == 1) {
                        showProgress()
                    } else {
                        showBottomProgress()
                    }
                },
                onHideProgress = {
                    if (pageNumber == 1) {
                        hideProgress()
                    } else {
                        hideBottomProgress()
                    }
                },
                onSuccess = {
                    val clinicsModel = it as ClinicsModel
                    if (clinicsModel.records.isNullOrEmpty() && pageNumber == 1) {
                        showEmpty()
                    } else {
                        handleClinics(clinicsModel)
                    }
                }
        )
    }

    private fun handleClinics(clinicsModel: ClinicsModel) {
        // With numberOfPages = 3 this stores 3, so scrolling can request pages 2 and 3 but not 4.
        totalPages = clinicsModel.paginationInfo?.numberOfPages ?: 0
        if (pageNumber == 1) {
            // A first-page response, including one that follows a new sort, replaces whatever rows
            // were shown.
            clinicAdapter.swapData(clinicsModel.records ?: listOf())
        } else {
            // Later pages are appended after the rows already shown.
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
        binding.rvClinics.show()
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
        // Emptying the adapter here means a later non-empty first page does not mix with rows from
        // an earlier query.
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
        // A row click opens the clinic's detail screen by deep link, using the clinic id.
        clinicAdapter.onClickItem = { clinic, _ -> navigateDeepLink("clinicDetails/${clinic.id}") }
        clinicAdapter.onClickItemFav = ::onClickFav
    }

    private fun onClickFav(clinic: Clinic, pos: Int) {
        // The server is called only for a logged-in user; a visitor's change stays local and is
        // reverted.
        if (clinicViewModel.isLogin()) {
            // The adapter has already flipped inWishList to the wanted state.
            if (clinic.inWishList == true) clinicViewModel.addToFavouritesClinic(clinic.id)
            else clinicViewModel.removeFavouriteClinic(clinic.id)
        } else {
            // A visitor cannot keep favourites: undo the adapter's flip and offer the login.
            clinic.inWishList = clinic.inWishList?.not()
            // Redraws the row so the heart icon shows the restored state.
            clinicAdapter.notifyItemChanged(pos)
            (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
                navigateDeepLink("login_fragment")
            }
        }
    }

    /**
     * pageNumber is bumped before the check and put back when there is no next page, so with
     * totalPages = 3 the scroll after page 3 sends nothing. Until a response sets totalPages,
     * hasNext is false and no further page is requested.
     */
    private fun handlePagination() {
        binding.root.handlePaginationExt {
            pageNumber++
            if (hasNext()) {
                sendRequestClinics(this.word)
            } else {
                pageNumber--
            }
        }
    }

    /**
     * With totalPages = 3, pageNumber 3 gives true and 4 gives false.
     */
    private fun hasNext(): Boolean {
        return pageNumber <= totalPages
    }

    private fun clearPaging() {
        pageNumber = 1
        totalPages = 0
    }

    private fun setUpActions() {
        binding.filtersLay.root.setOnClickListener {
            if (binding.filtersLay.sortLay.isVisible) {
                binding.filtersLay.sortLay.hide()
            } else {
                binding.filtersLay.sortLay.show()
            }
        }
        // Clinics sort by orderBy = highReviews | startAlphabetical | endAlphabetical | distance;
        // they have no price, so the price rows are hidden and the date rows reused.
        binding.filtersLay.tvHighPrice.hide()
        binding.filtersLay.tvLowPrice.hide()
        // The date rows are relabelled for clinic sorts: the newest row becomes the nearest sort.
        binding.filtersLay.tvNewest.setText(R.string.sort_nearest)
        // The oldest row becomes the Z-to-A sort.
        binding.filtersLay.tvOldest.setText(R.string.sort_z_a_alpha)
        binding.filtersLay.tvHighRate.setOnClickListener { sortClinics(it, "highReviews") }
        binding.filtersLay.tvNewest.setOnClickListener { sortClinics(it, "distance") }
        binding.filtersLay.tvOldest.setOnClickListener { sortClinics(it, "endAlphabetical") }
        // tvAlpha is nullable, so this row is wired only when the layout contains it.
        binding.filtersLay.tvAlpha?.setOnClickListener { sortClinics(it, "startAlphabetical") }
    }

    // A new sort starts again from page 1, so its result replaces the list.
    private fun sortClinics(item: View, sort: String) {
        binding.filtersLay.sortLay.hide()
        // The chosen row's label is shown as the current sort.
        binding.filtersLay.tvSortType.text = (item as TextView).text
        orderBy = sort
        // Resetting pageNumber to 1 makes the response replace the list. Setting totalPages to 0
        // stops any scroll from loading pages until that response arrives.
        clearPaging()
        sendRequestClinics(this.word)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paging and the shared filter selections are reset, so the next view of this screen
        // starts from page 1 with nothing selected.
        clearPaging()
        clearData()
    }
}
